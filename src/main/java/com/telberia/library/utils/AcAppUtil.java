/*
 * Static helpers that hide the soft keyboard, put plain text on the clipboard, read the app's
 * version name and choose a cache folder. Each method works on its own through the Context or
 * Activity passed in. No state is kept, and the private constructor stops the class from being
 * instantiated.
 */
package com.telberia.library.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

/**
 * App level helpers: keyboard, clipboard, version and cache directory.
 */
public class AcAppUtil {

    private AcAppUtil() {
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(Activity activity) {
        // A null activity makes the call a no-op.
        if (activity == null) {
            return;
        }
        // hideSoftInputFromWindow needs a window token. When no view has focus, the decor view
        // supplies the token of the same window.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip label is always the fixed string "text".
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 当前版本名，取不到时返回空字符串
     */
    public static String getCurrentVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing package and a null versionName both yield "", so callers never get null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 缓存目录：外部存储可用时用应用的外部缓存目录（DownloadManager 只能写到外部存储），否则用内部缓存目录
     */
    public static String getCachePath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when storage reports as mounted, so both that
        // case and unmounted storage fall back to the internal cache.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
