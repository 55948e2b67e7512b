// Stand-in for the app's backend: the Messages tab (the message centre's summaries, the score and system
// message lists and details, the notification settings) and the chat side of the server (blocking, chat
// records, online status). The message records are those that the server's own actions leave
// (Store.addMessage; score changes leave theirs through Store.spend and Store.gain). Blacklists, chat
// records and who is connected are the IM stand-in's (io.rong.imlib.InProcessCloud), which carries the
// messages between users and refuses those from a user on the receiver's blacklist.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.InProcessCloud;

final class MessageRoutes {
    /** The summaries of MSG_HOME from the message records: the slot of MsgHome and the messageType it sums. */
    private static final String[][] SLOTS = {{"bindingMsg", "1"}, {"scoreChangeMsg", "2"}, {"systemMsg", "3"}};

    private MessageRoutes() {
    }

    static void register(Store s) {
        BackendServer.route("/frontMessageRecord/selectMessageDate/", call -> {
            String me = s.requireUserId(call);
            Map<String, Object> data = new LinkedHashMap<>();
            // The comments and @ slot sums the replies-to-me (CommentListActivity's two lists).
            Map<String, Object> latest = null;
            int unread = 0;
            for (Map<String, Object> m : s.informs) {
                latest = me.equals(m.get("userId")) ? m : latest;
                unread += CommunityRoutes.unread(m, me, true) ? 1 : 0;
            }
            data.put("commentAndAt", row(unread, latest == null ? null : CommunityRoutes.noticeTitle(s, latest),
                    latest == null ? null : Texts.time((Long) latest.get("created"))));
            int total = unread;
            for (String[] slot : SLOTS) {
                latest = null;
                unread = 0;
                for (Map<String, Object> m : s.messages) {
                    if (me.equals(m.get("userId")) && slot[1].equals(m.get("messageType"))) {
                        latest = m;
                        unread += "0".equals(m.get("isRead")) ? 1 : 0;
                    }
                }
                data.put(slot[0], row(unread, latest == null ? null : latest.get("messageTitle"),
                        latest == null ? null : latest.get("notifyTime")));
                total += unread;
            }
            data.put("totalUnReadNumber", total);
            return data;
        });
        BackendServer.Handler pageList = call -> {
            // Newest first; no messageType lists the score and system messages (binding ones have their own list).
            String me = s.requireUserId(call);
            String type = call.param("messageType", "");
            String keyword = call.param("keyword", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = s.messages.size() - 1; i >= 0; i--) {
                Map<String, Object> m = s.messages.get(i);
                String t = String.valueOf(m.get("messageType"));
                if (me.equals(m.get("userId")) && (Texts.blank(type) ? !"1".equals(t) : type.equals(t))
                        && (String.valueOf(m.get("messageTitle")) + m.get("messageContent")).contains(keyword)) {
                    out.add(m);
                }
            }
            Map<String, Object> page = Texts.page(out, call, 10);
            for (Object m : (List<?>) page.get("records")) {
                read(m);
            }
            return page;
        };
        BackendServer.route("/frontMessageRecord/selectPageList/", pageList);
        BackendServer.route("/frontMessageRecord/getBindingPageList/", pageList);
        BackendServer.route("/frontMessageRecord/info/", call -> {
            if ("true".equals(call.query.get("bindin"))) {
                return WorkBindingRoutes.orderMessage(s, call);
            }
            String me = s.requireUserId(call);
            for (Map<String, Object> m : s.messages) {
                if (me.equals(m.get("userId")) && call.tail.replace("/", "").equals(m.get("id"))) {
                    read(m);
                    return m;
                }
            }
            throw Routes.fail("消息不存在");
        });
        BackendServer.route("/frontUser/getRecordConfig/", call -> config(s, s.requireUserId(call)));
        BackendServer.route("/frontUser/updateRecordConfig/", call -> {
            Map<String, Object> config = config(s, s.requireUserId(call));
            for (String key : new String[]{"commentConfig", "integralChangeConfig"}) {
                String v = call.param(key);
                if (v != null) {
                    config.put(key, "1".equals(v) || "true".equals(v));
                }
            }
            return config;
        });
        BackendServer.route("/rongColud/operationBlock", call -> {
            // Blocks the target user, or lets them again when already blocked; status tells which holds now.
            String me = s.requireUserId(call);
            String target = call.param("targetUserId", "");
            if (!s.users.containsKey(target) || target.equals(me)) {
                throw Routes.fail("用户不存在");
            }
            boolean block = !InProcessCloud.getInstance().blacklistOf(me).contains(target);
            InProcessCloud.getInstance().setBlacklisted(me, target, block);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", block);
            return data;
        });
        BackendServer.route("/rongColud/getChattingRecords/", call -> {
            // Oldest first; a keyword (the chat record search page) keeps the records whose text holds it.
            String keyword = call.param("keyword", "");
            List<Object> out = new ArrayList<>();
            for (InProcessCloud.Record r : records(s, call, "sourceUserId", "targetUserId")) {
                Object text = BackendServer.GSON.fromJson(r.content, Map.class).get("content");
                if (keyword.isEmpty() || String.valueOf(text).contains(keyword)) {
                    out.add(view(s, r));
                }
            }
            return Texts.page(out, call, 20);
        });
        BackendServer.route("/rongColud/getRecordsPosition/", call -> {
            // The page (of size records, oldest first) that holds the record, and its place there, both from 1.
            List<InProcessCloud.Record> all = records(s, call, "fromUserId", "toUserId");
            int size = Math.max(1, call.intParam("size", 20));
            for (int i = 0; i < all.size(); i++) {
                if (String.valueOf(all.get(i).id).equals(call.param("id"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("page", i / size + 1);
                    data.put("index", i % size + 1);
                    return data;
                }
            }
            throw Routes.fail("聊天记录不存在");
        });
        BackendServer.route("/rongColud/getUserOnlineStatus/", call -> InProcessCloud.getInstance().isOnline(call.tail.replace("/", "")));
    }

    /**
     * Leaves a system message about a post for its owner: the post's title in messageContent (the list's
     * "信息标题" row) and the post in dimField.
     */
    static Map<String, Object> aboutPost(Store s, Store.Post p, String definiteType, String title, String remark) {
        Map<String, Object> m = s.addMessage(p.userId, "3", definiteType, title, remark);
        m.put("messageContent", p.get("title"));
        m.put("belongTitle", p.get("title"));
        m.put("modulesName", Texts.moduleName(p.code()));
        m.put("dimField", p.id);
        return m;
    }

    /** A summary of MSG_HOME: its unread count, and the latest message's text and time when there is one. */
    private static Map<String, Object> row(int unread, Object lastUpdateMsg, Object notifyTime) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("unread", String.valueOf(unread));
        if (lastUpdateMsg != null) {
            row.put("lastUpdateMsg", lastUpdateMsg);
            row.put("notifyTime", notifyTime);
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    private static void read(Object message) {
        ((Map<String, Object>) message).put("isRead", "1");
    }

    private static Map<String, Object> config(Store s, String userId) {
        return s.messageConfigs.computeIfAbsent(userId, k -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("commentConfig", true);
            c.put("integralChangeConfig", true);
            return c;
        });
    }

    /** The chat records between the signed-in user (the request's field mine) and the other user. */
    private static List<InProcessCloud.Record> records(Store s, Call call, String mine, String other) throws ApiError {
        String me = s.requireUserId(call);
        if (!me.equals(call.param(mine))) {
            throw Routes.fail("只能查看自己的聊天记录");
        }
        return InProcessCloud.getInstance().recordsBetween(me, call.param(other, ""));
    }

    /** A chat record as ChatRecordAdapter reads it. */
    private static Map<String, Object> view(Store s, InProcessCloud.Record r) {
        Map<String, Object> from = s.users.get(r.fromUserId);
        Map<String, Object> to = s.users.get(r.toUserId);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", String.valueOf(r.id));
        v.put("fromUserId", r.fromUserId);
        v.put("fromNickname", from == null ? null : from.get("nickname"));
        v.put("fromHead", from == null ? null : from.get("head"));
        v.put("toHead", to == null ? null : to.get("head"));
        v.put("objectName", r.objectName);
        v.put("msgTimestamp", Texts.time(r.sentTime));
        v.put("content", r.content);
        return v;
    }
}
