package com.pridalix.wfus.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.List;

public class StringUtil {

    /**
     * True for null and "". Whitespace is text (callers trim first where they mean it).
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Value of query parameter name in url, e.g. ("a?x=1&y=2", "y") gives "2"; null when url has
     * no query or no such parameter. Values are returned as they stand (not URL-decoded).
     */
    public static String getValueByName(String url, String name) {
        if (isEmpty(url) || isEmpty(name)) {
            return null;
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return null;
        }
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            if (name.equals(key)) {
                return eq >= 0 ? pair.substring(eq + 1) : "";
            }
        }
        return null;
    }

    /**
     * Day numbers to one label, e.g. ["1","3","7"] gives "星期一、三、日". Sunday may be "0" (the
     * week picker) or "7" (the stored list). An empty or null list gives "".
     */
    public static String getWeek(List<String> weeks) {
        if (weeks == null || weeks.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("星期");
        for (int i = 0; i < weeks.size(); i++) {
            if (i > 0) {
                sb.append("、");
            }
            sb.append(dayName(weeks.get(i)));
        }
        return sb.toString();
    }

    private static String dayName(String num) {
        if (num == null) return "";
        switch (num) {
            case "1":
                return "一";
            case "2":
                return "二";
            case "3":
                return "三";
            case "4":
                return "四";
            case "5":
                return "五";
            case "6":
                return "六";
            case "0":
            case "7":
                return "日";
        }
        return "";
    }

    /**
     * Masks the middle of a phone number: "13812345678" gives "138****5678". Numbers shorter than
     * 7 characters are returned unchanged, null gives "".
     */
    public static String hideMiddle(String phone) {
        if (isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        int keepEnd = 4;
        int keepStart = 3;
        StringBuilder sb = new StringBuilder(phone.substring(0, keepStart));
        for (int i = keepStart; i < phone.length() - keepEnd; i++) {
            sb.append('*');
        }
        sb.append(phone.substring(phone.length() - keepEnd));
        return sb.toString();
    }

    /**
     * Sets content on tv with a green "顶" (pinned) badge after it, sized from the screen like
     * BaseDetailActivity's badge. Empty content leaves tv unchanged.
     */
    public static void setTextStyleTop(Context context, String content, TextView tv) {
        if (isEmpty(content) || tv == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels / 33;
        int width = dm.widthPixels / 19;
        Drawable drawable = TextDrawable.builder()
                .beginConfig()
                .width(width)
                .height(height)
                .textColor(Color.parseColor("#ffffff"))
                .fontSize((int) (height * 0.7))
                .endConfig()
                .buildRoundRect("顶", Color.parseColor("#8AD322"), 10);
        drawable.setBounds(-3, -3, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        SpannableString string = new SpannableString(content + "   ");
        string.setSpan(new ImageSpan(drawable), content.length() + 1, content.length() + 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(string);
    }
}
