// Stand-in for the app's backend: the posts of every module (publish, list, detail), search, and the My
// pages about them (my posts, on/off shelf, delete, refresh, collections, browsing history). Posts are
// kept per backend module; every list and detail is computed from them and the request.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PostRoutes {
    /** The backend modules: each has getPageList/ (list), info/ (detail) and add/ (publish). */
    static final List<String> GROUPS = Arrays.asList("frontJobsRecruitt", "frontJobsFindjob", "frontHouseRent",
            "frontHouseNeedrent", "frontHouseSale", "frontSecondhandCars", "frontSecondhandGoods",
            "frontSecondhandRestaurant", "frontSecondhandWechat", "frontTransferInfo", "frontRentCar",
            "frontHotelInfo", "frontOrderingMeals", "frontServices", "frontRideSharing", "frontParcelExpressage");
    /** List filters that must equal the post's field when both the request and the post have them. */
    static final List<String> FIELD_FILTERS = Arrays.asList("positionId", "workWay", "houseType", "carsType",
            "goodsType", "goodType", "restaurantType", "categoryId", "payrollWay");
    /** Request fields that are not the post's own. */
    static final List<String> NOT_POST_FIELDS = Arrays.asList("id", "token", "deviceCode", "version", "refresh",
            "flag", "discountCouponId", "moduleDiscount", "ifTopId", "publishDaysId", "userId");
    /** Request fields that are lists joined by commas: pictures and phones. */
    static final List<String> LISTS = Arrays.asList("pictureUrls", "tel");
    static final List<String> SEARCH_FIELDS = Arrays.asList("title", "description", "shopName", "address",
            "startingPlace", "targetPlace", "brand", "carModel");

    private PostRoutes() {
    }

    static void register(Store s) {
        for (String g : GROUPS) {
            BackendServer.route("/" + g + "/getPageList/", call -> list(s, g, call));
            BackendServer.route("/" + g + "/info/", call -> detail(s, g, call));
            BackendServer.route("/" + g + "/add", call -> publish(s, g, call));
        }
        BackendServer.route("/frontModules/countDial/", call -> {
            post(s, call.param("belongId")).dials++;
            return null;
        });
        BackendServer.route("/frontModules/updateFlag/", call -> {
            Store.Post p = own(s, call);
            String flag = call.param("flag", "");
            long now = System.currentTimeMillis();
            Map<String, Object> data = new LinkedHashMap<>();
            if ("1".equals(flag)) {
                int wanted = Routes.parseInt(String.valueOf(p.get("numberOfPeople")), Integer.MAX_VALUE);
                // No hires are kept, so a job post is full only when it asks for no one.
                data.put("isFull", wanted <= 0);
                if (wanted <= 0) {
                    return data;
                }
                if (p.publishEnd < now) {
                    p.publishEnd = now + Texts.policy(p.code(), "publishDays") * Texts.DAY;
                }
                p.flag = "1";
                p.fields.remove("reason");
            } else if ("2".equals(flag)) {
                p.flag = "2";
                p.fields.put("reason", call.param("category", ""));
                MessageRoutes.aboutPost(s, p, "18", "信息已下架", "您发布的信息已下架，可在我的发布中重新上架").put("ifDetails", true);
                data.put("isFull", false);
            } else {
                throw Routes.fail("flag 无效");
            }
            return data;
        });
        BackendServer.route("/frontModules/delete/", call -> {
            Store.Post p = own(s, call);
            s.posts.remove(p.id);
            return null;
        });
        BackendServer.route("/appModules/refresh/", call -> {
            Store.Post p = own(s, call);
            long now = System.currentTimeMillis();
            if (!p.onShelf(now)) {
                throw Routes.fail("信息已下架，不能刷新");
            }
            // A refresh is a publish again: free while the day's free publishes last, else at the publish
            // score, which MY_SCPRES_FREE_NEW answers and the refresh screens show and send to the pay screen.
            int cost = freeLeft(s, p.userId, p.code()) > 0 ? 0 : Texts.policy(p.code(), "score");
            ScoreRoutes.charge(s, call, p.userId, 0, cost, "刷新" + Texts.moduleName(p.code()), "5");
            p.refreshed = now;
            return null;
        });
        BackendServer.route("/frontUserPublish/getPageList/", call -> {
            String me = s.requireUserId(call);
            String code = call.param("modulesCode", "");
            boolean expired = "true".equals(call.param("ifExpire"));
            long now = System.currentTimeMillis();
            List<Object> out = new ArrayList<>();
            for (Store.Post p : newestFirst(s.posts.values())) {
                if (me.equals(p.userId) && inModule(p, code) && p.onShelf(now) != expired) {
                    out.add(publishView(s, p));
                }
            }
            return Texts.page(out, call, 20);
        });
        BackendServer.route("/frontUserPublish/getNavigation", call -> {
            String me = s.requireUserId(call);
            List<Object> tabs = new ArrayList<>();
            tabs.add(tab("全部", "", true));
            List<String> codes = new ArrayList<>();
            for (Store.Post p : s.posts.values()) {
                if (me.equals(p.userId) && !codes.contains(p.code())) {
                    codes.add(p.code());
                    tabs.add(tab(Texts.moduleName(p.code()), p.code(), false));
                }
            }
            return tabs;
        });
        BackendServer.route("/frontUserCollection/getPageList/", call -> {
            String me = s.requireUserId(call);
            List<Object> out = new ArrayList<>();
            for (int i = s.collects.size() - 1; i >= 0; i--) {
                Map<String, Object> c = s.collects.get(i);
                if (me.equals(c.get("userId"))) {
                    out.add(collectView(s, c));
                }
            }
            return Texts.page(out, call, 20);
        });
        BackendServer.route("/frontUserCollection/add/", call -> {
            String me = s.requireUserId(call);
            String belongId = call.param("belongId", "");
            String type = call.param("type", "1");
            if (findCollect(s, me, belongId, type) == null) {
                Map<String, Object> c = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : call.body.entrySet()) {
                    c.put(e.getKey(), Texts.plain(e.getValue()));
                }
                for (String k : Arrays.asList("token", "deviceCode", "version")) {
                    c.remove(k);
                }
                c.put("id", s.newId());
                c.put("userId", me);
                c.put("belongId", belongId);
                c.put("type", type);
                c.put("created", System.currentTimeMillis());
                s.collects.add(c);
            }
            return null;
        });
        BackendServer.route("/frontUserCollection/unAdd/", call -> {
            String me = s.requireUserId(call);
            s.collects.remove(findCollect(s, me, call.param("belongId", ""), call.param("type", "1")));
            return null;
        });
        BackendServer.route("/frontUserCollection/delete/", call -> {
            String me = s.requireUserId(call);
            List<String> ids = Arrays.asList((call.tail + "," + call.param("ids", "")).replace("/", "").split(","));
            s.collects.removeIf(c -> me.equals(c.get("userId")) && ids.contains(String.valueOf(c.get("id"))));
            return null;
        });
        BackendServer.route("/frontUserBrowseRecord/getPageList/", call -> {
            String me = s.requireUserId(call);
            List<Object> out = new ArrayList<>();
            for (int i = s.history.size() - 1; i >= 0; i--) {
                Map<String, Object> h = s.history.get(i);
                Store.Post p = s.posts.get(String.valueOf(h.get("belongId")));
                if (me.equals(h.get("userId")) && p != null) {
                    Map<String, Object> v = view(s, p, me);
                    v.put("userId", me);
                    v.put("belongId", p.id);
                    v.put("createTimeText", Texts.ago((Long) h.get("time")));
                    out.add(v);
                }
            }
            return Texts.page(out, call, 20);
        });
        BackendServer.route("/frontJobsRecruitt/MoreJobs/", call -> similar(s, call, call.param("jobId"), "positionId"));
        BackendServer.route("/frontTransferInfo/MoreJobs/", call -> similar(s, call, call.param("belongId"), "categoryId"));
        BackendServer.route("/elasticsearch/getSearchList/", call -> search(s, call));
        BackendServer.route("/elasticsearch/getPageList", call -> {
            // searchIndex 2 (the home page's lower box, a 新闻 tab) asks for news, 3 (a 社区 tab) community posts.
            String index = call.param("searchIndex", "");
            if ("2".equals(index) || "3".equals(index)) {
                List<Object> hits = CommunityRoutes.searchHits(s, "2".equals(index), call.param("keyword", ""));
                Map<String, Object> page = Texts.page(hits, call, 20);
                return searchSection("2".equals(index), hits.size(), (List<?>) page.get("records"));
            }
            String code = call.param("modulesCode", "");
            List<Store.Post> hits = new ArrayList<>();
            for (Store.Post p : matches(s, call, code)) {
                if (filtersMatch(s, p, call)) {
                    hits.add(p);
                }
            }
            Map<String, Object> page = Texts.page(hits, call, 20);
            return searchModule(s, code, hits.size(), searchChildren(s, (List<?>) page.get("records")));
        });
    }

    // ---- publish, list, detail ----

    static Object publish(Store s, String group, Call call) throws ApiError {
        Map<String, Object> me = s.requireUser(call);
        String userId = String.valueOf(me.get("id"));
        ListingRoutes.refuseBanned(s, userId);
        String code = call.param("modulesCode", call.param("modualsId", ""));
        if (Texts.blank(code)) {
            throw Routes.fail("缺少模块编码");
        }
        if ("recruit_cyzp".equals(code) && !ApproveRoutes.approved(s, userId)) {
            throw Routes.fail("请先完成餐馆认证，通过后即可发布餐饮招聘");
        }
        long now = System.currentTimeMillis();
        String id = call.param("id", "0");
        int[] days = ScoreRoutes.dayOption(code, call.param("publishDaysId"));
        int publishDays = days == null ? Texts.policy(code, "publishDays") : days[0];
        boolean starts = "0".equals(id);
        Store.Post p;
        if (!"0".equals(id)) {
            p = s.posts.get(id);
            if (p == null || !p.group.equals(group)) {
                throw Routes.fail("信息不存在或已删除");
            }
            if (!userId.equals(p.userId) && !isAdmin(me)) {
                throw Routes.fail("不能修改他人发布的信息");
            }
            if ("1".equals(call.param("flag")) && !p.onShelf(now)) {
                p.flag = "1";
                p.publishEnd = now + publishDays * Texts.DAY;
                starts = true;
            }
            if ("true".equals(call.param("refresh"))) {
                p.refreshed = now;
            }
        } else {
            p = new Store.Post(s.newId(), group);
            p.userId = userId;
            p.created = now;
            p.refreshed = now;
            p.publishEnd = now + publishDays * Texts.DAY;
        }
        Map<String, Object> top = "true".equals(call.param("ifTop")) ? topOption(code, call.param("ifTopId")) : null;
        int cost = BrokerRoutes.freePost(s, userId, group, id, call) ? 0
                : ("0".equals(id) && freeLeft(s, userId, code) <= 0 ? Texts.policy(code, "score") : 0)
                + (starts && days != null ? days[1] : 0);
        ScoreRoutes.charge(s, call, userId, top == null ? 0 : Routes.parseInt(String.valueOf(top.get("topScores")), 0), cost,
                "发布" + Texts.moduleName(code), "5");
        for (Map.Entry<String, Object> e : call.body.entrySet()) {
            if (LISTS.contains(e.getKey()) && e.getValue() instanceof String) {
                p.fields.put(e.getKey(), Texts.items((String) e.getValue()));
            } else if (!NOT_POST_FIELDS.contains(e.getKey())) {
                p.fields.put(e.getKey(), Texts.plain(e.getValue()));
            }
        }
        p.fields.put("modulesCode", code);
        s.posts.put(p.id, p);
        return ScoreRoutes.pinned(s, p, top, 0);
    }

    static Object list(Store s, String group, Call call) {
        long now = System.currentTimeMillis();
        String code = call.param("modulesCode", "");
        String user = call.param("userId", "");
        String exclude = call.param("currentBelongId", "");
        String viewer = viewerId(s, call);
        List<Store.Post> hits = new ArrayList<>();
        for (Store.Post p : s.posts.values()) {
            if (p.group.equals(group) && p.onShelf(now) && inModule(p, code) && !p.id.equals(exclude)
                    && (Texts.all(user) || user.equals(p.userId)) && keywordMatch(p, call.param("keyword"))
                    && filtersMatch(s, p, call)) {
                hits.add(p);
            }
        }
        String timeType = call.param("timeType", "");
        if ("1".equals(timeType) || "2".equals(timeType)) {
            long since = now - ("1".equals(timeType) ? 3 : 7) * Texts.DAY;
            hits.removeIf(p -> p.refreshed < since);
        }
        Comparator<Store.Post> byTime = Comparator.comparingLong((Store.Post p) -> p.refreshed).reversed();
        hits.sort("3".equals(timeType) ? byTime
                : Comparator.comparing((Store.Post p) -> !p.topNow(now)).thenComparing(byTime));
        List<Object> views = new ArrayList<>();
        for (Store.Post p : hits) {
            views.add(view(s, p, viewer));
        }
        return Texts.page(views, call, 20);
    }

    static Object detail(Store s, String group, Call call) throws ApiError {
        Store.Post p = s.posts.get(call.tail.replace("/", ""));
        if (p == null || !p.group.equals(group)) {
            throw Routes.fail("信息不存在或已删除");
        }
        String viewer = viewerId(s, call);
        long now = System.currentTimeMillis();
        if (!p.onShelf(now) && !p.userId.equals(viewer) && !isAdmin(s.userOf(call))) {
            throw Routes.fail("信息已下架");
        }
        p.views++;
        p.viewsByDay.merge(Texts.day(now), 1, Integer::sum);
        if (viewer != null) {
            s.history.removeIf(h -> viewer.equals(h.get("userId")) && p.id.equals(h.get("belongId")));
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("userId", viewer);
            h.put("belongId", p.id);
            h.put("time", now);
            s.history.add(h);
        }
        return view(s, p, viewer);
    }

    /** Other on-shelf posts of the module like the one shown (same value of the field), newest first, at most 10. */
    static Object similar(Store s, Call call, String exclude, String field) {
        long now = System.currentTimeMillis();
        String code = call.param("modulesCode", "");
        String want = call.param(field);
        List<Object> out = new ArrayList<>();
        for (Store.Post p : newestFirst(s.posts.values())) {
            if (out.size() < 10 && p.onShelf(now) && String.valueOf(code).equals(p.code()) && !p.id.equals(exclude)
                    && (Texts.all(want) || want.equals(p.get(field)))) {
                out.add(view(s, p, viewerId(s, call)));
            }
        }
        return out;
    }

    // ---- search ----

    static Object search(Store s, Call call) throws ApiError {
        String keyword = call.param("keyword", "");
        if (Texts.blank(keyword)) {
            throw Routes.fail("请输入搜索内容");
        }
        Map<String, List<Store.Post>> byModule = new LinkedHashMap<>();
        for (Store.Post p : matches(s, call, relationModule(s, call.param("relationId")))) {
            byModule.computeIfAbsent(p.code(), k -> new ArrayList<>()).add(p);
        }
        List<Object> navigation = new ArrayList<>();
        List<Object> modules = new ArrayList<>();
        navigation.add(navigation("全部", 0, ""));
        for (Map.Entry<String, List<Store.Post>> e : byModule.entrySet()) {
            List<Store.Post> hits = e.getValue();
            navigation.add(navigation(Texts.moduleName(e.getKey()), 1, e.getKey()));
            modules.add(searchModule(s, e.getKey(), hits.size(), searchChildren(s, hits.subList(0, Math.min(3, hits.size())))));
        }
        // The home page's search (searchIndex 0) finds the news and community posts too, each in its tab.
        if ("0".equals(call.param("searchIndex"))) {
            for (boolean news : new boolean[]{true, false}) {
                List<Object> hits = CommunityRoutes.searchHits(s, news, keyword);
                if (!hits.isEmpty()) {
                    Map<String, Object> section = searchSection(news, hits.size(), hits.subList(0, Math.min(3, hits.size())));
                    navigation.add(navigation((String) section.get("name"), (Integer) section.get("searchType"), ""));
                    modules.add(section);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("navigation", navigation);
        data.put("data", modules);
        return data;
    }

    /** On-shelf posts of a module (of all for null, "" or "0") that hold the request's keyword, newest first. */
    static List<Store.Post> matches(Store s, Call call, String code) {
        long now = System.currentTimeMillis();
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : newestFirst(s.posts.values())) {
            if (p.onShelf(now) && inModule(p, Texts.all(code) ? "" : code) && keywordMatch(p, call.param("keyword"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** The module that a search's relationId names (appModulesRelationId of the module tree, or a code). */
    static String relationModule(Store s, String relationId) {
        if (Texts.all(relationId)) {
            return null;
        }
        for (Map<String, Object> m : s.modules) {
            if (relationId.equals(m.get("appModulesRelationId"))) {
                return String.valueOf(m.get("code"));
            }
        }
        return relationId;
    }

    static Map<String, Object> searchModule(Store s, String code, int total, List<Object> children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", Texts.moduleName(code));
        m.put("total", total);
        m.put("searchType", 1);
        m.put("modulesId", code);
        m.put("modulesCode", code);
        m.put("children", children);
        return m;
    }

    /** A search's section of news (searchType 2) or community posts (3), named as its tab (SearchActivity). */
    static Map<String, Object> searchSection(boolean news, int total, List<?> children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", news ? "新闻" : "社区");
        m.put("total", total);
        m.put("searchType", news ? 2 : 3);
        m.put("modulesCode", "");
        m.put("children", children);
        return m;
    }

    static List<Object> searchChildren(Store s, List<?> posts) {
        List<Object> out = new ArrayList<>();
        for (Object o : posts) {
            Store.Post p = (Store.Post) o;
            Map<String, Object> v = view(s, p, null);
            v.put("belongId", p.id);
            v.put("contents", p.get("description"));
            v.put("salary", p.get("money"));
            v.put("workway", v.get("workWayText"));
            v.put("chineseCitiesIdsText", v.get("citiesIdChineseText"));
            v.put("creattime", v.get("createTime"));
            v.put("timeago", v.get("createTimeText"));
            v.put("ifTop", p.topNow(System.currentTimeMillis()));
            v.put("searchMode", 1);
            out.add(v);
        }
        return out;
    }

    static Map<String, Object> navigation(String name, int type, String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("searchType", type);
        m.put("modulesCode", code);
        return m;
    }

    // ---- views ----

    /** A post as the list, detail and search beans read it (CommonList01, Details, SearchDetail). */
    static Map<String, Object> view(Store s, Store.Post p, String viewerId) {
        long now = System.currentTimeMillis();
        Map<String, Object> v = new LinkedHashMap<>(p.fields);
        String code = p.code();
        v.put("id", p.id);
        v.put("userId", p.userId);
        v.put("modulesCode", code);
        v.put("modualsId", code);
        v.put("modulesName", Texts.moduleName(code));
        for (Map.Entry<String, Object> e : p.fields.entrySet()) {
            String text = e.getValue() instanceof String ? Texts.dictText(e.getKey(), (String) e.getValue(), code) : null;
            if (text != null) {
                v.put(e.getKey() + "Text", text);
            }
        }
        for (String f : Arrays.asList("citiesId", "startingArea", "targetArea", "halfway", "metaHalfway")) {
            if (p.get(f) != null) {
                v.put(f + "ChineseText", Texts.cityText(p.get(f), true));
                v.put(f + "EnglishText", Texts.cityText(p.get(f), false));
            }
        }
        v.put("citiesIdsChineseText", v.get("citiesIdChineseText"));
        if (p.get("sectionTime") != null) {
            v.put("sectionTimeText", sectionText(p.get("sectionTime")));
        }
        Map<String, Object> owner = s.users.get(p.userId);
        v.put("nickName", owner == null ? "" : owner.get("nickname"));
        v.put("head", owner == null ? "" : owner.get("head"));
        v.put("genderText", owner == null ? "" : "1".equals(owner.get("gender")) ? "男" : "2".equals(owner.get("gender")) ? "女" : "");
        v.put("createTime", Texts.time(p.created));
        v.put("createTimeText", Texts.ago(p.refreshed));
        v.put("viewsNum", String.valueOf(p.views));
        v.put("dialNum", String.valueOf(p.dials));
        v.put("transpondNum", String.valueOf(p.forwards));
        v.put("flag", p.flagNow(now));
        v.put("ifTop", String.valueOf(p.topNow(now)));
        v.put("topEndTimeText", p.topNow(now) ? Texts.until(p.topEnd) : "");
        v.put("publishEndTimeText", Texts.until(p.publishEnd));
        v.put("topLogList", new ArrayList<>(p.topLog));
        v.put("ifAuthentication", String.valueOf(ApproveRoutes.approved(s, p.userId)));
        v.put("isPhone", !"false".equals(p.get("isPhone")));
        v.put("isSmallTalk", !"false".equals(p.get("isSmallTalk")));
        v.put("isFree", "true".equals(p.get("isFree")));
        v.put("isShowTaxText", !Texts.blank(p.get("ifTax")));
        BrokerRoutes.mark(s, v, p.userId);
        v.put("isHonesty", false);
        // true: the post may still be refreshed today (it hasn't been since it was published).
        v.put("isRefresh", String.valueOf(!(p.refreshed > p.created && Texts.day(p.refreshed).equals(Texts.day(now)))));
        String pictures = p.get("pictureUrls");
        if (p.get("icon") == null) {
            v.put("icon", Texts.blank(pictures) ? "" : pictures.split(",")[0]);
        }
        boolean collected = viewerId != null && findCollect(s, viewerId, p.id, "1") != null;
        v.put("isCollect", String.valueOf(collected));
        return v;
    }

    /** A post as the My pages read it (Publish). */
    static Map<String, Object> publishView(Store s, Store.Post p) {
        long now = System.currentTimeMillis();
        Map<String, Object> v = view(s, p, p.userId);
        v.put("belongId", p.id);
        v.put("publishTitle", p.get("title") != null ? p.get("title") : p.get("shopName"));
        // The My page's offer for it (MyFragment.getItemView): "3" a refresh while it may refresh today (calling
        // and resell posts have none), else "2" a top while it isn't on top, else "1" publishing another.
        boolean refreshable = "true".equals(v.get("isRefresh")) && !p.code().contains("calling") && !p.code().contains("resell");
        v.put("type", refreshable ? "3" : p.topNow(now) ? "1" : "2");
        v.put("yesterdayViewsNum", p.viewsByDay.getOrDefault(Texts.day(now - Texts.DAY), 0));
        v.put("visibility", p.viewsByDay.getOrDefault(Texts.day(now), 0));
        v.put("publishEndTime", Texts.time(p.publishEnd));
        v.put("topEndTime", p.topEnd > 0 ? Texts.time(p.topEnd) : "");
        v.put("publishEndDays", String.valueOf(Texts.daysLeft(p.publishEnd)));
        v.put("refreshTimeText", Texts.ago(p.refreshed));
        v.put("isNew", now - p.created < Texts.DAY);
        return v;
    }

    /** A collection as MyCollectActivity reads it (Collect): the post as it is now, or as collected. */
    static Map<String, Object> collectView(Store s, Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        Store.Post p = s.posts.get(String.valueOf(c.get("belongId")));
        long now = System.currentTimeMillis();
        if (p != null) {
            Map<String, Object> pv = view(s, p, null);
            for (String k : Arrays.asList("title", "icon", "money", "address", "ifTop", "citiesIdChineseText",
                    "workWayText", "sectionTimeText", "halfwayChineseText", "description", "ifAuthentication")) {
                if (pv.get(k) != null) {
                    v.put(k, pv.get(k));
                }
            }
        }
        v.put("modualsId", c.get("modulesCode"));
        v.put("type", Routes.parseInt(String.valueOf(c.get("type")), 1));
        v.put("infoType", Routes.parseInt(String.valueOf(c.get("type")), 1));
        v.put("ifInvalidation", String.valueOf(p != null && p.onShelf(now)));
        v.putAll(CommunityRoutes.collected(s, c));
        v.put("createTimeText", Texts.ago((Long) c.get("created")));
        v.remove("created");
        return v;
    }

    // ---- helpers ----

    static Map<String, Object> tab(String name, String code, boolean select) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("code", code);
        m.put("select", select);
        return m;
    }

    static boolean inModule(Store.Post p, String code) {
        return Texts.blank(code) || code.equals(p.code()) || String.valueOf(p.code()).startsWith(code + "_")
                || isChild(p.code(), code);
    }

    /** Whether the module tree (data/modules.json) has code under parent, such as recruit_cyzp under offer. */
    static boolean isChild(String code, String parent) {
        for (Map<String, Object> m : BackendServer.store().modules) {
            if (parent.equals(m.get("parent")) && String.valueOf(m.get("code")).equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** A post's dates (sectionTime, "yyyy/MM/dd" or "first,last") as its form shows them: "06/05 - 06/08". */
    static String sectionText(String section) {
        String[] days = section.split(",");
        String first = days[0].substring(days[0].indexOf('/') + 1);
        String last = days[days.length - 1].substring(days[days.length - 1].indexOf('/') + 1);
        return first.equals(last) ? first : first + " - " + last;
    }

    static boolean keywordMatch(Store.Post p, String keyword) {
        if (Texts.blank(keyword)) {
            return true;
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String f : SEARCH_FIELDS) {
            String v = p.get(f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    /** The request's city, field and route filters against a post. */
    static boolean filtersMatch(Store s, Store.Post p, Call call) {
        String cities = call.param("citiesId", call.param("citiesIds", ""));
        if (!Texts.all(cities)) {
            boolean any = false;
            for (String c : cities.split(",")) {
                // A carpool post has no city of its own: its route's ends place it.
                any |= s.cityWithin(p.get("citiesId"), c.trim()) || s.cityWithin(p.get("startingArea"), c.trim())
                        || s.cityWithin(p.get("targetArea"), c.trim());
            }
            if (!any) {
                return false;
            }
        }
        for (String f : FIELD_FILTERS) {
            String want = call.param(f);
            if (!Texts.all(want) && p.get(f) != null && !Arrays.asList(p.get(f).split(",")).contains(want)) {
                return false;
            }
        }
        if (!Texts.all(call.param("areas")) && !inRange(p.get("areas"), call.param("areas"), p.code())) {
            return false;
        }
        if ("true".equals(call.param("isAuth")) && !ApproveRoutes.approved(s, p.userId)) {
            return false;
        }
        for (String f : Arrays.asList("startingArea", "targetArea")) {
            String want = call.param(f);
            if (!Texts.all(want) && !s.cityWithin(p.get(f), want)) {
                return false;
            }
        }
        String[] section = String.valueOf(p.get("sectionTime")).split(",");
        String from = call.param("startingTime");
        String to = call.param("finishTime");
        if (!Texts.blank(from) && p.get("sectionTime") != null) {
            String end = section.length > 1 ? section[1] : section[0];
            String start = section[0];
            if (end.compareTo(from) < 0 || (!Texts.blank(to) && start.compareTo(to) > 0)) {
                return false;
            }
        }
        return true;
    }

    /** Whether a post's size (areas, a number) lies in the range of a square-measure entry. */
    static boolean inRange(String areas, String entryId, String code) {
        for (Map<String, Object> e : Texts.dict("square-measure", code)) {
            if (entryId.equals(String.valueOf(e.get("id")))) {
                try {
                    double a = Double.parseDouble(String.valueOf(areas).trim());
                    String max = String.valueOf(e.get("max"));
                    return a >= Double.parseDouble(String.valueOf(e.get("min")))
                            && (Texts.blank(max) || a < Double.parseDouble(max));
                } catch (NumberFormatException notANumber) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Free posts the user has left today in a module; a refresh today counts as one. */
    static int freeLeft(Store s, String userId, String code) {
        String today = Texts.day(System.currentTimeMillis());
        int used = 0;
        for (Store.Post p : s.posts.values()) {
            if (userId.equals(p.userId) && String.valueOf(code).equals(p.code())) {
                used += (today.equals(Texts.day(p.created)) ? 1 : 0)
                        + (p.refreshed > p.created && today.equals(Texts.day(p.refreshed)) ? 1 : 0);
            }
        }
        return Math.max(0, Texts.policy(code, "freePerDay") - used);
    }

    static Map<String, Object> topOption(String code, String id) throws ApiError {
        for (Map<String, Object> t : Routes.tops(code)) {
            if (String.valueOf(t.get("id")).equals(id)) {
                return t;
            }
        }
        throw Routes.fail("置顶选项无效");
    }

    static List<Store.Post> newestFirst(Collection<Store.Post> posts) {
        List<Store.Post> out = new ArrayList<>(posts);
        out.sort(Comparator.comparingLong((Store.Post p) -> p.created).reversed());
        return out;
    }

    static Map<String, Object> findCollect(Store s, String userId, String belongId, String type) {
        for (Map<String, Object> c : s.collects) {
            if (userId.equals(c.get("userId")) && belongId.equals(c.get("belongId")) && type.equals(c.get("type"))) {
                return c;
            }
        }
        return null;
    }

    static Store.Post post(Store s, String id) throws ApiError {
        Store.Post p = id == null ? null : s.posts.get(id);
        if (p == null) {
            throw Routes.fail("信息不存在或已删除");
        }
        return p;
    }

    /** The post named by belongId, which the signed-in user must own (or be an admin). */
    static Store.Post own(Store s, Call call) throws ApiError {
        Map<String, Object> me = s.requireUser(call);
        Store.Post p = post(s, call.param("belongId"));
        if (!p.userId.equals(me.get("id")) && !isAdmin(me)) {
            throw Routes.fail("不能操作他人发布的信息");
        }
        return p;
    }

    static String viewerId(Store s, Call call) {
        Map<String, Object> u = s.userOf(call);
        return u == null ? null : String.valueOf(u.get("id"));
    }

    /** Staff ("ifEmployee" 1, 2 or 6, as WfUtil.isAdminAndInfoAdmin reads it). */
    static boolean isAdmin(Map<String, Object> user) {
        return user != null && Arrays.asList("1", "2", "6").contains(String.valueOf(user.get("ifEmployee")));
    }
}
