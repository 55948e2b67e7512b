package com.pridalix.wfus.event;

import com.pridalix.wfus.been.City;

/**
 * City picked for a carpool/express start or end, tagged by code.
 */
public class CarpoolCarEvent {
    private String code;
    private City city;

    public CarpoolCarEvent(String code, City city) {
        this.code = code;
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public City getCity() {
        return city;
    }
}
