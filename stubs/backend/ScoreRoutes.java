// Stand-in for the app's backend: score, coupons and payment (the current score, the top-up options and
// their orders, score transfer, pinning and extending a post for score, the user's coupons, code
// redemption, the share-for-a-coupon activities). The operator's offer is data/score.json. A top-up order
// is billing: it stays unpaid, and no endpoint pays it; only Store.markPaid (a payment service's notice,
// called by tests) pays it and credits its score. WeChat Pay, Alipay and PayPal are not rebuilt: the
// answers carry what the app hands on to them.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ScoreRoutes {
    private ScoreRoutes() {
    }

    static void register(Store s) {
        BackendServer.route("/frontUserScores/selectUserScores/", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("presentScores", String.valueOf(s.score(s.requireUserId(call))));
            return data;
        });
        BackendServer.route("/frontScoreCoupon/selectScoreCouponList", call -> {
            String me = s.requireUserId(call);
            boolean first = !paidBefore(s, me);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : offer("recharge")) {
                if (String.valueOf(r.get("payType")).equals(call.param("payType", "2"))) {
                    Map<String, Object> v = new LinkedHashMap<>(r);
                    v.put("firstRecharge", String.valueOf(first));
                    v.put("scoresFree", first ? r.get("firstScoresFree") : r.get("scoresFree"));
                    v.remove("firstScoresFree");
                    out.add(v);
                }
            }
            return out;
        });
        BackendServer.route("/wxpays/appPay/", call -> {
            Map<String, Object> o = order(s, call, "2");
            Map<String, Object> pay = new LinkedHashMap<>();
            // appid and partnerid are left empty and prepayid is this stub's own order id, whereas
            // a WeChat Pay app payment needs the merchant's app id and partner id and a prepay id
            // issued by WeChat Pay's own order API.
            pay.put("appid", "");
            pay.put("partnerid", "");
            pay.put("prepayid", o.get("id"));
            pay.put("noncestr", Store.newToken());
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a SHA-256 hex digest of order id, nonce and timestamp. It is not the
            // WeChat Pay signature, which is computed over the payment fields with the merchant's
            // key, so WeChat Pay would refuse these parameters.
            pay.put("sign", Store.hash(o.get("id") + ":" + pay.get("noncestr") + ":" + pay.get("timestamp")));
            return pay;
        });
        BackendServer.route("/paypal/appPay/", call -> {
            Map<String, Object> o = order(s, call, "3");
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("outTradeNo", o.get("id"));
            pay.put("totalAmount", o.get("money"));
            pay.put("currency", "USD");
            pay.put("goodsName", o.get("scores") + "积分");
            return pay;
        });
        BackendServer.route("/alipays/appPay/", call -> {
            Map<String, Object> o = order(s, call, call.param("payType", "1"));
            // The answer is a plain, unsigned query string. The Alipay SDK instead takes an order
            // string that the merchant signed, with app_id and biz_content among its fields, so
            // Alipay would not start a payment from this one.
            return "out_trade_no=" + o.get("id") + "&total_amount=" + o.get("money") + "&subject=" + o.get("scores") + "积分";
        });
        BackendServer.route("/paypal/verifyPayment/", call -> {
            s.requireUser(call);
            Map<String, Object> o = s.orders.get(call.param("paymentId", ""));
            if (o == null || !Boolean.TRUE.equals(o.get("paid"))) {
                throw Routes.fail("订单未支付");
            }
            return o;
        });
        BackendServer.route("/frontUserScores/integralTransfer/", call -> {
            Map<String, Object> me = s.requireUser(call);
            String myId = String.valueOf(me.get("id"));
            if (!AccountRoutes.passwordIs(me, call.param("password", ""))) {
                throw Routes.fail("密码错误");
            }
            Map<String, Object> to = s.userByName(call.param("phoneNum"));
            if (to == null || to == me) {
                throw Routes.fail(to == null ? "该手机号未注册" : "不能转让给自己");
            }
            int amount = Routes.parseInt(call.param("scores", ""), 0);
            if (amount <= 0) {
                throw Routes.fail("请输入正确的积分");
            }
            String toId = String.valueOf(to.get("id"));
            Map<String, Object> sent = s.spend(myId, amount, "积分转让给" + to.get("phone"));
            sent.put("definiteType", "7");
            sent.put("dimField", to.get("phone"));
            Map<String, Object> got = s.gain(toId, amount, "收到" + me.get("phone") + "的积分转让");
            got.put("definiteType", "7");
            got.put("dimField", me.get("phone"));
            return new LinkedHashMap<>();
        });
        BackendServer.route("/frontModules/integralTop/", call -> {
            Store.Post p = PostRoutes.own(s, call);
            Map<String, Object> top = PostRoutes.topOption(p.code(), call.param("topId"));
            charge(s, call, p.userId, Routes.parseInt(String.valueOf(top.get("topScores")), 0), 0,
                    "置顶" + Texts.moduleName(p.code()), "4");
            return pinned(s, p, top, 0);
        });
        BackendServer.route("/frontModules/extendedPublish/", call -> {
            Store.Post p = PostRoutes.own(s, call);
            Map<String, Object> top = Texts.blank(call.param("topId")) ? null : PostRoutes.topOption(p.code(), call.param("topId"));
            int[] days = dayOption(p.code(), call.param("publishDaysId"));
            if (days == null) {
                throw Routes.fail("请选择发布时长");
            }
            charge(s, call, p.userId, top == null ? 0 : Routes.parseInt(String.valueOf(top.get("topScores")), 0), days[1],
                    "延长发布" + Texts.moduleName(p.code()), "5");
            return pinned(s, p, top, days[0]);
        });
        BackendServer.route("/frontModules/isTopByDays/", call -> {
            if (!PostRoutes.isAdmin(s.requireUser(call))) {
                throw Routes.fail("没有权限");
            }
            Map<String, Object> top = new LinkedHashMap<>();
            top.put("topDate", call.param("days", "0"));
            top.put("showname", "管理员置顶" + call.param("days", "0") + "天");
            return pinned(s, PostRoutes.post(s, call.param("belongId")), top, 0);
        });
        BackendServer.route("/frontDiscountCouponHold/getPageList", call -> {
            String me = s.requireUserId(call);
            List<Object> out = new ArrayList<>();
            for (int i = s.coupons.size() - 1; i >= 0; i--) {
                Map<String, Object> c = s.coupons.get(i);
                if (me.equals(c.get("userId")) && status(c).equals(call.param("status", "2"))) {
                    out.add(couponView(c));
                }
            }
            return Texts.page(out, call, 20);
        });
        BackendServer.route("/frontDiscountCouponHold/getUseList", call -> {
            String me = s.requireUserId(call);
            List<Object> use = new ArrayList<>();
            List<Object> unUse = new ArrayList<>();
            for (Map<String, Object> c : s.coupons) {
                if (me.equals(c.get("userId")) && "2".equals(status(c))) {
                    (usable(c, call.param("modulesCode"), call.param("moduleDiscount")) ? use : unUse).add(couponView(c));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("useListNum", use.size());
            data.put("useList", use);
            data.put("unUseList", unUse);
            return data;
        });
        BackendServer.route("/frontDiscountCouponHold/redeemCode", call -> {
            String me = s.requireUserId(call);
            String code = call.param("couponCode", "").trim().toUpperCase(Locale.ROOT);
            Map<String, Object> entry = null;
            for (Map<String, Object> r : offer("redeemCodes")) {
                if (String.valueOf(r.get("code")).equals(code)) {
                    entry = r;
                }
            }
            // 9100: a refusal that the exchange screen shows in its own popup.
            if (entry == null) {
                throw new ApiError("9100", "兑换码无效");
            }
            for (Map<String, Object> c : s.coupons) {
                if (me.equals(c.get("userId")) && code.equals(c.get("redeemCode"))) {
                    throw new ApiError("9100", "该兑换码已兑换");
                }
            }
            Map<String, Object> c = grant(s, me, String.valueOf(entry.get("couponId")));
            c.put("redeemCode", code);
            c.put("source", call.param("source", "4"));
            return couponView(c);
        });
        BackendServer.route("/frontShareAssociation/getPageList", call -> {
            String me = s.requireUserId(call);
            String today = Texts.day(System.currentTimeMillis());
            String status = call.param("status", "1");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : offer("shareAssociations")) {
                boolean over = today.compareTo(String.valueOf(a.get("endDay"))) > 0;
                boolean joined = false;
                for (Map<String, Object> c : s.coupons) {
                    joined |= me.equals(c.get("userId")) && String.valueOf(a.get("id")).equals(c.get("associationId"));
                }
                if ("1".equals(status) && !over || "2".equals(status) && joined || "3".equals(status) && over) {
                    Map<String, Object> v = new LinkedHashMap<>(a);
                    v.put("associationTimeText", a.get("startDay") + " 至 " + a.get("endDay"));
                    out.add(v);
                }
            }
            return Texts.page(out, call, 20);
        });
    }

    // ---- top-up orders ----

    /** A new unpaid top-up order for the recharge option named in the path, if it is one of the pay type's. */
    static Map<String, Object> order(Store s, Call call, String payType) throws ApiError {
        String me = s.requireUserId(call);
        String rechargeId = call.tail.replace("/", "");
        for (Map<String, Object> r : offer("recharge")) {
            if (String.valueOf(r.get("id")).equals(rechargeId) && String.valueOf(r.get("payType")).equals(payType)) {
                boolean first = !paidBefore(s, me);
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", s.newId());
                o.put("userId", me);
                o.put("rechargeId", rechargeId);
                o.put("payType", payType);
                o.put("money", r.get("money"));
                o.put("scores", Routes.parseInt(String.valueOf(r.get("scoresRecharge")), 0)
                        + Routes.parseInt(String.valueOf(r.get(first ? "firstScoresFree" : "scoresFree")), 0));
                o.put("paid", false);
                o.put("createTime", Texts.time(System.currentTimeMillis()));
                s.orders.put(String.valueOf(o.get("id")), o);
                return o;
            }
        }
        throw Routes.fail("充值套餐不存在");
    }

    static boolean paidBefore(Store s, String userId) {
        for (Map<String, Object> o : s.orders.values()) {
            if (userId.equals(o.get("userId")) && Boolean.TRUE.equals(o.get("paid"))) {
                return true;
            }
        }
        return false;
    }

    // ---- score-priced actions ----

    /**
     * Takes the price of an action off the user's score: topPart (pinning) and otherPart (publishing,
     * refreshing, publish days), less the coupon the request names (discountCouponId), which is then
     * used. Refused, with nothing taken, when the score is short or the coupon can't be used.
     */
    static void charge(Store s, Call call, String userId, int topPart, int otherPart, String title, String definiteType)
            throws ApiError {
        String couponId = call.param("discountCouponId");
        Map<String, Object> coupon = null;
        int off = 0;
        if (!Texts.blank(couponId)) {
            for (Map<String, Object> c : s.coupons) {
                if (couponId.equals(c.get("id")) && userId.equals(c.get("userId"))) {
                    coupon = c;
                }
            }
            String items = topPart > 0 && otherPart > 0 ? "3" : topPart > 0 ? "2" : "1";
            if (coupon == null || !"2".equals(status(coupon)) || !usable(coupon, call.param("modulesCode"), items)) {
                throw Routes.fail("优惠券不可用");
            }
            off = discount(kind(coupon), topPart, otherPart);
        }
        int price = topPart + otherPart - off;
        Map<String, Object> message = s.spend(userId, price, title);
        if (coupon != null) {
            coupon.put("used", true);
            coupon.put("useTime", Texts.time(System.currentTimeMillis()));
        }
        if (message != null) {
            message.put("definiteType", definiteType);
        }
    }

    /** The points a coupon takes off, as the coupon picker works it out. */
    static int discount(Map<String, Object> kind, int topPart, int otherPart) {
        String md = String.valueOf(kind.get("moduleDiscount"));
        int base = "1".equals(md) ? otherPart : "2".equals(md) ? topPart : topPart + otherPart;
        int quota = Routes.parseInt(String.valueOf(kind.get("discountQuota")), 0);
        return "1".equals(kind.get("discountType")) ? Math.min(base, quota) : base * (10 - quota) / 10;
    }

    /** Pins (a top option: topDate days; its owner gets a system message) and extends (days) a post; the new end times. */
    static Map<String, Object> pinned(Store s, Store.Post p, Map<String, Object> top, int days) {
        long now = System.currentTimeMillis();
        if (top != null) {
            p.topEnd = Math.max(p.topEnd, now) + Routes.parseInt(String.valueOf(top.get("topDate")), 0) * Texts.DAY;
            p.topLog.add(Texts.time(now) + " " + top.get("showname"));
            MessageRoutes.aboutPost(s, p, "9", "置顶成功", "您的信息已置顶，" + Texts.until(p.topEnd)).put("ifDetails", true);
        }
        if (days > 0) {
            p.publishEnd = Math.max(p.publishEnd, now) + days * Texts.DAY;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", p.id);
        data.put("topEndTimeText", p.topNow(now) ? Texts.until(p.topEnd) : "");
        data.put("publishEndTimeText", Texts.until(p.publishEnd));
        return data;
    }

    /** A publish-days option of a module ({days, score} from its multipleValues "days,score"), or null for none. */
    static int[] dayOption(String code, String id) throws ApiError {
        if (Texts.all(id)) {
            return null;
        }
        for (String type : Texts.section("dicts").keySet()) {
            int[] option = type.startsWith("typeDayNum") ? daysAndScore(Texts.dict(type, code), id) : null;
            if (option != null) {
                return option;
            }
        }
        throw Routes.fail("发布时长无效");
    }

    /** The {days, score} of a dictionary entry priced by its multipleValues "days,score", found by id; null for none. */
    static int[] daysAndScore(List<Map<String, Object>> entries, String id) {
        for (Map<String, Object> e : entries) {
            if (String.valueOf(e.get("id")).equals(id)) {
                String[] v = String.valueOf(e.get("multipleValues")).split(",");
                return new int[]{Routes.parseInt(v[0], 0), Routes.parseInt(v[v.length - 1], 0)};
            }
        }
        return null;
    }

    // ---- coupons ----

    /** Gives a user a coupon of a kind, good from now for the kind's validDays. */
    static Map<String, Object> grant(Store s, String userId, String kindId) {
        long now = System.currentTimeMillis();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", s.newId());
        c.put("userId", userId);
        c.put("couponId", kindId);
        c.put("start", now);
        c.put("end", now + Routes.parseInt(String.valueOf(kindOf(kindId).get("validDays")), 0) * Texts.DAY);
        c.put("used", false);
        c.put("createTime", Texts.time(now));
        s.coupons.add(c);
        return c;
    }

    static Map<String, Object> kind(Map<String, Object> coupon) {
        return kindOf(String.valueOf(coupon.get("couponId")));
    }

    static Map<String, Object> kindOf(String id) {
        for (Map<String, Object> k : offer("coupons")) {
            if (id.equals(String.valueOf(k.get("id")))) {
                return k;
            }
        }
        throw new IllegalStateException("no coupon kind " + id + " in score.json");
    }

    /** "1" used, "3" expired, "2" not yet used. */
    static String status(Map<String, Object> c) {
        return Boolean.TRUE.equals(c.get("used")) ? "1" : System.currentTimeMillis() > (Long) c.get("end") ? "3" : "2";
    }

    /** Whether the coupon's time has started. */
    static boolean effective(Map<String, Object> c) {
        return System.currentTimeMillis() >= (Long) c.get("start");
    }

    /**
     * Whether a coupon may pay towards an order of a module whose priced items are moduleDiscount ("1"
     * the non-top items, "2" the top, "3" both): its kind must cover the module and some of those items.
     */
    static boolean usable(Map<String, Object> c, String modulesCode, String moduleDiscount) {
        Map<String, Object> k = kind(c);
        String code = String.valueOf(k.get("modulesCode"));
        String md = String.valueOf(k.get("moduleDiscount"));
        String wanted = Texts.blank(moduleDiscount) ? "3" : moduleDiscount;
        return effective(c)
                && (Texts.blank(code) || code.equals(modulesCode) || String.valueOf(modulesCode).startsWith(code + "_"))
                && ("3".equals(md) || "3".equals(wanted) || md.equals(wanted));
    }

    /** A coupon as the coupon screens read it (CouponBean's records). */
    static Map<String, Object> couponView(Map<String, Object> c) {
        String status = status(c);
        Map<String, Object> k = kind(c);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", c.get("id"));
        for (String f : new String[]{"discountCouponName", "discountRule", "discountType", "discountQuota", "moduleDiscount", "skipType"}) {
            v.put(f, k.get(f));
        }
        v.put("skipUrl", "");
        v.put("status", status);
        v.put("effective", effective(c));
        v.put("indateTimeText", "3".equals(status) ? "已过期" : "有效期至 " + Texts.day((Long) c.get("end")));
        return v;
    }

    /** A section of the operator's offer (data/score.json). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> offer(String section) {
        return (List<Map<String, Object>>) BackendServer.store().scoreOffer.get(section);
    }
}
