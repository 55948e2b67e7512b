package com.telberia.library.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Runtime permission requests. A request whose permissions are all held answers at once;
 * otherwise AcPermissionActivity asks for them and hands the outcome to the listener, which is
 * kept here under a key until the activity fetches it.
 */
public class PermissionsUtil {
    private static PermissionsUtil instance;
    private final Map<String, PermissionListener> listenerMap = new HashMap<>();
    /**
     * Application context of the last request, used by gotoSetting.
     */
    private Context context;

    private PermissionsUtil() {
    }

    public static synchronized PermissionsUtil getInstance() {
        if (instance == null) {
            instance = new PermissionsUtil();
        }
        return instance;
    }

    /**
     * @param showTip whether a denial shows the tip panel that leads to the app settings
     */
    public void requestPermission(Context context, PermissionListener listener, boolean showTip, String... permissions) {
        this.context = context.getApplicationContext();
        if (hasPermission(context, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        String key = String.valueOf(System.nanoTime());
        listenerMap.put(key, listener);
        Intent intent = new Intent(context, AcPermissionActivity.class);
        intent.putExtra("permission", permissions);
        intent.putExtra("key", key);
        intent.putExtra("showTip", showTip);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public boolean hasPermission(Context context, String... permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when there is at least one result and every result is granted; an interrupted
     * request gives an empty array.
     */
    public boolean isGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the listener stored under key and forgets it, so each listener is answered once.
     */
    public PermissionListener fetchListener(String key) {
        return listenerMap.remove(key);
    }

    /**
     * Opens this app's page in the system settings.
     */
    public void gotoSetting() {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class TipInfo implements Serializable {
        String title;
        String content;
        String cancel;
        String ensure;

        public TipInfo(String title, String content, String cancel, String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }
    }
}
