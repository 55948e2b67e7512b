/*
 * Holds six WeChat profile strings in final-by-convention fields with getters only. Every value
 * comes from the one constructor.
 */
package com.pridalix.wfus.event;

/**
 * WeChat user info for binding, as returned by the WeChat userinfo call.
 */
public class WeiXinEvent {
    private String msg;
    private String unionId;
    private String openId;
    private String gender;
    private String iconurl;
    private String name;

    /**
     * All six parameters are Strings, so the compiler cannot catch swapped arguments; callers must
     * pass msg, unionId, openId, gender, iconurl and name in exactly this order.
     */
    public WeiXinEvent(String msg, String unionId, String openId, String gender, String iconurl, String name) {
        this.msg = msg;
        this.unionId = unionId;
        this.openId = openId;
        this.gender = gender;
        this.iconurl = iconurl;
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getGender() {
        return gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getName() {
        return name;
    }
}
