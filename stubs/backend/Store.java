// Stand-in for the app's backend: what the server keeps, in memory, for as long as it runs. Handlers run
// one at a time (BackendServer locks the store), so nothing here needs its own locking.
package backend;

import com.pridalix.wfus.constant.ApiConstant;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import io.rong.imlib.InProcessCloud;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public final class Store {
    /** Reference data that the server owns (stubs/backend/data). */
    public final List<Map<String, Object>> modules = BackendServer.readList("modules.json");
    public final List<Map<String, Object>> cities = BackendServer.readList("cities.json");
    public final Map<String, Object> dicts = BackendServer.readMap("dicts.json");
    /** The tools of the My page (USER_GETCOMMONTOOLSCONFIG). */
    public final List<Map<String, Object>> tools = BackendServer.readList("tools.json");
    /** Users who have been shown the privacy notice. */
    public final Set<String> privacyShown = new HashSet<>();
    /** The newest app version that the server offers; a client below it is told to update. */
    public volatile String latestVersion = "4.4.0";
    public volatile String latestAppUrl = "https://h5.app.example/#/pages/JumpDownload/JumpDownload";
    public volatile String latestDescription = "";
    /** How long a token is good for before the app must refresh it (outer code 4001). */
    public long tokenLifeMillis = Long.getLong("backend.tokenLifeMillis", 2 * 3600_000L);

    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** token -> user id, and the time each token stops being good. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    public final Map<String, Long> tokenExpiry = new LinkedHashMap<>();
    public final Map<String, String> refreshTokens = new LinkedHashMap<>();
    public final Map<String, String> rongyunTokens = new LinkedHashMap<>();
    /** phone -> the SMS code last sent to it. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final Map<String, String> deviceTokens = new LinkedHashMap<>();
    /** Every post of every module, by id. */
    public final Map<String, Post> posts = new LinkedHashMap<>();
    public final List<Map<String, Object>> collects = new ArrayList<>();
    public final List<Map<String, Object>> history = new ArrayList<>();
    /** Score changes, newest last: {id, userId, addType, actuallyScores, currentIntegral, scoresTitle, ...}. */
    public final List<Map<String, Object>> scoreLog = new ArrayList<>();
    /**
     * News articles, which the operator writes (data/news.json): {id, title, tagsCategoryId, citiesId, newsType,
     * pictureUrls, description, remark (the video of newsType 3), createBy, ...}, and the counts kept on them.
     */
    public final List<Map<String, Object>> news = BackendServer.readList("news.json");
    /**
     * Message records that the server's own actions leave for a user (MSG_LIST, MSG_DETAIL), newest last:
     * {id, userId, messageType ("1" work binding, "2" score, "3" system), definiteType, messageTitle, messageContent,
     * remark, isRead, notifyTime, ...} (see addMessage).
     */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    /** The sender of the notices that sendNotice pushes (the app keeps its system conversation hidden). */
    public static final String NOTICE_SENDER = "wf168";
    /**
     * The operator's accounts that send from the system conversations (this one, the work notices' and the
     * replies-to-me's), by id: the name that GETUSERINFO_INFO answers for them.
     */
    public static final Map<String, String> SYSTEM_SENDERS = Map.of(NOTICE_SENDER, "系统消息",
            WorkBindingRoutes.WORK_NOTICE_SENDER, "工作通知", CommunityRoutes.COMMENT_NOTICE_SENDER, "评论和@");
    /** user id -> the notification settings (MSG_GETRECORDCONFIG): commentConfig, integralChangeConfig. */
    public final Map<String, Map<String, Object>> messageConfigs = new LinkedHashMap<>();
    /** The operator's page banners (COMMON_BANNER): {page, citiesId ("0" every city), url, skipUrl}. */
    public final List<Map<String, Object>> banners = BackendServer.readList("banners.json");
    /** Feedback (FEEDBACK) and ratings (EVALUATE) that users sent, oldest first. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> evaluations = new ArrayList<>();
    /** Reports on posts (DETAIL_COMPLAIN) and admins' bans of users (DETAIL_BAN), oldest first. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> bans = new ArrayList<>();
    /** The operator's score and coupon offer (stubs/backend/data/score.json, read by ScoreRoutes). */
    public final Map<String, Object> scoreOffer = BackendServer.readMap("score.json");
    /** Top-up orders by id: {id, userId, rechargeId, payType, money, scores, paid}; only markPaid pays one. */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** The coupons users have: {id, userId, couponId (its kind in score.json), start, end, used, ...}. */
    public final List<Map<String, Object>> coupons = new ArrayList<>();
    /** Community posts, by id: the fields the app sent plus {id, userId, created, transmitNum}. */
    public final Map<String, Map<String, Object>> community = new LinkedHashMap<>();
    /**
     * Comments on community posts and news articles, oldest first: {id, news (on an article), belongId,
     * commentId (the comment answered, "0" for the post itself), stairCommentId (its top comment), commentLevel
     * (1 a comment, 2 a reply, 3 a reply to a reply), sourceId (the writer), targetId (the one answered),
     * description, created}.
     */
    public final List<Map<String, Object>> comments = new ArrayList<>();
    /** Likes: the id of a post, article or comment -> the ids of the users who like it. */
    public final Map<String, Set<String>> praises = new LinkedHashMap<>();
    /**
     * Replies to me, newest last: what another user did to a user's community post or comment, or to their
     * comment on a news article: {id, userId (the one told), news, belongId (the post or article), type ("1" a
     * comment on the post, "2" a reply to their comment, "3" a like), sourceId (who did it), commentId (the
     * comment written or liked, "0" for a like of the post), isRead, created}. COMMUNITY_SELECTINFORMLIST and
     * HOME_NEWS_ID_SELECTINFORMLIST list them and mark them read.
     */
    public final List<Map<String, Object>> informs = new ArrayList<>();
    /**
     * user id -> the user's resume, as RESUME_GET_INFO answers it (ResumeRoutes): id, userId, the basic data
     * (username, sex, birthday, age, tel, email, head, wechat, userStatus(Text), workYear(Text)), selfDescription,
     * position (the furthest step of the form saved, "1" to "4") and the lists resumeSkillList, resumeLanguageList,
     * resumeEducationList, resumeHonorList, resumeWorkList (entries with their own ids).
     */
    public final Map<String, Map<String, Object>> resumes = new LinkedHashMap<>();
    /**
     * user id -> the user's restaurant identity approval (ApproveRoutes): {status ("4" none yet, refused or
     * given up, "9" waiting for its fee, "3" under review, "1" approved), info (the application as
     * APPROVE_STATE's AuthenticationInfo: id, restaurantName, restaurantTel, ..., remark the refusal's reason,
     * createTime), paid (its fee is settled), free (holds the free qualification; false once used), cancelled
     * (an approval given up, which may be reopened), expire (millis)}. reviewApproval passes or refuses one.
     */
    public final Map<String, Map<String, Object>> approvals = new LinkedHashMap<>();
    /**
     * user id -> the user's broker certification (BrokerRoutes): {id, userId, status ("5" under review, "1"
     * certified, "4" refused; "3" is answered once a certification has run out), the fields BROKER_ADD sends
     * (chineseName, companyChineseName, citiesIds, phone, icon, ...), days (the length paid for), paid, remark
     * (the refusal's reason), authTime, expire (millis)}. reviewBroker passes or refuses one.
     */
    public final Map<String, Map<String, Object>> brokers = new LinkedHashMap<>();
    /**
     * Job binding (WorkBindingRoutes): user id -> the worker's lock code, set on joining the integrity plan; entry
     * applications, binding orders and fee compensation claims, oldest first.
     */
    public final Map<String, String> honestyCodes = new LinkedHashMap<>();
    public final List<Map<String, Object>> applications = new ArrayList<>();
    public final List<Map<String, Object>> bindingOrders = new ArrayList<>();
    public final List<Map<String, Object>> feeClaims = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** One published post: the fields the app sent plus what the server keeps about it. */
    public static final class Post {
        public final String id;
        /** The backend module (path part such as frontJobsRecruitt) that the post was published to. */
        public final String group;
        public final Map<String, Object> fields = new LinkedHashMap<>();
        public String userId;
        public long created;
        public long refreshed;
        public long publishEnd;
        public long topEnd;
        /** "1" on shelf, "2" taken down by its owner ("3", expired, is computed from publishEnd). */
        public String flag = "1";
        public int views;
        public int dials;
        /** How often the post was shared (MODULES_SHARE_PUBLIC_ADDTRANSPONDNUM). */
        public int forwards;
        public final Map<String, Integer> viewsByDay = new LinkedHashMap<>();
        public final List<String> topLog = new ArrayList<>();

        Post(String id, String group) {
            this.id = id;
            this.group = group;
        }

        public String get(String name) {
            Object v = fields.get(name);
            return v == null ? null : String.valueOf(v);
        }

        public String code() {
            return get("modulesCode");
        }

        public String flagNow(long now) {
            return "1".equals(flag) && publishEnd > 0 && now > publishEnd ? "3" : flag;
        }

        public boolean onShelf(long now) {
            return "1".equals(flagNow(now));
        }

        public boolean topNow(long now) {
            return topEnd > now;
        }
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in user of a request, or null (also for an expired token). */
    public Map<String, Object> userOf(BackendServer.Call call) {
        String id = call.token == null ? null : tokens.get(call.token);
        if (id == null || tokenExpiry.getOrDefault(call.token, 0L) < System.currentTimeMillis()) {
            return null;
        }
        return users.get(id);
    }

    /**
     * The signed-in user; an outer 4001 (the app refreshes its token) when the token has run out,
     * an outer 401 (the app logs out) when it is unknown.
     */
    public Map<String, Object> requireUser(BackendServer.Call call) throws BackendServer.ApiError {
        Map<String, Object> user = userOf(call);
        if (user == null) {
            if (call.token != null && tokens.containsKey(call.token)) {
                throw new BackendServer.ApiError("4001", "登录已过期", true);
            }
            throw new BackendServer.ApiError("401", "请先登录", true);
        }
        return user;
    }

    /** The signed-in user's id, refused as requireUser refuses. */
    public String requireUserId(BackendServer.Call call) throws BackendServer.ApiError {
        return String.valueOf(requireUser(call).get("id"));
    }

    public Map<String, Object> userByName(String username) {
        for (Map<String, Object> u : users.values()) {
            if (username != null && (username.equals(u.get("username")) || username.equals(u.get("phone")))) {
                return u;
            }
        }
        return null;
    }

    /** Issues a fresh token pair for a user: {token, refreshToken, rongyunToken, loginFrontUserVo}. */
    public Map<String, Object> signIn(Map<String, Object> user) {
        String id = String.valueOf(user.get("id"));
        String token = newToken();
        String refresh = newToken();
        tokens.put(token, id);
        tokenExpiry.put(token, System.currentTimeMillis() + tokenLifeMillis);
        refreshTokens.put(refresh, id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("refreshToken", refresh);
        data.put("rongyunToken", rongyunToken(id));
        data.put("loginFrontUserVo", publicUser(user));
        return data;
    }

    /** The user's chat token, made once per user. */
    public String rongyunToken(String userId) {
        return rongyunTokens.computeIfAbsent(userId, k -> InProcessCloud.issueToken(ApiConstant.getRongYunKey(), k));
    }

    /** A user as the app reads it: everything but the password, with the current score. */
    public Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("password");
        copy.put("presentScores", String.valueOf(score(String.valueOf(user.get("id")))));
        return copy;
    }

    /** The user's score: the sum of the score log. */
    public int score(String userId) {
        int sum = 0;
        for (Map<String, Object> e : scoreLog) {
            if (userId.equals(e.get("userId"))) {
                sum += Integer.parseInt(String.valueOf(e.get("actuallyScores")));
            }
        }
        return sum;
    }

    /**
     * Spends score for an action; an inner error when the user hasn't enough. Returns the score message
     * left for the user (definiteType "5"; a caller may change it; not kept when the user turned score
     * notices off), or null when nothing was spent.
     */
    public Map<String, Object> spend(String userId, int amount, String title) throws BackendServer.ApiError {
        if (amount <= 0) {
            return null;
        }
        int have = score(userId);
        if (have < amount) {
            throw new BackendServer.ApiError("500", "积分不足，需要" + amount + "积分，当前" + have + "积分");
        }
        return record(userId, -amount, title);
    }

    /**
     * Credits score to a user (a top-up, a transfer, a compensation). Returns the score message left for
     * the user (definiteType "15", gained; a top-up may set "6", a transfer "7"; not kept as spend's).
     */
    public Map<String, Object> gain(String userId, int amount, String title) {
        return record(userId, amount, title);
    }

    /** Adds a score change to the log (addType "1" a gain, "2" a spending) and leaves its score message. */
    private Map<String, Object> record(String userId, int delta, String title) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", newId());
        e.put("userId", userId);
        e.put("addType", delta > 0 ? "1" : "2");
        e.put("actuallyScores", String.valueOf(delta));
        e.put("currentIntegral", String.valueOf(score(userId) + delta));
        e.put("scoresTitle", title);
        e.put("scoresRecord", String.valueOf(Math.abs(delta)));
        e.put("remark", title);
        e.put("createTime", Texts.time(System.currentTimeMillis()));
        scoreLog.add(e);
        Map<String, Object> m = addMessage(userId, "2", delta > 0 ? "15" : "5", delta > 0 ? "积分到账" : "积分消耗", title);
        if (!notifies(userId, "integralChangeConfig")) {
            messages.remove(m);
        }
        m.remove("remark");
        m.put("amount", (delta > 0 ? "+" : "") + delta);
        m.put("use", Math.abs(delta) + "积分");
        return m;
    }

    /**
     * Whether the user lets the notices of a kind (the notification settings' commentConfig,
     * integralChangeConfig) reach them; on until the user turns them off.
     */
    public boolean notifies(String userId, String kind) {
        Map<String, Object> config = messageConfigs.get(userId);
        return config == null || !Boolean.FALSE.equals(config.get(kind));
    }

    /**
     * Marks a top-up order paid, as the payment service's notice would, and credits its score once.
     * Billing: no endpoint calls this; a test does. It holds the store as a request does.
     */
    public synchronized void markPaid(String orderId) {
        Map<String, Object> o = orders.get(orderId);
        if (o != null && !Boolean.TRUE.equals(o.get("paid"))) {
            o.put("paid", true);
            String userId = String.valueOf(o.get("userId"));
            int scores = (Integer) o.get("scores");
            gain(userId, scores, "积分充值").put("definiteType", "6");
        }
    }

    /**
     * The operator's review of the user's restaurant approval under review: passed (approved for a year) or
     * refused for the reason; the user is told by a system message and an IM notice. No endpoint calls this;
     * a test does. It holds the store as a request does.
     */
    public synchronized void reviewApproval(String userId, boolean pass, String reason) {
        ApproveRoutes.review(this, userId, pass, reason);
    }

    /** The operator's review of the user's broker certification under review, as reviewApproval's. */
    public synchronized void reviewBroker(String userId, boolean pass, String reason) {
        BrokerRoutes.review(this, userId, pass, reason);
    }

    /**
     * Leaves a message record for a user, with the fields that the message list (Msg) and detail
     * (MsgDetails) read: messageTitle, messageContent and content (the content; for a system message the
     * title of the post it is about may replace messageContent), remark (the body that system messages
     * show), notifyTime and operationTime. The caller may add its own fields (amount, use, belongTitle,
     * ifDetails, dimField, ...) to the record returned.
     */
    public Map<String, Object> addMessage(String userId, String messageType, String definiteType, String title, String content) {
        String now = Texts.time(System.currentTimeMillis());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", newId());
        m.put("userId", userId);
        m.put("messageType", messageType);
        m.put("definiteType", definiteType);
        m.put("messageTitle", title);
        m.put("messageContent", content);
        m.put("content", content);
        m.put("remark", content);
        m.put("isRead", "0");
        m.put("notifyTime", now);
        m.put("operationTime", now);
        m.put("createTime", now);
        messages.add(m);
        return m;
    }

    /**
     * Sends a pop-up notice to a user over IM, as the server does when the event it tells of happens:
     * a message of the custom type objectName (such as "RC:DialogMsg" with title, content, skipPage and
     * extra; "RC:InformMsg" with type, number and content) and the given content, from the system
     * conversation "wf168". A user who is not connected gets it on connecting. False when the type is
     * not registered with the IM client of this process or the message was refused.
     */
    public boolean sendNotice(String userId, String objectName, Map<String, Object> content) {
        return sendNotice(NOTICE_SENDER, userId, objectName, content);
    }

    /** The same from another system conversation (such as the work notices' "wf168_gz"). */
    public boolean sendNotice(String sender, String userId, String objectName, Map<String, Object> content) {
        MessageContent decoded = RongIMClient.decodeContent(objectName,
                BackendServer.GSON.toJson(content).getBytes(StandardCharsets.UTF_8));
        return decoded != null && InProcessCloud.getInstance().deliver(sender, userId,
                Conversation.ConversationType.SYSTEM, decoded);
    }

    public List<Map<String, Object>> citiesAfter(int version) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : cities) {
            if (Integer.parseInt(String.valueOf(c.get("version"))) > version) {
                out.add(c);
            }
        }
        return out;
    }

    public Map<String, Object> city(String id) {
        for (Map<String, Object> c : cities) {
            if (String.valueOf(c.get("id")).equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Whether the city cityId is wanted, or lies inside the wanted one (a state holds its cities). */
    public boolean cityWithin(String cityId, String wanted) {
        for (int guard = 0; cityId != null && guard < 10; guard++) {
            if (cityId.equals(wanted)) {
                return true;
            }
            Map<String, Object> c = city(cityId);
            cityId = c == null ? null : String.valueOf(c.get("pid"));
        }
        return false;
    }
}
