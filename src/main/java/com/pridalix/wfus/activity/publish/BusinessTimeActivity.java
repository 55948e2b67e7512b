/*
 * Lets the user build up to three business-hour periods, each a start time, an end time and a set
 * of weekdays, and hands the list back through an EventBus PublishEvent when the title's right
 * button is pressed. Two hour-and-minute pickers fill startADate and endADate, and a bottom dialog
 * toggles weekday tags into selectTemporaryWeek, which its OK button makes the confirmed
 * selectWeek. The add row turns these three choices into a BusinessTime in data, then moves its
 * days into selectNoWeek, so later dialogs grey those days out. Removing a row gives its days back
 * to the dialog.
 */
package com.pridalix.wfus.activity.publish;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.BusinessTimeAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.BusinessTime;
import com.pridalix.wfus.event.PublishEvent;
import com.pridalix.wfus.utils.DateUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BusinessTimeActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.cml_start)
    CustomMenuLayout cmlStart;
    @BindView(R.id.cml_end)
    CustomMenuLayout cmlEnd;
    @BindView(R.id.cml_day)
    CustomMenuLayout cmlDay;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Shares the data list with this activity; every change to data is followed by
     * setDataList(data) so the rows match.
     */
    BusinessTimeAdapter adapter;
    List<BusinessTime> data = new ArrayList<>();
    /**
     * Each picker is built on its first use and then reused, so its range and listener are set
     * once.
     */
    TimePickerView pvStartTime;
    TimePickerView pvEndTime;
    /**
     * Null until a time is picked; the add row needs both, and a successful add resets both to
     * null.
     */
    private Date startADate;
    private Date endADate;
    /**
     * A new dialog is created each time showWeekDialog runs; the OK listener dismisses whichever
     * was created last.
     */
    private Dialog dialogWeek;

    private TextView tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeekO;
    /**
     * Confirmed days for the period being built. After OK it is the same list object as the
     * dialog's temporary list.
     */
    private List<String> selectWeek = new ArrayList<>();
    private List<String> selectTemporaryWeek = new ArrayList<>();//dialog中暂时选择天数
    private List<String> selectNoWeek = new ArrayList<>();//已经选择的天数
    /**
     * Built while the TextView fields are still null, so every slot is null until showWeekDialog
     * fills it from the inflated dialog. Slot i pairs with weekStrArr[i] and weekIdArr[i].
     */
    private TextView[] tvWeekArr = {tvWeekO, tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6};
    /**
     * The tag strings the day buttons carry and the selection lists hold.
     */
    private final String[] weekStrArr = {"0", "1", "2", "3", "4", "5", "6"};
    private final int[] weekIdArr = {R.id.tv_week_0, R.id.tv_week_1, R.id.tv_week_2, R.id.tv_week_3,
            R.id.tv_week_4, R.id.tv_week_5, R.id.tv_week_6};

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_business_time);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initCml();
        initRecyclerPage();
    }

    private void initRecyclerPage() {

        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        recyclerPage.setNestedScrollingEnabled(false);
        adapter = new BusinessTimeAdapter(R.layout.item_business_time, data);
        recyclerPage.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any child view of a row removes that period. Its days are first
                // released from selectNoWeek so the dialog offers them again; for example, a
                // period with ["7", "1"] releases "0" and "1".
                BusinessTime businessTime = data.get(position);
                for (int i = 0; i < businessTime.getWeekList().size(); i++) {
                    String week = businessTime.getWeekList().get(i);
                    // 周日在列表中存为"7"，在已选天数中为"0"
                    if ("7".equals(week)) {
                        week = "0";
                    }
                    if (selectNoWeek.contains(week)) {
                        selectNoWeek.remove(week);
                    }
                }
                // The row is removed only after its week list has been read.
                data.remove(position);
                BusinessTimeActivity.this.adapter.setDataList(data);
            }
        });
    }

    private void initCml() {
        cmlStart.init(0, "*开始时间", "", "请选择开始时间", Gravity.LEFT);
        cmlEnd.init(0, "*结束时间", "", "请选择结束时间", Gravity.LEFT);
        cmlDay.init(0, "*重复        ", "", "请选择天数", Gravity.LEFT);
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("营业时间", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setTvRight("完成", R.color.blue_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one period must be added before leaving.
                if (data.size() == 0) {
                    ToastUtil.showShort(activity, "请选择营业时间");
                } else {
                    // The data list itself is posted under the key "time", and then the screen
                    // closes.
                    EventBus.getDefault().post(new PublishEvent("time", data));
                    finish();
                }
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are looked up in this activity's window, so they must already be in the
        // layout it set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cml_start, R.id.cml_end, R.id.cml_day, R.id.ll_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cml_day:
                showWeekDialog();
                break;
            case R.id.cml_start:
                showStart();
                break;
            case R.id.cml_end:
                // The end picker compares against startADate, so a start time must exist first.
                if (startADate != null) {

                    showEnd();
                } else {
                    ToastUtil.showShort(activity, "请先选择开始时间");
                }

                break;
            case R.id.ll_add:
                // All three choices are needed. When any is missing, a toast is shown and nothing
                // is reset.
                if (startADate != null && endADate != null && selectWeek.size() != 0) {
                    // The limit is checked before anything is built, so a fourth attempt keeps the
                    // current choices and only shows a toast.
                    if (data.size() >= 3) {
                        ToastUtil.showShort(activity, "最多添加3个营业时间段");
                    } else {
                        BusinessTime businessTime = new BusinessTime();
                        businessTime.setStartDate(DateUtil.getDateToString(startADate, "HH:mm"));
                        businessTime.setEndDate(DateUtil.getDateToString(endADate, "HH:mm"));

                        List<String> weekList = new ArrayList<>();
                        // The day tag "0" is stored as "7" and the other tags are kept; for
                        // example, ["0", "3"] becomes ["7", "3"].
                        for (int i = 0; i < selectWeek.size(); i++) {
                            if ("0".equals(selectWeek.get(i))) {
                                weekList.add("7");
                            } else {
                                weekList.add(selectWeek.get(i));
                            }
                        }
                        businessTime.setWeekList(weekList);
                        data.add(businessTime);
                        adapter.setDataList(data);
                        // Resets the form for the next period. addAll marks these days as taken
                        // before selectWeek is emptied, so the next dialog shows them greyed.
                        startADate = null;
                        endADate = null;
                        selectNoWeek.addAll(selectWeek);
                        selectWeek.clear();
                        cmlDay.setRemark("请选择天数", R.color.grey_txt);
                        cmlStart.setRemark("请选择开始时间", R.color.grey_txt);
                        cmlEnd.setRemark("请选择结束时间", R.color.grey_txt);
                    }

                } else {
                    ToastUtil.showShort(activity, "请选择时间");
                }

                break;
        }
    }

    private void showStart() {
        // The range runs from the date set below up to 23:59 today. With only the hour and minute
        // columns shown, the effect is a whole-day time picker.
        if (pvStartTime == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Lower bound of the picker range; the upper bound is the end of today. Only the
            // hour and minute columns are shown.
            startDate.set(0, 0, 0, 0, 0);
            Calendar endDate = Calendar.getInstance();
            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);

            pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The new start is stored first and the existing end is then checked against
                    // it. For example, with start 10:00 and end 09:00, getTimeCompareSize returns
                    // false, so the end is cleared and its row shows its hint again.
                    startADate = date;
                    if (endADate != null && !DateUtil.getTimeCompareSize(date, endADate)) {
                        endADate = null;
                        cmlEnd.setRemark("请选择结束时间", R.color.grey_txt);
                    }
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    // HOUR is 12-hour, with noon shown as 12, and minutes are zero-padded. For
                    // example, 14:05 shows as "下午  2:05" and 12:30 as "下午  12:30". The stored
                    // value is formatted separately as "HH:mm".
                    int hour = c.get(Calendar.HOUR_OF_DAY) == 12 ? 12 : c.get(Calendar.HOUR);
                    int minute = c.get(Calendar.MINUTE);
                    String zone = "上午";
                    if (c.get(Calendar.AM_PM) == Calendar.PM) {
                        zone = "下午";
                    }
                    ((CustomMenuLayout) v).setRemark(zone + "  " + hour + ":" + (minute < 10 ? "0" : "") + minute, R.color.black_txt);
                }
            })
                    .setType(new boolean[]{false, false, false, true, true, false})// 只显示时和分
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(true) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setDividerColor(Color.DKGRAY)
                    .setTitleSize(21)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)//起始终止时间设定
                    .setDecorView(null)
                    .build();

        }
        // Passing cmlStart here is what makes it the view handed to the listener.
        pvStartTime.show(cmlStart);
    }

    private void showEnd() {
        if (pvEndTime == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Uses the same range as the start picker.
            startDate.set(0, 0, 0, 0, 0);
            Calendar endDate = Calendar.getInstance();
            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);

            pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The end is accepted only when getTimeCompareSize(startADate, date) returns
                    // true. Otherwise a toast is shown and endADate keeps its previous value,
                    // possibly null.
                    if (DateUtil.getTimeCompareSize(startADate, date)) {
                        endADate = date;
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        // Same 12-hour label rule as the start picker.
                        int hour = c.get(Calendar.HOUR_OF_DAY) == 12 ? 12 : c.get(Calendar.HOUR);
                        int minute = c.get(Calendar.MINUTE);
                        String zone = "上午";
                        if (c.get(Calendar.AM_PM) == Calendar.PM) {
                            zone = "下午";
                        }
                        ((CustomMenuLayout) v).setRemark(zone + "  " + hour + ":" + (minute < 10 ? "0" : "") + minute, R.color.black_txt);
                    } else {
                        ToastUtil.showShort(activity, "结束时间必须大于开始时间");
                    }


                }
            })
                    .setType(new boolean[]{false, false, false, true, true, false})// 只显示时和分
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(true) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setDividerColor(Color.DKGRAY)
                    .setTitleSize(21)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)//起始终止时间设定
                    .setDecorView(null)
                    .build();

        }
        pvEndTime.show(cmlEnd);
    }


    private void showWeekDialog() {


        // The layout is inflated again on each opening, which is why tvWeekArr is refilled below.
        dialogWeek = new Dialog(this, R.style.Mydialog);
        View view = View.inflate(this, R.layout.dialog_week, null);
        dialogWeek.setContentView(view);

        dialogWeek.setCanceledOnTouchOutside(true);
        Window w = dialogWeek.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.ac_anim_popup_dir);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWeek.show();

        TextView tvWeekOk = view.findViewById(R.id.tv_week_ok);
        tvWeekOk.setOnClickListener(weekListener);

        // setOnClickListener also makes a view clickable, so the loop that disables taken days has
        // to run after this one.
        for (int i = 0; i < weekIdArr.length; i++) {
            tvWeekArr[i] = (TextView) view.findViewById(weekIdArr[i]);
            tvWeekArr[i].setOnClickListener(weekListener);
            tvWeekArr[i].setTag(weekStrArr[i]);
        }
        for (int i = 0; i < weekStrArr.length; i++) {
            // Days already used by added periods are filled grey and ignore clicks; for example,
            // after adding a period with "1" and "2", those two buttons cannot be toggled.
            if (selectNoWeek.contains(weekStrArr[i])) {
                tvWeekArr[i].setClickable(false);
                tvWeekArr[i].setBackgroundResource(R.drawable.shape_grey_fill_circle_angle);//已被其他时间段占用，不可选
            } else {
                tvWeekArr[i].setClickable(true);
                tvWeekArr[i].setBackgroundResource(R.drawable.shape_grey_border_circle_angle);//可选
            }

        }
        // Each opening starts with nothing toggled. Days confirmed earlier are replaced only when
        // OK is pressed.
        selectTemporaryWeek = new ArrayList<>();


    }

    /**
     * 将日期格式化为 hh:mm
     *
     * @param time date类型日期
     * @return hh:mm 格式的时间
     */
    private String getTimes(Date time) {
        String curDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
        curDate = sdf.format(time);
        return curDate;
    }

    /**
     * Serves both the OK button and the seven day buttons, which are told apart by view id.
     */
    private View.OnClickListener weekListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_week_ok:
                    dialogWeek.dismiss();
                    // Assigns the list reference, not a copy. The next showWeekDialog replaces
                    // selectTemporaryWeek with a new list, so later toggles leave these confirmed
                    // days alone.
                    selectWeek = selectTemporaryWeek;
                    // The row label is built by StringUtil.getWeek from the tag strings.
                    cmlDay.setRemark(StringUtil.getWeek(selectWeek));
                    break;
                default:
                    TextView tv = (TextView) v;
                    String tag = (String) tv.getTag();
                    // Each click flips the day: an outlined background means it is not chosen and
                    // a green fill means it is chosen. The tag is added or removed to match.
                    if (selectTemporaryWeek.contains(tag)) {
                        tv.setBackgroundResource(R.drawable.shape_grey_border_circle_angle);
                        selectTemporaryWeek.remove(tag);
                    } else {
                        tv.setBackgroundResource(R.drawable.shape_green_fill_circle_angels);
                        selectTemporaryWeek.add(tag);
                    }
                    break;
            }
        }
    };
}
