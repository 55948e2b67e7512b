/*
 * Holds one time filter option, a display name and a type code, both filled through setters.
 */
package com.pridalix.wfus.been;

/**
 * 时间筛选项
 */
public class TimeOption {

    private String timeName;
    private String timeType;

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    /**
     * The type code has a setter but no getter in this class.
     */
    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
