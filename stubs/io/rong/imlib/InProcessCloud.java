// Stand-in for the RongCloud IM servers (part of the RongCloud IM stand-in): routes messages between the
// users of this process. A message for the user signed in on this process's RongIMClient is handed over
// at once; a message for anyone else waits here and is handed over when that user connects. It also
// keeps each user's blacklist (a receiver's blacklist rejects the sender), the record of the messages that
// passed between users (recordsBetween) and issues the tokens that RongIMClient.connect accepts.
// Token format (for the app's backend stand-in that answers RONGYUN_TOKEN): base64url, no padding, of the
// UTF-8 text "<appKey>\n<userId>"; issueToken(appKey, userId) builds it.
// issueToken needs nothing of Android, so a server outside the app's process can use it too. Another sender
// in the app's process (a test, the backend stand-in run in the same class loader) puts a message to a user
// with deliver(...).
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InProcessCloud {
    private static final InProcessCloud INSTANCE = new InProcessCloud();

    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final Map<String, List<Message>> offline = new HashMap<>();
    private final Set<String> blocked = new HashSet<>();
    private final List<Record> records = new ArrayList<>();

    /** A message that passed between two users (the server's chat record), numbered from 1 in the order sent. */
    public static final class Record {
        public final long id;
        public final String fromUserId;
        public final String toUserId;
        public final long sentTime;
        public final String objectName;
        /** The encoded content (JSON). */
        public final String content;

        Record(long id, String fromUserId, String toUserId, long sentTime, String objectName, String content) {
            this.id = id;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.sentTime = sentTime;
            this.objectName = objectName;
            this.content = content;
        }
    }

    private InProcessCloud() {
    }

    public static InProcessCloud getInstance() {
        return INSTANCE;
    }

    public static String issueToken(String appKey, String userId) {
        byte[] raw = (appKey + "\n" + userId).getBytes(StandardCharsets.UTF_8);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
    }

    /** The user id a token was issued for, or null when it is not a token of this app key. */
    static String userIdOf(String token, String appKey) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String text;
        try {
            text = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int cut = text.indexOf('\n');
        if (cut < 0 || !text.substring(0, cut).equals(appKey) || cut == text.length() - 1) {
            return null;
        }
        return text.substring(cut + 1);
    }

    /**
     * Puts a message from fromUserId to toUserId into the given conversation type (the receiver sees it
     * in the conversation whose target id is fromUserId). Returns false when the receiver's blacklist
     * holds the sender.
     */
    public boolean deliver(String fromUserId, String toUserId, Conversation.ConversationType type, MessageContent content) {
        Message message = Message.obtain(toUserId, type, content);
        message.setSenderUserId(fromUserId);
        message.setSentTime(System.currentTimeMillis());
        return route(fromUserId, message) == null;
    }

    /** Stops (or lets again) a user: a stopped user cannot connect and is disconnected now. */
    public void setUserBlocked(String userId, boolean isBlocked) {
        synchronized (this) {
            if (isBlocked) {
                blocked.add(userId);
            } else {
                blocked.remove(userId);
            }
        }
        if (isBlocked) {
            RongIMClient.runOnMain(() -> RongIMClient.getInstance().onBlocked(userId));
        }
    }

    synchronized boolean isBlocked(String userId) {
        return blocked.contains(userId);
    }

    /** Routes a sent message; null when accepted, else why it was refused. */
    RongIMClient.ErrorCode route(String fromUserId, Message sent) {
        final String toUserId = sent.getTargetId();
        synchronized (this) {
            Set<String> blacklist = blacklists.get(toUserId);
            if (blacklist != null && blacklist.contains(fromUserId)) {
                return RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST;
            }
        }
        synchronized (this) {
            records.add(new Record(records.size() + 1, fromUserId, toUserId, sent.getSentTime(),
                    sent.getObjectName(), new String(sent.getContent().encode(), StandardCharsets.UTF_8)));
        }
        // The receiver gets its own copy, rebuilt from the encoded content as it would come off the wire.
        final Message copy = new Message();
        copy.setConversationType(sent.getConversationType());
        copy.setTargetId(fromUserId);
        copy.setSenderUserId(fromUserId);
        copy.setSentTime(sent.getSentTime());
        MessageContent content = RongIMClient.decodeContent(sent.getObjectName(), sent.getContent().encode());
        copy.setContent(content != null ? content : sent.getContent());
        if (RongIMClient.getInstance().isConnectedAs(toUserId)) {
            RongIMClient.runOnMain(() -> RongIMClient.getInstance().receive(copy, toUserId, 0, false));
        } else {
            keepOffline(toUserId, copy);
        }
        return null;
    }

    /** The messages that passed between the two users, either way, oldest first. */
    public synchronized List<Record> recordsBetween(String userId, String otherUserId) {
        List<Record> out = new ArrayList<>();
        for (Record r : records) {
            if ((r.fromUserId.equals(userId) && r.toUserId.equals(otherUserId))
                    || (r.fromUserId.equals(otherUserId) && r.toUserId.equals(userId))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Whether the user is connected now (on this process's RongIMClient). */
    public boolean isOnline(String userId) {
        return RongIMClient.getInstance().isConnectedAs(userId);
    }

    synchronized void keepOffline(String userId, Message message) {
        List<Message> queue = offline.get(userId);
        if (queue == null) {
            queue = new ArrayList<>();
            offline.put(userId, queue);
        }
        queue.add(message);
    }

    synchronized List<Message> takeOffline(String userId) {
        List<Message> queue = offline.remove(userId);
        return queue == null ? new ArrayList<Message>() : queue;
    }

    public synchronized void setBlacklisted(String ownerId, String userId, boolean add) {
        Set<String> blacklist = blacklists.get(ownerId);
        if (blacklist == null) {
            blacklist = new LinkedHashSet<>();
            blacklists.put(ownerId, blacklist);
        }
        if (add) {
            blacklist.add(userId);
        } else {
            blacklist.remove(userId);
        }
    }

    public synchronized List<String> blacklistOf(String ownerId) {
        Set<String> blacklist = blacklists.get(ownerId);
        return blacklist == null ? new ArrayList<String>() : new ArrayList<>(blacklist);
    }
}
