/*
 * Holds a login or registration result: the API token, the refresh token, the chat token and the
 * user profile under loginFrontUserVo.
 */
package com.pridalix.wfus.been.databeen;

import com.pridalix.wfus.been.User;

/**
 * 登录/注册返回
 */
public class UserData {

    private String token;
    private String rongyunToken;
    /**
     * WeixinLogin has the other three fields but no refresh token.
     */
    private String refreshToken;
    private User loginFrontUserVo;

    public String getToken() {
        return token;
    }

    public String getRongyunToken() {
        return rongyunToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public User getLoginFrontUserVo() {
        return loginFrontUserVo;
    }
}
