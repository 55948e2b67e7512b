// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.notification.RongNotificationManager): posts a system
// notification for a received message that counts as unread, unless the app handled it, the app's
// interceptor drops it, or its conversation is open on screen. Tapping it opens the conversation (or
// whatever the interceptor's PendingIntent says). Quiet hours are not set by this app, so there are none.
package io.rong.imkit.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongNotificationManager {
    private static final RongNotificationManager INSTANCE = new RongNotificationManager();
    private static final String CHANNEL_ID = "rc_notification_id";

    private String openConversationKey;

    private RongNotificationManager() {
    }

    public static RongNotificationManager getInstance() {
        return INSTANCE;
    }

    public void getNotificationQuietHours(RongIMClient.GetNotificationQuietHoursCallback callback) {
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    /** Stand-in plumbing: the conversation screen on display (null when none); it gets no notifications. */
    public synchronized void setOpenConversation(Conversation.ConversationType type, String targetId) {
        openConversationKey = type == null ? null : keyOf(type, targetId);
    }

    private static String keyOf(Conversation.ConversationType type, String targetId) {
        return type + "|" + targetId;
    }

    /** Called by IMCenter for each received message the app's listeners did not handle. */
    public void onReceived(Context context, Message message) {
        MessageTag tag = message.getContent() == null ? null : message.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null || (tag.flag() & MessageTag.ISCOUNTED) == 0) {
            return;
        }
        synchronized (this) {
            if (keyOf(message.getConversationType(), message.getTargetId()).equals(openConversationKey)) {
                return;
            }
        }
        NotificationConfig.Interceptor interceptor = RongConfigCenter.notificationConfig().getInterceptor();
        if (interceptor != null && interceptor.isNotificationIntercepted(message)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT);
            if (interceptor != null) {
                channel = interceptor.onRegisterChannel(channel);
            }
            manager.createNotificationChannel(channel);
            channelId = channel.getId();
        }

        Intent intent = new Intent();
        Class<?> screen = RouteUtils.getActivity(RouteUtils.RongActivityType.ConversationActivity);
        if (screen != null) {
            intent.setClass(context, screen);
            intent.putExtra(RouteUtils.TARGET_ID, message.getTargetId());
            intent.putExtra(RouteUtils.CONVERSATION_TYPE, message.getConversationType().name());
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("message", message);
        int requestCode = keyOf(message.getConversationType(), message.getTargetId()).hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (interceptor != null) {
            pendingIntent = interceptor.onPendingIntent(pendingIntent, intent);
        }

        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        CharSequence title = sender != null && sender.getName() != null ? sender.getName() : message.getTargetId();
        CharSequence text = RongIMClient.getInstance().getPushContentShowStatus()
                ? RongConfigCenter.conversationConfig().getSummary(context, message) : "你收到了一条新消息";
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (interceptor != null && interceptor.isHighPriorityMessage(message)) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }
        manager.notify(requestCode, builder.build());
    }
}
