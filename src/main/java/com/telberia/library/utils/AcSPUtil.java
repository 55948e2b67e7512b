/*
 * Reads and writes key-value pairs in one private SharedPreferences file named by FILE_NAME,
 * opened through the given Context on each call. Every writer takes a new Editor and calls
 * apply(), so readers see the change at once while it is saved to disk in the background. When a
 * key is absent, getters without a default return null for strings, -1 for numbers and false for
 * booleans.
 */
package com.telberia.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class AcSPUtil {
    public static final String FILE_NAME = "zwk_sp";
    public static final String FIRST = "first";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor(Context context) {
        // A new Editor per call, so each write is applied on its own rather than batched with
        // others.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
    }

    public static void putString(Context context, String key, String value) {
        editor(context).putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        editor(context).putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A stored -1 is also returned as -1, so contains() is the way to tell a missing key
        // apart.
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        editor(context).putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    public static long getLong(Context context, String key, long defValue) {
        return preferences(context).getLong(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        editor(context).putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        return getFloat(context, key, -1);
    }

    public static float getFloat(Context context, String key, float defValue) {
        return preferences(context).getFloat(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        editor(context).putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static Map<String, ?> getAll(Context context) {
        // The returned map reflects the stored values and must not be modified.
        return preferences(context).getAll();
    }

    public static void remove(Context context, String key) {
        editor(context).remove(key).apply();
    }

    public static boolean contains(Context context, String key) {
        return preferences(context).contains(key);
    }

    public static void clear(Context context) {
        // Removes every key in the file, including those written by any other code that uses the
        // same file name.
        editor(context).clear().apply();
    }
}
