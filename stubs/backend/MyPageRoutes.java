// Stand-in for the app's backend: the account changes and tools of the My pages (forgotten password,
// password and phone change, WeChat sign-in and binding, feedback, rating) and the operator's page banners
// (data/banners.json; their pictures, which can't be had, plain ones in the picture bucket). SMS codes are
// sent as for registration (AccountRoutes.sendCode); a changed password or phone is what the next login takes.
package backend;

import backend.BackendServer.Call;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

final class MyPageRoutes {
    private MyPageRoutes() {
    }

    static void register(Store s) {
        BackendServer.route("/frontUser/sendPasswordSmsMessage/", call -> {
            AccountRoutes.sendCode(s, registered(s, call.param("userPhone", call.param("username"))));
            return null;
        });
        BackendServer.route("/frontUser/forgetPassword/", call -> {
            String phone = registered(s, call.param("username"));
            String password = call.param("password");
            if (Texts.blank(password)) {
                throw Routes.fail("请正确填写信息");
            }
            if (!AccountRoutes.takeCode(s, phone, call.param("code"))) {
                throw Routes.fail("验证码错误");
            }
            AccountRoutes.setPassword(s.userByName(phone), password);
            return null;
        });
        BackendServer.route("/frontUser/updatePassword/", call -> {
            Map<String, Object> me = s.requireUser(call);
            String password = call.param("password");
            if (Texts.blank(password)) {
                throw Routes.fail("请正确填写信息");
            }
            if (!AccountRoutes.passwordIs(me, call.param("oldPassword", ""))) {
                throw Routes.fail("原密码错误");
            }
            AccountRoutes.setPassword(me, password);
            return null;
        });
        BackendServer.route("/frontUser/sendChangePhoneMessage/", call -> {
            s.requireUser(call);
            AccountRoutes.sendCode(s, AccountRoutes.unused(s, call.param("userPhone", call.param("username"))));
            return null;
        });
        BackendServer.route("/frontUser/changePhone/", call -> {
            Map<String, Object> me = s.requireUser(call);
            String phone = AccountRoutes.unused(s, call.param("userPhone", call.param("username")));
            if (!AccountRoutes.takeCode(s, phone, call.param("code"))) {
                throw Routes.fail("验证码错误");
            }
            for (String k : Arrays.asList("username", "account", "phone")) {
                me.put(k, phone);
            }
            return null;
        });
        // WeChat: a WeChat user is known by its unionId (else its openid), kept on the user it is bound to.
        BackendServer.route("/frontUser/wechatRegister/", call -> {
            Map<String, Object> user = wechatUser(s, call.param("unionId"), call.param("openid"));
            // An unbound WeChat user gets no token: the app then binds a phone (BoundUserActivity).
            return user == null ? null : AccountRoutes.signIn(s, call, user);
        });
        BackendServer.route("/frontUser/sendBindingPhoneSmsMessage/", call -> {
            String phone = call.param("userPhone", call.param("username"));
            if (Texts.blank(phone)) {
                throw Routes.fail("请正确填写手机号");
            }
            AccountRoutes.sendCode(s, phone);
            return null;
        });
        BackendServer.route("/frontUser/wechatBindingUser/", call -> {
            String phone = call.param("username");
            if (!AccountRoutes.takeCode(s, phone, call.param("code"))) {
                throw Routes.fail("验证码错误");
            }
            Map<String, Object> user = s.userByName(phone);
            if (user == null) {
                user = AccountRoutes.newUser(s, phone);
                putIfGiven(user, "nickname", call.param("name"));
                putIfGiven(user, "head", call.param("iconurl"));
                putIfGiven(user, "gender", call.param("gender"));
            }
            bindWechat(s, user, call.param("unionId"), call.param("openid"));
            return AccountRoutes.signIn(s, call, user);
        });
        BackendServer.route("/frontUser/bindingWechatAccount/", call -> {
            Map<String, Object> me = s.requireUser(call);
            Map<String, Object> other = wechatUser(s, call.param("unionId"), call.param("openId"));
            // false: the WeChat user is bound to another account, and the app asks before moving it (change).
            if (other != null && other != me && !"true".equals(call.param("change"))) {
                return false;
            }
            bindWechat(s, me, call.param("unionId"), call.param("openId"));
            return true;
        });
        BackendServer.route("/frontUser/relieveWechatAccount/", call -> {
            Map<String, Object> me = s.requireUser(call);
            me.remove("openId");
            me.remove("unionId");
            return null;
        });
        BackendServer.route("/frontUserFeedback/add/", call -> {
            Map<String, Object> me = s.requireUser(call);
            if (Texts.blank(call.param("userfeedbackContent"))) {
                throw Routes.fail("请填写详细说明");
            }
            s.feedback.add(record(s, call, me, "type", "userfeedbackContent", "tel", "wechat", "icon"));
            return null;
        });
        // A rating may come from a visitor too (the rating prompt asks for no login).
        BackendServer.route("/frontUserEvaluate/add/", call -> {
            if (Texts.blank(call.param("evaluateContent"))) {
                throw Routes.fail("建议不能为空");
            }
            s.evaluations.add(record(s, call, s.userOf(call), "evaluateContent"));
            return null;
        });
        // The banners' art can't be had: a plain picture each in the bucket.
        for (Map<String, Object> b : s.banners) {
            Qiniu.keepPlainAt(String.valueOf(b.get("url")), 750, 240, 0xFFFFE0B2);
        }
        BackendServer.route("/frontModulesAd/getPageAdvertising/", call -> {
            for (Map<String, Object> b : s.banners) {
                String city = String.valueOf(b.get("citiesId"));
                if (String.valueOf(b.get("page")).equals(call.param("page"))
                        && (Texts.all(city) || s.cityWithin(call.param("citiesId"), city))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("url", b.get("url"));
                    data.put("skipUrl", b.get("skipUrl"));
                    return data;
                }
            }
            return null;
        });
    }

    /** The phone of a registered user, else the refusal. */
    private static String registered(Store s, String phone) throws BackendServer.ApiError {
        if (Texts.blank(phone) || s.userByName(phone) == null) {
            throw Routes.fail("该手机号未注册");
        }
        return phone;
    }

    private static Map<String, Object> wechatUser(Store s, String unionId, String openId) {
        for (Map<String, Object> u : s.users.values()) {
            boolean same = Texts.blank(unionId) ? !Texts.blank(openId) && openId.equals(u.get("openId"))
                    : unionId.equals(u.get("unionId"));
            if (same) {
                return u;
            }
        }
        return null;
    }

    /** Binds the WeChat user to the user, moving it from any other. */
    private static void bindWechat(Store s, Map<String, Object> user, String unionId, String openId) throws BackendServer.ApiError {
        if (Texts.blank(unionId) && Texts.blank(openId)) {
            throw Routes.fail("微信授权失败");
        }
        Map<String, Object> before = wechatUser(s, unionId, openId);
        if (before != null) {
            before.remove("openId");
            before.remove("unionId");
        }
        user.put("openId", openId);
        user.put("unionId", unionId);
    }

    private static void putIfGiven(Map<String, Object> user, String key, String value) {
        if (!Texts.blank(value)) {
            user.put(key, value);
        }
    }

    /** What a user sent (the named fields), with who and when. */
    private static Map<String, Object> record(Store s, Call call, Map<String, Object> user, String... fields) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", s.newId());
        r.put("userId", user == null ? null : user.get("id"));
        for (String f : fields) {
            r.put(f, call.param(f));
        }
        r.put("createTime", Texts.time(System.currentTimeMillis()));
        return r;
    }
}
