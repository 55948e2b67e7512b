// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.userinfo.UserDataProvider): the app-side sources of user data.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    public interface UserInfoProvider {
        /**
         * @return the user's info, or null when it is not at hand yet (the provider then hands it in later
         * through RongUserInfoManager.refreshUserInfoCache)
         */
        UserInfo getUserInfo(String userId);
    }
}
