/*
 * Holds payment parameters for three providers in one flat object; which fields are filled depends
 * on the provider, and the rest stay null.
 */
package com.pridalix.wfus.been;

/**
 * 支付参数。支付宝只用 obj（订单串）；微信用 appid…sign；PayPal 用 outTradeNo…goodsName。
 */
public class PayBean {

    private String obj;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String outTradeNo;
    private String totalAmount;
    /**
     * currency and totalAmount are Strings and are passed on as text, with no numeric parsing
     * here.
     */
    private String currency;
    private String goodsName;

    public String getObj() {
        return obj;
    }

    /**
     * obj is the only field with a setter, so the order string is the one value the client can
     * supply or replace.
     */
    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
