/*
 * Carries a code along with either a message, a city or a list of business times, one per
 * constructor. Overloads that take a code plus one more argument are told apart by that argument's
 * type, so the fields another overload would set stay null. temporaryId is 0 until set.
 */
package com.pridalix.wfus.event;

import com.pridalix.wfus.been.BusinessTime;
import com.pridalix.wfus.been.City;

import java.util.List;

public class HomeTwoEvent {
    private String code;
    private String msg;
    private City city;
    private List<BusinessTime> timeList;
    private int temporaryId;

    public HomeTwoEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public HomeTwoEvent(String code) {
        this.code = code;
    }

    /**
     * A bare null as the second argument matches the String, City and List overloads alike and
     * does not compile; cast it to pick one.
     */
    public HomeTwoEvent(String code, City city) {
        this.code = code;
        this.city = city;
    }

    public HomeTwoEvent(String code, List<BusinessTime> timeList) {
        this.code = code;
        this.timeList = timeList;
    }

    public int getTemporaryId() {
        return temporaryId;
    }

    public void setTemporaryId(int temporaryId) {
        this.temporaryId = temporaryId;
    }

    public List<BusinessTime> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<BusinessTime> timeList) {
        this.timeList = timeList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }
}
