/*
 * Wraps a news list under data; each record implements the adapter library's MultiItemEntity, so a
 * multi-type list can pick a row layout from the record itself.
 */
package com.pridalix.wfus.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 资讯列表
 */
public class NewsListJson {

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
         * 一条资讯。newsType：1 单图，2 多图，3 视频，同时作为多类型列表的 item type。
         */
        public static class RecordsBean implements MultiItemEntity {

            private String id;
            private String title;
            private String newsSource;
            private String createTimeText;
            private String pictureUrls;
            private boolean ifTop;
            /**
             * newsType has no getter of its own; getItemType is the only way to read it.
             */
            private int newsType;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getNewsSource() {
                return newsSource;
            }

            public String getCreateTimeText() {
                return createTimeText;
            }

            public String getPictureUrls() {
                return pictureUrls;
            }

            public boolean isIfTop() {
                return ifTop;
            }

            @Override
            public int getItemType() {
                // Returns newsType unchanged, so a record with type 2 gets item type 2; a missing
                // newsType reads as 0, which is outside the three listed types.
                return newsType;
            }
        }
    }
}
