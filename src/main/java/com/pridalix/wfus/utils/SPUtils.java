/*
 * Static pass-throughs: every put and get hands its context, key, and value or default to the
 * AcSPUtil method of the same name, so storage, file choice and write timing are all decided
 * there.
 */
package com.pridalix.wfus.utils;

import android.content.Context;

import com.telberia.library.utils.AcSPUtil;

/**
 * The app's SharedPreferences (one private file, see AcSPUtil).
 */
public class SPUtils {

    public static void putBoolean(Context context, String key, boolean value) {
        // Reads and writes of one key should use the same type pair, such as putBoolean with
        // getBoolean. These wrappers add no type check of their own.
        AcSPUtil.putBoolean(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return AcSPUtil.getBoolean(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        AcSPUtil.putString(context, key, value);
    }

    public static String getString(Context context, String key, String defValue) {
        return AcSPUtil.getString(context, key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        AcSPUtil.putInt(context, key, value);
    }

    public static int getInt(Context context, String key, int defValue) {
        return AcSPUtil.getInt(context, key, defValue);
    }
}
