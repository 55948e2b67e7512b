// Stand-in for the app's backend: the resume (frontUserResume), one per user, kept in Store.resumes in the
// shape RESUME_GET_INFO answers, and the work-years and user-status choices of the job-binding form, which
// come from the dictionaries of data/dicts.json as TYPE_TREE's do.
package backend;

import backend.BackendServer.ApiError;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ResumeRoutes {
    /** The lists of a resume, by the type that RESUME_DELETE_ATTACH names (1 to 5), and the form's step each is filled in. */
    private static final String[] LISTS = {"resumeSkillList", "resumeLanguageList", "resumeEducationList", "resumeHonorList", "resumeWorkList"};
    private static final int[] LIST_STEPS = {2, 2, 3, 3, 4};
    /** The basic data (step 1) that RESUME_SUBJSON may set. */
    private static final String[] BASIC = {"username", "sex", "birthday", "tel", "email", "head", "wechat", "userStatus", "workYear"};

    private ResumeRoutes() {
    }

    static void register(Store s) {
        BackendServer.route("/frontUserResume/info/", call -> {
            Map<String, Object> r = s.resumes.get(s.requireUserId(call));
            return r == null ? null : derive(r);
        });
        BackendServer.route("/frontUserResume/add/", call -> save(s, s.requireUserId(call), call.body));
        BackendServer.route("/frontUserResume/delete/", call -> {
            Map<String, Object> r = s.resumes.get(s.requireUserId(call));
            int type = call.intParam("type", 0);
            String id = call.param("id", "");
            if (r == null || type < 1 || type > LISTS.length || !list(r, LISTS[type - 1]).removeIf(e -> id.equals(e.get("id")))) {
                throw Routes.fail("记录不存在");
            }
            return derive(r);
        });
        BackendServer.route("/frontModulesCategory/selectTreeWorkYearsAndUserStatus/", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("workYearsList", Texts.dict("workYears", null));
            data.put("userStatusList", Texts.dict("user_status", null));
            return data;
        });
    }

    /**
     * Merges what RESUME_SUBJSON sends into the user's resume, named by its id ("0" for a new one, made on
     * the first save): the fields sent replace the kept ones, a list entry without an id (or "0") is added,
     * one with an id changes that entry; what is not sent stays. The position is the furthest step of the
     * form saved.
     */
    static Map<String, Object> save(Store s, String userId, Map<String, Object> body) throws ApiError {
        Map<String, Object> r = s.resumes.get(userId);
        String id = String.valueOf(Texts.plain(body.get("id")));
        if (!"0".equals(id) && (r == null || !id.equals(r.get("id")))) {
            throw Routes.fail("简历不存在");
        }
        if (r == null) {
            r = new LinkedHashMap<>();
            r.put("id", s.newId());
            r.put("userId", userId);
            for (String name : LISTS) {
                r.put(name, new ArrayList<Map<String, Object>>());
            }
        }
        int step = Routes.parseInt(String.valueOf(r.get("position")), 0);
        for (String f : BASIC) {
            if (body.get(f) != null) {
                r.put(f, Texts.plain(body.get(f)));
                step = Math.max(step, 1);
            }
        }
        if (body.get("selfDescription") != null) {
            r.put("selfDescription", body.get("selfDescription"));
            step = Math.max(step, 2);
        }
        for (int i = 0; i < LISTS.length; i++) {
            if (!(body.get(LISTS[i]) instanceof List)) {
                continue;
            }
            step = Math.max(step, LIST_STEPS[i]);
            List<Map<String, Object>> kept = list(r, LISTS[i]);
            for (Object o : (List<?>) body.get(LISTS[i])) {
                @SuppressWarnings("unchecked")
                Map<String, Object> sent = (Map<String, Object>) o;
                String entryId = String.valueOf(Texts.plain(sent.get("id")));
                Map<String, Object> entry = null;
                for (Map<String, Object> e : kept) {
                    entry = entryId.equals(e.get("id")) ? e : entry;
                }
                if (entry == null) {
                    if (!Texts.all(entryId)) {
                        throw Routes.fail("记录不存在");
                    }
                    entry = new LinkedHashMap<>();
                    entry.put("id", s.newId());
                    kept.add(entry);
                }
                for (Map.Entry<String, Object> f : sent.entrySet()) {
                    if (f.getValue() != null && !"id".equals(f.getKey())) {
                        entry.put(f.getKey(), Texts.plain(f.getValue()));
                    }
                }
            }
        }
        r.put("position", String.valueOf(step));
        s.resumes.put(userId, r);
        return derive(r);
    }

    /** The fields that follow from the kept ones: the age, and the names of the chosen dictionary entries. */
    private static Map<String, Object> derive(Map<String, Object> r) {
        r.put("age", age(r.get("birthday")));
        for (String f : new String[]{"userStatus", "workYear"}) {
            r.put(f + "Text", Texts.dictText(f, (String) r.get(f), null));
        }
        for (Map<String, Object> e : list(r, "resumeEducationList")) {
            String degree = Texts.dictText("academicDegree", (String) e.get("academicDegree"), null);
            if (degree != null) {
                e.put("academicDegreeText", degree);
            }
        }
        return r;
    }

    /** Full years since a yyyy-MM-dd birthday; empty when there is none. */
    private static String age(Object birthday) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(String.valueOf(birthday)), LocalDate.now()).getYears());
        } catch (RuntimeException noDate) {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> resume, String name) {
        return (List<Map<String, Object>>) resume.get(name);
    }
}
