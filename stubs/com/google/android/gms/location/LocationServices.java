// Stand-in for Google Play services' location API (com.google.android.gms.location), which needs Google
// Play services: gives the fused location provider.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
