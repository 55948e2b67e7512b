// Stand-in for the app's backend: the listing endpoints around the posts (the local services directory,
// the map views and a point's nearby places, share counts and the share page's link, reports, and an
// admin's bans with their record). Service categories are the module data's entries under "service_";
// ban lengths and the share link are the operator's, in data/dicts.json (sysDictData, shareBannerSkipUrls).
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ListingRoutes {
    /** Earth's radius in miles: the map's scope is in miles, as the app's distances are. */
    static final double EARTH_MILES = 3958.8;
    /** How far from a point its nearby places (GET_MAP_ADDRESS2) are looked for, in miles. */
    static final double NEARBY_MILES = 25;
    static final List<String> MARKER_ICONS = Arrays.asList("cgIcon", "ydIcon", "xzIcon");

    private ListingRoutes() {
    }

    static void register(Store s) {
        markerIcons();
        BackendServer.route("/appModules/getModulesChildren/", call -> {
            String code = call.param("modulesCode", "");
            List<Object> categories = new ArrayList<>();
            for (Map<String, Object> c : childrenOf(s, code)) {
                List<Map<String, Object>> services = new ArrayList<>();
                for (Map<String, Object> m : childrenOf(s, String.valueOf(c.get("code")))) {
                    // The category shares its code with a hub: its services are the hub's entries that the app
                    // opens as services (numeric and service_ ids, as TypeConstant takes them), not its post modules.
                    if (String.valueOf(m.get("code")).matches("\\d+|service_.+")) {
                        services.add(m);
                    }
                }
                Map<String, Object> category = new LinkedHashMap<>(c);
                category.put("children", services);
                categories.add(category);
            }
            return Routes.listOf(categories);
        });
        BackendServer.route("/appModules/location-scope", call -> {
            double lat = Double.parseDouble(call.param("latitude", "0"));
            double lng = Double.parseDouble(call.param("longitude", "0"));
            double scope = Double.parseDouble(call.param("scope", "5"));
            List<Object> out = new ArrayList<>();
            for (Store.Post p : onMap(s, call)) {
                for (double[] at : points(s, p)) {
                    if (miles(lat, lng, at[0], at[1]) <= scope) {
                        out.add(mapView(s, p, at));
                        break;
                    }
                }
            }
            return out;
        });
        BackendServer.route("/appModules/area-scope", call -> {
            List<Object> out = new ArrayList<>();
            for (Store.Post p : onMap(s, call)) {
                List<double[]> at = points(s, p);
                if (!at.isEmpty()) {
                    out.add(mapView(s, p, at.get(0)));
                }
            }
            return out;
        });
        BackendServer.route("/appModules/okHttp", call -> nearby(s, call.param("jwd", "")));
        BackendServer.route("/frontModules/addTranspondNum/", call -> {
            PostRoutes.post(s, call.param("belongId")).forwards++;
            return null;
        });
        BackendServer.route("/frontShareAssociation/getBannerSkipUrl", call -> {
            Object url = Texts.byModule(Texts.section("shareBannerSkipUrls"), call.param("modulesCode", ""));
            return url == null ? "" : url;
        });
        BackendServer.route("/frontUserComplain/add/", call -> {
            String me = s.requireUserId(call);
            if (Texts.blank(call.param("description"))) {
                throw Routes.fail("请填写投诉原因");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            for (String k : Arrays.asList("belongId", "modulesCode", "type", "description", "phone", "wechat", "orderNo")) {
                report.put(k, call.param(k, ""));
            }
            report.put("id", s.newId());
            report.put("userId", me);
            report.put("pictureUrls", Texts.items(call.param("pictureUrls", call.param("picture", ""))));
            report.put("createTime", Texts.time(System.currentTimeMillis()));
            s.reports.add(report);
            return null;
        });
        BackendServer.route("/sysDictData/selectDictDataList/", call -> {
            Object list = Texts.section("sysDictData").get(call.param("dictType", ""));
            return list == null ? new ArrayList<>() : list;
        });
        BackendServer.route("/frontUser/sealNumber/", call -> {
            if (!PostRoutes.isAdmin(s.requireUser(call))) {
                throw Routes.fail("没有封号权限");
            }
            String userId = call.param("userId", "");
            int days = Routes.parseInt(call.param("days", ""), -1);
            if (!s.users.containsKey(userId) || days < 0) {
                throw Routes.fail("封号信息无效");
            }
            // 0 days is a ban for good, as the ban record's reader (BanAdapter) shows it.
            long now = System.currentTimeMillis();
            long end = days == 0 ? Long.MAX_VALUE : now + days * Texts.DAY;
            Map<String, Object> ban = new LinkedHashMap<>();
            ban.put("id", s.newId());
            ban.put("userId", userId);
            ban.put("sealDays", String.valueOf(days));
            ban.put("remark", call.param("remark", ""));
            ban.put("belongId", call.param("belongId", ""));
            ban.put("modulesCode", call.param("modulesCode", ""));
            ban.put("start", now);
            ban.put("end", end);
            ban.put("startTimeText", Texts.time(now));
            ban.put("endTimeText", days == 0 ? "永久" : Texts.time(end));
            s.bans.add(ban);
            String reason = Texts.blank(call.param("remark")) ? "" : "，原因：" + call.param("remark");
            s.addMessage(userId, "3", "ban", "账号封禁通知", "您的账号因发布违规信息被封禁"
                    + (days == 0 ? "，永久有效" : days + "天，至" + ban.get("endTimeText")) + reason);
            return null;
        });
        BackendServer.route("/frontUser/sealNumberRecord/", call -> {
            String userId = call.param("userId", "");
            List<Object> out = new ArrayList<>();
            for (int i = s.bans.size() - 1; i >= 0; i--) {
                Map<String, Object> ban = s.bans.get(i);
                if (userId.equals(ban.get("userId"))) {
                    Map<String, Object> v = new LinkedHashMap<>(ban);
                    v.remove("start");
                    v.remove("end");
                    out.add(v);
                }
            }
            return out;
        });
    }

    /** Refuses a user whose ban has not run out yet (at log-in and at publish). */
    static void refuseBanned(Store s, Object userId) throws ApiError {
        long now = System.currentTimeMillis();
        for (Map<String, Object> ban : s.bans) {
            if (String.valueOf(userId).equals(ban.get("userId")) && (Long) ban.get("end") > now) {
                throw Routes.fail("账号已被封禁，解封时间：" + ban.get("endTimeText"));
            }
        }
    }

    /** The module entries whose parent is code, in sort order. */
    static List<Map<String, Object>> childrenOf(Store s, String code) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.modules) {
            if (code.equals(m.get("parent"))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingInt(m -> Routes.parseInt(String.valueOf(m.get("sort")), 0)));
        return out;
    }

    /** On-shelf posts of the request's module that its filters (city, category, size) let through. */
    static List<Store.Post> onMap(Store s, Call call) {
        long now = System.currentTimeMillis();
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : PostRoutes.newestFirst(s.posts.values())) {
            if (p.onShelf(now) && PostRoutes.inModule(p, call.param("modulesCode", "")) && PostRoutes.filtersMatch(s, p, call)) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * Where a post is, as {lat, lng} points: the places picked on its form ("lng|lat" items of locations),
     * else the centre of its first city.
     */
    static List<double[]> points(Store s, Store.Post p) {
        List<double[]> out = new ArrayList<>();
        if (!Texts.blank(p.get("locations"))) {
            for (String item : p.get("locations").split(",")) {
                String[] lngLat = item.split("\\|");
                if (lngLat.length == 2) {
                    out.add(new double[]{Double.parseDouble(lngLat[1].trim()), Double.parseDouble(lngLat[0].trim())});
                }
            }
        } else if (!Texts.blank(p.get("citiesId"))) {
            Map<String, Object> city = s.city(p.get("citiesId").split(",")[0].trim());
            if (city != null) {
                out.add(new double[]{Double.parseDouble(String.valueOf(city.get("latitude"))),
                        Double.parseDouble(String.valueOf(city.get("longitude")))});
            }
        }
        return out;
    }

    /**
     * The operator's map marker icons in the bucket (map/cgIcon.png shown, ydIcon visited, xzIcon
     * selected): art that can't be had, so a plain dot each (red, grey, blue).
     */
    static void markerIcons() {
        int[] colours = {0xFFE53935, 0xFF9E9E9E, 0xFF1E88E5};
        for (int i = 0; i < MARKER_ICONS.size(); i++) {
            Qiniu.keepPlain("map/" + MARKER_ICONS.get(i) + ".png", 24, 24, colours[i], true);
        }
    }

    /** The great-circle distance between two points, in miles. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_MILES * Math.asin(Math.sqrt(a));
    }

    /** A post as a map point (MapDataListBean): its text, pictures, marker icons and location. */
    static Map<String, Object> mapView(Store s, Store.Post p, double[] at) {
        Map<String, Object> view = PostRoutes.view(s, p, null);
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : Arrays.asList("id", "title", "money", "address", "pictureUrls")) {
            v.put(k, view.get(k) == null ? "" : view.get(k));
        }
        v.put("chineseCitiesIdsText", view.get("citiesIdChineseText"));
        for (String icon : MARKER_ICONS) {
            v.put(icon, Qiniu.url("map/" + icon + ".png"));
        }
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", at[0]);
        location.put("lon", at[1]);
        v.put("location", location);
        return v;
    }

    /** The places near "lat,lng" (GET_MAP_ADDRESS2): the point itself, then the cities nearby, nearest first. */
    static Map<String, Object> nearby(Store s, String latlng) throws ApiError {
        String[] parts = latlng.split(",");
        if (parts.length != 2) {
            throw Routes.fail("经纬度无效");
        }
        double lat = Double.parseDouble(parts[0].trim());
        double lng = Double.parseDouble(parts[1].trim());
        List<Map<String, Object>> cities = new ArrayList<>(s.cities);
        cities.sort(Comparator.comparingDouble(c -> miles(lat, lng, Double.parseDouble(String.valueOf(c.get("latitude"))),
                Double.parseDouble(String.valueOf(c.get("longitude"))))));
        List<Object> results = new ArrayList<>();
        Map<String, Object> nearest = cities.isEmpty() ? null : cities.get(0);
        results.add(place(nearest == null ? latlng : nearest.get("areasName") + "附近", latlng, lat, lng));
        for (Map<String, Object> c : cities) {
            double cLat = Double.parseDouble(String.valueOf(c.get("latitude")));
            double cLng = Double.parseDouble(String.valueOf(c.get("longitude")));
            if (miles(lat, lng, cLat, cLng) <= NEARBY_MILES) {
                results.add(place(String.valueOf(c.get("areasName")), String.valueOf(c.get("stateName")), cLat, cLng));
            }
        }
        return java.util.Collections.singletonMap("results", results);
    }

    static Map<String, Object> place(String name, String vicinity, double lat, double lng) {
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", lat);
        location.put("lng", lng);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("vicinity", vicinity);
        p.put("geometry", java.util.Collections.singletonMap("location", location));
        return p;
    }
}
