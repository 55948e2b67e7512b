/*
 * Holds one coupon shown in a message popup: its name, valid period, discount amount and type, and
 * a skip type with a skip URL, all as read-only Strings.
 */
package com.pridalix.wfus.been;

/**
 * 消息弹窗里的优惠券
 */
public class PopupCouponBean {

    private String couponName;
    private String usefulTime;
    private String discountQuota;
    private String discountType;
    private String skipType;
    private String skipUrl;

    public String getCouponName() {
        return couponName;
    }

    public String getUsefulTime() {
        return usefulTime;
    }

    public String getDiscountQuota() {
        return discountQuota;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getSkipUrl() {
        return skipUrl;
    }
}
