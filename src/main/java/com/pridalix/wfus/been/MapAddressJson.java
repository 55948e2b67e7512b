/*
 * Mirrors a reverse-geocoding response as results, each holding address components and type tags,
 * where every component pairs a long name with its own type tags. The underscored field names
 * match that response's keys by name, so renaming a field would leave it unfilled.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * Google 地理编码（反查地址）结果
 */
public class MapAddressJson {

    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {

        private List<AddressComponentsBean> address_components;
        private List<String> types;

        public List<AddressComponentsBean> getAddress_components() {
            return address_components;
        }

        public List<String> getTypes() {
            return types;
        }

        public static class AddressComponentsBean {

            private String long_name;
            private List<String> types;

            public String getLong_name() {
                return long_name;
            }

            public List<String> getTypes() {
                return types;
            }
        }
    }
}
