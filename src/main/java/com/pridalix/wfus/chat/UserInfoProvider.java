/*
 * Acts as the IM kit's user-info provider. getUserInfo returns null right away and starts a
 * request to the user-info endpoint. When the response arrives, the parsed name and portrait are
 * pushed into the kit's cache with refreshUserInfoCache, so lookups resolve asynchronously through
 * that cache.
 */
package com.pridalix.wfus.chat;

import android.net.Uri;

import com.pridalix.wfus.been.RongYunUserInfo;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserInfoProvider implements UserDataProvider.UserInfoProvider {
    @Override
    public UserInfo getUserInfo(String userId) {
        Map<String, String> map = new HashMap<>();
        // A null id returns before any request is built or sent.
        if (userId == null) return null;
        map.put("userId", userId);
        OkUtil.postRequestResult(ApiConstant.GETUSERINFO_INFO, "", map, null, ApiConstant.POST_TYPE_BODY,
                new JsonResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        LogUtil.d("OkGoUtil---------method post-------------------");
                        RongYunUserInfo userInfo = GsonUtil.getGsonInstance().fromJson(response, RongYunUserInfo.class);
                        {
                            // A null portrait in the response yields a null Uri instead of being
                            // passed to Uri.parse.
                            UserInfo info = new UserInfo(userId, userInfo.getData().getUserName(), userInfo.getData().getUserPortrait() == null ? null : Uri.parse(userInfo.getData().getUserPortrait()));
                            RongUserInfoManager.getInstance().refreshUserInfoCache(info);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
        // Always returns null; the user's data reaches the kit later through the cache refresh in
        // the callback.
        return null;
    }


    private void getRongYUserInfo(String userId) {
    }
}
