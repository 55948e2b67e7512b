// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model): a marker on the map, shown as its
// picture (the default marker a plain red square) in the view the map gives it.
package com.google.android.gms.maps.model;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public final class Marker {
    private final ImageView view;
    private Object tag;

    public Marker(ImageView view, BitmapDescriptor icon) {
        this.view = view;
        setIcon(icon);
    }

    public void setIcon(BitmapDescriptor icon) {
        if (icon == null) {
            view.setImageDrawable(new ColorDrawable(Color.RED));
        } else {
            view.setImageBitmap(icon.bitmap);
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
