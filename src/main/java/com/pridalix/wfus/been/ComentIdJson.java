/*
 * Mirrors a response envelope: an int code, a msg text, a success flag, a time string and a data
 * payload, each with a plain getter and setter. The payload field is typed as
 * CommentBean.DataBean.RecordsBean, not as the DataBean nested here. The nested DataBean describes
 * one comment with its source and target users, praise state, level, timestamps and a list of
 * SubsetBean replies. SubsetBean repeats those fields one level down, with its own subset left
 * untyped. No method checks or links the values; whatever a caller sets is returned unchanged.
 */
package com.pridalix.wfus.been;

import java.util.List;

public class ComentIdJson {

    /**
     * code and success are stored independently and nothing here keeps them in step, so any pair,
     * such as a nonzero code with success true, is held as set.
     */
    private int code;
    private String msg;
    private boolean success;
    /**
     * The payload type comes from CommentBean, so a change to that class changes what getData
     * returns here, while edits to the nested DataBean below do not affect this field.
     */
    private CommentBean.DataBean.RecordsBean data;
    /**
     * time is kept as a String, so no date parsing or time zone handling takes place in this
     * class.
     */
    private String time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public CommentBean.DataBean.RecordsBean getData() {
        return data;
    }

    public void setData(CommentBean.DataBean.RecordsBean data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Describes one comment and its replies; the source fields hold the user who wrote it and the
     * target fields the user it answers, each with id, icon and nickname.
     */
    public static class DataBean {

        private long id;
        private long belongId;
        /**
         * commentId is an int here but a long in SubsetBean, so a value such as 2147483648 fits a
         * reply but overflows this field.
         */
        private int commentId;
        private long sourceId;
        private String sourceIcon;
        private String sourceNickname;
        private long targetId;
        private String targetIcon;
        private String targetNickname;
        private String description;
        private int praiseNum;
        /**
         * The field is named isPraise, so its accessors come out as isIsPraise and setIsPraise;
         * the property name seen by bean tools is isPraise.
         */
        private boolean isPraise;
        private int commentLevel;
        /**
         * isRead is typed Object, so it holds whatever value is set; callers must check its
         * runtime type before casting.
         */
        private Object isRead;
        /**
         * createTime and createTimeText are separate fields and neither is derived from the other,
         * so setting one leaves the other unchanged.
         */
        private String createTime;
        private String createTimeText;
        /**
         * subset has no default, so it is null until set; callers should treat null and an empty
         * list alike before iterating.
         */
        private List<SubsetBean> subset;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getBelongId() {
            return belongId;
        }

        public void setBelongId(long belongId) {
            this.belongId = belongId;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public long getSourceId() {
            return sourceId;
        }

        public void setSourceId(long sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceIcon() {
            return sourceIcon;
        }

        public void setSourceIcon(String sourceIcon) {
            this.sourceIcon = sourceIcon;
        }

        public String getSourceNickname() {
            return sourceNickname;
        }

        public void setSourceNickname(String sourceNickname) {
            this.sourceNickname = sourceNickname;
        }

        public long getTargetId() {
            return targetId;
        }

        public void setTargetId(long targetId) {
            this.targetId = targetId;
        }

        public String getTargetIcon() {
            return targetIcon;
        }

        public void setTargetIcon(String targetIcon) {
            this.targetIcon = targetIcon;
        }

        public String getTargetNickname() {
            return targetNickname;
        }

        public void setTargetNickname(String targetNickname) {
            this.targetNickname = targetNickname;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public int getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(int commentLevel) {
            this.commentLevel = commentLevel;
        }

        public Object getIsRead() {
            return isRead;
        }

        public void setIsRead(Object isRead) {
            this.isRead = isRead;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTimeText() {
            return createTimeText;
        }

        public void setCreateTimeText(String createTimeText) {
            this.createTimeText = createTimeText;
        }

        public List<SubsetBean> getSubset() {
            return subset;
        }

        public void setSubset(List<SubsetBean> subset) {
            this.subset = subset;
        }

        /**
         * A reply under a DataBean, with the same fields as its parent apart from the wider
         * commentId and the untyped subset.
         */
        public static class SubsetBean {

            private long id;
            private long belongId;
            /**
             * Unlike the parent, commentId here is a long, so the full long range is kept.
             */
            private long commentId;
            private long sourceId;
            private String sourceIcon;
            private String sourceNickname;
            private long targetId;
            private String targetIcon;
            private String targetNickname;
            private String description;
            private int praiseNum;
            private boolean isPraise;
            private int commentLevel;
            /**
             * As in the parent, isRead is an untyped Object that needs a type check before use.
             */
            private Object isRead;
            private String createTime;
            private String createTimeText;
            /**
             * subset is an Object rather than a list, so replies below this level keep no typed
             * structure; a caller must inspect and cast it to walk deeper.
             */
            private Object subset;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getBelongId() {
                return belongId;
            }

            public void setBelongId(long belongId) {
                this.belongId = belongId;
            }

            public long getCommentId() {
                return commentId;
            }

            public void setCommentId(long commentId) {
                this.commentId = commentId;
            }

            public long getSourceId() {
                return sourceId;
            }

            public void setSourceId(long sourceId) {
                this.sourceId = sourceId;
            }

            public String getSourceIcon() {
                return sourceIcon;
            }

            public void setSourceIcon(String sourceIcon) {
                this.sourceIcon = sourceIcon;
            }

            public String getSourceNickname() {
                return sourceNickname;
            }

            public void setSourceNickname(String sourceNickname) {
                this.sourceNickname = sourceNickname;
            }

            public long getTargetId() {
                return targetId;
            }

            public void setTargetId(long targetId) {
                this.targetId = targetId;
            }

            public String getTargetIcon() {
                return targetIcon;
            }

            public void setTargetIcon(String targetIcon) {
                this.targetIcon = targetIcon;
            }

            public String getTargetNickname() {
                return targetNickname;
            }

            public void setTargetNickname(String targetNickname) {
                this.targetNickname = targetNickname;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            /**
             * Same naming as in the parent: the isPraise field yields isIsPraise and setIsPraise.
             */
            public boolean isIsPraise() {
                return isPraise;
            }

            public void setIsPraise(boolean isPraise) {
                this.isPraise = isPraise;
            }

            public int getCommentLevel() {
                return commentLevel;
            }

            public void setCommentLevel(int commentLevel) {
                this.commentLevel = commentLevel;
            }

            public Object getIsRead() {
                return isRead;
            }

            public void setIsRead(Object isRead) {
                this.isRead = isRead;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTimeText() {
                return createTimeText;
            }

            public void setCreateTimeText(String createTimeText) {
                this.createTimeText = createTimeText;
            }

            public Object getSubset() {
                return subset;
            }

            public void setSubset(Object subset) {
                this.subset = subset;
            }
        }
    }
}
