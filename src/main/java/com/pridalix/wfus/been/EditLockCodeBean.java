/*
 * Read-only reply holding the new lock code under data; null if unset.
 */
package com.pridalix.wfus.been;

/**
 * 修改锁工码的返回，也作为事件发出
 */
public class EditLockCodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String newLockCode;

        public String getNewLockCode() {
            return newLockCode;
        }
    }
}
