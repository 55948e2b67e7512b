/*
 * Carries a code and a message from a coupon step, optionally with a module discount and a reduced
 * score held as strings. The four-argument constructor sets all of them. The shorter constructors
 * leave the extras null, and the one-argument constructor also leaves the message null.
 */
package com.pridalix.wfus.event;

public class CouponEvent {
    private String code;
    private String msg;
    private String moduleDiscount;
    private String reduceScore;
    /**
     * These fields are not final, so an assignment anywhere changes the value that every sender
     * and listener reads from this one static field.
     */
    public static String MESSAGE_CODE = "redeem_success";
    public static String MESSAGE_CODE_SELECT_COUPON = "select_success";
    public static String MESSAGE_CODE_UN_SELECT_COUPON = "un_select_success";
    public static String MESSAGE_CODE_CLOSE_WEB_COUPON = "close_web";

    public CouponEvent(String code, String msg,String moduleDiscount, String reduceScore) {
        this.code = code;
        this.msg = msg;
        this.moduleDiscount = moduleDiscount;
        this.reduceScore=reduceScore;
    }

    public String getReduceScore() {
        return reduceScore;
    }

    public void setReduceScore(String reduceScore) {
        this.reduceScore = reduceScore;
    }

    public String getModuleDiscount() {
        return moduleDiscount;
    }

    public void setModuleDiscount(String moduleDiscount) {
        this.moduleDiscount = moduleDiscount;
    }

    public CouponEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public CouponEvent(String code) {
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
