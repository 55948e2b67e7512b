/*
 * Carries a news detail under data: text, source, creation time text, icon, counts and flags.
 * praiseNum, isPraise and isCollection have setters, so a page can change these three locally
 * after loading, while every other field stays read only.
 */
package com.pridalix.wfus.been;

/**
 * 资讯详情
 */
public class NewsDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * newsType：1 单图，2 多图，3 视频（视频地址在 remark）
     */
    public static class DataBean {

        private String id;
        private int newsType;
        private String title;
        private String description;
        private String descriptionText;
        private String newsSource;
        private String createTimeText;
        private String icon;
        private String remark;
        private String createBy;
        /**
         * Neither setter updates the other, so a caller that toggles isPraise must also call
         * setPraiseNum to keep the count in step, for example 10 becomes 11 on a like.
         */
        private int praiseNum;
        /**
         * Declared as isPraise, so the accessors are isIsPraise and setIsPraise and bean tools
         * report a property named isPraise; isCollection follows the same pattern.
         */
        private boolean isPraise;
        /**
         * transpondNum has no setter, so it cannot be changed locally through this class.
         */
        private int transpondNum;
        private boolean openComment;
        private boolean isCollection;

        public String getId() {
            return id;
        }

        public int getNewsType() {
            return newsType;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getDescriptionText() {
            return descriptionText;
        }

        public String getNewsSource() {
            return newsSource;
        }

        public String getCreateTimeText() {
            return createTimeText;
        }

        public String getIcon() {
            return icon;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateBy() {
            return createBy;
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

        public int getTranspondNum() {
            return transpondNum;
        }

        public boolean isOpenComment() {
            return openComment;
        }

        public boolean isIsCollection() {
            return isCollection;
        }

        public void setIsCollection(boolean isCollection) {
            this.isCollection = isCollection;
        }
    }
}
