/*
 * Serializable home item used two ways: local menu entries come from the three-argument
 * constructor with imgId, name and hint, while entries from the server fill icon, skipUrl, code
 * and the rest.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

/**
 * 首页模块、图标或轮播条目。接口返回的条目带 icon/skipUrl/code，本地菜单用 imgId 放资源图标。
 */
public class Home implements Serializable {

    /**
     * 本地资源图标，0 表示没有
     */
    private int imgId;
    private String name;
    private String icon;
    private String hint;
    private String skipUrl;
    private String code;
    private String appModulesRelationId;
    /**
     * 是否为最末级模块
     */
    private boolean isFinal;
    private String androidPackage;
    private String hgoogleplay;

    /**
     * Leaves every field at its default: imgId 0, strings null, isFinal false.
     */
    public Home() {
    }

    /**
     * Sets only imgId, name and hint; icon, skipUrl and code stay null.
     */
    public Home(int imgId, String name, String hint) {
        this.imgId = imgId;
        this.name = name;
        this.hint = hint;
    }

    public int getImgId() {
        return imgId;
    }

    /**
     * imgId is the only int field; setting 0 marks no local icon.
     */
    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHint() {
        return hint;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public String getCode() {
        return code;
    }

    public String getAppModulesRelationId() {
        return appModulesRelationId;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public String getAndroidPackage() {
        return androidPackage;
    }

    public String getHgoogleplay() {
        return hgoogleplay;
    }
}
