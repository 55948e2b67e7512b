/*
 * Picasso transformation that scales a bitmap to the screen width while keeping its aspect ratio,
 * recycling the source when a new bitmap is made.
 */
package com.pridalix.wfus.utils.html.imageload;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;
import com.pridalix.wfus.app.MyApplication;

public class ImageTransform implements Transformation {
    private String Key = "ImageTransform";

    @Override
    public Bitmap transform(Bitmap source) {
        /**
         * 按屏幕宽度等比例缩放图片
         */
        int screenWidth = MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        // A zero width would make the height ratio below divide by zero.
        if (source.getWidth() == 0) {
            return source;
        }
        //图片高度
        int height = (int) (screenWidth * (Double.valueOf(source.getHeight()) / Double.valueOf(source.getWidth())));

        // Example: a 500x250 image on a 1080-pixel-wide screen gets height 1080 * 0.5 = 540. A
        // zero size is returned unscaled, because createScaledBitmap rejects non-positive
        // dimensions.
        if (height == 0 || screenWidth == 0) {
            return source;
        } else {
            // Filtering is off, so the scaling does no bilinear smoothing.
            Bitmap result = Bitmap.createScaledBitmap(source, screenWidth, height, false);

            if (result != source) {
                // Same bitmap is returned if sizes are the same
                source.recycle();
            }
            return result;
        }
    }

    @Override
    public String key() {
        return Key;
    }
}
