/*
 * Holds one string code; MessageFragment reloads its whole tab when the code is "refresh".
 */
package com.pridalix.wfus.event;

public class MsgFragmentEvent {
    private String code;

    public MsgFragmentEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
