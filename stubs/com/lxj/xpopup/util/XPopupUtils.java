// Stand-in for XPopup (com.lxj.xpopup): screen size helpers.
package com.lxj.xpopup.util;

import android.content.Context;

/**
 * Screen size in pixels, from display metrics.
 */
public class XPopupUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
