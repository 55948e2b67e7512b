/*
 * Maps a paged response. data wraps a records list, and each record describes one campaign through
 * banner and descriptive fields, all strings with getters only.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 分享得券活动列表
 */
public class ShareCouponBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is null when the response has no records field, since nothing initialises it.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String bannerTitle;
            /**
             * Stored exactly as received; this class neither checks nor changes the link.
             */
            private String bannerSkipUrl;
            private String associationBanner;
            private String associationDescription;
            private String associationTimeText;

            public String getId() {
                return id;
            }

            public String getBannerTitle() {
                return bannerTitle;
            }

            public String getBannerSkipUrl() {
                return bannerSkipUrl;
            }

            public String getAssociationBanner() {
                return associationBanner;
            }

            public String getAssociationDescription() {
                return associationDescription;
            }

            public String getAssociationTimeText() {
                return associationTimeText;
            }
        }
    }
}
