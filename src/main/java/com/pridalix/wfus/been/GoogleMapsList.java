/*
 * Holds only nested types: ResultsBean is one place, and GeometryBean and LocationBean carry its
 * coordinates, reached via getGeometry().getLocation().
 */
package com.pridalix.wfus.been;

/**
 * Google 地点搜索结果（results 数组中的条目）
 */
public class GoogleMapsList {

    /**
     * select 是客户端选中状态
     */
    public static class ResultsBean {

        private String name;
        private String vicinity;
        private GeometryBean geometry;
        /**
         * Defaults to false; there is no setter here.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public String getVicinity() {
            return vicinity;
        }

        public GeometryBean getGeometry() {
            return geometry;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Wraps location; null if unset, so guard before calling getLocation().
         */
        public static class GeometryBean {

            private LocationBean location;

            public LocationBean getLocation() {
                return location;
            }

            public static class LocationBean {

                /**
                 * Doubles default to 0.0, a real point on the map, so a missing location cannot be
                 * told apart from 0,0.
                 */
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }
            }
        }
    }
}
