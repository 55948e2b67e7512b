/*
 * Holds the signed-in user's profile, every field a string. It is filled either by parsing the
 * loginFrontUserVo object in UserData or WeixinLogin, or through the all-field constructor.
 * Setters exist only for birthday, email, gender, head, nickname and address, so the other fields
 * can change only by building a new object.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

/**
 * 当前登录用户，接口字段 loginFrontUserVo，同时存于本地数据库（db/UserDao）。
 */
public class User implements Serializable {

    private String id;
    private String username;
    private String account;
    private String bankno;
    private String birthday;
    private String email;
    private String gender;
    private String head;
    /**
     * This is a string, not a boolean, and its value is kept as received.
     */
    private String ifEmployee;
    private String nickname;
    private String phone;
    private String remark;
    private String roleId;
    private String citiesId;
    private String stateId;
    private String userClass;
    private String wechat;
    private String address;
    /**
     * The point balance as a string. MyScoreData also carries a presentScores value, and nothing
     * here keeps the two in step.
     */
    private String presentScores;
    private String openId;

    /**
     * Leaves every field null; values arrive later through parsing or the setters.
     */
    public User() {
    }

    /**
     * Takes all twenty fields in declaration order. Every parameter is a String, so two swapped
     * arguments still compile without any warning, and callers must follow this order exactly.
     */
    public User(String id, String username, String account, String bankno, String birthday, String email, String gender, String head, String ifEmployee, String nickname, String phone, String remark, String roleId, String citiesId, String stateId, String userClass, String wechat, String address, String presentScores, String openId) {
        this.id = id;
        this.username = username;
        this.account = account;
        this.bankno = bankno;
        this.birthday = birthday;
        this.email = email;
        this.gender = gender;
        this.head = head;
        this.ifEmployee = ifEmployee;
        this.nickname = nickname;
        this.phone = phone;
        this.remark = remark;
        this.roleId = roleId;
        this.citiesId = citiesId;
        this.stateId = stateId;
        this.userClass = userClass;
        this.wechat = wechat;
        this.address = address;
        this.presentScores = presentScores;
        this.openId = openId;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAccount() {
        return account;
    }

    public String getBankno() {
        return bankno;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getIfEmployee() {
        return ifEmployee;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getCitiesId() {
        return citiesId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getUserClass() {
        return userClass;
    }

    public String getWechat() {
        return wechat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPresentScores() {
        return presentScores;
    }

    public String getOpenId() {
        return openId;
    }
}
