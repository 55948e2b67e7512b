/*
 * A list of module tabs, each with a name, a code and a client-side select flag; tabs built with
 * the two-argument constructor have no code, which stays null.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 我的发布的模块标签
 */
public class MyPublishTabsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * select 是客户端选中状态
     */
    public static class DataBean {

        private String name;
        private String code;
        private boolean select;

        /**
         * Keeps no-argument construction available next to the two-argument constructor.
         */
        public DataBean() {
        }

        public DataBean(String name, boolean select) {
            this.name = name;
            this.select = select;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
