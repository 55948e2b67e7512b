package com.pridalix.wfus.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.pridalix.wfus.app.MyApplication;

/**
 * App log, tag "wfus". Written only while the app is debuggable, so request bodies and tokens
 * that callers log do not reach a release build's log.
 */
public class LogUtil {

    private static final String TAG = "wfus";
    private static Boolean debug;

    private static boolean isDebug() {
        if (debug == null) {
            Context context = MyApplication.getContext();
            if (context == null) {
                return false;
            }
            debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debug;
    }

    public static void d(String msg) {
        if (isDebug()) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (isDebug()) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (isDebug()) Log.e(TAG, String.valueOf(msg));
    }
}
