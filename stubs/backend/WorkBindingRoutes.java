// Stand-in for the app's backend: job binding (the integrity plan). A worker joins the plan with a lock code
// (paid in score), applies to a restaurant job post with the resume (an entry application, under the boss who
// published the post), or locks the job with the boss's restaurant lock code (a binding order). Each side moves
// the application or order on; a stood-up side has broken the agreement (a breach) until it pays its fine, which
// goes to the other side as compensation. A worker stood up on a binding order claims the plan's score
// compensation or a fee compensation. Every change leaves a work-binding message for the other side (Store
// .addMessage, messageType "1"), also sent over IM as the app's RC:WorkOrder message from the work notice
// conversation. State is kept in Store.honestyCodes, applications, bindingOrders and feeClaims; a boss's lock
// code is the restaurant approval's (Store.approvals, ApproveRoutes).
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.InProcessCloud;

final class WorkBindingRoutes {
    /** The system conversation that work notices come from (IMManager.WF168_GZ). */
    static final String WORK_NOTICE_SENDER = "wf168_gz";
    /** The score the integrity plan costs (ScorePayActivity's price for payType 2000). */
    static final int PLAN_PRICE = 120;
    /** The fines of a breach, as the pay screens show them: a worker's and a boss's. */
    static final int WORKER_FINE = 200;
    static final int BOSS_FINE = 600;
    /** The plan's compensation to a worker whose restaurant stood them up (SetSuccessActivity's text). */
    static final int PLAN_COMPENSATION = 300;
    /** Days until a boss's waiting confirmation is taken as given, and the one extension. */
    static final int CONFIRM_DAYS = 3;

    private WorkBindingRoutes() {
    }

    static void register(Store s) {
        BackendServer.route("/entryApplication/isDefault/", call -> {
            String user = call.param("userId", call.tail.replace("/", ""));
            boolean breach = breach(s, Texts.blank(user) ? s.requireUserId(call) : user, false);
            if (call.tail.replace("/", "").isEmpty()) {
                return breach;
            }
            Map<String, Object> data = authInfo(s, user);
            data.put("honestyInfo", map("renege", breach));
            return data;
        });
        BackendServer.route("/frontAuthentication/getAuthInfo/", call -> authInfo(s, s.requireUserId(call)));
        BackendServer.route("/frontAuthentication/joinHonestyPlan/", call -> {
            String me = s.requireUserId(call);
            if (s.honestyCodes.containsKey(me)) {
                throw Routes.fail("您已加入诚信求职计划");
            }
            String code = lockCode(call.param("lockCode"));
            s.spend(me, PLAN_PRICE, "加入诚信求职计划");
            s.honestyCodes.put(me, code);
            return null;
        });
        BackendServer.route("/frontAuthentication/changeLockCode/", call -> {
            String me = s.requireUserId(call);
            boolean boss = "1".equals(call.param("changeType"));
            if (boss ? restaurant(s, me) == null : !s.honestyCodes.containsKey(me)) {
                throw Routes.fail(boss ? "请先认证餐馆" : "请先加入诚信求职计划");
            }
            String code = lockCode(call.param("newLockCode"));
            if (boss) {
                restaurant(s, me).put("lockCode", code);
            } else {
                s.honestyCodes.put(me, code);
            }
            return map("newLockCode", code);
        });
        BackendServer.route("/entryApplication/check/", call -> {
            String me = s.requireUserId(call);
            if (call.param("jobId") == null) {
                // The lock-job form (DetailActivity1_1): the plan and no breach are needed to lock a job.
                refuseWorker(s, me);
                return null;
            }
            Map<String, Object> open = openApplication(s, me, call.param("jobId"));
            return open == null ? map("code", "200") : result("9000", "您已申请过该职位", open.get("id"));
        });
        BackendServer.route("/entryApplication/add/", call -> apply(s, call));
        BackendServer.route("/entryApplication/getPageList/", call -> {
            String me = s.requireUserId(call);
            boolean boss = "true".equals(call.param("isBoss"));
            String status = call.param("status", "");
            List<Object> out = new ArrayList<>();
            for (int i = s.applications.size() - 1; i >= 0; i--) {
                Map<String, Object> a = settle(s, s.applications.get(i));
                if (me.equals(a.get(boss ? "bossId" : "userId")) && (status.isEmpty() || status.equals(a.get("status")))) {
                    out.add(applicationView(s, a, boss));
                }
            }
            return Texts.page(out, call, 20);
        });
        BackendServer.route("/entryApplication/detail/", call -> {
            Map<String, Object> a = application(s, call);
            return applicationView(s, a, s.requireUserId(call).equals(a.get("bossId")) && "1".equals(call.param("isBoss")));
        });
        BackendServer.route("/entryApplication/operate/", call -> operate(s, call));
        BackendServer.route("/entryApplication/getViolationNum/", call -> {
            String me = s.requireUserId(call);
            int n = 0;
            for (Map<String, Object> a : s.applications) {
                n += me.equals(a.get("userId")) && "4".equals(a.get("status")) ? 1 : 0;
            }
            return n;
        });
        BackendServer.route("/frontBindingOrder/bindingWork/", call -> bind(s, call));
        BackendServer.route("/frontBindingOrder/getPageList/", call -> {
            String me = s.requireUserId(call);
            String side = call.param("isBoos");
            String only = call.param("id");
            List<Object> records = new ArrayList<>();
            int locked = 0;
            int breaches = 0;
            int kept = 0;
            for (int i = s.bindingOrders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = settle(s, s.bindingOrders.get(i));
                boolean boss = me.equals(o.get("boosUserId"));
                if (!(boss || me.equals(o.get("empUserId"))) || side != null && boss != "true".equals(side)) {
                    continue;
                }
                locked++;
                breaches += pendingBreachOf(o, me) ? 1 : 0;
                kept += "3".equals(o.get("status")) ? 1 : 0;
                if (Texts.blank(only) || only.equals(o.get("id"))) {
                    records.add(orderView(s, o, boss));
                }
            }
            Map<String, Object> data = Texts.page(records, call, 20);
            data.put("paging", Texts.page(records, call, 20));
            data.put("lockNumber", locked);
            data.put("renegeNumber", breaches);
            data.put("creditNumber", kept);
            Map<String, Object> restaurant = restaurant(s, me);
            data.put("lockCode", !"true".equals(side) ? s.honestyCodes.get(me) : restaurant == null ? null : restaurant.get("lockCode"));
            return data;
        });
        BackendServer.route("/frontBindingOrder/selectBindingOrderInfo/", call -> {
            Map<String, Object> o = order(s, call, call.tail.replace("/", ""));
            Map<String, Object> v = PostRoutes.view(s, PostRoutes.post(s, (String) o.get("belongId")), null);
            v.put("bindingTimeText", Texts.time((Long) o.get("created")));
            v.put("appellation", o.get("sourceUserAppellation"));
            v.put("contactNumber", o.get("sourceUserPhoneNumber"));
            v.put("remark", o.get("sourceUserRemark"));
            return v;
        });
        BackendServer.route("/frontBindingOrder/updateBindingOrderStatus/", call -> {
            Map<String, Object> o = order(s, call, call.param("id", call.param("bindingOrderNo")));
            changeOrder(s, o, s.requireUserId(call), call.param("status", ""));
            return null;
        });
        BackendServer.route("/frontBindingOrder/extendAutoConfirmTime/", call -> {
            Map<String, Object> o = settle(s, order(s, call, call.param("id")));
            if (!s.requireUserId(call).equals(o.get("boosUserId")) || !"0".equals(o.get("status")) || Boolean.TRUE.equals(o.get("extended"))) {
                throw Routes.fail("操作时间只能延长1次");
            }
            extend(o);
            flow(o, "延长确认时间", "老板延长了确认员工报到的时间");
            return null;
        });
        BackendServer.route("/frontBindingOrder/getRenegePageList/", call -> {
            String me = s.requireUserId(call);
            boolean boss = "true".equals(call.param("isBoos"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : s.bindingOrders) {
                if (me.equals(o.get(boss ? "boosUserId" : "empUserId")) && pendingBreachOf(o, me)) {
                    Map<String, Object> v = orderView(s, o, boss);
                    v.put("renegeStatus", o.get("renegeStatus"));
                    v.put("isComplaint", true);
                    out.add(v);
                }
            }
            return Texts.page(out, call, 20);
        });
        BackendServer.route("/frontBindingOrder/renegeDispose/", call -> dispose(s, call));
        BackendServer.route("/frontUserScores/compensation/", call -> {
            Map<String, Object> o = claimable(s, call, call.tail.replace("/", ""));
            if (!Boolean.TRUE.equals(insured(s, o))) {
                throw Routes.fail("您未加入诚信求职计划，不能申请积分赔付");
            }
            o.put("compensateWay", "1");
            s.gain((String) o.get("empUserId"), PLAN_COMPENSATION, "诚信求职计划赔付");
            flow(o, "积分赔付", "已赔付" + PLAN_COMPENSATION + "积分");
            return null;
        });
        BackendServer.route("/frontFeeCompensate/add/", call -> {
            Map<String, Object> o = claimable(s, call, call.param("bindingOrderId", call.param("bindingId", call.param("orderNo"))));
            if (Texts.blank(call.param("describes")) || Texts.blank(call.param("phone"))) {
                throw Routes.fail("请填写联系电话和具体事项");
            }
            Map<String, Object> claim = new LinkedHashMap<>();
            claim.put("id", s.newId());
            claim.put("bindingOrderId", o.get("id"));
            claim.put("userId", o.get("empUserId"));
            for (String k : new String[]{"describes", "phone", "pictureUrls", "wechat"}) {
                claim.put(k, call.param(k, ""));
            }
            claim.put("createTime", Texts.time(System.currentTimeMillis()));
            s.feeClaims.add(claim);
            o.put("compensateWay", "2");
            flow(o, "费用补偿", "已提交费用补偿申请，等待平台审核");
            tell(s, (String) o.get("boosUserId"), true, o, "3", "费用补偿申请", "员工就「" + title(s, o) + "」申请了费用补偿");
            return null;
        });
    }

    // ---- entry applications ----------------------------------------------------------------------------------

    /**
     * ENTRYAPPLICATION_ADD: a new application to a restaurant job (refusals are answered in data as the apply form
     * reads them: 9001 not in the plan, 9003 a breach to handle first, 9000 applied already), or a changed message
     * to the boss of one's own application under review (id given).
     */
    static Object apply(Store s, Call call) throws ApiError {
        String me = s.requireUserId(call);
        String remark = call.param("remark", "");
        if (!Texts.blank(call.param("id"))) {
            Map<String, Object> a = application(s, call);
            if (!me.equals(a.get("userId")) || !"1".equals(a.get("status"))) {
                throw Routes.fail("该申请已不能修改");
            }
            a.put("remark", remark);
            return null;
        }
        Store.Post p = PostRoutes.post(s, call.param("jobId"));
        if (!"recruit_cyzp".equals(p.code()) || !p.onShelf(System.currentTimeMillis())) {
            throw Routes.fail("该职位已下架");
        }
        if (me.equals(p.userId)) {
            throw Routes.fail("不可以申请自己发布的职位");
        }
        try {
            refuseWorker(s, me);
        } catch (ApiError refused) {
            return result(refused.code, refused.getMessage(), null);
        }
        Map<String, Object> open = openApplication(s, me, p.id);
        if (open != null) {
            return result("9000", "您已申请过该职位，请等待老板处理", open.get("id"));
        }
        if (s.resumes.get(me) == null) {
            throw Routes.fail("请先完善简历");
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", s.newId());
        a.put("userId", me);
        a.put("bossId", p.userId);
        a.put("jobId", p.id);
        a.put("remark", remark);
        a.put("status", "1");
        a.put("affirmCount", "0");
        a.put("schedule", new ArrayList<Map<String, Object>>());
        s.applications.add(a);
        schedule(a, "提交申请", "已提交入职申请，等待老板审核");
        tell(s, p.userId, true, a, "3", "入职申请", name(s, me) + "申请了您的职位「" + p.get("title") + "」，请及时处理");
        return null;
    }

    /**
     * ENTRYAPPLICATION_OPERATE: the post's boss (isBoss 1) or the worker moves the application on by the
     * popup's type: the boss marks it unsuitable (1; 2 also blocks the worker), agrees (3), receives the worker
     * (4), reports a no-show (5), stands the worker up (6) or extends the confirmation once (7); the worker
     * does not go (5) or cancels (9). A boss with a breach to handle is refused in data (9001).
     */
    static Object operate(Store s, Call call) throws ApiError {
        String me = s.requireUserId(call);
        Map<String, Object> a = settle(s, application(s, call));
        boolean boss = "1".equals(call.param("isBoss"));
        if (!me.equals(a.get(boss ? "bossId" : "userId"))) {
            throw Routes.fail(boss ? "只有职位的发布者可以处理该申请" : "只能操作自己的申请");
        }
        if (boss && breach(s, me, true)) {
            return result("9001", "操作被限制，你在招聘过程中存在违约行为，请先处理违约记录", null);
        }
        String type = call.param("type", "");
        String status = (String) a.get("status");
        String job = "「" + title(s, a) + "」";
        String worker = (String) a.get("userId");
        String bossId = (String) a.get("bossId");
        if (boss && "7".equals(type) && "2".equals(status)) {
            if (!"0".equals(a.get("affirmCount"))) {
                return result("9000", "操作时间只能延长1次", null);
            }
            a.put("affirmCount", "1");
            extend(a);
            schedule(a, "延长确认时间", "老板延长了确认您报到的时间");
            return null;
        }
        String[] move = boss ? BOSS_MOVES.get(status + type) : WORKER_MOVES.get(status + type);
        if (move == null) {
            throw Routes.fail("当前状态不能进行该操作");
        }
        a.put("status", move[0]);
        if ("2".equals(move[0])) {
            a.put("confirmAt", System.currentTimeMillis() + CONFIRM_DAYS * Texts.DAY);
        }
        if ("2".equals(type)) {
            InProcessCloud.getInstance().setBlacklisted(me, worker, true);
        }
        schedule(a, move[1], move[2]);
        tell(s, boss ? worker : bossId, !boss, a, "3", move[1], move[2] + job);
        return null;
    }

    /** The boss's moves: status and type -> the new status, its title and its text for the worker. */
    private static final Map<String, String[]> BOSS_MOVES = new LinkedHashMap<>();
    private static final Map<String, String[]> WORKER_MOVES = new LinkedHashMap<>();

    static {
        BOSS_MOVES.put("11", new String[]{"0", "被驳回", "老板认为您不合适"});
        BOSS_MOVES.put("12", new String[]{"0", "被驳回", "老板认为您不合适"});
        BOSS_MOVES.put("13", new String[]{"2", "同意入职", "老板同意了您的入职申请，请按约定时间报到"});
        BOSS_MOVES.put("24", new String[]{"3", "入职成功", "老板确认您已报到"});
        BOSS_MOVES.put("25", new String[]{"4", "您已违约", "老板确认您未按约定报到"});
        BOSS_MOVES.put("26", new String[]{"5", "老板违约", "老板取消了您的入职"});
        WORKER_MOVES.put("25", new String[]{"4", "员工违约", "员工不去上班了"});
        WORKER_MOVES.put("19", new String[]{"8", "已取消", "员工取消了入职申请"});
    }

    /** An application as JobWantedJson's records read it, for the worker or for the boss. */
    static Map<String, Object> applicationView(Store s, Map<String, Object> a, boolean boss) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.remove("schedule");
        Map<String, Object> post = postOf(s, a);
        copy(v, post, "jobTitle", "title", "money", "money", "workWay", "workWayText", "city", "citiesIdChineseText", "tel", "tel");
        v.put("isPhone", Boolean.TRUE.equals(post.get("isPhone")));
        v.put("isSmallTalk", Boolean.TRUE.equals(post.get("isSmallTalk")));
        Map<String, Object> r = s.resumes.getOrDefault((String) a.get("userId"), new LinkedHashMap<>());
        v.put("userName", r.get("username"));
        v.put("userPhone", r.get("tel"));
        v.put("headImg", r.get("head"));
        v.put("sex", r.get("sex"));
        List<String> info = new ArrayList<>();
        for (Object item : new Object[]{r.get("head"), r.get("sex"), Texts.blank((String) r.get("age")) ? null : r.get("age") + "岁",
                r.get("workYearText"), r.get("userStatusText")}) {
            if (item != null && !Texts.blank(String.valueOf(item))) {
                info.add(String.valueOf(item));
            }
        }
        v.put("information", String.join("|", info));
        Object confirmAt = a.get("confirmAt");
        v.put("restDay", confirmAt == null ? "" : Texts.daysLeft((Long) confirmAt) + "天");
        String status = (String) a.get("status");
        v.put("renegeDispose", boss ? "5".equals(status) : "4".equals(status));
        v.put("complaint", "4".equals(status) || "5".equals(status));
        v.put("frontScheduleVOList", a.get("schedule"));
        return v;
    }

    // ---- binding orders --------------------------------------------------------------------------------------

    /**
     * WORKBINDING_BINDINGWORK: a worker in the plan locks a restaurant job with the lock code the job's boss
     * gave them; a wrong code binds nothing. The boss then confirms the worker came (or not) on the order.
     */
    static Object bind(Store s, Call call) throws ApiError {
        String me = s.requireUserId(call);
        if (!"1".equals(call.param("bindingCategory"))) {
            throw Routes.fail("请向员工询问职位锁定码");
        }
        refuseWorker(s, me);
        Store.Post p = PostRoutes.post(s, call.param("belongId"));
        if (me.equals(p.userId) || !p.onShelf(System.currentTimeMillis())) {
            throw Routes.fail(me.equals(p.userId) ? "不可以锁定自己发布的职位" : "该职位已下架");
        }
        Map<String, Object> restaurant = restaurant(s, p.userId);
        Object code = restaurant == null ? null : restaurant.get("lockCode");
        if (code == null || !code.equals(call.param("lockCode"))) {
            throw Routes.fail("锁定码错误");
        }
        for (Map<String, Object> o : s.bindingOrders) {
            if (me.equals(o.get("empUserId")) && p.id.equals(o.get("belongId")) && "0".equals(settle(s, o).get("status"))) {
                throw Routes.fail("您已锁定该职位");
            }
        }
        Map<String, Object> o = new LinkedHashMap<>();
        String id = s.newId();
        o.put("id", id);
        o.put("orderNo", "BD" + id);
        o.put("bindingCategory", "1");
        o.put("modulesCode", p.code());
        o.put("belongId", p.id);
        o.put("boosUserId", p.userId);
        o.put("empUserId", me);
        for (String k : new String[]{"sourceUserAppellation", "sourceUserPhoneNumber", "sourceUserRemark"}) {
            o.put(k, call.param(k, ""));
        }
        o.put("status", "0");
        o.put("compensateWay", "0");
        o.put("created", System.currentTimeMillis());
        o.put("confirmAt", System.currentTimeMillis() + CONFIRM_DAYS * Texts.DAY);
        o.put("flows", new ArrayList<Map<String, Object>>());
        s.bindingOrders.add(o);
        flow(o, "锁定职位", o.get("sourceUserAppellation") + "锁定了该职位，待员工报到");
        tell(s, p.userId, true, o, "1", "工作绑定", o.get("sourceUserAppellation") + "锁定了您的职位「" + p.get("title")
                + "」，员工报到后请确认");
        return authInfo(s, me);
    }

    /**
     * BOUND_CHANGE on a waiting order: the boss confirms the worker came (3), relieves the worker (1, the
     * boss's breach) or reports a no-show (2 or 4); the worker can't go (4). 2 and 4 are the worker's breach.
     */
    static void changeOrder(Store s, Map<String, Object> o, String me, String status) throws ApiError {
        boolean boss = me.equals(o.get("boosUserId"));
        if (!"0".equals(settle(s, o).get("status")) || !(boss ? Arrays.asList("1", "2", "3", "4").contains(status) : "4".equals(status))) {
            throw Routes.fail("当前状态不能进行该操作");
        }
        o.put("status", status);
        if (!"3".equals(status)) {
            o.put("renegeStatus", "1".equals(status) ? "1" : "2");
            o.put("breachTime", System.currentTimeMillis());
        }
        String[] text = "3".equals(status) ? new String[]{"已到岗", "老板确认员工已到岗"}
                : "1".equals(status) ? new String[]{"餐馆放鸽子", "老板临时解除了员工"}
                : new String[]{"员工放鸽子", boss ? "老板确认员工未报到" : "员工有事去不了"};
        flow(o, text[0], text[1]);
        tell(s, (String) o.get(boss ? "empUserId" : "boosUserId"), !boss, o, "1".equals(status) ? "2" : "3", text[0],
                text[1] + "：「" + title(s, o) + "」");
    }

    /**
     * An order as Work (and the breach list's records) read it, for its boss or its worker: the post's title,
     * pay, city and work way, the waiting days and the progress.
     */
    static Map<String, Object> orderView(Store s, Map<String, Object> o, boolean boss) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("flows");
        Map<String, Object> post = postOf(s, o);
        copy(v, post, "bingdingTitle", "title", "belongTitle", "title", "belongMoney", "money",
                "belongCitiesIdsChineseText", "citiesIdChineseText", "belongWorkWayText", "workWayText");
        v.put("valid", String.valueOf(!post.isEmpty()));
        v.put("createTimeText", Texts.time((Long) o.get("created")));
        v.put("remark", o.get("sourceUserRemark"));
        v.put("autoConfirmDays", String.valueOf(Texts.daysLeft((Long) o.get("confirmAt"))));
        v.put("showExtend", boss && !Boolean.TRUE.equals(o.get("extended")));
        v.put("showPhoneButton", boss);
        v.put("showComplaint", o.get("renegeStatus") != null);
        v.put("bindingFlowList", o.get("flows"));
        return v;
    }

    /**
     * The order shown as a work-binding message (MSG_DETAIL with bindin=true, by its number) to its boss or
     * worker: a waiting order asks its boss to confirm (definiteType 1, bindingStatus 1); an order whose boss
     * stood the worker up offers the worker the plan's compensations (definiteType 2, bindingStatus 2).
     */
    static Object orderMessage(Store s, Call call) throws ApiError {
        Map<String, Object> o = settle(s, order(s, call, call.tail.replace("/", "")));
        boolean boss = s.requireUserId(call).equals(o.get("boosUserId"));
        boolean stoodUp = "1".equals(o.get("renegeStatus")) && !boss;
        String kind = boss && "0".equals(o.get("status")) ? "1" : stoodUp ? "2" : "3";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageTitle", title(s, o));
        m.put("dimField", o.get("orderNo"));
        m.put("definiteType", kind);
        m.put("bindingStatus", kind);
        m.put("valid", String.valueOf(s.posts.containsKey((String) o.get("belongId"))));
        m.put("openDoveInsurance", String.valueOf(insured(s, o)));
        m.put("compensateWay", o.get("compensateWay"));
        m.put("showCompensate", String.valueOf(stoodUp && insured(s, o) && "0".equals(o.get("compensateWay"))));
        m.put("complainExpire", String.valueOf(o.get("breachTime") == null
                || System.currentTimeMillis() - (Long) o.get("breachTime") > CONFIRM_DAYS * Texts.DAY));
        List<Map<String, Object>> flowList = new ArrayList<>();
        for (Map<String, Object> f : flows(o)) {
            Map<String, Object> step = new LinkedHashMap<>();
            String[] when = String.valueOf(f.get("flowTimeText")).split(" ");
            step.put("title", f.get("flowTitle"));
            step.put("description", f.get("flowContent"));
            step.put("date", when[0]);
            step.put("time", when.length > 1 ? when[1] : "");
            flowList.add(step);
        }
        m.put("flowList", flowList);
        return m;
    }

    // ---- breaches and compensation ---------------------------------------------------------------------------

    /**
     * WORKBINDING_RENEGEDISPOSE: the side that broke an application (id) or a binding order (bindingOrderId) pays
     * its fine, which can't exceed its score; the other side gets it as compensation.
     */
    static Object dispose(Store s, Call call) throws ApiError {
        String me = s.requireUserId(call);
        String orderId = call.param("bindingOrderId");
        Map<String, Object> record;
        boolean boss;
        String other;
        if (!Texts.blank(orderId)) {
            record = order(s, call, orderId);
            if (!pendingBreachOf(record, me)) {
                throw Routes.fail("没有需要处理的违约");
            }
            boss = "1".equals(record.get("renegeStatus"));
            other = (String) record.get(boss ? "empUserId" : "boosUserId");
        } else {
            record = application(s, call);
            boss = "5".equals(record.get("status")) && me.equals(record.get("bossId"));
            if (!boss && !("4".equals(record.get("status")) && me.equals(record.get("userId")))) {
                throw Routes.fail("没有需要处理的违约");
            }
            other = (String) record.get(boss ? "userId" : "bossId");
        }
        int fine = boss ? BOSS_FINE : WORKER_FINE;
        s.spend(me, fine, "违约处理");
        s.gain(other, fine, "违约赔偿");
        String text = "对方已处理违约，您获得" + fine + "积分赔偿";
        if (record.containsKey("orderNo")) {
            record.put("disposed", true);
            flow(record, "违约处理", "违约方已支付" + fine + "积分违约金");
        } else {
            record.put("status", boss ? "7" : "6");
            schedule(record, "违约解除", "违约方已支付" + fine + "积分违约金");
        }
        tell(s, other, !boss, record, "3", "违约处理", text + "：「" + title(s, record) + "」");
        return null;
    }

    /** The waiting-for-compensation order of the signed-in worker whose restaurant stood them up. */
    private static Map<String, Object> claimable(Store s, Call call, String key) throws ApiError {
        Map<String, Object> o = order(s, call, key);
        if (!s.requireUserId(call).equals(o.get("empUserId")) || !"1".equals(o.get("renegeStatus")) || !"0".equals(o.get("compensateWay"))) {
            throw Routes.fail("该绑定不能申请赔付");
        }
        return o;
    }

    /** Whether the user broke an application or a binding order as its boss (or its worker) and hasn't paid the fine. */
    static boolean breach(Store s, String userId, boolean boss) {
        for (Map<String, Object> a : s.applications) {
            if (userId.equals(a.get(boss ? "bossId" : "userId")) && (boss ? "5" : "4").equals(a.get("status"))) {
                return true;
            }
        }
        for (Map<String, Object> o : s.bindingOrders) {
            if (userId.equals(o.get(boss ? "boosUserId" : "empUserId")) && pendingBreachOf(o, userId)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user is the side that broke the order (renegeStatus 1 the boss, 2 the worker) and hasn't paid. */
    static boolean pendingBreachOf(Map<String, Object> o, String userId) {
        Object breaker = "1".equals(o.get("renegeStatus")) ? o.get("boosUserId") : "2".equals(o.get("renegeStatus")) ? o.get("empUserId") : null;
        return userId.equals(breaker) && !Boolean.TRUE.equals(o.get("disposed"));
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    /** The plan and restaurant state of a user, as UserWorkCodeJson reads it. */
    static Map<String, Object> authInfo(Store s, String userId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("honestyStatus", s.honestyCodes.containsKey(userId) ? 1 : 0);
        data.put("authenticationStatus", ApproveRoutes.approved(s, userId) ? "1" : "5");
        return data;
    }

    /** The approved restaurant's application, whose lockCode is its boss's lock code; null when not approved. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> restaurant(Store s, String userId) {
        return ApproveRoutes.approved(s, userId) ? (Map<String, Object>) s.approvals.get(userId).get("info") : null;
    }

    /** A worker may lock or apply only in the plan and with no breach to handle (answered as the forms read it). */
    private static void refuseWorker(Store s, String me) throws ApiError {
        if (!s.honestyCodes.containsKey(me)) {
            throw new ApiError("9001", "请先加入诚信求职计划");
        }
        if (breach(s, me, false)) {
            throw new ApiError("9003", "您有违约记录未处理，请先处理违约");
        }
    }

    /** A lock code as the forms take it: four characters. */
    private static String lockCode(String code) throws ApiError {
        if (code == null || code.length() != 4) {
            throw Routes.fail("请输入正确锁定码");
        }
        return code;
    }

    /** The worker's application to the job that is still under review or waiting for them. */
    private static Map<String, Object> openApplication(Store s, String userId, String jobId) {
        for (Map<String, Object> a : s.applications) {
            if (userId.equals(a.get("userId")) && String.valueOf(jobId).equals(a.get("jobId"))
                    && ("1".equals(settle(s, a).get("status")) || "2".equals(a.get("status")))) {
                return a;
            }
        }
        return null;
    }

    /** The application named by id, which the signed-in user must be the worker or the boss of. */
    private static Map<String, Object> application(Store s, Call call) throws ApiError {
        String me = s.requireUserId(call);
        for (Map<String, Object> a : s.applications) {
            if (a.get("id").equals(call.param("id")) && (me.equals(a.get("userId")) || me.equals(a.get("bossId")))) {
                return a;
            }
        }
        throw Routes.fail("申请不存在");
    }

    /** The order named by its id or number, which the signed-in user must be the boss or the worker of. */
    private static Map<String, Object> order(Store s, Call call, String key) throws ApiError {
        String me = s.requireUserId(call);
        for (Map<String, Object> o : s.bindingOrders) {
            if ((o.get("id").equals(key) || o.get("orderNo").equals(key)) && (me.equals(o.get("boosUserId")) || me.equals(o.get("empUserId")))) {
                return o;
            }
        }
        throw Routes.fail("绑定不存在");
    }

    /** A boss who doesn't confirm in time is taken to have received the worker. */
    private static Map<String, Object> settle(Store s, Map<String, Object> r) {
        boolean isOrder = r.containsKey("orderNo");
        Object confirmAt = r.get("confirmAt");
        if ((isOrder ? "0" : "2").equals(r.get("status")) && confirmAt != null && System.currentTimeMillis() > (Long) confirmAt) {
            r.put("status", "3");
            if (isOrder) {
                flow(r, "已到岗", "超时自动确认员工已到岗");
            } else {
                schedule(r, "入职成功", "超时自动确认员工已报到");
            }
        }
        return r;
    }

    private static void extend(Map<String, Object> r) {
        r.put("confirmAt", (Long) r.get("confirmAt") + CONFIRM_DAYS * Texts.DAY);
        r.put("extended", true);
    }

    /** Whether the order's worker is in the plan, whose insurance compensates a worker stood up. */
    private static boolean insured(Store s, Map<String, Object> o) {
        return s.honestyCodes.containsKey((String) o.get("empUserId"));
    }

    /** A progress node of an application, newest first (frontScheduleVOList). */
    private static void schedule(Map<String, Object> a, String title, String content) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("schedule", title);
        node.put("content", content);
        node.put("createTime", Texts.time(System.currentTimeMillis()));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> list = (List<Map<String, Object>>) a.get("schedule");
        list.add(0, node);
    }

    /** A step of an order, oldest first (bindingFlowList). */
    private static void flow(Map<String, Object> o, String title, String content) {
        long now = System.currentTimeMillis();
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("flowTime", String.valueOf(now));
        step.put("flowTimeText", Texts.time(now));
        step.put("flowTitle", title);
        step.put("flowContent", content);
        flows(o).add(step);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> flows(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("flows");
    }

    /** The job post an application or order is about, as its detail shows it (empty once deleted). */
    private static Map<String, Object> postOf(Store s, Map<String, Object> r) {
        Store.Post p = s.posts.get(String.valueOf(r.containsKey("jobId") ? r.get("jobId") : r.get("belongId")));
        return p == null ? new LinkedHashMap<>() : PostRoutes.view(s, p, null);
    }

    /** Puts the post's fields into the view under the names it reads them by: pairs of (view name, post field). */
    private static void copy(Map<String, Object> v, Map<String, Object> post, String... names) {
        for (int i = 0; i < names.length; i += 2) {
            v.put(names[i], post.get(names[i + 1]));
        }
    }

    private static String title(Store s, Map<String, Object> r) {
        return String.valueOf(postOf(s, r).getOrDefault("title", ""));
    }

    private static String name(Store s, String userId) {
        Map<String, Object> r = s.resumes.get(userId);
        return r != null && r.get("username") != null ? String.valueOf(r.get("username")) : String.valueOf(s.users.get(userId).get("nickname"));
    }

    /**
     * Leaves a work-binding message for the user about the application or order (what BoundMsgListActivity reads:
     * title, content, createTimeText, isBoos, bindingOrderId) and sends it as RC:WorkOrder from the work notices.
     */
    private static void tell(Store s, String userId, boolean boss, Map<String, Object> record, String definiteType, String title, String content) {
        Map<String, Object> m = s.addMessage(userId, "1", definiteType, title, content);
        m.put("title", title);
        m.put("createTimeText", m.get("createTime"));
        m.put("isBoos", boss);
        m.put("bindingOrderId", record.get("id"));
        m.put("dimField", record.get("orderNo"));
        Map<String, Object> im = new LinkedHashMap<>();
        im.put("title", title);
        im.put("context", content);
        s.sendNotice(WORK_NOTICE_SENDER, userId, "RC:WorkOrder", im);
    }

    /** A refusal or notice answered in data as ApplyJobStatusBean reads it. */
    private static Map<String, Object> result(String code, String msg, Object data) {
        Map<String, Object> m = map("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }
}
