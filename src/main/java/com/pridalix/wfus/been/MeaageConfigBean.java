/*
 * Holds two notification switches under data; as primitive booleans they read false when absent,
 * so a missing switch looks the same as one that is off.
 */
package com.pridalix.wfus.been;

/**
 * 消息通知开关
 */
public class MeaageConfigBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean commentConfig;
        private boolean integralChangeConfig;

        public boolean isCommentConfig() {
            return commentConfig;
        }

        public boolean isIntegralChangeConfig() {
            return integralChangeConfig;
        }
    }
}
