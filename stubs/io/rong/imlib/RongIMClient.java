// Stand-in for RongCloud IMLib 5.x (io.rong.imlib.RongIMClient): the IM client of this process.
// It keeps, per signed-in user, an in-memory local store of conversations and messages, connects with a
// token issued by InProcessCloud (the stand-in for the RongCloud servers, which routes messages between
// users of this process and keeps their blacklists), reports the connection status to its listeners,
// and hands received messages to the receive listeners. There is no network and no push cloud.
// Callbacks run on the caller's thread; messages arriving from another thread are handed over on the
// main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps all client state under the instance lock and fires callbacks and listeners after leaving
 * it. connect resolves the token through InProcessCloud, creates the user's store on first
 * sign-in, and then replays that user's offline messages through receive with a falling left
 * count. Conversations are keyed by type name, "|" and target id, in insertion order. Only
 * contents whose MessageTag flag has ISPERSISTED get a message id and enter the store, and
 * ISCOUNTED decides what counts as unread. The static TYPES registry, seeded with TextMessage,
 * gates sending and decoding, and message or conversation edits call notifyChanged, which runs the
 * data change observers on the main thread.
 */
public class RongIMClient {

    public enum ErrorCode {
        RC_CLIENT_NOT_INIT(33001, "The client is not initialised"),
        RC_NOT_CONNECTED(30001, "The client is not connected"),
        PARAMETER_ERROR(33003, "Invalid parameter"),
        REJECTED_BY_BLACKLIST(405, "The receiver has put the sender on the blacklist"),
        RC_MSG_UNKNOWN_TYPE(30007, "The message type is not registered");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_USER_BLOCKED(31009),
        RC_CLIENT_NOT_INIT(33001);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    /** 0: the user is on the blacklist; 1: not on it. */
    public enum BlacklistStatus {
        IN_BLACK_LIST(0),
        NOT_IN_BLACK_LIST(1);

        private final int value;

        BlacklistStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class GetBlacklistCallback extends ResultCallback<String[]> {
    }

    public abstract static class GetNotificationQuietHoursCallback {
        /** @param startTime start of the quiet hours ("HH:MM:SS"), null when none are set */
        public abstract void onSuccess(String startTime, int spanMinutes);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        /** @param userId the id of the user the token was issued for */
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /**
         * @param left    how many more messages of the same batch follow (offline messages after connect)
         * @param offline whether the message waited in the cloud while the user was not connected
         * @return true when the app handled the message itself (the kit then posts no notification)
         */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            UNCONNECTED,
            CONNECTING,
            CONNECTED,
            SIGN_OUT,
            TOKEN_INCORRECT,
            CONN_USER_BLOCKED,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<String> typingUserIds);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static String appKey;
    private static String naviServer;
    private static String uploadServer;
    private static TypingStatusListener typingStatusListener;

    static {
        TYPES.put(Message.objectNameOf(TextMessage.class), TextMessage.class);
    }

    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> changeObservers = new CopyOnWriteArrayList<>();
    /** Local store per user id: conversation key -> conversation. */
    private final Map<String, Map<String, StoredConversation>> stores = new HashMap<>();
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private boolean pushContentShowStatus = true;
    private int nextMessageId = 1;

    private static class StoredConversation {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        final long createdTime = System.currentTimeMillis();
        boolean top;

        StoredConversation(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Called by IMCenter.init. */
    public static void init(Context context, String key) {
        // The Context is ignored here, while RongCloud's init uses it to set up the SDK; this stub
        // only remembers the app key that doConnect checks.
        appKey = key;
    }

    public static void setServerInfo(String navi, String upload) {
        // Nothing in this stub reads the stored servers, whereas RongCloud connects through the
        // navigation server and uploads media through the upload server set here.
        naviServer = navi;
        uploadServer = upload;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            String objectName = Message.objectNameOf(type);
            if (objectName == null) {
                RLog.e("RongIMClient", "registerMessageType: " + type.getName() + " has no @MessageTag");
                continue;
            }
            TYPES.put(objectName, type);
        }
    }

    /** Rebuilds a content of a registered type from its encoded bytes; null for an unknown type. */
    public static MessageContent decodeContent(String objectName, byte[] data) {
        Class<? extends MessageContent> type = objectName == null ? null : TYPES.get(objectName);
        if (type == null) {
            return null;
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getConstructor(byte[].class);
            return constructor.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            RLog.e("RongIMClient", "decode " + objectName, e);
            return null;
        }
    }

    static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        // The listener is only stored and nothing in this stub calls it, while RongCloud reports a
        // conversation's typing status changes to it.
        typingStatusListener = listener;
    }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public void addConnectionStatusListener(ConnectionStatusListener listener) {
        statusListeners.add(listener);
    }

    /** Stand-in plumbing: the kit's screens reload when the local store changes. */
    public void addDataChangeObserver(Runnable observer) {
        changeObservers.add(observer);
    }

    public void removeDataChangeObserver(Runnable observer) {
        changeObservers.remove(observer);
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    synchronized boolean isConnectedAs(String userId) {
        return userId != null && userId.equals(currentUserId)
                && status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    private void doConnect(String token, ConnectCallback callback) {
        if (appKey == null) {
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CLIENT_NOT_INIT);
            }
            return;
        }
        String userId = InProcessCloud.userIdOf(token, appKey);
        if (userId == null) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        if (InProcessCloud.getInstance().isBlocked(userId)) {
            setStatus(ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED);
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_USER_BLOCKED);
            }
            return;
        }
        boolean already;
        synchronized (this) {
            already = isConnectedAs(userId);
        }
        if (!already) {
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            synchronized (this) {
                currentUserId = userId;
                if (!stores.containsKey(userId)) {
                    stores.put(userId, new LinkedHashMap<String, StoredConversation>());
                }
            }
        }
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        }
        if (!already) {
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        }
        if (callback != null) {
            callback.onSuccess(userId);
        }
        List<Message> pending = InProcessCloud.getInstance().takeOffline(userId);
        for (int i = 0; i < pending.size(); i++) {
            receive(pending.get(i), userId, pending.size() - 1 - i, true);
        }
    }

    public void logout() {
        synchronized (this) {
            if (currentUserId == null) {
                return;
            }
            currentUserId = null;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        notifyChanged();
    }

    /** The cloud stopped this user (InProcessCloud.setUserBlocked). */
    void onBlocked(String userId) {
        synchronized (this) {
            if (!userId.equals(currentUserId)) {
                return;
            }
            currentUserId = null;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED);
        notifyChanged();
    }

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        synchronized (this) {
            status = newStatus;
        }
        for (ConnectionStatusListener listener : statusListeners) {
            listener.onChanged(newStatus);
        }
    }

    public void setPushContentShowStatus(boolean show, OperationCallback callback) {
        synchronized (this) {
            pushContentShowStatus = show;
        }
        if (callback != null) {
            // Only a local flag changes and success is reported at once; RongCloud keeps this push
            // setting on its servers.
            callback.onSuccess();
        }
    }

    public synchronized boolean getPushContentShowStatus() {
        return pushContentShowStatus;
    }

    // ---- sending and receiving ----

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null || message.getTargetId() == null
                || message.getConversationType() == null) {
            if (callback != null) {
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        String from;
        synchronized (this) {
            from = currentUserId;
            message.setSenderUserId(from);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENDING);
            message.setSentTime(System.currentTimeMillis());
            if (from != null && (flagOf(message.getContent()) & MessageTag.ISPERSISTED) != 0) {
                message.setMessageId(nextMessageId++);
                conversation(from, message.getConversationType(), message.getTargetId(), true).messages.add(message);
            }
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        ErrorCode error = null;
        if (from == null || !isConnectedAs(from)) {
            error = ErrorCode.RC_NOT_CONNECTED;
        } else if (message.getObjectName() == null || !TYPES.containsKey(message.getObjectName())) {
            error = ErrorCode.RC_MSG_UNKNOWN_TYPE;
        } else {
            error = InProcessCloud.getInstance().route(from, message);
        }
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        notifyChanged();
        if (callback != null) {
            if (error == null) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, error);
            }
        }
    }

    /** A message from the cloud for userId (on the main thread). */
    void receive(Message message, String userId, int left, boolean offline) {
        synchronized (this) {
            if (!userId.equals(currentUserId)) {
                InProcessCloud.getInstance().keepOffline(userId, message);
                return;
            }
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setReceivedTime(System.currentTimeMillis());
            message.setRead(false);
            if ((flagOf(message.getContent()) & MessageTag.ISPERSISTED) != 0) {
                message.setMessageId(nextMessageId++);
                conversation(userId, message.getConversationType(), message.getTargetId(), true).messages.add(message);
            }
        }
        for (OnReceiveMessageWrapperListener listener : receiveListeners) {
            // hasPackage is always false here; in RongCloud it tells whether more offline message
            // packages are still waiting on the server.
            listener.onReceived(message, left, false, offline);
        }
        notifyChanged();
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, int[] messageIds, ResultCallback<Boolean> callback) {
        boolean removed = false;
        synchronized (this) {
            StoredConversation conversation = currentUserId == null ? null : conversation(currentUserId, type, targetId, false);
            if (conversation != null && messageIds != null) {
                Iterator<Message> iterator = conversation.messages.iterator();
                while (iterator.hasNext()) {
                    int id = iterator.next().getMessageId();
                    for (int messageId : messageIds) {
                        if (id == messageId) {
                            iterator.remove();
                            removed = true;
                            break;
                        }
                    }
                }
            }
        }
        if (removed) {
            notifyChanged();
        }
        if (callback != null) {
            if (getCurrentUserId() == null) {
                callback.onError(ErrorCode.RC_NOT_CONNECTED);
            } else {
                callback.onSuccess(removed);
            }
        }
    }

    /** Puts a message into the signed-in user's conversation as sent by that user, without sending it. */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
            MessageContent content, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        synchronized (this) {
            if (currentUserId != null) {
                message.setSenderUserId(currentUserId);
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentStatus(sentStatus);
                message.setSentTime(System.currentTimeMillis());
                message.setMessageId(nextMessageId++);
                conversation(currentUserId, type, targetId, true).messages.add(message);
            }
        }
        if (message.getMessageId() == 0) {
            if (callback != null) {
                callback.onError(ErrorCode.RC_NOT_CONNECTED);
            }
            return;
        }
        notifyChanged();
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /** The newest count messages of a conversation, oldest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        List<Message> result;
        synchronized (this) {
            if (currentUserId == null) {
                result = null;
            } else {
                StoredConversation conversation = conversation(currentUserId, type, targetId, false);
                List<Message> all = conversation == null ? Collections.<Message>emptyList() : conversation.messages;
                result = new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
            }
        }
        if (result == null) {
            callback.onError(ErrorCode.RC_NOT_CONNECTED);
        } else {
            callback.onSuccess(result);
        }
    }

    // ---- conversations and unread counts ----

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean connected;
        boolean changed = false;
        synchronized (this) {
            connected = currentUserId != null;
            StoredConversation conversation = connected ? conversation(currentUserId, type, targetId, false) : null;
            if (conversation != null) {
                for (Message message : conversation.messages) {
                    if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.isRead()) {
                        message.setRead(true);
                        changed = true;
                    }
                }
            }
        }
        if (changed) {
            notifyChanged();
        }
        if (callback != null) {
            if (connected) {
                callback.onSuccess(true);
            } else {
                callback.onError(ErrorCode.RC_NOT_CONNECTED);
            }
        }
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCount(callback);
    }

    /** Unread count over the given conversation types (all types when none is given). */
    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        Integer count = null;
        synchronized (this) {
            if (currentUserId != null) {
                int sum = 0;
                for (StoredConversation conversation : stores.get(currentUserId).values()) {
                    if (matches(conversation.type, types)) {
                        sum += unreadOf(conversation);
                    }
                }
                count = sum;
            }
        }
        if (count == null) {
            callback.onError(ErrorCode.RC_NOT_CONNECTED);
        } else {
            callback.onSuccess(count);
        }
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation result = null;
        boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            StoredConversation conversation = connected ? conversation(currentUserId, type, targetId, false) : null;
            if (conversation != null) {
                result = snapshot(conversation);
            }
        }
        if (connected) {
            callback.onSuccess(result);
        } else {
            callback.onError(ErrorCode.RC_NOT_CONNECTED);
        }
    }

    /** Conversations of the given types (all when none is given): pinned first, then newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = null;
        synchronized (this) {
            if (currentUserId != null) {
                result = new ArrayList<>();
                for (StoredConversation conversation : stores.get(currentUserId).values()) {
                    if (matches(conversation.type, types)) {
                        result.add(snapshot(conversation));
                    }
                }
            }
        }
        if (result == null) {
            callback.onError(ErrorCode.RC_NOT_CONNECTED);
            return;
        }
        Collections.sort(result, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        callback.onSuccess(result);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate, ResultCallback<Boolean> callback) {
        boolean done = false;
        boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            StoredConversation conversation = connected ? conversation(currentUserId, type, targetId, needCreate) : null;
            if (conversation != null) {
                conversation.top = isTop;
                done = true;
            }
        }
        if (done) {
            notifyChanged();
        }
        if (callback != null) {
            if (connected) {
                callback.onSuccess(done);
            } else {
                callback.onError(ErrorCode.RC_NOT_CONNECTED);
            }
        }
    }

    private StoredConversation conversation(String userId, Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, StoredConversation> store = stores.get(userId);
        String key = type.name() + "|" + targetId;
        StoredConversation conversation = store.get(key);
        if (conversation == null && create) {
            conversation = new StoredConversation(type, targetId);
            store.put(key, conversation);
        }
        return conversation;
    }

    private static boolean matches(Conversation.ConversationType type, Conversation.ConversationType[] types) {
        return types == null || types.length == 0 || Arrays.asList(types).contains(type);
    }

    private static int unreadOf(StoredConversation conversation) {
        int unread = 0;
        for (Message message : conversation.messages) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.isRead()
                    && (flagOf(message.getContent()) & MessageTag.ISCOUNTED) != 0) {
                unread++;
            }
        }
        return unread;
    }

    private static Conversation snapshot(StoredConversation stored) {
        Conversation conversation = new Conversation(stored.type, stored.targetId);
        conversation.setTop(stored.top);
        conversation.setUnreadMessageCount(unreadOf(stored));
        conversation.setSentTime(stored.createdTime);
        if (!stored.messages.isEmpty()) {
            Message latest = stored.messages.get(stored.messages.size() - 1);
            conversation.setObjectName(latest.getObjectName());
            conversation.setLatestMessage(latest.getContent());
            conversation.setLatestMessageId(latest.getMessageId());
            conversation.setSenderUserId(latest.getSenderUserId());
            conversation.setSentTime(latest.getSentTime());
            conversation.setReceivedTime(latest.getReceivedTime());
        }
        return conversation;
    }

    // ---- blacklist (kept by the cloud, per signed-in user) ----

    public void addToBlacklist(String userId, OperationCallback callback) {
        String owner = getCurrentUserId();
        if (owner == null || userId == null) {
            callback.onError(owner == null ? ErrorCode.RC_NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
            return;
        }
        InProcessCloud.getInstance().setBlacklisted(owner, userId, true);
        callback.onSuccess();
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        String owner = getCurrentUserId();
        if (owner == null || userId == null) {
            callback.onError(owner == null ? ErrorCode.RC_NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
            return;
        }
        InProcessCloud.getInstance().setBlacklisted(owner, userId, false);
        callback.onSuccess();
    }

    /** The blacklisted user ids, or null when the blacklist is empty. */
    public void getBlacklist(GetBlacklistCallback callback) {
        String owner = getCurrentUserId();
        if (owner == null) {
            callback.onError(ErrorCode.RC_NOT_CONNECTED);
            return;
        }
        List<String> list = InProcessCloud.getInstance().blacklistOf(owner);
        callback.onSuccess(list.isEmpty() ? null : list.toArray(new String[0]));
    }

    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        String owner = getCurrentUserId();
        if (owner == null) {
            callback.onError(ErrorCode.RC_NOT_CONNECTED);
            return;
        }
        callback.onSuccess(InProcessCloud.getInstance().blacklistOf(owner).contains(userId)
                ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    // ---- helpers ----

    private void notifyChanged() {
        runOnMain(() -> {
            for (Runnable observer : changeObservers) {
                observer.run();
            }
        });
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
