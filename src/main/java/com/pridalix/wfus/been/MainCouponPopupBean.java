package com.pridalix.wfus.been;

/**
 * 首页优惠券弹框
 */
public class MainCouponPopupBean {
}
