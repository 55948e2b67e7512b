/*
 * Read-only holder of a job-message popup's fields: id, role flag, job title, pay, work type,
 * city, avatar, name, info and phone, all Strings.
 */
package com.pridalix.wfus.been;

/**
 * 求职消息弹窗的附加信息
 */
public class NotifyMsgBean {

    private String id;
    /**
     * isBoss is a String, not a boolean, so callers compare its text, and the getter keeps the
     * name getIsBoss.
     */
    private String isBoss;
    private String jobTitle;
    private String money;
    private String workType;
    private String city;
    private String headImg;
    private String name;
    private String info;
    private String userPhone;

    public String getId() {
        return id;
    }

    public String getIsBoss() {
        return isBoss;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getMoney() {
        return money;
    }

    public String getWorkType() {
        return workType;
    }

    public String getCity() {
        return city;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
