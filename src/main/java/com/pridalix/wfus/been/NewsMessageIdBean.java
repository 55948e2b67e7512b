/*
 * Holds one String id with no setter; it reads null when unset.
 */
package com.pridalix.wfus.been;

/**
 * 资讯消息附带的资讯 id
 */
public class NewsMessageIdBean {

    private String id;

    public String getId() {
        return id;
    }
}
