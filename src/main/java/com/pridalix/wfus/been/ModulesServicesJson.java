/*
 * Describes a two-level module menu. data holds first-level entries, each with a name, a
 * client-side check flag and child modules that carry a code, a skip URL and a relation id. Only
 * check can change, through setCheck, so selection state exists only on the first level.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 本地服务模块分类
 */
public class ModulesServicesJson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一级分类，check 是客户端选中状态
         */
        public static class ListBean {

            private String name;
            /**
             * Defaults to false for each entry; nothing here unchecks sibling entries, so a single
             * selection must be kept by whoever calls setCheck.
             */
            private boolean check;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {

                private String name;
                private String code;
                private String skipUrl;
                private String appModulesRelationId;
                /**
                 * 是否为最末级模块
                 */
                private boolean isFinal;

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }

                public String getSkipUrl() {
                    return skipUrl;
                }

                public String getAppModulesRelationId() {
                    return appModulesRelationId;
                }

                /**
                 * Bean tools derive the property name from this getter, so they see it as "final"
                 * rather than "isFinal".
                 */
                public boolean isFinal() {
                    return isFinal;
                }
            }
        }
    }
}
