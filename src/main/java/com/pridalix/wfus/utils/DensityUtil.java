/*
 * Converts dp to pixels with the display density, and hands screen size and status bar height
 * queries to other helpers so that callers keep passing a Context.
 */
package com.pridalix.wfus.utils;

import android.content.Context;

/**
 * Size helpers taking a Context; screen sizes come from a.util.app.DensityUtil.
 */
public class DensityUtil {

    public static int dipToPix(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5 = 5.0, cast to 5, where a bare cast of 4.5 would give 4.
        return (int) (dp * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return com.pridalix.wfus.a.util.app.DensityUtil.getWidth();
    }

    public static int getScreenHeigth(Context context) {
        return com.pridalix.wfus.a.util.app.DensityUtil.getHeight();
    }

    public static int getScreenheight(Context context) {
        return com.pridalix.wfus.a.util.app.DensityUtil.getHeight();
    }

    public static int getStatusBarHeight(Context context) {
        return AppUtil.getStatusBarHeight(context);
    }
}
