/*
 * Holds a response wrapper whose data carries three integer counts, a lock code and a paging
 * object that lists Work records. A caller reaches the records through getData, then getPaging,
 * then getRecords, and any level can be null, because nothing in these classes assigns a value.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 锁工列表
 */
public class LockJobJson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int lockNumber;
        private int renegeNumber;
        private int creditNumber;
        private String lockCode;
        private PagingBean paging;

        public int getLockNumber() {
            return lockNumber;
        }

        public int getRenegeNumber() {
            return renegeNumber;
        }

        public int getCreditNumber() {
            return creditNumber;
        }

        public String getLockCode() {
            return lockCode;
        }

        public PagingBean getPaging() {
            return paging;
        }

        public static class PagingBean {

            private List<Work> records;

            public List<Work> getRecords() {
                return records;
            }
        }
    }
}
