/*
 * Carries a code and a message, optionally with a module discount and a coupon id as strings. The
 * breach-list fragment here matches the code "breach_list_handle" and reads nothing else from the
 * event.
 */
package com.pridalix.wfus.event;

public class PayPublishEvent {
    private String code,msg;
    private String moduleDiscount;
    private String couponId;

    public PayPublishEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Only this constructor sets moduleDiscount and couponId; the other two leave them null until
     * their setters run.
     */
    public PayPublishEvent(String code, String msg,String moduleDiscount,String couponId) {
        this.code = code;
        this.msg = msg;
        this.moduleDiscount = moduleDiscount;
        this.couponId = couponId;
    }

    public String getModuleDiscount() {
        return moduleDiscount;
    }

    public void setModuleDiscount(String moduleDiscount) {
        this.moduleDiscount = moduleDiscount;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public PayPublishEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
