/*
 * Posts a system notification with a title, text, small icon and the default sound, vibration and
 * lights. On Android O and later, each call first registers a notification channel under the given
 * id, with a fixed name and default importance, because notifications there must name a channel.
 * The plain variant always uses NOTIFYID_1 and the Intent variants use NOTIFYID_2, so a new
 * notification of either kind replaces the previous one of that kind.
 */
package com.telberia.library.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AcNotificationUtil {

    public static final int NOTIFYID_1 = 1888;
    public static final int NOTIFYID_2 = 1889;

    public static void show(Context context, int iconId, String title, String message, String channelId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notify;
        Notification.Builder builder;
        builder = new Notification.Builder(context);
        builder.setSmallIcon(iconId);
        builder.setTicker("新消息");
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(title);
        builder.setContentText(message);
        //设置默认声音和震动
        builder.setDefaults(Notification.DEFAULT_ALL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
            NotificationChannel channel = new NotificationChannel(channelId,
                    "会话类型",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel whose id already exists leaves that channel in place, so this can
            // run on every call.
            manager.createNotificationChannel(channel);
        }

        notify = builder.build();
        manager.notify(NOTIFYID_1, notify);
    }

    public static void show(Context context, int iconId, String title, String message, Intent intent) {
        // Dismissable variant: not ongoing, and the app's package name serves as the channel id.
        show(context, iconId, title, message, intent, false, context.getPackageName());
    }

    public static void show(Context context, int iconId, String title, String message, Intent intent, boolean ongoing, String channelId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setSmallIcon(iconId);
        builder.setTicker("新消息");
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setDefaults(Notification.DEFAULT_ALL);
        // An ongoing notification cannot be swiped away; otherwise the notification is removed
        // when tapped.
        if (ongoing) {
            builder.setOngoing(true);
        } else {
            builder.setAutoCancel(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
            NotificationChannel channel = new NotificationChannel(channelId,
                    "会话类型",
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        // With request code 1 and FLAG_CANCEL_CURRENT, a prior PendingIntent matching this one is
        // cancelled and replaced, so the latest intent's extras are delivered. FLAG_IMMUTABLE is
        // required when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        manager.notify(NOTIFYID_2, notification);
    }
}
