/*
 * Wraps a list of Publish items under data; the list is null rather than empty when absent.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 可刷新的发布列表
 */
public class RestaurantRefreshListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Publish> records;

        public List<Publish> getRecords() {
            return records;
        }
    }
}
