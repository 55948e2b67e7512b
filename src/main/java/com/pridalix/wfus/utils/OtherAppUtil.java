/*
 * Each hand-off builds an Intent and starts it from the given context. startView wraps ACTION_VIEW
 * launches: it adds FLAG_ACTIVITY_NEW_TASK for non-Activity contexts and returns whether any app
 * took the URI. rateNow relies on that result to fall back from the store app to the web page.
 * Installed-app checks go through PackageManager, and a missing link or a missing WeChat install
 * is reported to the user as a short toast.
 */
package com.pridalix.wfus.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * Hand-offs to other apps: browser, app store, WeChat, other installed apps, clipboard.
 */
public class OtherAppUtil {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Opens url in the browser.
     */
    public static void openWeb(Context context, String url) {
        // When no app can view url, nothing happens, because startView returns false instead of
        // throwing.
        startView(context, Uri.parse(url));
    }

    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null, and in that case the copy is skipped without notice.
        if (cm != null) {
            // The label "text" is only the clip's description; content is the copied text.
            cm.setPrimaryClip(ClipData.newPlainText("text", content));
        }
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Opens this app's page in the app store (the web page when no store app is there).
     */
    public static void rateNow(Context context) {
        String pkg = context.getPackageName();
        // The market scheme needs an installed store app. When none resolves it, startView returns
        // false and the same package id opens on the Play web page.
        if (!startView(context, Uri.parse("market://details?id=" + pkg))) {
            startView(context, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        }
    }

    /**
     * Opens the store page url of another app.
     */
    public static void rateNowApp(Activity activity, String url) {
        if (StringUtil.isEmpty(url)) {
            // An empty url gets a toast and returns early, so no view intent is started with an
            // empty Uri.
            ToastUtil.showShort(activity, "跳转连接异常");
            return;
        }
        startView(activity, Uri.parse(url));
    }

    /**
     * Whether the app pkg is installed.
     */
    public static boolean isMobile_spExist(Activity activity, String pkg) {
        if (StringUtil.isEmpty(pkg)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed.
            // Flags 0 request no extra package details.
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the installed app pkg.
     */
    public static void openApp(Activity activity, String pkg) {
        // getLaunchIntentForPackage gives null when pkg is not installed or has no launcher entry,
        // and then nothing is started.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Starts WeChat, or says that it is not installed.
     */
    public static void openWeixin(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        // A null launch intent means WeChat is not installed or cannot be launched, so the user is
        // told instead.
        if (intent == null) {
            ToastUtil.showShort(context, "请先安装微信");
            return;
        }
        // Unlike openApp, this method accepts any Context, so a non-Activity one needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean startView(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
