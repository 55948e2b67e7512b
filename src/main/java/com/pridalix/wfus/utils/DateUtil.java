package com.pridalix.wfus.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * Now in pattern, e.g. "yyyy-MM-dd".
     */
    public static String getCurrentDate(String pattern) {
        return format(pattern).format(new Date());
    }

    /**
     * Re-formats date from inPattern to outPattern, e.g. ("2020/01/31", "yyyy/MM/dd", "MM/dd")
     * gives "01/31"; "" when date does not match inPattern.
     */
    public static String getStringToString(String date, String inPattern, String outPattern) {
        if (StringUtil.isEmpty(date)) {
            return "";
        }
        try {
            return format(outPattern).format(format(inPattern).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    public static String getDateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return format(pattern).format(date);
    }

    /**
     * date parsed with pattern, or null when it does not match.
     */
    public static Date getStringToDate(String date, String pattern) {
        if (StringUtil.isEmpty(date)) {
            return null;
        }
        try {
            return format(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True when the time of day of end is after that of start (an opening period); false when
     * either is null.
     */
    public static boolean getTimeCompareSize(Date start, Date end) {
        if (start == null || end == null) {
            return false;
        }
        return minuteOfDay(end) > minuteOfDay(start);
    }

    private static int minuteOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /**
     * Whole days between two dates in pattern (either order); 0 when one does not parse.
     */
    public static long dayDiff(String date1, String date2, String pattern) {
        try {
            SimpleDateFormat f = format(pattern);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return dayDiffDay(f.parse(date1).getTime(), f.parse(date2).getTime());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Whole days between two epoch-millisecond times (either order).
     */
    public static long dayDiffDay(long time1, long time2) {
        return Math.abs(time2 - time1) / DAY_MILLIS;
    }

    /**
     * Number of days of the month "yyyy-MM" (the month may be one digit).
     */
    public static int getDaysOfMonth(String yearMonth) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(format("yyyy-MM").parse(yearMonth));
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
