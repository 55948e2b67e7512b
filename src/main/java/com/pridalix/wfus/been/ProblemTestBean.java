/*
 * One diagnostic row whose icon and text pairs cover the normal and success states. status is the
 * only field that can change, so a check run moves a row forward through setStatus while its texts
 * stay fixed.
 */
package com.pridalix.wfus.been;

/**
 * 问题诊断列表的一行。status：0 未检测，1 检测中，2 失败，3 成功。
 */
public class ProblemTestBean {

    private int icon;
    private int icon_success;
    private String title;
    private String content;
    private String content_success;
    private int status;
    private String btn_text;

    public ProblemTestBean(int icon, int icon_success, String title, String content, String content_success, int status, String btn_text) {
        this.icon = icon;
        this.icon_success = icon_success;
        this.title = title;
        this.content = content;
        this.content_success = content_success;
        this.status = status;
        this.btn_text = btn_text;
    }

    public int getIcon() {
        return icon;
    }

    public int getIcon_success() {
        return icon_success;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContent_success() {
        return content_success;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; nothing here limits it to the four documented states.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getBtn_text() {
        return btn_text;
    }
}
