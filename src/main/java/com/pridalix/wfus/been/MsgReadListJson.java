/*
 * Wraps an interaction-message list as data, then records. Each record says who acted, who was
 * targeted, when, and what was said or pictured, with two integer codes for the action and for
 * what it belongs to.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 互动消息列表
 */
public class MsgReadListJson {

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
         * type：1 评论，2 回复，3 点赞；belongType：1、2 社区动态，3 视频，5 资讯
         */
        public static class RecordsBean {

            private String belongId;
            /**
             * belongType and type are primitive ints, so a missing key reads as 0, which is
             * outside every code listed above.
             */
            private int belongType;
            private int type;
            private String sourceHead;
            private String sourceNickName;
            private String targetNickName;
            private String createTimeText;
            private String comment;
            /**
             * pictureUrls is a single String rather than a list, so splitting it into separate
             * URLs happens outside this class.
             */
            private String pictureUrls;
            private String description;

            public String getBelongId() {
                return belongId;
            }

            public int getBelongType() {
                return belongType;
            }

            public int getType() {
                return type;
            }

            public String getSourceHead() {
                return sourceHead;
            }

            public String getSourceNickName() {
                return sourceNickName;
            }

            public String getTargetNickName() {
                return targetNickName;
            }

            public String getCreateTimeText() {
                return createTimeText;
            }

            public String getComment() {
                return comment;
            }

            public String getPictureUrls() {
                return pictureUrls;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
