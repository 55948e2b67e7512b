// Stand-in for the Google Maps SDK (com.google.android.gms.maps), whose map engine needs Google Play
// services: a map that draws no tiles. It keeps the camera and the markers; each marker is shown as its
// icon in the map's view, and a tap on it goes to the marker listener. A camera move tells the camera
// listeners afterwards on the main thread, as the engine does once it has moved.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final FrameLayout view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0));
    private OnCameraChangeListener cameraChange;
    private OnCameraIdleListener cameraIdle;
    private OnMarkerClickListener markerClick;

    GoogleMap(FrameLayout view) {
        this.view = view;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        return style != null;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        final CameraPosition moved = camera;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraChange != null) {
                cameraChange.onCameraChange(moved);
            }
            if (cameraIdle != null) {
                cameraIdle.onCameraIdle();
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChange = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdle = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClick = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView icon = new ImageView(view.getContext());
        final Marker marker = new Marker(icon, options.getIcon());
        icon.setOnClickListener(v -> {
            if (markerClick != null) {
                markerClick.onMarkerClick(marker);
            }
        });
        view.addView(icon);
        return marker;
    }

    public void clear() {
        view.removeAllViews();
    }
}
