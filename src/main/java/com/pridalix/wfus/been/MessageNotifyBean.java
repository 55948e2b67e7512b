/*
 * Event object whose NOTICE is expected to be one of the three constants below, optionally paired
 * with a count kept as text.
 */
package com.pridalix.wfus.been;

/**
 * 未读消息通知事件（EventBus）。NOTICE 为通知类别，number 为未读数。
 */
public class MessageNotifyBean {

    /** 社区互动消息数变化 */
    public static final String COMMUNITY = "COMMUNITY";
    /** 系统/业务消息数变化 */
    public static final String MESSAGE = "MESSAGE";
    /** 需要重新拉取未读消息数 */
    public static final String MESSAGE_UPDATE = "MESSAGE_UPDATE";

    private String NOTICE;
    private String number;

    /**
     * Leaves number null, so this form suits a category that carries no count.
     */
    public MessageNotifyBean(String notice) {
        this.NOTICE = notice;
    }

    public MessageNotifyBean(String notice, String number) {
        this.NOTICE = notice;
        this.number = number;
    }

    public String getNOTICE() {
        return NOTICE;
    }
}
