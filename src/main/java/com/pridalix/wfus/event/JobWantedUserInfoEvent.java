/*
 * Holds one string code, set in the constructor and read back through getCode.
 */
package com.pridalix.wfus.event;

public class JobWantedUserInfoEvent {
    private String code;

    public JobWantedUserInfoEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
