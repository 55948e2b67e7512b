// Stand-in for the app's backend: broker certification (经纪人认证) and what it brings. A user's application
// is kept in Store.brokers; a submitted one waits for the operator's review, which is the back office's work:
// Store.reviewBroker (called by tests), whose result reaches the user as a system message and an IM notice.
// The fee is the score of the privilege's length the user picks (dictionary broker-auth, multipleValues
// "days,score"), taken when the application is submitted; a refused one is submitted again without paying.
// A certified broker is listed (service_dcjjr, the house hub's brokers), shows on their posts (brokerInfo)
// and publishes up to FREE_TRANSFERS business transfers free (deleting one gives its place back).
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BrokerRoutes {
    static final int FREE_TRANSFERS = 10;
    /** The application's fields, as BROKER_ADD sends them. */
    static final String[] FIELDS = {"chineseName", "sex", "citiesIds", "companyChineseName", "companyAddress",
            "description", "email", "icon", "phone", "pictureUrls", "wechat"};

    private BrokerRoutes() {
    }

    static void register(Store s) {
        BackendServer.route("/frontBrokerAuthentication/authenticationStatus", call -> {
            String me = s.requireUserId(call);
            Map<String, Object> b = s.brokers.get(me);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("authenticationStatus", b == null ? "0" : status(b));
            data.put("AuthenticationInfo", b == null ? null : detail(s, b));
            return data;
        });
        BackendServer.route("/frontBrokerAuthentication/add/", call -> {
            String me = s.requireUserId(call);
            Map<String, Object> b = s.brokers.get(me);
            if ("0".equals(call.param("id", "0"))) {
                if (b != null && !"4".equals(b.get("status"))) {
                    throw Routes.fail("已提交过经纪人认证");
                }
                int[] option = option(call.param("authenticationDaysId"));
                if (b == null || !Boolean.TRUE.equals(b.get("paid"))) {
                    ScoreRoutes.charge(s, call, me, 0, option[1], "经纪人认证", "8");
                }
                b = new LinkedHashMap<>();
                b.put("id", s.newId());
                b.put("userId", me);
                b.put("days", option[0]);
                b.put("paid", true);
                b.put("status", "5");
                b.put("created", System.currentTimeMillis());
                s.brokers.put(me, b);
            } else if (b == null || !call.param("id").equals(b.get("id"))) {
                throw Routes.fail("经纪人认证不存在");
            }
            for (String f : FIELDS) {
                if (call.param(f) != null) {
                    b.put(f, call.param(f));
                }
            }
            return null;
        });
        BackendServer.route("/frontBrokerAuthentication/renew/", call -> {
            // Renews the privilege, or opens it again once run out, for the length picked (in the path).
            String me = s.requireUserId(call);
            Map<String, Object> b = s.brokers.get(me);
            if (b == null || !Arrays.asList("1", "3").contains(status(b))) {
                throw Routes.fail("没有可续费的经纪人特权");
            }
            int[] option = option(call.tail.replace("/", ""));
            ScoreRoutes.charge(s, call, me, 0, option[1], "经纪人特权续费", "8");
            b.put("expire", Math.max((Long) b.get("expire"), System.currentTimeMillis()) + option[0] * Texts.DAY);
            return null;
        });
        BackendServer.route("/frontBrokerAuthentication/getPageList/", call -> {
            // The certified brokers (service_dcjjr's list, a broker's card): of a user, a city, a keyword.
            String user = call.param("userId", "");
            String city = call.param("citiesId", call.param("citiesIds", ""));
            String keyword = call.param("keyword", "");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : certified(s)) {
                if ((Texts.blank(user) || user.equals(b.get("userId"))) && serves(s, b, city)
                        && (String.valueOf(b.get("chineseName")) + b.get("companyChineseName")).contains(keyword)) {
                    out.add(listView(s, b));
                }
            }
            return Texts.page(out, call, 20);
        });
        BackendServer.route("/frontTransferInfo/getBrokerPublishCount/", call -> String.valueOf(freeLeft(s, s.requireUserId(call))));
        BackendServer.route("/frontTransferInfo/getFreeList/", call -> {
            String me = s.requireUserId(call);
            List<Object> out = new ArrayList<>();
            for (Store.Post p : freePosts(s, me)) {
                out.add(PostRoutes.view(s, p, me));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("freeList", out);
            data.put("num", out.size());
            return data;
        });
    }

    /**
     * The operator's review of the user's broker application: passed (certified for the length paid for),
     * or refused for the reason.
     */
    static void review(Store s, String userId, boolean pass, String reason) {
        Map<String, Object> b = ApproveRoutes.underReview(s.brokers, userId, "5", "broker certification");
        long now = System.currentTimeMillis();
        String title = pass ? "经纪人认证通过" : "经纪人认证未通过";
        String content;
        if (pass) {
            b.put("status", "1");
            b.put("paid", false);
            b.put("authTime", now);
            b.put("expire", now + (Integer) b.get("days") * Texts.DAY);
            content = "您的经纪人认证已通过，特权有效期至" + Texts.day((Long) b.get("expire"));
        } else {
            b.put("status", "4");
            b.put("remark", reason);
            content = "您的经纪人认证未通过，原因：" + reason;
        }
        ApproveRoutes.tell(s, userId, "12", title, content, "0");
    }

    /** "5" under review, "1" certified, "3" certified once but run out, "4" refused. */
    static String status(Map<String, Object> b) {
        boolean over = "1".equals(b.get("status")) && (Long) b.get("expire") < System.currentTimeMillis();
        return over ? "3" : String.valueOf(b.get("status"));
    }

    /** The user's certification when it holds now (the My page's broker card), else null. */
    static Map<String, Object> certification(Store s, String userId) {
        Map<String, Object> b = s.brokers.get(userId);
        return b != null && "1".equals(status(b)) ? detail(s, b) : null;
    }

    /** Marks a post of a certified broker as theirs (isBroker, brokerAuth, brokerInfo: the detail's broker block). */
    static void mark(Store s, Map<String, Object> view, String userId) {
        Map<String, Object> b = s.brokers.get(userId);
        boolean broker = b != null && "1".equals(status(b));
        view.put("isBroker", broker);
        view.put("brokerAuth", broker);
        if (broker) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("user_id", userId);
            info.put("chinese_name", b.get("chineseName"));
            info.put("company_chinese_name", b.get("companyChineseName"));
            info.put("icon", b.get("icon"));
            view.put("brokerInfo", info);
        }
    }

    /**
     * Whether a business transfer is published free (isFree): a new one only while the user is a certified
     * broker with free places left (refused otherwise); an edited one stays as it was published.
     */
    static boolean freePost(Store s, String userId, String group, String id, Call call) throws ApiError {
        if (!"frontTransferInfo".equals(group)) {
            return false;
        }
        if (!"0".equals(id)) {
            Store.Post p = s.posts.get(id);
            call.body.put("isFree", p != null && "true".equals(p.get("isFree")));
            return false;
        }
        if (!"true".equals(call.param("isFree"))) {
            return false;
        }
        if (freeLeft(s, userId) <= 0) {
            throw Routes.fail(certification(s, userId) == null ? "认证经纪人才能免费发布" : "免费发布条数已用完");
        }
        return true;
    }

    /** The house hub's brokers (HomeTwo02Activity): certified ones of the city, as its broker tiles read them. */
    static Map<String, Object> hubEntries(Store s, String city) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : certified(s)) {
            if (serves(s, b, city)) {
                Map<String, Object> v = detail(s, b);
                v.put("pictureUrls", b.get("icon"));
                out.add(v);
            }
        }
        return Routes.listOf(out);
    }

    static int freeLeft(Store s, String userId) {
        return certification(s, userId) == null ? 0 : Math.max(0, FREE_TRANSFERS - freePosts(s, userId).size());
    }

    private static List<Store.Post> freePosts(Store s, String userId) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : PostRoutes.newestFirst(s.posts.values())) {
            if (userId.equals(p.userId) && "frontTransferInfo".equals(p.group) && "true".equals(p.get("isFree"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** The certified brokers, the latest certified first. */
    private static List<Map<String, Object>> certified(Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.brokers.values()) {
            if ("1".equals(status(b))) {
                out.add(0, b);
            }
        }
        return out;
    }

    /** Whether a broker works in the city (any city for "0"): one of theirs lies in it, or it in one of theirs. */
    private static boolean serves(Store s, Map<String, Object> b, String city) {
        if (Texts.all(city)) {
            return true;
        }
        for (String c : String.valueOf(b.get("citiesIds")).split(",")) {
            if (s.cityWithin(c.trim(), city) || s.cityWithin(city, c.trim())) {
                return true;
            }
        }
        return false;
    }

    /** A broker as BROKER_STATE's AuthenticationInfo and the broker tiles read it (BrokerDetail). */
    private static Map<String, Object> detail(Store s, Map<String, Object> b) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", b.get("id"));
        v.put("userId", b.get("userId"));
        v.put("brokerId", b.get("userId"));
        for (String f : FIELDS) {
            v.put(f, b.get(f));
        }
        v.put("citiesIdsChineseText", Texts.cityText(String.valueOf(b.get("citiesIds")), true));
        v.put("status", status(b));
        v.put("authTimeText", b.get("authTime") == null ? "" : Texts.time((Long) b.get("authTime")));
        v.put("expireTimeText", b.get("expire") == null ? "" : Texts.day((Long) b.get("expire")));
        v.put("remark", b.get("remark"));
        v.put("ifOut", "3");
        v.put("skipUrl", "");
        return v;
    }

    /** A broker as the broker list and card read it (CommonList01). */
    private static Map<String, Object> listView(Store s, Map<String, Object> b) {
        Map<String, Object> v = detail(s, b);
        v.put("modulesCode", "service_dcjjr");
        v.put("modualsId", "service_dcjjr");
        v.put("title", b.get("companyChineseName"));
        v.put("tel", String.valueOf(b.get("phone")).split(",")[0]);
        v.put("brokerAuth", true);
        v.put("createTimeText", Texts.ago((Long) b.get("authTime")));
        return v;
    }

    /** A privilege length of broker-auth: {days, score}. */
    private static int[] option(String id) throws ApiError {
        int[] option = ScoreRoutes.daysAndScore(Texts.dict("broker-auth", "home"), id);
        if (option == null) {
            throw Routes.fail("请选择经纪特权时间");
        }
        return option;
    }
}
