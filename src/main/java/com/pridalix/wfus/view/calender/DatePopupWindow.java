/*
 * Shows a month-by-month calendar in a bottom popup and tracks a start day and an optional end day
 * as (group, child) indices into dates: group is the month, child the cell. buildMonths fills
 * dates starting at the month of today. DayAdapter flattens dates into a seven-column grid with a
 * full-width title row per month. Each tap goes to onDayClick, which updates the indices and calls
 * showSelection to redraw the grid and the summary text. create reads maxMonths, defaultSelect and
 * the listener, so the setters must be called before it.
 */
package com.pridalix.wfus.view.calender;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.databinding.PopupwindowHotelDateBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bottom popup calendar for picking one day or a range, from today's month on for setMaxDate
 * months. The first tap picks the start, a later day the end; another tap starts again. "确定"
 * reports the months and the (month, cell) positions of start and end; end cell -1 when only one
 * day is picked.
 */
public class DatePopupWindow extends PopupWindow {

    public interface DateOnClickListener {
        void getDate(List<DateInfo> dates, int startGroup, int startChild, int endGroup, int endChild);
    }

    private static final int DEFAULT_MONTHS = 6;
    /**
     * Column headers, Sunday first, in the same order as the leading blank cells buildMonths adds.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Activity activity;
    private final Date today;
    private final Date initStart;
    private final Date initEnd;
    private int maxMonths = DEFAULT_MONTHS;
    private boolean defaultSelect;
    private DateOnClickListener dateOnClickListener;

    private final List<DateInfo> dates = new ArrayList<>();
    /**
     * The indices are -1 while nothing is picked; endChild -1 means a single day, and endGroup is
     * always set together with endChild.
     */
    private int startGroup = -1;
    private int startChild = -1;
    private int endGroup = -1;
    private int endChild = -1;
    private PopupwindowHotelDateBinding binding;
    private final DayAdapter adapter = new DayAdapter();

    /** today: "yyyy-MM-dd". */
    public DatePopupWindow(Activity activity, String today) {
        this(activity, today, null, null);
    }

    /** today, startDate, endDate: "yyyy-MM-dd"; the range is preselected by setDefaultSelect. */
    public DatePopupWindow(Activity activity, String today, String startDate, String endDate) {
        super(activity);
        this.activity = activity;
        Date parsed = CalendarUtil.parse(today);
        // If today does not parse, the current time goes through format and parse, which drops the
        // time of day so that it compares cleanly with the cell dates, which carry the same time
        // fields.
        this.today = parsed != null ? parsed : CalendarUtil.parse(CalendarUtil.FormatDate(new Date()));
        this.initStart = CalendarUtil.parse(startDate);
        this.initEnd = CalendarUtil.parse(endDate);
    }

    /** How many months (from today's) are shown. */
    public void setMaxDate(int months) {
        // Values below 1 are raised to 1, so at least the current month is shown.
        this.maxMonths = Math.max(1, months);
    }

    /** Preselects the given range, or today when none was given. */
    public void setDefaultSelect() {
        this.defaultSelect = true;
    }

    public void setDateOnClickListener(DateOnClickListener dateOnClickListener) {
        this.dateOnClickListener = dateOnClickListener;
    }

    /** Builds the calendar and shows it at the bottom of the anchor's window. */
    public void create(View anchor) {
        buildMonths();
        if (defaultSelect) {
            Date start = initStart != null ? initStart : today;
            // find skips disabled cells, so a start before today or past the last shown month
            // preselects nothing.
            int[] s = find(start);
            if (s != null) {
                startGroup = s[0];
                startChild = s[1];
                // An end is taken only when it is strictly after the start; an end on or before
                // the start leaves a single-day selection.
                int[] e = initEnd != null && initEnd.after(start) ? find(initEnd) : null;
                if (e != null) {
                    endGroup = e[0];
                    endChild = e[1];
                }
            }
        }

        binding = PopupwindowHotelDateBinding.inflate(LayoutInflater.from(activity));
        View root = binding.getRoot();
        LinearLayout rootLayout = (LinearLayout) root;
        // The weekday header goes directly above the grid inside the root LinearLayout.
        rootLayout.addView(weekRow(), rootLayout.indexOfChild(binding.rv));

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles fill all 7 columns, so each month's cells begin at column 0 of a new row;
                // the leading blanks then put every day under its weekday.
                return adapter.isTitle(position) ? 7 : 1;
            }
        });
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(adapter);
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does nothing until a start day is picked.
                if (startGroup == -1) {
                    return;
                }
                dismiss();
                if (dateOnClickListener != null) {
                    dateOnClickListener.getDate(dates, startGroup, startChild, endGroup, endChild);
                }
            }
        });
        // binding is set by now, so the summary text shows any preselected range.
        showSelection();

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void buildMonths() {
        dates.clear();
        Calendar month = Calendar.getInstance();
        month.setTime(today);
        // Starts from the 1st so that DAY_OF_WEEK below gives the weekday that the month opens on.
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < maxMonths; m++) {
            List<DayInfo> days = new ArrayList<>();
            // A month whose 1st is a Wednesday: DAY_OF_WEEK 4 minus SUNDAY 1 gives 3 blank cells.
            int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < blanks; i++) {
                days.add(new DayInfo("", null, false));
            }
            // The clone keeps today's time fields, so each cell date carries the same time of day
            // as today and before() compares days alone.
            Calendar day = (Calendar) month.clone();
            int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= count; d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                Date date = day.getTime();
                // Today itself is enabled, because it is not before itself.
                days.add(new DayInfo(String.valueOf(d), date, !date.before(today)));
            }
            String title = month.get(Calendar.YEAR) + "年" + String.format("%02d", month.get(Calendar.MONTH) + 1) + "月";
            dates.add(new DateInfo(title, days));
            // Calendar rolls the year over, so December is followed by January of the next year.
            month.add(Calendar.MONTH, 1);
        }
    }

    /** {group, child} of the cell holding date, or null if it is not shown. */
    private int[] find(Date date) {
        // Matches on formatted text, so the time of day plays no part; blank and past cells are
        // skipped by the isEnable check.
        String key = CalendarUtil.FormatDate(date);
        for (int g = 0; g < dates.size(); g++) {
            List<DayInfo> days = dates.get(g).getList();
            for (int c = 0; c < days.size(); c++) {
                DayInfo day = days.get(c);
                if (day.isEnable() && key.equals(CalendarUtil.FormatDate(day.getDate()))) {
                    return new int[]{g, c};
                }
            }
        }
        return null;
    }

    private Date dateAt(int group, int child) {
        return dates.get(group).getList().get(child).getDate();
    }

    private void onDayClick(int group, int child) {
        Date picked = dateAt(group, child);
        // A tap becomes the end only when a start exists, no end is set yet and the tap is
        // strictly later. Otherwise the tap starts over: with a start on the 10th, tapping the
        // 15th sets the end; a later tap on the 12th makes the 12th the new start and clears the
        // end.
        if (startGroup != -1 && endChild == -1 && picked.after(dateAt(startGroup, startChild))) {
            endGroup = group;
            endChild = child;
        } else {
            startGroup = group;
            startChild = child;
            endGroup = -1;
            endChild = -1;
        }
        showSelection();
    }

    private void showSelection() {
        // The grid is redrawn even before create; the summary text waits for binding.
        adapter.notifyDataSetChanged();
        if (binding == null) {
            return;
        }
        if (startGroup == -1) {
            binding.tvTime.setText("");
        } else if (endChild == -1) {
            binding.tvTime.setText(CalendarUtil.FormatDate(dateAt(startGroup, startChild)));
        } else {
            binding.tvTime.setText(CalendarUtil.FormatDate(dateAt(startGroup, startChild)) + " - "
                    + CalendarUtil.FormatDate(dateAt(endGroup, endChild)));
        }
    }

    private View weekRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (String w : WEEK) {
            TextView tv = cell();
            tv.setText(w);
            tv.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
            // Width 0 with weight 1 gives seven equal columns, lining up with the grid's 7 spans.
            row.addView(tv, new LinearLayout.LayoutParams(0, dp(36), 1));
        }
        return row;
    }

    private TextView cell() {
        TextView tv = new TextView(activity);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private int dp(int value) {
        // Scales by screen density: with density 2.75, dp(36) is 99 px.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    /** Flat list: each month's title row followed by its cells. */
    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_TITLE = 0;
        private static final int TYPE_DAY = 1;

        /** {group, child} of a position; child -1 for a month title. */
        private int[] locate(int position) {
            // Each month takes one title position plus its cells. If month 0 has 3 blanks and 31
            // days, it holds positions 0 (title) to 34; position 35 reaches g = 1 with 0 left and
            // is month 1's title, and position 5 gives {0, 4}.
            for (int g = 0; g < dates.size(); g++) {
                if (position == 0) {
                    return new int[]{g, -1};
                }
                position--;
                int size = dates.get(g).getList().size();
                if (position < size) {
                    return new int[]{g, position};
                }
                position -= size;
            }
            // A position past the end yields {-1, -1}, which isTitle counts as a title.
            return new int[]{-1, -1};
        }

        boolean isTitle(int position) {
            return locate(position)[1] == -1;
        }

        @Override
        public int getItemViewType(int position) {
            return isTitle(position) ? TYPE_TITLE : TYPE_DAY;
        }

        @Override
        public int getItemCount() {
            int count = 0;
            for (DateInfo info : dates) {
                // One title row plus every cell, blanks included, keeping the count in step with
                // locate.
                count += 1 + info.getList().size();
            }
            return count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = cell();
            // Title rows are 40 dp high, day cells 44 dp.
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(viewType == TYPE_TITLE ? 40 : 44)));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            final int[] at = locate(position);
            // Recycled holders would keep the click listener from a previous binding, so it is
            // cleared before binding this cell.
            tv.setOnClickListener(null);
            if (at[1] == -1) {
                tv.setText(dates.get(at[0]).getDate());
                tv.setTextColor(ContextCompat.getColor(activity, R.color.black_txt));
                tv.setBackgroundColor(Color.TRANSPARENT);
                return;
            }
            DayInfo day = dates.get(at[0]).getList().get(at[1]);
            tv.setText(day.getName());
            boolean isStart = at[0] == startGroup && at[1] == startChild;
            boolean isEnd = at[0] == endGroup && at[1] == endChild;
            // Only days strictly between start and end get the range shade; blank cells have a
            // null date and are left out, and endChild != -1 guarantees that a start also exists.
            boolean inRange = day.getDate() != null && endChild != -1
                    && day.getDate().after(dateAt(startGroup, startChild))
                    && day.getDate().before(dateAt(endGroup, endChild));
            if (isStart || isEnd) {
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(ContextCompat.getColor(activity, R.color.green_text));
            } else if (inRange) {
                tv.setTextColor(ContextCompat.getColor(activity, R.color.green_text));
                tv.setBackgroundColor(ContextCompat.getColor(activity, R.color.tint_bg));
            } else {
                tv.setTextColor(ContextCompat.getColor(activity, day.isEnable() ? R.color.black_txt : R.color.color_999999));
                tv.setBackgroundColor(Color.TRANSPARENT);
            }
            // Only enabled days take taps, so blank and past cells can never become the start or
            // the end.
            if (day.isEnable()) {
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(at[0], at[1]);
                    }
                });
            }
        }
    }
}
