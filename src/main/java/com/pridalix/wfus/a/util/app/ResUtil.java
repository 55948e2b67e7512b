/*
 * Resolves colors, bitmaps, drawables, dimensions and strings through one Resources object. That
 * object comes from the topmost live activity that ActivityUtil tracks, or from the application
 * context when there is none. Every lookup goes through getResources, so ActivityUtil.init must
 * have run first; otherwise getInstance returns null and the call fails.
 */
package com.pridalix.wfus.a.util.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.pridalix.wfus.app.MyApplication;

public class ResUtil {

    /**
     * Returns 获取上下文
     */
    private static Context getContext() {
        return MyApplication.getContext();
    }

    /**
     * 获取Resources对象
     */
    public static Resources getResources() {
        Activity activity =
                ActivityUtil.getInstance().getTopActivity();
        // Null means ActivityUtil holds no live activity yet, for example during startup before
        // any activity is created.
        if (activity == null) {
            return getContext().getResources();
        }
        return activity.getResources();
    }

    /**
     * 获取指定资源颜色
     */
    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    /**
     * 通过资源id获取Bitmap位图
     */
    public static Bitmap getBitmap(int resId) {
        // Resource id 0 is never a valid id, so it returns null at once instead of attempting a
        // lookup.
        if (resId == 0) {
            return null;
        }
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * 通过资源id获取Drawable
     */
    public static Drawable getDrawable(int resId) {
        if (resId == 0) {
            return null;
        }
        return getResources().getDrawable(resId);
    }

    /**
     * 获取指定资源尺寸
     */
    public static int getDimen(int resId) {
        // getDimensionPixelSize turns the dimension into a whole number of pixels for the current
        // density.
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * 通过资源id获取字符串
     */
    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * 通过资源id获取字符串
     */
    public static String getString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    /**
     * 通过配置资源键名获取字符串
     */
    public static String getString(String key) {
        // Searches the string resources of the app's own package by name; getIdentifier returns 0
        // when no such name exists, and that becomes null here.
        int id =
                getResources().getIdentifier(key, "string", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        return getString(id);
    }

    public static int getMipmapId(String drawableName){
        int resId = getResources().getIdentifier(drawableName, "mipmap", getContext().getPackageName());
        // Returns 0 when no mipmap has that name.
        return resId;
    }
}
