/*
 * Holds one score record as a serializable bean whose ten fields are all Strings, including the
 * numeric ones. A caller must therefore parse values such as actuallyScores or money and handle
 * null or non-numeric text itself. Each method reads or writes one field, and nothing here checks
 * or relates the fields.
 */
package com.pridalix.wfus.been;

import java.io.Serializable;

public class Score implements Serializable {

    /**
     * id : 积分ID
     * createTime : 积分变动时间
     * scoresRecord : 积分记录
     * money : 平台币
     */

    private String id;
    private String currentIntegral;
    /**
     * Distinct from currentIntegral above, and setting one never updates the other, so any balance
     * shown after a change comes from whatever the sender filled in.
     */
    private String actuallyScores;
    /**
     * Text with no fixed set of values in this class, so comparisons against it depend on what the
     * sender puts here.
     */
    private String addType ;
    private String scoresTitle;
    private String remark;
    private String moneyType;
    private String createTime;
    private String scoresRecord;
    private String money ;

    public String getActuallyScores() {
        return actuallyScores;
    }

    public void setActuallyScores(String actuallyScores) {
        this.actuallyScores = actuallyScores;
    }

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getCurrentIntegral() {
        return currentIntegral;
    }

    public void setCurrentIntegral(String currentIntegral) {
        this.currentIntegral = currentIntegral;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScoresTitle() {
        return scoresTitle;
    }

    public void setScoresTitle(String scoresTitle) {
        this.scoresTitle = scoresTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getScoresRecord() {
        return scoresRecord;
    }

    public void setScoresRecord(String scoresRecord) {
        this.scoresRecord = scoresRecord;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
