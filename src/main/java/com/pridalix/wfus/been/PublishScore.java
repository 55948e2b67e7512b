/*
 * Three read-only Strings; gratis, quantity and score are text, so callers parse or compare them
 * themselves.
 */
package com.pridalix.wfus.been;

/**
 * 发布所需积分：quantity 剩余免费次数，score 所需积分，gratis 是否免费
 */
public class PublishScore {

    private String quantity;
    private String score;
    private String gratis;

    public String getQuantity() {
        return quantity;
    }

    public String getScore() {
        return score;
    }

    public String getGratis() {
        return gratis;
    }
}
