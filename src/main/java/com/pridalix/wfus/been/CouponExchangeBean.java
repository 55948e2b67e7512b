/*
 * Exchange result with its own int code, unlike BaseBean's String code, and data typed as a single
 * CouponBean record.
 */
package com.pridalix.wfus.been;

/**
 * 兑换优惠券的结果
 */
public class CouponExchangeBean {

    private int code;
    private String msg;
    private CouponBean.DataBean.RecordsBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CouponBean.DataBean.RecordsBean getData() {
        return data;
    }
}
