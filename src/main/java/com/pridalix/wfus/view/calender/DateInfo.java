package com.pridalix.wfus.view.calender;

import java.util.List;

/**
 * One month of the date popup: its title ("yyyy年MM月") and its cells, blanks first so the 1st
 * falls under its weekday (the week starts on Sunday).
 */
public class DateInfo {

    private final String date;
    private final List<DayInfo> list;

    public DateInfo(String date, List<DayInfo> list) {
        this.date = date;
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public List<DayInfo> getList() {
        return list;
    }
}
