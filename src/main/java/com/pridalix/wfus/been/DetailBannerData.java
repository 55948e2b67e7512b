/*
 * Detail-page banner; data reuses the Home item type.
 */
package com.pridalix.wfus.been;

/**
 * 详情页广告
 */
public class DetailBannerData {

    private Home data;

    public Home getData() {
        return data;
    }
}
