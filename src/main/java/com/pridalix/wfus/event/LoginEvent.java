/*
 * Holds one string code, set in the constructor and read back through getCode.
 */
package com.pridalix.wfus.event;

public class LoginEvent {
    private String code;

    public LoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
