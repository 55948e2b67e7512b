/*
 * Carries a code and an optional msg. The one-argument constructor leaves msg null, and neither
 * value changes after construction.
 */
package com.pridalix.wfus.event;

public class UserInfoEvent {
    private String code;
    private String msg;

    public UserInfoEvent(String code) {
        this.code = code;
    }

    public UserInfoEvent(String code, String msg) {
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
