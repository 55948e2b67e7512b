/*
 * Wraps one boolean data flag, which reads as false if absent.
 */
package com.pridalix.wfus.been;

/**
 * 是否已绑定微信
 */
public class WeiXinBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
