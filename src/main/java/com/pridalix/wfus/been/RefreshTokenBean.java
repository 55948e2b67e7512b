/*
 * Carries a new access token and refresh token under data; either one reads null if the response
 * lacks it.
 */
package com.pridalix.wfus.been;

/**
 * 刷新令牌的返回
 */
public class RefreshTokenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private String refreshToken;

        public String getToken() {
            return token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
