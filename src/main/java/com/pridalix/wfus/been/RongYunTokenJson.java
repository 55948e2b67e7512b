/*
 * Wraps a response whose data field is the chat token as a plain string.
 */
package com.pridalix.wfus.been;

/**
 * 融云令牌
 */
public class RongYunTokenJson {

    private String data;

    public String getData() {
        return data;
    }
}
