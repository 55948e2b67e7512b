// Stand-in for Google Play services' location API (com.google.android.gms.location): the receiver of
// location updates; the app declares one but makes none.
package com.google.android.gms.location;

public class LocationCallback {
}
