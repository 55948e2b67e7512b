// Stand-in for the app's backend: the account endpoints (sign-up by SMS code, log in/out, token refresh,
// profile, score, publish quota, chat tokens, chat permission and the chat's user cards; the upload token is
// Qiniu's, the approval state ApproveRoutes'). The SMS code is not sent anywhere: the server prints it on this
// machine's stdout and keeps it.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.InProcessCloud;

final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The profile fields a user may change through UPDATE. */
    private static final List<String> EDITABLE = Arrays.asList("address", "birthday", "email", "gender", "head",
            "nickname", "citiesId", "wechat");

    private AccountRoutes() {
    }

    static void register(Store s) {
        BackendServer.route("/frontUser/sendRegisterSmsMessage/", call -> {
            sendCode(s, unused(s, call.param("userPhone", call.param("username"))));
            return null;
        });
        BackendServer.route("/frontUser/regist/", call -> {
            String phone = call.param("username");
            String password = call.param("password");
            // RegisterActivity takes any answer that reaches onSuccess as registered, so a refusal is
            // an outer error (its onError).
            if (Texts.blank(phone) || Texts.blank(password)) {
                throw new ApiError("500", "请正确填写信息", true);
            }
            if (s.userByName(phone) != null) {
                throw new ApiError("500", "该手机号已注册", true);
            }
            if (!takeCode(s, phone, call.param("code"))) {
                throw new ApiError("500", "验证码错误", true);
            }
            Map<String, Object> user = newUser(s, phone);
            setPassword(user, password);
            return signIn(s, call, user);
        });
        BackendServer.route("/appLogin/", call -> {
            String name = call.param("username", call.param("phone", call.param("userPhone", call.param("account"))));
            Map<String, Object> user = s.userByName(name);
            String password = call.param("password");
            String code = call.param("code");
            if (user != null && !Texts.blank(password) && passwordIs(user, password)) {
                return signIn(s, call, user);
            }
            if (user != null && Texts.blank(password) && !Texts.blank(code) && takeCode(s, name, code)) {
                return signIn(s, call, user);
            }
            throw Routes.fail("账号或密码错误");
        });
        BackendServer.route("/refreshToken/", call -> {
            String userId = s.refreshTokens.remove(call.param("refreshToken", ""));
            if (userId == null || !s.users.containsKey(userId)) {
                throw new ApiError("401", "登录已失效，请重新登录");
            }
            Map<String, Object> signed = signIn(s, call, s.users.get(userId));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", signed.get("token"));
            data.put("refreshToken", signed.get("refreshToken"));
            return data;
        });
        BackendServer.route("/appLogout/", call -> {
            if (call.token != null) {
                s.tokens.remove(call.token);
                s.tokenExpiry.remove(call.token);
            }
            return null;
        });
        BackendServer.route("/frontUser/info/", call -> {
            Map<String, Object> me = s.requireUser(call);
            Map<String, Object> user = s.users.get(call.tail.replace("/", ""));
            if (user == null) {
                throw Routes.fail("用户不存在");
            }
            if (user == me) {
                return s.publicUser(user);
            }
            Map<String, Object> other = new LinkedHashMap<>();
            for (String k : Arrays.asList("id", "nickname", "head", "gender")) {
                other.put(k, user.get(k));
            }
            return other;
        });
        BackendServer.route("/frontUser/update/", call -> {
            Map<String, Object> me = s.requireUser(call);
            String id = call.param("id");
            if (id != null && !id.equals(me.get("id"))) {
                throw Routes.fail("不能修改他人资料");
            }
            for (String k : EDITABLE) {
                if (call.param(k) != null) {
                    me.put(k, call.param(k));
                }
            }
            return s.publicUser(me);
        });
        BackendServer.route("/frontUser/getMyDetails/", call -> {
            Map<String, Object> me = s.requireUser(call);
            String id = String.valueOf(me.get("id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("currentTotalScores", String.valueOf(s.score(id)));
            Map<String, Object> coupons = new LinkedHashMap<>();
            coupons.put("currentTotalCoupon", String.valueOf(s.coupons.stream()
                    .filter(c -> id.equals(c.get("userId")) && "2".equals(ScoreRoutes.status(c))).count()));
            coupons.put("newCoupon", false);
            data.put("couponInfo", coupons);
            data.put("brokerAuthentication", BrokerRoutes.certification(s, id));
            List<Object> mine = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Store.Post p : PostRoutes.newestFirst(s.posts.values())) {
                if (id.equals(p.userId) && p.onShelf(now)) {
                    mine.add(PostRoutes.publishView(s, p));
                }
            }
            data.put("userPublishList", mine);
            return data;
        });
        BackendServer.route("/frontUser/getCommonlyUsedPhone/", call -> {
            String id = s.requireUserId(call);
            Set<String> phones = new LinkedHashSet<>();
            Store.Post latest = null;
            for (Store.Post p : PostRoutes.newestFirst(s.posts.values())) {
                if (id.equals(p.userId)) {
                    latest = latest == null ? p : latest;
                    for (String t : String.valueOf(p.get("tel")).split(",")) {
                        if (!Texts.blank(t) && !"null".equals(t)) {
                            phones.add(t.trim());
                        }
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isPhone", latest == null || !"false".equals(latest.get("isPhone")));
            data.put("isSmallTalk", latest == null || !"false".equals(latest.get("isSmallTalk")));
            data.put("commonlyUsedPhone", new ArrayList<>(phones));
            return data;
        });
        BackendServer.route("/frontUserScores/getPageList/", call -> {
            String id = s.requireUserId(call);
            List<Map<String, Object>> log = new ArrayList<>();
            for (Map<String, Object> e : s.scoreLog) {
                if (id.equals(e.get("userId"))) {
                    log.add(e);
                }
            }
            Collections.reverse(log);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("presentScores", String.valueOf(s.score(id)));
            data.put("scoreDetailPaging", Texts.page(log, call, 20));
            return data;
        });
        BackendServer.route("/frontUserScores/isGratisNew/", call -> {
            String id = s.requireUserId(call);
            String code = call.tail.replace("/", "");
            if (Texts.blank(code)) {
                code = call.param("modulesCode", "");
            }
            int left = PostRoutes.freeLeft(s, id, code);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("quantity", String.valueOf(left));
            data.put("score", String.valueOf(Texts.policy(code, "score")));
            data.put("gratis", String.valueOf(left > 0));
            return data;
        });
        BackendServer.route("/rongColud/getToken", call -> s.rongyunToken(s.requireUserId(call)));
        BackendServer.route("/rongColud/getStatus", call -> {
            // Whether the caller may chat with the target user: any other existing user who hasn't blocked the caller.
            Map<String, Object> me = s.requireUser(call);
            Map<String, Object> target = s.users.get(call.param("targetUserId", ""));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", target != null && target != me && !InProcessCloud.getInstance()
                    .blacklistOf(String.valueOf(target.get("id"))).contains(String.valueOf(me.get("id"))));
            return data;
        });
        // The system conversations' senders are the operator's accounts, all with one plain picture.
        String operatorHead = Qiniu.keepPlain("operator/head.png", 24, 24, 0xFFFB8C00, true);
        BackendServer.route("/rongColud/getUserInfo", call -> {
            s.requireUser(call);
            String id = call.param("userId", "");
            Map<String, Object> user = s.users.get(id);
            Map<String, Object> data = new LinkedHashMap<>();
            if (Store.SYSTEM_SENDERS.containsKey(id)) {
                data.put("userName", Store.SYSTEM_SENDERS.get(id));
                data.put("userPortrait", operatorHead);
                return data;
            }
            if (user == null) {
                throw Routes.fail("用户不存在");
            }
            data.put("userName", user.get("nickname"));
            data.put("userPortrait", user.get("head"));
            return data;
        });
        BackendServer.route("/frontUser/getCommonToolsConfig/", call -> {
            Map<String, Object> workInfo = new LinkedHashMap<>();
            workInfo.put("commonTools", s.tools);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("workInfo", workInfo);
            return data;
        });
        BackendServer.route("/frontConfig/getIsShowPrivacyPolicy/", call -> {
            // A signed-in user is shown the privacy notice once.
            Map<String, Object> me = s.userOf(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isShowPrivacyPolicy", me != null && s.privacyShown.add(String.valueOf(me.get("id"))));
            return data;
        });
        BackendServer.route("/frontUser/selectCommunityIsRead", call -> {
            String id = s.requireUserId(call);
            return s.informs.stream().noneMatch(m -> CommunityRoutes.unread(m, id, false));
        });
    }

    /** Sends a fresh SMS code to the phone: printed on this machine's stdout and kept; it replaces the last one. */
    static void sendCode(Store s, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.smsCodes.put(phone, code);
        System.out.println("backend: SMS code for " + phone + ": " + code);
    }

    /** Whether the code is the one last sent to the phone; a code that matches is used up. */
    static boolean takeCode(Store s, String phone, String code) {
        if (phone == null || code == null || !code.equals(s.smsCodes.get(phone))) {
            return false;
        }
        s.smsCodes.remove(phone);
        return true;
    }

    /** A phone that no user has, else the refusal. */
    static String unused(Store s, String phone) throws ApiError {
        if (Texts.blank(phone)) {
            throw Routes.fail("请正确填写手机号");
        }
        if (s.userByName(phone) != null) {
            throw Routes.fail("该手机号已注册");
        }
        return phone;
    }

    /** A new user with the phone as its account, kept by the store; no password yet. */
    static Map<String, Object> newUser(Store s, String phone) {
        Map<String, Object> user = new LinkedHashMap<>();
        String id = s.newId();
        user.put("id", id);
        user.put("username", phone);
        user.put("account", phone);
        user.put("phone", phone);
        user.put("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.put("head", "");
        user.put("gender", "0");
        user.put("ifEmployee", "0");
        user.put("roleId", "0");
        user.put("createTime", Texts.time(System.currentTimeMillis()));
        s.users.put(id, user);
        return user;
    }

    static void setPassword(Map<String, Object> user, String password) {
        user.put("password", Store.hash(user.get("id") + ":" + password));
    }

    static boolean passwordIs(Map<String, Object> user, String password) {
        return Store.hash(user.get("id") + ":" + password).equals(user.get("password"));
    }

    /** Signs the user in and also sends the token in the response header. */
    static Map<String, Object> signIn(Store s, Call call, Map<String, Object> user) throws ApiError {
        ListingRoutes.refuseBanned(s, user.get("id"));
        Map<String, Object> data = s.signIn(user);
        call.giveToken(String.valueOf(data.get("token")));
        return data;
    }
}
