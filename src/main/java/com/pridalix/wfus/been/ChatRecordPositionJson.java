/*
 * Read-only page and position of one chat message, reached through getData().
 */
package com.pridalix.wfus.been;

/**
 * 某条聊天记录所在的页与页内位置（从 1 起）
 */
public class ChatRecordPositionJson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both ints default to 0 if unset, which lies outside the 1-based range.
         */
        private int page;
        private int index;

        public int getPage() {
            return page;
        }

        public int getIndex() {
            return index;
        }
    }
}
