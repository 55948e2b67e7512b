/*
 * Holds a list of tab entries. Each entry has an id and a name from the server, plus a selection
 * flag kept on the client.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 标签分类（社区/资讯）
 */
public class TabBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * check 是客户端选中状态
     */
    public static class DataBean {

        private String id;
        private String name;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Only the selection flag can be written; id and name stay as parsed.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
