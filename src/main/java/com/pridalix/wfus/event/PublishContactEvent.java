/*
 * Carries a code and a message, optionally with a phones string and two flags, for listeners to
 * branch on. Only the five-argument constructor sets phones, isPhone and isSmallTalk. The other
 * constructors leave phones null and both flags false, and the one-argument constructor also
 * leaves msg null.
 */
package com.pridalix.wfus.event;

public class PublishContactEvent {
    private String code;
    private String msg;
    /**
     * Kept as one string exactly as given; this class does not split or check it.
     */
    private String phones;
    private boolean isPhone;
    private boolean isSmallTalk;

    public PublishContactEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public PublishContactEvent(String code, String msg, String phones, boolean isPhone, boolean isSmallTalk) {
        this.code = code;
        this.msg = msg;
        this.phones = phones;
        this.isPhone = isPhone;
        this.isSmallTalk = isSmallTalk;
    }

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public boolean isPhone() {
        return isPhone;
    }

    public void setPhone(boolean phone) {
        isPhone = phone;
    }

    public boolean isSmallTalk() {
        return isSmallTalk;
    }

    public void setSmallTalk(boolean smallTalk) {
        isSmallTalk = smallTalk;
    }

    public PublishContactEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
