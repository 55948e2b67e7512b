/*
 * Read-only coordinate pair; both default to 0.0 when unset.
 */
package com.pridalix.wfus.been;

/**
 * 坐标点
 */
public class LatLngBean {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
