/*
 * Read-only ban entry; the day count and start time both stay as text, not numbers.
 */
package com.pridalix.wfus.been;

/**
 * 封禁记录
 */
public class BanRecord {

    private String sealDays;
    private String startTimeText;

    public String getSealDays() {
        return sealDays;
    }

    public String getStartTimeText() {
        return startTimeText;
    }
}
