// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model): what a new marker is to be.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private BitmapDescriptor icon;

    /** The map draws no tiles: the marker's place is not kept. */
    public MarkerOptions position(LatLng latLng) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
