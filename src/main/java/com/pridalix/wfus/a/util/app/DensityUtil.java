/*
 * Converts between dp and pixels with the density of the resources that ResUtil picks, and reads
 * the default display's size in pixels through the application's WindowManager.
 */
package com.pridalix.wfus.a.util.app;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.pridalix.wfus.app.MyApplication;

public class DensityUtil {
    public static int dpToPx(float dp) {
        if(dp==0){
            return 0;
        }else {
            float scale = ResUtil.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10
            // dp at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
            return (int)(dp * scale + 0.5f);
        }

    }

    public static int pxToDp(float px) {
        float scale = ResUtil.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 100 px at density 3 gives 33.33 + 0.5, truncated
        // to 33 dp.
        return (int)(px / scale + 0.5f);
    }

    public static int getWidth() {
        WindowManager manager = (WindowManager) MyApplication.getApplication().getSystemService(Activity.WINDOW_SERVICE);
        if (manager != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.widthPixels;
        }
        // A result of 0 means the application returned no WindowManager.
        return 0;
    }

    public static int getHeight() {
        WindowManager manager = (WindowManager) MyApplication.getApplication().getSystemService(Activity.WINDOW_SERVICE);
        if (manager != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.heightPixels;
        }
        return 0;
    }
}
