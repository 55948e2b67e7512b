/*
 * Holds one string code; MessageFragment refreshes its tab when the code is "login" or "out".
 */
package com.pridalix.wfus.event;

public class MyFragmentEvent {
    private String code;

    public MyFragmentEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
