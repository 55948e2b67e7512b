/*
 * Each goTo method first starts an intent bound to the maps app's package. When start reports that
 * no activity matched, it opens a web URL instead. Coordinates come from firstLatLng, which turns
 * the stored lng|lat order into lat,lng. When there are none, the address text becomes the search
 * query.
 */
package com.pridalix.wfus.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shows a place in Google Maps or Baidu Maps (their app, or their web page when the app is not
 * installed). locations is the stored form "lng|lat[,lng|lat...]"; the first point is shown.
 */
public class MapUtils {

    private static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";
    private static final String BAIDU_MAPS_PACKAGE = "com.baidu.BaiduMap";

    public static void goToGoogleMap(Context context, String address, String locations) {
        String latLng = firstLatLng(locations);
        // Coordinates take precedence over the address. With neither, the query is empty.
        String query = latLng != null ? latLng : (address == null ? "" : address);
        // A geo:0,0 URI with a q parameter makes the maps app search for the query instead of
        // centring on 0,0.
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query)));
        app.setPackage(GOOGLE_MAPS_PACKAGE);
        // Because setPackage pins the intent to Google Maps, start returns false when that app is
        // absent, and that is what triggers the web fallback.
        if (!start(context, app)) {
            start(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/search/?api=1&query=" + Uri.encode(query))));
        }
    }

    public static void goToBaiduMap(Context context, String address, String locations) {
        String latLng = firstLatLng(locations);
        String title = address == null ? "" : address;
        Uri appUri;
        Uri webUri;
        // With coordinates, a marker is placed and the address serves as both its title and its
        // content. Otherwise Baidu's geocoder looks up the address text.
        if (latLng != null) {
            appUri = Uri.parse("baidumap://map/marker?location=" + latLng + "&coord_type=wgs84&title="
                    + Uri.encode(title) + "&content=" + Uri.encode(title) + "&src=" + context.getPackageName());
            webUri = Uri.parse("https://api.map.baidu.com/marker?location=" + latLng + "&coord_type=wgs84&title="
                    + Uri.encode(title) + "&content=" + Uri.encode(title) + "&output=html&src=" + context.getPackageName());
        } else {
            appUri = Uri.parse("baidumap://map/geocoder?address=" + Uri.encode(title) + "&src=" + context.getPackageName());
            webUri = Uri.parse("https://api.map.baidu.com/geocoder?address=" + Uri.encode(title) + "&output=html&src="
                    + context.getPackageName());
        }
        Intent app = new Intent(Intent.ACTION_VIEW, appUri);
        app.setPackage(BAIDU_MAPS_PACKAGE);
        if (!start(context, app)) {
            start(context, new Intent(Intent.ACTION_VIEW, webUri));
        }
    }

    /**
     * "lat,lng" of the first point of locations, or null when there is none.
     */
    private static String firstLatLng(String locations) {
        if (StringUtil.isEmpty(locations)) {
            return null;
        }
        // Only the first comma-separated point is used: "116.4|39.9,117.0|40.0" gives
        // "116.4|39.9", then parts ["116.4","39.9"], and the method returns "39.9,116.4".
        String first = locations.split(",")[0];
        String[] parts = first.split("\\|");
        // A point without a | separator gives null, so callers fall back to the address.
        if (parts.length < 2) {
            return null;
        }
        return parts[1].trim() + "," + parts[0].trim();
    }

    private static boolean start(Context context, Intent intent) {
        // A non-Activity context has no task to join, so it needs FLAG_ACTIVITY_NEW_TASK to start
        // an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
