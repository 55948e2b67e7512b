package com.pridalix.wfus.event;

import com.pridalix.wfus.been.BusinessTime;
import com.pridalix.wfus.been.City;

import java.util.List;

/**
 * Publish form event with a City (code "city", "city2_N", "from_publish_carpool_*") or the
 * business-time list (code "time"). The list reference is kept as given.
 */
public class PublishEvent {
    private String code;
    private City city;
    private List<BusinessTime> timeList;

    public PublishEvent(String code, City city) {
        this.code = code;
        this.city = city;
    }

    public PublishEvent(String code, List<BusinessTime> timeList) {
        this.code = code;
        this.timeList = timeList;
    }

    public String getCode() {
        return code;
    }

    public City getCity() {
        return city;
    }

    public List<BusinessTime> getTimeList() {
        return timeList;
    }
}
