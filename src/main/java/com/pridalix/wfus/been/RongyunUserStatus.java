/*
 * Wraps a status response: code and msg come from the envelope, and data holds one boolean status.
 */
package com.pridalix.wfus.been;

/**
 * 融云消息免打扰等状态
 */
public class RongyunUserStatus {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is a primitive boolean, so a response without it reads as false.
         */
        private boolean status;

        public boolean isStatus() {
            return status;
        }
    }
}
