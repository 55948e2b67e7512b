/*
 * Mutable time slot with start, end and weekdays; the setters store values as given, with no check
 * that start comes before end.
 */
package com.pridalix.wfus.been;

import java.util.List;

/**
 * 营业时间段：开始、结束（HH:mm）与适用的星期。
 */
public class BusinessTime {

    private String startDate;
    private String endDate;
    private List<String> weekList;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<String> getWeekList() {
        return weekList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show here too.
     */
    public void setWeekList(List<String> weekList) {
        this.weekList = weekList;
    }
}
