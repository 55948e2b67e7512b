// Stand-in for RongCloud IM 5.x push (io.rong.push.RongPushClient): keeps the push configuration. There is
// no push cloud on this machine; notifications reach the app's PushMessageReceiver only as broadcasts.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;

    public enum ConversationType {
        PRIVATE,
        SYSTEM
    }

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
