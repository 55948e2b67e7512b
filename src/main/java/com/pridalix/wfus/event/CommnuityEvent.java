/*
 * Carries a code and a message, plus optional extras, between a sender and its listeners. It only
 * stores values. Each of the three constructors fills a different subset of fields, so the fields
 * it skips stay null (or false for isAll) until a setter changes them. A listener should read only
 * the extras that go with the code it checks.
 */
package com.pridalix.wfus.event;

public class CommnuityEvent {
    private String code;
    private String msg;
    private String tagsCategoryId;
    private String unReadIcon;
    /**
     * A code value a sender can put in code; listeners match it against getCode() with equals.
     */
    public static final String COMMUNITY_MSG_UNREAD = "un_read_msg_refresh";
    private boolean isAll;

    public CommnuityEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public CommnuityEvent(String code, String msg, String unReadIcon) {
        this.code = code;
        this.msg = msg;
        this.unReadIcon = unReadIcon;
    }

    public CommnuityEvent(String code, String msg, String tagsCategoryId, boolean isAll) {
        this.code = code;
        this.msg = msg;
        this.tagsCategoryId = tagsCategoryId;
        this.isAll = isAll;
    }

    public String getUnReadIcon() {
        return unReadIcon;
    }

    public void setUnReadIcon(String unReadIcon) {
        this.unReadIcon = unReadIcon;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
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

    public String getTagsCategoryId() {
        return tagsCategoryId;
    }

    public void setTagsCategoryId(String tagsCategoryId) {
        this.tagsCategoryId = tagsCategoryId;
    }
}
