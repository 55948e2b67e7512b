// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker with a wheel for
// each of year, month, day, hour, minute and second that the builder's type turns on. Year, month
// and day stay inside the builder's range; confirm hands the date to the OnTimeSelectListener.
// Fields without a wheel keep the value of the starting date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private final WheelView[] wheels = new WheelView[6];
    private final List<List<Integer>> values = new ArrayList<>();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar from = options.startDate;
        Calendar to = options.endDate;
        if (from == null) {
            from = Calendar.getInstance();
            from.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (to == null) {
            to = Calendar.getInstance();
            to.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (from.after(to)) {
            Calendar swap = from;
            from = to;
            to = swap;
        }
        start = from;
        end = to;
        for (int i = 0; i < 6; i++) {
            values.add(new ArrayList<Integer>());
            wheels[i] = addWheel();
            String label = options.labels[i];
            // A null label shows none here, where the library falls back to its default unit text.
            if (label != null && label.length() > 0) {
                wheels[i].setLabel(label, options.centerLabel);
            }
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        wheels[0].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillMonths(value(1));
                fillDays(value(2));
            }
        });
        wheels[1].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays(value(2));
            }
        });

        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (date.before(start)) {
            date = (Calendar) start.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        fillMonths(date.get(Calendar.MONTH) + 1);
        fillDays(date.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
    }

    private int value(int wheel) {
        List<Integer> list = values.get(wheel);
        return list.isEmpty() ? 0 : list.get(wheels[wheel].getCurrentItem());
    }

    /** Puts from..to on the wheel and selects selected, or the nearest end of the range. */
    private void fill(int wheel, int from, int to, int selected) {
        List<Integer> list = values.get(wheel);
        list.clear();
        for (int v = from; v <= to; v++) {
            list.add(v);
        }
        wheels[wheel].setAdapter(new ArrayWheelAdapter<>(new ArrayList<>(list)));
        wheels[wheel].setCurrentItem(Math.max(0, Math.min(selected, to) - from));
    }

    private void fillMonths(int selected) {
        int year = value(0);
        int from = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int to = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        fill(1, from, to, selected);
    }

    private void fillDays(int selected) {
        int year = value(0);
        int month = value(1);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        boolean startMonth = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
        int from = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int to = endMonth ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, from, to, selected);
    }

    @Override
    protected void returnData(View v) {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        options.timeSelectListener.onTimeSelect(calendar.getTime(), v);
    }
}
