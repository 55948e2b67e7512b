/*
 * Serializable entry for a share option with a name, an int shareType and an int shareIcon; both
 * ints read 0 until set.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

/**
 * 个人主页分享实体类
 */
public class MyShare implements Serializable {
    private String shareName ;
    private int shareType ;//点击跳转类型
    /**
     * A plain int, so it has no null case and holds whatever the caller sets.
     */
    private int shareIcon ;


    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(int shareIcon) {
        this.shareIcon = shareIcon;
    }
}
