/*
 * Read-only coupon list with an int total and RecordsBean items; each record is Serializable and
 * carries one client-side flag, select, which is the only field with a setter.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Int count, 0 if unset; CommentBean sends its total as text instead.
         */
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * 一张优惠券。select 是客户端选中状态
         */
        public static class RecordsBean implements Serializable {

            private String id;
            private String discountCouponName;
            private String indateTimeText;
            private String discountRule;
            /**
             * Discount type, quota and rule are all text; parse the quota before computing any
             * price.
             */
            private String discountType;
            private String discountQuota;
            private String status;
            /**
             * Whether the coupon is usable; status is a separate text field.
             */
            private boolean effective;
            /**
             * skipType and skipUrl say where the coupon leads; both are text.
             */
            private String skipType;
            private String skipUrl;
            private String moduleDiscount;
            /**
             * Defaults to false; only setSelect changes it.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getDiscountCouponName() {
                return discountCouponName;
            }

            public String getIndateTimeText() {
                return indateTimeText;
            }

            public String getDiscountRule() {
                return discountRule;
            }

            public String getDiscountType() {
                return discountType;
            }

            public String getDiscountQuota() {
                return discountQuota;
            }

            public String getStatus() {
                return status;
            }

            public boolean isEffective() {
                return effective;
            }

            public String getSkipType() {
                return skipType;
            }

            public String getSkipUrl() {
                return skipUrl;
            }

            public String getModuleDiscount() {
                return moduleDiscount;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
