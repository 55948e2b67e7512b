// Stand-in for the app's backend: the endpoints, by path after /v4.4.0 (start-up, home, dictionaries, tags,
// news, ads here; AccountRoutes, PostRoutes and CommunityRoutes hold the rest). Every answer is computed
// from what the server keeps (Store), its reference data (stubs/backend/data) and the request.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Routes {
    private Routes() {
    }

    static void registerAll() {
        Store s = BackendServer.store();
        BackendServer.route("/frontUsCities/getFrontUsCitiesListByVersion/", call -> {
            int max = parseInt(call.tail, 0);
            int newest = max;
            for (Map<String, Object> c : s.cities) {
                newest = Math.max(newest, parseInt(String.valueOf(c.get("version")), 0));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("frontUsCitiesQueryVo", s.citiesAfter(max));
            data.put("maxVersion", String.valueOf(newest));
            return data;
        });
        BackendServer.route("/frontVersionUpdate/versionUpdate/", call -> {
            if (compareVersions(call.param("version", "0"), s.latestVersion) >= 0) {
                return null;
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("version", s.latestVersion);
            v.put("appUrl", s.latestAppUrl);
            v.put("description", s.latestDescription);
            v.put("isUpdate", "0");
            return v;
        });
        BackendServer.route("/frontVersionUpdate/version/", call -> null);
        BackendServer.route("/frontEquipmentToken/add/", call -> {
            synchronized (s) {
                s.deviceTokens.put(call.param("equipmentToken", ""), call.param("userId", ""));
            }
            return null;
        });
        BackendServer.route("/appModules/getPageData/", Routes::homePage);
        // The modules' icons can't be had: a plain picture each in the bucket, as the home grid shows it.
        for (Map<String, Object> m : s.modules) {
            Qiniu.keepPlainAt(String.valueOf(m.get("icon")), 96, 96, 0xFFBBDEFB);
        }
        BackendServer.route("/frontModulesCategory/selectTreeList/", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if ("true".equals(call.param("openAll"))) {
                Map<String, Object> all = new LinkedHashMap<>();
                all.put("id", "0");
                all.put("name", "全部");
                out.add(all);
            }
            out.addAll(Texts.dict(call.tail.replace("/", ""), call.param("modulesCode")));
            return out;
        });
        BackendServer.route("/frontScoreTop/selectList/", call -> tops(call.tail.replace("/", "")));
        BackendServer.route("/frontTagsCategory/selectList", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : tags()) {
                if (String.valueOf(t.get("type")).equals(call.param("type", "1"))
                        && (!"true".equals(call.param("isRecommend")) || "true".equals(t.get("recommend")))) {
                    Map<String, Object> tag = new LinkedHashMap<>();
                    tag.put("id", t.get("id"));
                    tag.put("name", t.get("name"));
                    out.add(tag);
                }
            }
            return out;
        });
        BackendServer.route("/frontNewsMessage/getPageList", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String tag = call.param("tagsCategoryId");
            String keyword = call.param("keyword", "");
            for (int i = s.news.size() - 1; i >= 0; i--) {
                Map<String, Object> n = s.news.get(i);
                if ((Texts.all(tag) || tag.equals(String.valueOf(n.get("tagsCategoryId"))))
                        && String.valueOf(n.get("title")).contains(keyword)
                        && (Texts.all(call.param("citiesId")) || Texts.all(String.valueOf(n.get("citiesId")))
                        || s.cityWithin(String.valueOf(n.get("citiesId")), call.param("citiesId")))) {
                    out.add(CommunityRoutes.newsView(s, n, PostRoutes.viewerId(s, call)));
                }
            }
            return Texts.page(out, call, 10);
        });
        BackendServer.route("/frontModulesAd/selectDetailsModulesAd/", call -> {
            for (Map<String, Object> ad : ads()) {
                String city = String.valueOf(ad.get("citiesId"));
                if (String.valueOf(ad.get("modulesCode")).equals(call.param("modulesCode"))
                        && (Texts.all(city) || s.cityWithin(call.param("citiesId"), city))) {
                    return ad;
                }
            }
            return null;
        });
        AccountRoutes.register(s);
        PostRoutes.register(s);
        MessageRoutes.register(s);
        Qiniu.register(s);
        MyPageRoutes.register(s);
        ListingRoutes.register(s);
        ScoreRoutes.register(s);
        CommunityRoutes.register(s);
        ResumeRoutes.register(s);
        ApproveRoutes.register(s);
        BrokerRoutes.register(s);
        WorkBindingRoutes.register(s);
    }

    /** The top options of a module (TYPE_TOP): {id, topDate (days), topScores, showname}. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> tops(String code) {
        Object t = Texts.byModule(Texts.section("tops"), code);
        return t instanceof List ? (List<Map<String, Object>>) t : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> tags() {
        return (List<Map<String, Object>>) BackendServer.store().dicts.get("tags");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> ads() {
        return (List<Map<String, Object>>) BackendServer.store().dicts.get("detailAds");
    }

    /**
     * The home page (modulesCode "0"): the banner (position 0) and the three module rows (positions 1
     * to 3), in sort order. For a module's own page, the same from the modules whose parent it is.
     */
    static Object homePage(Call call) {
        String code = call.param("modulesCode", call.param("modualsId", ""));
        String parent = Texts.all(code) || "home".equals(code) ? null : code;
        Map<String, Object> data = new LinkedHashMap<>();
        List<Object> rows = new ArrayList<>();
        for (int position = 1; position <= 3; position++) {
            rows.add(listOf(modulesAt(parent, position)));
        }
        data.put("modulesAd", listOf(modulesAt(parent, 0)));
        data.put("modulesList", rows);
        data.put("brokerList", BrokerRoutes.hubEntries(BackendServer.store(), call.param("citiesIds", call.param("citiesId", ""))));
        return data;
    }

    static List<Map<String, Object>> modulesAt(String parent, int position) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : BackendServer.store().modules) {
            if (String.valueOf(position).equals(m.get("position")) && java.util.Objects.equals(parent, m.get("parent"))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingInt(m -> parseInt(String.valueOf(m.get("sort")), 0)));
        return out;
    }

    static Map<String, Object> listOf(List<?> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Compares dotted versions such as 4.4.0 and 4.10.1 part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parseInt(x[i], 0) : 0, i < y.length ? parseInt(y[i], 0) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static ApiError fail(String msg) {
        return new ApiError("500", msg);
    }
}
