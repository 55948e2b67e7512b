/*
 * Holds one String id with no setter; it reads null when unset.
 */
package com.pridalix.wfus.been;

/**
 * 推送通知附带的资讯 id
 */
public class NewNotifyIdBean {

    private String id;

    public String getId() {
        return id;
    }
}
