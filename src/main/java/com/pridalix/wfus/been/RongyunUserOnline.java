/*
 * Wraps one boolean data flag, which stays false if the response omits it.
 */
package com.pridalix.wfus.been;

/**
 * 对方是否在线
 */
public class RongyunUserOnline {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
