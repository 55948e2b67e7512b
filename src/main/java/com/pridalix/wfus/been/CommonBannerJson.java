/*
 * Read-only single banner: image url and skip target, both reached via getData(); data is null if
 * unset.
 */
package com.pridalix.wfus.been;

/**
 * 单张广告图
 */
public class CommonBannerJson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String skipUrl;

        public String getUrl() {
            return url;
        }

        public String getSkipUrl() {
            return skipUrl;
        }
    }
}
