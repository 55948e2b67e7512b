/*
 * Wraps a response whose data holds an integer honesty status, a string authentication status and
 * a nested object with one breach flag.
 */
package com.pridalix.wfus.been;

/**
 * 用户的诚信/锁工状态
 */
public class UserWorkCodeJson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int honestyStatus;
        private String authenticationStatus;
        /**
         * This may be null when the response omits it, so check it before calling isRenege.
         */
        private HonestyInfoBean honestyInfo;

        public int getHonestyStatus() {
            return honestyStatus;
        }

        public String getAuthenticationStatus() {
            return authenticationStatus;
        }

        public HonestyInfoBean getHonestyInfo() {
            return honestyInfo;
        }

        /**
         * renege：是否有违约
         */
        public static class HonestyInfoBean {

            private boolean renege;

            public boolean isRenege() {
                return renege;
            }
        }
    }
}
