/*
 * Wraps one boolean; an absent data field reads false, the same as having no unread messages.
 */
package com.pridalix.wfus.been;

/**
 * 是否有未读消息
 */
public class MessageReadBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
