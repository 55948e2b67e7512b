/*
 * Splits the coupons offered at payment into a usable list and an unusable list, both reusing
 * CouponBean's record type, with a count of usable ones alongside.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;
import java.util.List;

/**
 * 支付时可用/不可用的优惠券
 */
public class UseCouponBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * This count comes from the server next to useList; nothing here keeps it equal to that
         * list's size.
         */
        private int useListNum;
        private List<CouponBean.DataBean.RecordsBean> useList;
        private List<CouponBean.DataBean.RecordsBean> unUseList;

        public int getUseListNum() {
            return useListNum;
        }

        public List<CouponBean.DataBean.RecordsBean> getUseList() {
            return useList;
        }

        public List<CouponBean.DataBean.RecordsBean> getUnUseList() {
            return unUseList;
        }
    }
}
