package com.pridalix.wfus.event;

import com.pridalix.wfus.been.City;

/**
 * type 0 asks for relocation; type 1 carries the located city.
 */
public class HomeLocationEvent {
    private int type;
    private City city;

    public HomeLocationEvent(int type, City city) {
        this.type = type;
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public City getCity() {
        return city;
    }
}
