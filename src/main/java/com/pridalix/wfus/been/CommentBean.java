/*
 * Read-only tree of comments: DataBean holds a total and top-level RecordsBean items, each with
 * its replies in a SubsetBean list. Only praise state is writable: praiseNum and isPraise have
 * setters at both levels, so like state can change in place without rebuilding the list.
 * SubsetBean also serves as the preview comment type inside CommunityJson records.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 社区帖子与资讯的评论列表
 */
public class CommentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Total arrives as text here, unlike CouponBean where total is an int; parse it before
         * doing arithmetic.
         */
        private String total;
        /**
         * Stays null if unset; check before iterating.
         */
        private List<RecordsBean> records;

        public String getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * 一级评论，subset 为其下的回复
         */
        public static class RecordsBean {

            private String id;
            private String belongId;
            private String sourceId;
            private String sourceIcon;
            /**
             * 社区评论返回 sourceNickName，资讯评论返回 sourceNickname
             */
            private String sourceNickName;
            /**
             * Only one of the two name fields is filled per source, so display code reads
             * sourceNickName and falls back to sourceNickname, or the reverse.
             */
            private String sourceNickname;
            private String ifEmployee;
            /**
             * Level as an int, 0 when unset.
             */
            private int commentLevel;
            private String description;
            private String createTimeText;
            /**
             * The setter accepts any int; no bounds are enforced here.
             */
            private int praiseNum;
            private boolean isPraise;
            /**
             * Gender as a boolean; replies in SubsetBean carry no gender field.
             */
            private boolean sourceGender;
            /**
             * Replies to this comment; stays null if unset, so guard before size() or iteration.
             */
            private List<SubsetBean> subset;

            public String getId() {
                return id;
            }

            public String getBelongId() {
                return belongId;
            }

            public String getSourceId() {
                return sourceId;
            }

            public String getSourceIcon() {
                return sourceIcon;
            }

            public String getSourceNickName() {
                return sourceNickName;
            }

            public String getSourceNickname() {
                return sourceNickname;
            }

            public String getIfEmployee() {
                return ifEmployee;
            }

            public int getCommentLevel() {
                return commentLevel;
            }

            public String getDescription() {
                return description;
            }

            public String getCreateTimeText() {
                return createTimeText;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            /**
             * Sets the count only; isPraise is a separate field, so a like that moves isPraise
             * from false to true and praiseNum from 4 to 5 needs both setters.
             */
            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public boolean isIsPraise() {
                return isPraise;
            }

            /**
             * Changes like state without touching praiseNum.
             */
            public void setIsPraise(boolean isPraise) {
                this.isPraise = isPraise;
            }

            public boolean isSourceGender() {
                return sourceGender;
            }

            public List<SubsetBean> getSubset() {
                return subset;
            }

            /**
             * 回复
             */
            public static class SubsetBean {

                private String id;
                private String belongId;
                private String sourceId;
                private String sourceIcon;
                /**
                 * 社区评论返回 sourceNickName，资讯评论返回 sourceNickname
                 */
                private String sourceNickName;
                private String sourceNickname;
                /**
                 * ifEmployee is text, not a boolean, at both levels.
                 */
                private String ifEmployee;
                private int commentLevel;
                /**
                 * Name of the user this reply answers; top-level comments have no such field.
                 */
                private String targetNickName;
                private String description;
                private String createTimeText;
                /**
                 * Same writable pair as the top level: praiseNum and isPraise change independently
                 * through their setters.
                 */
                private int praiseNum;
                private boolean isPraise;

                public String getId() {
                    return id;
                }

                public String getBelongId() {
                    return belongId;
                }

                public String getSourceId() {
                    return sourceId;
                }

                public String getSourceIcon() {
                    return sourceIcon;
                }

                public String getSourceNickName() {
                    return sourceNickName;
                }

                public String getSourceNickname() {
                    return sourceNickname;
                }

                public String getIfEmployee() {
                    return ifEmployee;
                }

                public int getCommentLevel() {
                    return commentLevel;
                }

                public String getTargetNickName() {
                    return targetNickName;
                }

                public String getDescription() {
                    return description;
                }

                public String getCreateTimeText() {
                    return createTimeText;
                }

                public int getPraiseNum() {
                    return praiseNum;
                }

                public void setPraiseNum(int praiseNum) {
                    this.praiseNum = praiseNum;
                }

                public boolean isIsPraise() {
                    return isPraise;
                }

                public void setIsPraise(boolean isPraise) {
                    this.isPraise = isPraise;
                }
            }
        }
    }
}
