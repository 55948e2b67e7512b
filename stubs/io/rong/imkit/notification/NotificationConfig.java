// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.notification.NotificationConfig): the app's interceptor of
// the kit's new-message notifications.
package io.rong.imkit.notification;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;

import io.rong.imlib.model.Message;

public class NotificationConfig {
    private Interceptor interceptor;

    public interface Interceptor {
        /** @return true to post no notification for the message */
        boolean isNotificationIntercepted(Message message);

        boolean isHighPriorityMessage(Message message);

        /**
         * @param pendingIntent the kit's intent (opens the conversation)
         * @param intent        the intent inside it; extra "message" holds the Message
         * @return the PendingIntent the notification fires
         */
        PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent);

        NotificationChannel onRegisterChannel(NotificationChannel channel);
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }
}
