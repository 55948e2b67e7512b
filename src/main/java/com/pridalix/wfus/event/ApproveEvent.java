package com.pridalix.wfus.event;

/**
 * Approval screens' event. The first argument is the code slot, the second the msg slot; most posters put
 * the action in msg and a value (phones, password) in code, which is what the subscribers read.
 */
public class ApproveEvent {
    private String code;
    private String msg;
    private String weixin;
    private String email;

    public ApproveEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ApproveEvent(String code, String msg, String weixin, String email) {
        this.code = code;
        this.msg = msg;
        this.weixin = weixin;
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getEmail() {
        return email;
    }
}
