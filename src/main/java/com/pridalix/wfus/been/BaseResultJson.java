/*
 * Read-only reply after publishing or pinning, nested under data; both end times arrive already
 * formatted as text, so nothing here parses dates.
 */
package com.pridalix.wfus.been;

/**
 * 发布/置顶后的返回：新信息的 id 与置顶、发布的到期时间
 */
public class BaseResultJson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String topEndTimeText;
        private String publishEndTimeText;

        public String getId() {
            return id;
        }

        public String getTopEndTimeText() {
            return topEndTimeText;
        }

        public String getPublishEndTimeText() {
            return publishEndTimeText;
        }
    }
}
