/*
 * Delivers two option lists under data, user statuses and work-year ranges, where each item is an
 * id with a display name. The two item types have the same shape but are separate classes, so one
 * cannot be passed where the other is expected.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 个人信息选项：移民身份与工作年限
 */
public class PersonalInfoTypeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UserStatusListBean> userStatusList;
        /**
         * Either list is null when its key is absent, so callers check before iterating.
         */
        private List<WorkYearsListBean> workYearsList;

        public List<UserStatusListBean> getUserStatusList() {
            return userStatusList;
        }

        public List<WorkYearsListBean> getWorkYearsList() {
            return workYearsList;
        }

        public static class UserStatusListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class WorkYearsListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
