/*
 * Holds a version string and a URL as read-only text; any version comparison happens outside this
 * class.
 */
package com.pridalix.wfus.been;

/**
 * 插件版本信息
 */
public class PluginVersion {

    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
