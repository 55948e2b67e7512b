// Stand-in for WeChat's sign-in service (api.weixin.qq.com), which WXEntryActivity asks after the WeChat app
// has handed it an auth code: sns/oauth2/access_token (the code for an access token and the openid) and
// sns/userinfo (the token and openid for the WeChat user). Answered on this machine, not rebuilt: the openid
// is derived from the code, the token, unionid and profile from the openid, so one code stands for one
// WeChat user.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class WeChatOAuth {
    private WeChatOAuth() {
    }

    static Map<String, Object> answer(String path, Map<String, String> query) {
        Map<String, Object> a = new LinkedHashMap<>();
        if (path.endsWith("/sns/oauth2/access_token")) {
            String code = query.get("code");
            if (Texts.blank(code) || !"authorization_code".equals(query.get("grant_type"))) {
                return error(40029, "invalid code");
            }
            String openid = "o" + Store.hash("openid:" + code).substring(0, 27);
            a.put("access_token", token(openid));
            a.put("expires_in", 7200);
            a.put("refresh_token", Store.hash("refresh:" + openid));
            a.put("openid", openid);
            a.put("scope", "snsapi_userinfo");
            a.put("unionid", unionid(openid));
        } else if (path.endsWith("/sns/userinfo")) {
            String openid = query.get("openid");
            if (Texts.blank(openid) || !token(openid).equals(query.get("access_token"))) {
                return error(40001, "invalid credential, access_token is invalid or not latest");
            }
            a.put("openid", openid);
            a.put("nickname", "微信用户" + openid.substring(openid.length() - 4));
            a.put("sex", 0);
            a.put("province", "");
            a.put("city", "");
            a.put("country", "");
            a.put("headimgurl", "https://images.app.example/wechat/" + openid + ".png");
            a.put("privilege", new ArrayList<>());
            a.put("unionid", unionid(openid));
        } else {
            return error(40066, "invalid url");
        }
        return a;
    }

    private static String token(String openid) {
        return Store.hash("access:" + openid);
    }

    private static String unionid(String openid) {
        return "u" + Store.hash("union:" + openid).substring(0, 27);
    }

    private static Map<String, Object> error(int code, String msg) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("errcode", code);
        a.put("errmsg", msg);
        return a;
    }
}
