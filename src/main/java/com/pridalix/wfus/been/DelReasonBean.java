/*
 * Reason options with data as a plain list; each entry is fully mutable, including the check flag.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 删除/下架原因选项
 */
public class DelReasonBean {

    /**
     * Null if unset; there is no paging wrapper here.
     */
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
        /**
         * Defaults to false; setCheck changes one entry only, so keeping a single choice checked
         * is left to the caller.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
