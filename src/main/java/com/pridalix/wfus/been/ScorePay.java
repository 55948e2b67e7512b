/*
 * Describes one recharge package for points. Every field, amounts and point counts included,
 * arrives as a string and has only a getter.
 */
package com.pridalix.wfus.been;

/**
 * 积分充值套餐
 */
public class ScorePay {

    private String id;
    private String money;
    private String moneyType;
    /**
     * Purchased points and free points are separate strings, so any total has to be parsed and
     * added by the caller.
     */
    private String scoresRecharge;
    private String scoresFree;
    private String firstRecharge;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getScoresRecharge() {
        return scoresRecharge;
    }

    public String getScoresFree() {
        return scoresFree;
    }

    public String getFirstRecharge() {
        return firstRecharge;
    }
}
