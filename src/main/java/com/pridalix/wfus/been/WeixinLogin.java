/*
 * Holds a login result with an API token, a chat token and the user profile: the same fields as
 * UserData, minus the refresh token.
 */
package com.pridalix.wfus.been;

/**
 * 微信登录返回
 */
public class WeixinLogin {

    private String token;
    private String rongyunToken;
    private User loginFrontUserVo;

    public String getToken() {
        return token;
    }

    public String getRongyunToken() {
        return rongyunToken;
    }

    public User getLoginFrontUserVo() {
        return loginFrontUserVo;
    }
}
