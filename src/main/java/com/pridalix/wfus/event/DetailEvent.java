/*
 * Carries a code with an optional msg text and an int position. Each field is set only by a
 * constructor.
 */
package com.pridalix.wfus.event;

/**
 * Detail screen event. position is the list index for "inShelf" and "save_read"; 0 otherwise.
 */
public class DetailEvent {
    private String code;
    private String msg;
    private int position;

    /**
     * The shorter constructors leave msg null and position at the int default of 0, so subscribers
     * must not rely on either.
     */
    public DetailEvent(String code) {
        this.code = code;
    }

    public DetailEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public DetailEvent(String code, String msg, int position) {
        this.code = code;
        this.msg = msg;
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPosition() {
        return position;
    }
}
