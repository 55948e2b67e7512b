/*
 * Read-only page of chat messages reached through getData().getRecords(); each record holds both
 * sides' avatars and a content string whose JSON matches the nested ContentText shape.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 聊天记录
 */
public class ChatRecordList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * content 是消息内容的 JSON 文本
         */
        public static class RecordsBean {

            private String fromUserId;
            private String fromHead;
            private String fromNickname;
            private String toHead;
            /**
             * Kept as a string, so sorting as text misorders timestamps of different lengths;
             * convert to a number before comparing.
             */
            private String msgTimestamp;
            private String content;

            public String getFromUserId() {
                return fromUserId;
            }

            public String getFromHead() {
                return fromHead;
            }

            public String getFromNickname() {
                return fromNickname;
            }

            public String getToHead() {
                return toHead;
            }

            public String getMsgTimestamp() {
                return msgTimestamp;
            }

            public String getContent() {
                return content;
            }

            /**
             * Shape for the JSON held in RecordsBean.content; nothing here parses it, so callers
             * turn the string into this type themselves.
             */
            public static class ContentText {

                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
