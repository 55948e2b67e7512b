// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.IMCenter): the kit's entry point. init keeps the app key
// and context; the app's receive listeners are called for each received message and, when none of them
// handled it, the kit's notification is posted. Sending, deleting and pinning go to RongIMClient.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    public enum VoiceMessageType {
        Ordinary,
        HighQuality
    }

    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private boolean initialised;

    private IMCenter() {
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /**
     * enablePush is ignored in this stub. In the kit it decides whether push is set up at init.
     */
    public static void init(Context context, String appKey, boolean enablePush) {
        INSTANCE.context = context.getApplicationContext();
        RongIMClient.init(context, appKey);
        if (!INSTANCE.initialised) {
            INSTANCE.initialised = true;
            RongIMClient.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    boolean handled = false;
                    for (RongIMClient.OnReceiveMessageWrapperListener listener : INSTANCE.receiveListeners) {
                        handled |= listener.onReceived(message, left, hasPackage, offline);
                    }
                    if (!handled) {
                        RongNotificationManager.getInstance().onReceived(INSTANCE.context, message);
                    }
                    return handled;
                }
            });
        }
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().addConnectionStatusListener(listener);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(type, targetId, messageIds, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, needCreate, callback);
    }
}
