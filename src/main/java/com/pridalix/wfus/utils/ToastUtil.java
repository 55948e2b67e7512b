package com.pridalix.wfus.utils;

import android.content.Context;
import android.widget.Toast;

import com.pridalix.wfus.app.MyApplication;

/**
 * Toasts. The context may be null (e.g. no activity in front): the application context is used
 * then. An empty message shows nothing.
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        Context c = context != null ? context : MyApplication.getContext();
        if (c == null) {
            return;
        }
        Toast.makeText(c.getApplicationContext(), msg, duration).show();
    }
}
