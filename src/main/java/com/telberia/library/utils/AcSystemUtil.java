/*
 * Returns the screen's size and density, read from the default display or, when the window service
 * is unavailable, from the context's resources.
 */
package com.telberia.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Device information.
 */
public class AcSystemUtil {

    private AcSystemUtil() {
    }

    /**
     * 屏幕尺寸和密度信息
     */
    public static DisplayMetrics getScreenRelatedInformation(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // getMetrics fills outMetrics in place, so both branches return the object created
            // here.
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
        } else {
            outMetrics.setTo(context.getResources().getDisplayMetrics());
        }
        return outMetrics;
    }
}
