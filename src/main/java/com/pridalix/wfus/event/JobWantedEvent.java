/*
 * Carries a code and an optional msg. The one-argument constructor leaves msg null, and neither
 * value changes after construction.
 */
package com.pridalix.wfus.event;

public class JobWantedEvent {
    private String code;
    private String msg;

    public JobWantedEvent(String code) {
        this.code = code;
    }

    public JobWantedEvent(String code, String msg) {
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
