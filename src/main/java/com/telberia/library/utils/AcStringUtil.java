/*
 * Null-or-empty and all-digits string checks.
 */
package com.telberia.library.utils;

/**
 * String checks.
 */
public class AcStringUtil {

    private AcStringUtil() {
    }

    /**
     * null 或空字符串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否只由数字组成；null 和空字符串不算
     */
    public static boolean isNumeric(String str) {
        // Delegates to AcNumberUtil, so its rules decide how null and empty input are treated.
        return AcNumberUtil.isNumeric(str);
    }
}
