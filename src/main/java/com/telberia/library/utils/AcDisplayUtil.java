/*
 * Converts dp to pixels with the screen density.
 */
package com.telberia.library.utils;

import android.content.Context;

/**
 * dp/px conversion.
 */
public class AcDisplayUtil {

    private AcDisplayUtil() {
    }

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int) (dpValue * scale + 0.5f);
    }
}
