// Stand-in for the app's backend: the restaurant identity approval (餐馆认证). A user's application is kept
// in Store.approvals; a submitted one waits for the operator's review, which is the back office's work, not
// the app's: Store.reviewApproval (called by tests). Its result reaches the user as a system message and an
// IM notice ("RC:DialogMsg", skipPage "3" passed, "2" refused). The fee (FEE score, the price that the pay
// screen shows) is taken when the application is submitted, unless the user holds the free qualification
// (HOME_LIST_FREEACCESSTOQUALIFICATION, for the first FREE_PLACES users) and no other account has the
// restaurant's phone approved; a refused or withdrawn application is submitted again without paying, and an
// approved one sent again is renewed for the fee.
package backend;

import backend.BackendServer.Call;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

final class ApproveRoutes {
    /**
     * The application's price (and its renewal's from its page, 续费), and that of renewing or reopening an
     * approval from the prompts (ApproveRestartActivity, ApproveUtil).
     */
    static final int FEE = 480;
    static final int RENEW_FEE = 600;
    /** How many users the operator's free qualification is for, and how long an approval is good for. */
    static final int FREE_PLACES = 100;
    static final long YEAR = 365 * Texts.DAY;
    /** The application's fields, as APPROVE_START sends them. */
    static final String[] FIELDS = {"citiesId", "type", "restaurantName", "restaurantAddress", "restaurantIntroduce",
            "restaurantTel", "tel", "wechat", "email", "pictureUrls", "lockCode"};

    private ApproveRoutes() {
    }

    static void register(Store s) {
        BackendServer.route("/frontAuthentication/authenticationStatus/", call ->
                state(s, call.tail.replace("/", ""), PostRoutes.viewerId(s, call)));
        BackendServer.route("/frontAuthentication/checkRestaurantPhone/", call -> {
            // The form is kept as it is (isPreserve: the user leaves it). Sent on, the answer tells whether
            // it is free; a new one that isn't waits for its fee ("9"), unless that is paid already.
            String me = s.requireUserId(call);
            Map<String, Object> a = record(s, me);
            if (!"3".equals(a.get("status"))) {
                keep(a, call);
            }
            boolean free = Boolean.TRUE.equals(a.get("free")) && takenBy(s, me, call.param("restaurantTel")) == null;
            boolean sent = !"true".equals(call.param("isPreserve"));
            if (sent && !paid(a) && !free && "4".equals(a.get("status"))) {
                a.put("status", "9");
            }
            Map<String, Object> data = state(s, me, me);
            data.put("isFree", sent && !paid(a) && free);
            return data;
        });
        BackendServer.route("/frontAuthentication/restaurantAuthentication/", call -> {
            String me = s.requireUserId(call);
            Map<String, Object> a = record(s, me);
            if ("3".equals(a.get("status"))) {
                throw Routes.fail("认证审核中，请等待审核结果");
            }
            if ("1".equals(a.get("status"))) {
                // An approved record sent again is its renewal (续费, FEE on the pay screen): it stays
                // approved, a year more. The one payment sends it from the two screens under the pay
                // screen (ApproveAlreadyActivity, ApprovePayInfoActivity), and pays the year after the
                // current one: with more than a year to run, it is renewed already and takes nothing.
                long expire = (Long) a.get("expire");
                if (expire - System.currentTimeMillis() <= YEAR) {
                    ScoreRoutes.charge(s, call, me, 0, FEE, "餐馆认证续费", "8");
                    a.put("expire", Math.max(expire, System.currentTimeMillis()) + YEAR);
                }
                keep(a, call);
                return null;
            }
            keep(a, call);
            if (!paid(a)) {
                if (Boolean.TRUE.equals(a.get("free")) && takenBy(s, me, call.param("restaurantTel")) == null) {
                    a.put("free", false);
                } else {
                    ScoreRoutes.charge(s, call, me, 0, FEE, "餐馆认证", "8");
                }
                a.put("paid", true);
            }
            a.put("status", "3");
            a.put("cancelled", false);
            info(a).put("createTime", Texts.time(System.currentTimeMillis()));
            info(a).remove("remark");
            return null;
        });
        BackendServer.route("/frontAuthentication/logoutAuthentication/", call -> {
            // A pending application is withdrawn (its fee stays paid); an approval is cancelled, and may be reopened.
            Map<String, Object> a = record(s, s.requireUserId(call));
            if (!Arrays.asList("1", "3").contains(a.get("status"))) {
                throw Routes.fail("没有可注销的认证");
            }
            a.put("cancelled", "1".equals(a.get("status")));
            a.put("status", "4");
            return null;
        });
        BackendServer.route("/frontAuthentication/openAuthentication/expire/", call -> {
            Map<String, Object> a = record(s, s.requireUserId(call));
            if (!"1".equals(a.get("status"))) {
                throw Routes.fail("没有可续费的认证");
            }
            ScoreRoutes.charge(s, call, s.requireUserId(call), 0, RENEW_FEE, "餐馆认证续费", "8");
            a.put("expire", Math.max((Long) a.get("expire"), System.currentTimeMillis()) + YEAR);
            return null;
        });
        BackendServer.route("/frontAuthentication/openAuthentication/cancel/", call -> {
            Map<String, Object> a = record(s, s.requireUserId(call));
            if (!Boolean.TRUE.equals(a.get("cancelled"))) {
                throw Routes.fail("没有已注销的认证");
            }
            ScoreRoutes.charge(s, call, s.requireUserId(call), 0, RENEW_FEE, "餐馆认证重新开启", "8");
            a.put("cancelled", false);
            a.put("status", "1");
            a.put("expire", System.currentTimeMillis() + YEAR);
            return null;
        });
        BackendServer.route("/honestyPlan/freeAccessToQualification", call -> {
            Map<String, Object> a = record(s, s.requireUserId(call));
            long claimed = s.approvals.values().stream().filter(x -> x.containsKey("free")).count();
            if (a.containsKey("free") || "1".equals(a.get("status"))) {
                throw Routes.fail("您已领取过免费名额");
            }
            if (claimed >= FREE_PLACES) {
                throw Routes.fail("免费名额已领完");
            }
            a.put("free", true);
            return null;
        });
    }

    /**
     * The operator's review of the user's pending application: passed (approved for a year), or refused for
     * the reason, which the user reads on the form when submitting it again.
     */
    static void review(Store s, String userId, boolean pass, String reason) {
        Map<String, Object> a = underReview(s.approvals, userId, "3", "restaurant approval");
        long now = System.currentTimeMillis();
        String name = String.valueOf(info(a).get("restaurantName"));
        String title = pass ? "餐馆认证通过" : "认证不通过";
        String content;
        if (pass) {
            a.put("status", "1");
            a.put("paid", false);
            a.put("expire", now + YEAR);
            content = "您的餐馆「" + name + "」已通过认证，有效期至" + Texts.day(now + YEAR);
        } else {
            a.put("status", "4");
            info(a).put("remark", reason);
            content = "您的餐馆「" + name + "」未通过认证，原因：" + reason + "。修改信息后可重新提交";
        }
        tell(s, userId, pass ? "11" : "17", title, content, pass ? "3" : "2").put("ifDetails", true);
    }

    /** The user's application that waits for the review (in the status given), else an IllegalStateException. */
    static Map<String, Object> underReview(Map<String, Map<String, Object>> applications, String userId, String status,
            String what) {
        Map<String, Object> a = applications.get(userId);
        if (a == null || !status.equals(a.get("status"))) {
            throw new IllegalStateException("no " + what + " of user " + userId + " is under review");
        }
        return a;
    }

    /**
     * Tells the user a review's result: an IM notice, whose popup opens the screen of skipPage, and a system
     * message (definiteType), which is returned.
     */
    static Map<String, Object> tell(Store s, String userId, String definiteType, String title, String content, String skipPage) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("title", title);
        notice.put("content", content);
        notice.put("skipPage", skipPage);
        notice.put("extra", "");
        s.sendNotice(userId, "RC:DialogMsg", notice);
        return s.addMessage(userId, "3", definiteType, title, content);
    }

    /** Whether the user's restaurant is approved now. */
    static boolean approved(Store s, String userId) {
        Map<String, Object> a = s.approvals.get(userId);
        return a != null && "1".equals(a.get("status"));
    }

    /**
     * A user's approval as APPROVE_STATE answers it: authenticationStatus ("4" none yet, refused or given up,
     * "9" waiting for its fee, "3" under review, "1" approved), the application (AuthenticationInfo, to its
     * owner, except the draft of one not yet sent), isFree and restaurantPhone.
     */
    static Map<String, Object> state(Store s, String userId, String viewer) {
        Map<String, Object> a = s.approvals.get(userId);
        String status = a == null ? "4" : String.valueOf(a.get("status"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("authenticationStatus", status);
        boolean shown = a != null && userId.equals(viewer) && (!"4".equals(status) || info(a).get("remark") != null);
        data.put("AuthenticationInfo", shown ? infoView(a) : null);
        data.put("isFree", a != null && Boolean.TRUE.equals(a.get("free")) && !paid(a));
        // Waiting for its fee: the restaurant phone that makes it paid, as another account's approval holds it.
        data.put("restaurantPhone", "9".equals(status) ? takenBy(s, userId, (String) info(a).get("restaurantTel")) : null);
        return data;
    }

    private static Map<String, Object> infoView(Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(info(a));
        for (Map<String, Object> t : Texts.dict("storetype", "recruit_cyzp")) {
            if (String.valueOf(t.get("id")).equals(v.get("type"))) {
                v.put("typeText", t.get("name"));
            }
        }
        v.put("expireTimeText", a.get("expire") == null ? "" : Texts.day((Long) a.get("expire")));
        return v;
    }

    /** The user's record, made on first use: {status, info, paid, free, cancelled, expire}. */
    private static Map<String, Object> record(Store s, String userId) {
        return s.approvals.computeIfAbsent(userId, k -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("status", "4");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", s.newId());
            info.put("userId", k);
            a.put("info", info);
            return a;
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> info(Map<String, Object> a) {
        return (Map<String, Object>) a.get("info");
    }

    private static boolean paid(Map<String, Object> a) {
        return Boolean.TRUE.equals(a.get("paid"));
    }

    /** Keeps the application's fields that the request sends. */
    private static void keep(Map<String, Object> a, Call call) {
        for (String f : FIELDS) {
            if (call.param(f) != null) {
                info(a).put(f, call.param(f));
            }
        }
    }

    /** The restaurant phone (of those given) that another user's approval holds, or null. */
    private static String takenBy(Store s, String userId, String phones) {
        for (Map.Entry<String, Map<String, Object>> e : s.approvals.entrySet()) {
            Object theirs = info(e.getValue()).get("restaurantTel");
            if (!e.getKey().equals(userId) && "1".equals(e.getValue().get("status")) && theirs != null && phones != null) {
                for (String p : phones.split(",")) {
                    if (!p.trim().isEmpty() && Arrays.asList(String.valueOf(theirs).split(",")).contains(p.trim())) {
                        return p.trim();
                    }
                }
            }
        }
        return null;
    }
}
