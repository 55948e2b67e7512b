// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.utils.PermissionCheckUtil): checks runtime permissions and
// tells the user which ones were refused, with a way to the app's settings page.
package io.rong.imkit.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class PermissionCheckUtil {

    public static boolean checkPermissions(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void showRequestPermissionFailedAlter(final Context context, String[] permissions, int[] grantResults) {
        if (context == null || permissions == null) {
            return;
        }
        StringBuilder refused = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults == null || i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                String name = permissions[i];
                refused.append(refused.length() == 0 ? "" : "\n").append(name.substring(name.lastIndexOf('.') + 1));
            }
        }
        if (refused.length() == 0) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage("需要以下权限才能继续：\n" + refused)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
