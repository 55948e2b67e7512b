/*
 * Read-only page of CommonList01 items under data.records; either level is null if unset, so guard
 * both.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 分页信息列表
 */
public class CommonListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommonList01> records;

        public List<CommonList01> getRecords() {
            return records;
        }
    }
}
