/*
 * Turns epoch-millisecond timestamps into calendar fields and display strings. One lazily created
 * instance comes from getInstance() and holds no state except a constant, so each method works
 * alone. Each call builds a fresh Calendar or SimpleDateFormat, so no formatter is shared between
 * calls. Every result follows the device's default time zone, and formats without an explicit
 * locale also use the default locale.
 */
package com.telberia.library.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类,将日期转换为指定格式的日期(年-月-日 时:分:或者MM-dd 或者dd/MM/yy
 */

@SuppressLint("SimpleDateFormat")
public class AcDateUtil {

    /**
     * Set once by getInstance(). The second null check inside the class lock stops two threads
     * that both saw null from creating two instances.
     */
    private static AcDateUtil instance;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, which fits in int arithmetic before it is widened to long.
     */
    public final long ONEDAYMIL = 24 * 60 * 60 * 1000;  //一天的毫秒数

    /**
     * Private so getInstance() is the only way to obtain an object.
     */
    private AcDateUtil() {
    }

    public static AcDateUtil getInstance() {
        if (instance == null) {
            synchronized (AcDateUtil.class) {
                if (instance == null)
                    instance = new AcDateUtil();
            }
        }
        return instance;
    }

    public String getSpecTime(long milliseconds) {
        // hh is the 12-hour clock hour (01–12) and no AM/PM marker is printed, so 13:05 and 01:05
        // give the same time text.
        return new SimpleDateFormat("MM-dd hh:mm").format(new Date(milliseconds));
    }

    /**
     * 获取星期
     */
    public String getWeekday(long milliseconds) {
        String weekDay = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so one case always matches and the
        // empty initial value is not returned.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.SUNDAY:
                weekDay = "星期日";
                break;
            case Calendar.MONDAY:
                weekDay = "星期一";
                break;
            case Calendar.TUESDAY:
                weekDay = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekDay = "星期三";
                break;
            case Calendar.THURSDAY:
                weekDay = "星期四";
                break;
            case Calendar.FRIDAY:
                weekDay = "星期五";
                break;
            case Calendar.SATURDAY:
                weekDay = "星期六";
                break;

        }
        return weekDay;
    }

    public boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp1);
        int year1 = cal1.get(Calendar.YEAR);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        // The same Calendar is reused, so the first timestamp's year and day are read before it
        // moves. Both year and day of year must match, so the same day number in two different
        // years gives false.
        cal1.setTimeInMillis(timestamp2);
        int day2 = cal1.get(Calendar.DAY_OF_YEAR);
        return year1 == cal1.get(Calendar.YEAR) && day1 == day2;
    }

    /**
     * @param milliSeconds 毫秒数
     * @return 年份
     */
    public int getYear(long milliSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * @param milliSeconds 毫秒数
     * @return 月份
     */
    public int getMonth(long milliSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        // Calendar.MONTH counts from 0, so January comes back as 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * @param milliSeconds 毫秒数
     * @return 月份中的日期
     */
    public int getDayOfMonth(long milliSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param milliSeconds 毫秒数
     * @return 年中的日期
     */
    public int getDayOfYear(long milliSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * @param milliSeconds 毫秒数
     * @return 获取我的页面时间显示格式
     */
    public String getMyDate(long milliSeconds) {
        StringBuilder builder = new StringBuilder();
        // Neither part is zero-padded: the fifth of March gives "3月/5".
        builder.append(getMonth(milliSeconds));
        builder.append("月/");
        builder.append(getDayOfMonth(milliSeconds));
        return builder.toString();
    }

    public String getMyDateOne(long milliSeconds) {
        // Same fields as getMyDate, joined by a hyphen and also unpadded, e.g. "3-5".
        StringBuilder builder = new StringBuilder();
        builder.append(getMonth(milliSeconds));
        builder.append("-");
        builder.append(getDayOfMonth(milliSeconds));
        return builder.toString();
    }

    public String getHourMinute(long milliSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        // Only the minute is padded to two digits, so nine past five in the morning gives "9:05",
        // not "09:05".
        String hour = calendar.get(Calendar.HOUR_OF_DAY) + "";
        String minute = calendar.get(Calendar.MINUTE) + "";
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        return hour + ":" + minute;
    }

    public String getHour(long milliSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        // Unpadded 24-hour hour, 0 to 23.
        return calendar.get(Calendar.HOUR_OF_DAY) + "";
    }

    public String getMinute(long milliSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        // Unpadded minute, 0 to 59.
        return calendar.get(Calendar.MINUTE) + "";
    }

    public String getDateTime(long milliSeconds) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd");
        String date = sDateFormat.format(new Date(milliSeconds));
        return date;
    }

    public String getMinuteOrSeconds(long milliSeconds) {
        // As in getSpecTime, hh is the 12-hour hour with no marker: 13:05 gives "01:05".
        SimpleDateFormat sDateFormat = new SimpleDateFormat("hh:mm");
        String date = sDateFormat.format(new Date(milliSeconds));
        return date;
    }

    public String getYearOrMonthOrDay(long milliSeconds) {
        // Gives the same "MM-dd" output as getDateTime.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd");
        String date = sDateFormat.format(new Date(milliSeconds));
        return date;
    }

    public String getDayOrMonthOrYear(long milliSeconds) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date(milliSeconds));
        return date;
    }

    public String getDayOrMonthOrYear2(long milliSeconds) {
        // Month and day are zero-padded and followed by unit characters, e.g. "03月05日".
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM月dd日");
        String date = sDateFormat.format(new Date(milliSeconds));
        return date;
    }

    public String getDayOrMonthOrYear1(long milliSeconds) {
        // Unlike getSpecTime, HH keeps the 24-hour clock.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        String date = sDateFormat.format(new Date(milliSeconds));
        return date;
    }

    public String getCollectionDate(long milliSeconds) {
        // Day first, then month and a two-digit year.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("dd/MM/yy");
        String date = sDateFormat.format(new Date(milliSeconds));
        return date;
    }

    public String dateFormat2(Date myDate) {
        String str = null;

        // Two spaces separate the date part from the time part.
        SimpleDateFormat dataformat2 = new SimpleDateFormat("yyyy年-MM月-dd日  HH:mm:ss", Locale.getDefault());

        str = dataformat2.format(myDate);

        return str;
    }

    public String getTimeDifference(long milliSeconds) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH");
        String date = sDateFormat.format(new Date(milliSeconds));
        // HH yields 00–23, so hours 0 to 11 give AM and 12 to 23 give PM.
        int time = Integer.parseInt(date);
        System.out.println("hour = " + time);
        if (time < 12) {
            return "AM";
        } else
            return "PM";
    }

    public String getTimeDifferences(long milliSeconds) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm");
        String date = new SimpleDateFormat("HH").format(new Date(milliSeconds));
        int hour = Integer.parseInt(date);
        System.out.println("hour = " + hour);
        // Hours up to and including 12 come back as HH:mm, zero-padded: 09:07 stays "09:07", 12:30
        // stays "12:30" and 00:15 stays "00:15".
        if (hour <= 12) {
            return sDateFormat.format(new Date(milliSeconds)).toString();
        } else {
            SimpleDateFormat sDateFormats = new SimpleDateFormat("mm");
            String dates = sDateFormats.format(new Date(milliSeconds));
            int minute = Integer.parseInt(dates);
            // From 13 on, 12 is subtracted and only the minute is padded: 13:05 becomes "1:05" and
            // 23:59 becomes "11:59", with no AM/PM added.
            hour = hour - 12;
            return new StringBuffer().append(String.valueOf(hour)).append(":").append(String.format(Locale.getDefault(), "%02d", minute)).toString();
        }
    }
}
