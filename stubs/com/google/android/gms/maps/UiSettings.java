// Stand-in for the Google Maps SDK (com.google.android.gms.maps): the map's controls; none are drawn.
package com.google.android.gms.maps;

public final class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
