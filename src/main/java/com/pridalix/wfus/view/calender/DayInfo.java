package com.pridalix.wfus.view.calender;

import java.util.Date;

/**
 * One cell of a month in the date popup: a day (name = day of month, date set) or a blank cell
 * before the 1st (date null).
 */
public class DayInfo {

    private final String name;
    private final Date date;
    private final boolean enable;

    public DayInfo(String name, Date date, boolean enable) {
        this.name = name;
        this.date = date;
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }

    /** false for blank cells and for days before today. */
    public boolean isEnable() {
        return enable;
    }
}
