package com.pridalix.wfus.view.calender;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the date popup.
 */
public class CalendarUtil {

    private static final String PATTERN = "yyyy-MM-dd";

    /** "yyyy-MM-dd", or "" for a blank cell (null). */
    public static String FormatDate(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(PATTERN, Locale.US).format(date);
    }

    /** Parses "yyyy-MM-dd"; null if the text is empty or not in that form. */
    static Date parse(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
