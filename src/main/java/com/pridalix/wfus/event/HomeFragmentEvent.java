package com.pridalix.wfus.event;

import com.pridalix.wfus.been.City;

/**
 * Home page event: a chosen city (msg "isLocation" when it came from location), or a code with a
 * text value such as a news id.
 */
public class HomeFragmentEvent {
    private String code;
    private City city;
    private String msg;

    public HomeFragmentEvent(String code, City city) {
        this.code = code;
        this.city = city;
    }

    public HomeFragmentEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public HomeFragmentEvent(String code, City city, String msg) {
        this.code = code;
        this.city = city;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public City getCity() {
        return city;
    }

    public String getMsg() {
        return msg;
    }
}
