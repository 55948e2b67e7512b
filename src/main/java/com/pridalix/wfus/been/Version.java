/*
 * Describes the result of an app version check. Every field is a string, the update flag included,
 * so compare that flag as text, not as a number or boolean.
 */
package com.pridalix.wfus.been;

/**
 * 应用版本信息
 */
public class Version {

    /**
     * "1" 表示需要更新
     */
    private String isUpdate;
    private String appUrl;
    private String version;
    private String description;

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }
}
