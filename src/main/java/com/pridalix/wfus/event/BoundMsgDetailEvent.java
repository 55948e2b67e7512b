/*
 * Holds one string code, set in the constructor and read back through getCode.
 */
package com.pridalix.wfus.event;

public class BoundMsgDetailEvent {
    private String code;

    public BoundMsgDetailEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
