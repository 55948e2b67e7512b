/*
 * Holds one string code, set in the constructor and read back through getCode.
 */
package com.pridalix.wfus.event;

public class BrokerEvent {
    private String code;

    public BrokerEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
