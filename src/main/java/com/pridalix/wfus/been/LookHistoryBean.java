/*
 * Wraps a browsing-history response as data, then a list of records, where each record has only
 * String fields with getters and no setters. Callers reach a record through
 * getData().getRecords(), and both levels and every field stay null when absent, because nothing
 * here assigns them.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 浏览记录
 */
public class LookHistoryBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String userId;
            private String belongId;
            /**
             * flag and ifTop are Strings rather than booleans, so callers compare their text; this
             * class defines no meaning for their values.
             */
            private String flag;
            private String modulesCode;
            private String createTimeText;
            private String icon;
            private String title;
            /**
             * money is text, not a number, so any arithmetic needs parsing by the caller, and
             * parsing can fail on content that is not numeric.
             */
            private String money;
            private String sectionTimeText;
            private String halfwayChineseText;
            private String address;
            private String ifTop;
            private String citiesIdChineseText;

            public String getUserId() {
                return userId;
            }

            public String getBelongId() {
                return belongId;
            }

            public String getFlag() {
                return flag;
            }

            public String getModulesCode() {
                return modulesCode;
            }

            public String getCreateTimeText() {
                return createTimeText;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getSectionTimeText() {
                return sectionTimeText;
            }

            public String getHalfwayChineseText() {
                return halfwayChineseText;
            }

            public String getAddress() {
                return address;
            }

            public String getIfTop() {
                return ifTop;
            }

            public String getCitiesIdChineseText() {
                return citiesIdChineseText;
            }
        }
    }
}
