/*
 * Read-only phone settings for publishing: two text flags and a list of commonly used numbers.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 发布时的联系电话设置
 */
public class HistoryPhonesBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * isPhone、isSmallTalk 为 "true"/"false" 文本
     */
    public static class DataBean {

        /**
         * Text, so compare with "true" rather than treating it as a boolean; JobWantedJson holds
         * isPhone as a real boolean.
         */
        private String isPhone;
        private String isSmallTalk;
        private List<String> commonlyUsedPhone;

        public String isIsPhone() {
            return isPhone;
        }

        public String isIsSmallTalk() {
            return isSmallTalk;
        }

        public List<String> getCommonlyUsedPhone() {
            return commonlyUsedPhone;
        }
    }
}
