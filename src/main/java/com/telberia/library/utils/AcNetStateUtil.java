/*
 * Reports whether the device has a connected network, and of which type, from
 * ConnectivityManager's active network info. haveNet is getNetType compared with -1.
 */
package com.telberia.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class AcNetStateUtil {

    private AcNetStateUtil() {
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean haveNet(Context context) {
        return getNetType(context) != -1;
    }

    /**
     * 当前网络类型（ConnectivityManager.TYPE_WIFI、TYPE_MOBILE 等），没有连接时返回 -1
     */
    public static int getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is present but not yet connected counts as no network and also gives -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
