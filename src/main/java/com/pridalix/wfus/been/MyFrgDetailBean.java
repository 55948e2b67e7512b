/*
 * Models the "my" page response. data bundles the total score, coupon info, a broker
 * authentication detail, the user's published items, and work info with its common tool entries.
 * Only WorkInfoBean and CommonToolsBean are Serializable, so that subtree can go where Java
 * serialization is needed while the outer beans cannot. Tool entries alone have setters, so the
 * client can rename or relink a tool or toggle its corner mark after loading.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;
import java.util.List;

/**
 * “我的”页面数据
 */
public class MyFrgDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String currentTotalScores;
        private CouponInfoBean couponInfo;
        /**
         * Reuses Broker.BrokerDetail and Publish from this package, so the fields of those types
         * also shape this response.
         */
        private Broker.BrokerDetail brokerAuthentication;
        private List<Publish> userPublishList;
        private WorkInfoBean workInfo;

        public String getCurrentTotalScores() {
            return currentTotalScores;
        }

        public CouponInfoBean getCouponInfo() {
            return couponInfo;
        }

        public Broker.BrokerDetail getBrokerAuthentication() {
            return brokerAuthentication;
        }

        public List<Publish> getUserPublishList() {
            return userPublishList;
        }

        public WorkInfoBean getWorkInfo() {
            return workInfo;
        }

        public static class CouponInfoBean {

            private String currentTotalCoupon;
            private boolean newCoupon;

            public String getCurrentTotalCoupon() {
                return currentTotalCoupon;
            }

            public boolean getNewCoupon() {
                return newCoupon;
            }
        }

        /**
         * Can be Serializable while its outer classes are not, because a static nested class holds
         * no reference to an outer instance.
         */
        public static class WorkInfoBean implements Serializable {

            private String identify;
            private String honestyCode;
            private String restaurantCode;
            private List<CommonToolsBean> commonTools;

            public String getIdentify() {
                return identify;
            }

            public String getHonestyCode() {
                return honestyCode;
            }

            public String getRestaurantCode() {
                return restaurantCode;
            }

            public List<CommonToolsBean> getCommonTools() {
                return commonTools;
            }

            /**
             * 常用工具入口
             */
            public static class CommonToolsBean implements Serializable {

                private String toolsName;
                private String url;
                private String icon;
                private String shareIcon;
                private String cornerMark;
                /**
                 * With accessors named isIsShowCornerMark and setIsShowCornerMark, bean tools see
                 * a property called isShowCornerMark; renaming either accessor changes or breaks
                 * that property.
                 */
                private boolean isShowCornerMark;

                public String getToolsName() {
                    return toolsName;
                }

                public void setToolsName(String toolsName) {
                    this.toolsName = toolsName;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getIcon() {
                    return icon;
                }

                public String getShareIcon() {
                    return shareIcon;
                }

                public String getCornerMark() {
                    return cornerMark;
                }

                public boolean isIsShowCornerMark() {
                    return isShowCornerMark;
                }

                public void setIsShowCornerMark(boolean isShowCornerMark) {
                    this.isShowCornerMark = isShowCornerMark;
                }
            }
        }
    }
}
