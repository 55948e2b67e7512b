/*
 * Wraps a response whose data object holds a user's display name and portrait, both strings that
 * can only be read.
 */
package com.pridalix.wfus.been;

/**
 * 融云用户信息
 */
public class RongYunUserInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userName;
        private String userPortrait;

        public String getUserName() {
            return userName;
        }

        public String getUserPortrait() {
            return userPortrait;
        }
    }
}
