/*
 * Read-only shape of an application reply: the business code, msg and record id sit one level
 * down, reached through getData() and then the nested getters, none of which have setters.
 */
package com.pridalix.wfus.been;

/**
 * 投递简历的结果，data 内带业务的 code/msg/data
 */
public class ApplyJobStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;
        private String msg;
        /**
         * 求职记录 id
         */
        private String data;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getData() {
            return data;
        }
    }
}
