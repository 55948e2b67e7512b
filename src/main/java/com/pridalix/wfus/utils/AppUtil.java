/*
 * Stateless static helpers over Android system services. They cover hiding the keyboard, the
 * status bar height, PNG encoding of a bitmap, ending the app, opening the notification settings,
 * and checking connectivity and the notification switch. Each helper needs a Context or Activity
 * from the caller and keeps nothing between calls.
 */
package com.pridalix.wfus.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;

import java.io.ByteArrayOutputStream;

public class AppUtil {

    /**
     * Hides the soft keyboard of the focused view of activity.
     */
    public static void hideInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // When no view has focus, the decor view still supplies the window token that the keyboard
        // is bound to.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Status bar height in px (0 when the system has no such dimension).
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the dimension does not exist, which is why the result is
        // tested for greater than 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * PNG bytes of bmp (e.g. a share thumbnail); recycles bmp afterwards when recycle.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 here.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling is safe only after compress has written the bytes, and the caller must not use
        // bmp afterwards.
        if (recycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Closes every task of the app and ends the process.
     */
    public static void exitApp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Each task is removed from the recents list as well as finished, before the process
            // is ended.
            for (ActivityManager.AppTask task : am.getAppTasks()) {
                task.finishAndRemoveTask();
            }
        }
        // killProcess normally ends the process at once; System.exit runs only if control returns.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Opens the system's notification settings of this app.
     */
    public static void gotoSet(Context context) {
        Intent intent = new Intent();
        // Android 8.0 and later have a dedicated per-app notification screen. Older versions fall
        // back to the app's details page, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Starting an activity from a non-Activity context without NEW_TASK throws, so an
        // application or service context needs the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns true only when an active network exists and reports connected; a missing
     * ConnectivityManager counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reports the app-wide notification switch, as read through NotificationManagerCompat.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
