/*
 * Holds one string code, set in the constructor and read back through getCode.
 */
package com.pridalix.wfus.event;

public class CommonEvent {
    private String code;

    public CommonEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
