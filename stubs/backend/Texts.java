// Stand-in for the app's backend: shared helpers of its endpoints (times and their display texts, the
// dictionaries of data/dicts.json, city names, paging).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Texts {
    static final long DAY = 24 * 3600_000L;

    private Texts() {
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /** How long ago, as the app shows it: 刚刚, 5分钟前, 3小时前, 2天前, or the date. */
    static String ago(long millis) {
        long d = System.currentTimeMillis() - millis;
        if (d < 60_000L) {
            return "刚刚";
        } else if (d < 3600_000L) {
            return d / 60_000L + "分钟前";
        } else if (d < DAY) {
            return d / 3600_000L + "小时前";
        } else if (d < 30 * DAY) {
            return d / DAY + "天前";
        }
        return day(millis);
    }

    /** Until when, as the app shows it: the date and the days left, empty when not set. */
    static String until(long millis) {
        if (millis <= 0) {
            return "";
        }
        return day(millis) + "到期（剩余" + daysLeft(millis) + "天）";
    }

    /** The days left until the time, a part of a day counting as one; 0 once it has passed. */
    static long daysLeft(long millis) {
        return Math.max(0, (millis - System.currentTimeMillis() + DAY - 1) / DAY);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A comma-joined list (pictures, phones) with only its non-empty items, trimmed. */
    static String items(String list) {
        return String.join(",", Arrays.stream(list.split(",")).map(String::trim).filter(item -> !item.isEmpty())
                .toArray(String[]::new));
    }

    /** A filter value that asks for everything: empty, "0" or the "全部" entry. */
    static boolean all(String s) {
        return blank(s) || "0".equals(s) || "null".equals(s);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> section(String name) {
        Object v = BackendServer.store().dicts.get(name);
        return v instanceof Map ? (Map<String, Object>) v : Collections.emptyMap();
    }

    /** The entry for a module code: the code itself, its family (before "_"), else "*". */
    static Object byModule(Map<String, Object> table, String code) {
        if (code != null && table.containsKey(code)) {
            return table.get(code);
        }
        if (code != null && code.contains("_") && table.containsKey(code.substring(0, code.indexOf('_')))) {
            return table.get(code.substring(0, code.indexOf('_')));
        }
        return table.get("*");
    }

    /** A dictionary's entries for a module ({id, name, children?}); empty when there is none. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> dict(String type, String code) {
        Object table = section("dicts").get(type);
        if (!(table instanceof Map)) {
            return new ArrayList<>();
        }
        Object list = byModule((Map<String, Object>) table, code);
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    /** The names of the dictionary entries that a field's value names (ids joined by commas). */
    static String dictText(String field, String value, String code) {
        Object type = section("fieldDicts").get(field);
        if (type == null || blank(value)) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (String id : value.split(",")) {
            for (Map<String, Object> e : dict(String.valueOf(type), code)) {
                if (id.trim().equals(String.valueOf(e.get("id")))) {
                    names.add(String.valueOf(e.get("name")));
                }
            }
        }
        return names.isEmpty() ? null : String.join(",", names);
    }

    static String moduleName(String code) {
        Object name = code == null ? null : section("moduleNames").get(code);
        return name == null ? "" : String.valueOf(name);
    }

    /** The publish policy of a module: freePerDay, score (of a paid publish or refresh), publishDays. */
    @SuppressWarnings("unchecked")
    static int policy(String code, String key) {
        Map<String, Object> p = (Map<String, Object>) byModule(section("publishPolicy"), code);
        return Routes.parseInt(String.valueOf(p.get(key)), 0);
    }

    /** City names of comma-separated city ids, Chinese (areasName) or English (stateName). */
    static String cityText(String ids, boolean chinese) {
        if (blank(ids)) {
            return "";
        }
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> c = BackendServer.store().city(id.trim());
            if (c != null) {
                names.add(String.valueOf(c.get(chinese ? "areasName" : "stateName")));
            }
        }
        return String.join(",", names);
    }

    /** One page in the paging shape the app reads: records, total, size, current, pages. */
    static Map<String, Object> page(List<?> all, BackendServer.Call call, int defaultSize) {
        int size = Math.max(1, call.intParam("size", defaultSize));
        int current = Math.max(1, call.intParam("current", 1));
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("records", new ArrayList<>(all.subList(from, to)));
        m.put("total", String.valueOf(all.size()));
        m.put("size", String.valueOf(size));
        m.put("current", String.valueOf(current));
        m.put("pages", String.valueOf((all.size() + size - 1) / size));
        return m;
    }

    /** A body value as the app's string beans read it (Gson gives numbers as doubles). */
    static Object plain(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        if (v instanceof String && ((String) v).trim().startsWith("[{")) {
            try {
                return BackendServer.GSON.fromJson((String) v, List.class);
            } catch (RuntimeException notJson) {
                return v;
            }
        }
        return v;
    }
}
