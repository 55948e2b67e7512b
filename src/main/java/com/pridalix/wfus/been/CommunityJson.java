/*
 * Read-only community feed: DataBean carries the like total, unread count and icon, plus a
 * PagingBean whose records are the posts. Each RecordsBean implements MultiItemEntity and reports
 * communityType as its item type, so a multi-type list picks each row's layout from that number.
 * Only like and collection state are writable, through setPraiseNum, setIsPraise and
 * setCollection. Comment previews reuse CommentBean's SubsetBean type.
 */
package com.pridalix.wfus.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 社区动态列表
 */
public class CommunityJson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * 获赞数
         */
        private String praise;
        /**
         * 未读互动消息数
         */
        private int unRead;
        /**
         * Icon shown with the unread count; text, null if unset.
         */
        private String unReadIcon;
        /**
         * Holds the posts; null if unset.
         */
        private PagingBean paging;

        public String getPraise() {
            return praise;
        }

        public int getUnRead() {
            return unRead;
        }

        public String getUnReadIcon() {
            return unReadIcon;
        }

        public PagingBean getPaging() {
            return paging;
        }

        public static class PagingBean {

            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }

            /**
             * 一条动态。communityType：1-4 图片，5 视频，6 纯文字，同时作为多类型列表的 item type。
             */
            public static class RecordsBean implements MultiItemEntity {

                private String id;
                private String userId;
                private boolean gender;
                private String icon;
                private String nickName;
                private String ifEmployee;
                /**
                 * citiesId is the id; citiesIdChineseText carries its display text.
                 */
                private String citiesId;
                private String citiesIdChineseText;
                private String createTimeText;
                /**
                 * Both content and description are kept; which one a view shows is decided outside
                 * this class.
                 */
                private String content;
                private String description;
                /**
                 * Also returned by getItemType(); for example 5 marks a video post, so its row
                 * takes the type-5 layout, and 6 a text-only one.
                 */
                private int communityType;
                /**
                 * All picture urls held in one string rather than a list.
                 */
                private String pictureUrls;
                /**
                 * Picture size attributes as one string, paired with pictureUrls.
                 */
                private String pictureAttr;
                private String videoCoverUrl;
                /**
                 * Counts are ints defaulting to 0; only praiseNum has a setter.
                 */
                private int commentNum;
                private int transmitNum;
                private int praiseNum;
                /**
                 * Like state, changed with setIsPraise independently of praiseNum.
                 */
                private boolean isPraise;
                /**
                 * Whether comments are open; read-only here.
                 */
                private boolean openComment;
                private boolean collection;
                /**
                 * Preview comments typed as CommentBean reply items, so they carry targetNickName
                 * and no nested replies.
                 */
                private List<CommentBean.DataBean.RecordsBean.SubsetBean> commentList;

                public String getId() {
                    return id;
                }

                public String getUserId() {
                    return userId;
                }

                public boolean getGender() {
                    return gender;
                }

                public String getIcon() {
                    return icon;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getIfEmployee() {
                    return ifEmployee;
                }

                public String getCitiesId() {
                    return citiesId;
                }

                public String getCitiesIdChineseText() {
                    return citiesIdChineseText;
                }

                public String getCreateTimeText() {
                    return createTimeText;
                }

                public String getContent() {
                    return content;
                }

                public String getDescription() {
                    return description;
                }

                public int getCommunityType() {
                    return communityType;
                }

                public String getPictureUrls() {
                    return pictureUrls;
                }

                public String getPictureAttr() {
                    return pictureAttr;
                }

                public String getVideoCoverUrl() {
                    return videoCoverUrl;
                }

                public int getCommentNum() {
                    return commentNum;
                }

                public int getTransmitNum() {
                    return transmitNum;
                }

                public int getPraiseNum() {
                    return praiseNum;
                }

                /**
                 * Sets only the count; a like that flips isPraise to true and raises praiseNum
                 * from 4 to 5 needs both setters.
                 */
                public void setPraiseNum(int praiseNum) {
                    this.praiseNum = praiseNum;
                }

                public boolean isIsPraise() {
                    return isPraise;
                }

                public void setIsPraise(boolean isPraise) {
                    this.isPraise = isPraise;
                }

                public boolean isOpenComment() {
                    return openComment;
                }

                public boolean isCollection() {
                    return collection;
                }

                /**
                 * The only writable flag outside like state.
                 */
                public void setCollection(boolean collection) {
                    this.collection = collection;
                }

                public List<CommentBean.DataBean.RecordsBean.SubsetBean> getCommentList() {
                    return commentList;
                }

                /**
                 * Hands communityType straight to the list adapter as the view type, with no
                 * mapping; a post of type 3 becomes item type 3.
                 */
                @Override
                public int getItemType() {
                    return communityType;
                }
            }
        }
    }
}
