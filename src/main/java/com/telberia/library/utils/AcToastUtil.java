/*
 * Shows a short toast with the given text using the passed context.
 */
package com.telberia.library.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts.
 */
public class AcToastUtil {

    private AcToastUtil() {
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
