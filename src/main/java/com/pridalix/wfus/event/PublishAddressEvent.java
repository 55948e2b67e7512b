package com.pridalix.wfus.event;

import com.pridalix.wfus.been.GoogleMapsList;

/**
 * Address picked on the map for one address row of a publish form. index is the row ("0".. "2"),
 * city the id of the city the place lies in.
 */
public class PublishAddressEvent {
    private String code;
    private String index;
    private GoogleMapsList.ResultsBean bean;
    private String city;

    public PublishAddressEvent(String code, String index, GoogleMapsList.ResultsBean bean, String city) {
        this.code = code;
        this.index = index;
        this.bean = bean;
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public String getIndex() {
        return index;
    }

    public GoogleMapsList.ResultsBean getBean() {
        return bean;
    }

    public String getCity() {
        return city;
    }
}
