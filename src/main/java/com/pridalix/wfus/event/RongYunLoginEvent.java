/*
 * Carries a code and a msg, both set by the only constructor and exposed through getters.
 */
package com.pridalix.wfus.event;

public class RongYunLoginEvent {
    private String code;
    private String msg;

    public RongYunLoginEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
