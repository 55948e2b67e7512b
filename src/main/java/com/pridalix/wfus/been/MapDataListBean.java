/*
 * Carries a list of map points, each with display text, picture URLs, three icon fields, a nested
 * latitude/longitude pair and a client-side select flag. select is the only field with a setter,
 * so it is the one value the client changes after loading.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 地图上的信息点
 */
public class MapDataListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * select 是客户端选中状态
     */
    public static class DataBean {

        private String id;
        private String title;
        private String money;
        private String address;
        private String pictureUrls;
        private String chineseCitiesIdsText;
        private String cgIcon;
        private String ydIcon;
        private String xzIcon;
        private LocationBean location;
        /**
         * A primitive boolean, so every new point starts unselected; nothing here clears other
         * points when one is selected, so keeping a single selection is up to the callers of
         * setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getAddress() {
            return address;
        }

        public String getPictureUrls() {
            return pictureUrls;
        }

        public String getChineseCitiesIdsText() {
            return chineseCitiesIdsText;
        }

        public String getCgIcon() {
            return cgIcon;
        }

        public String getYdIcon() {
            return ydIcon;
        }

        public String getXzIcon() {
            return xzIcon;
        }

        public LocationBean getLocation() {
            return location;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class LocationBean {

            /**
             * lat and lon are primitive doubles, so a missing coordinate reads as 0.0 instead of
             * null and looks the same as a real zero.
             */
            private double lat;
            private double lon;

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }
        }
    }
}
