/*
 * Renders each BusinessTime as a time range and a weekday summary, with an optional delete
 * control. The start and end strings are each parsed as "HH:mm" into a Calendar. Each is turned
 * into a 12-hour hour and minute with a Chinese morning/afternoon prefix and an am/pm suffix, then
 * the two are joined into one label. StringUtil.getWeek turns the item's week list into the day
 * text, and setDataList replaces the backing list and refreshes.
 */
package com.pridalix.wfus.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.BusinessTime;
import com.pridalix.wfus.utils.DateUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 营业时间 适配器
 */
public class BusinessTimeAdapter extends BaseQuickAdapter<BusinessTime, BaseViewHolder> {
    /**
     * Fixed at construction; when false, the delete view is hidden. The two-argument constructor
     * defaults it to true.
     */
    private boolean isShowDel;

    public BusinessTimeAdapter(int layoutResId, List<BusinessTime> data) {
        this(layoutResId,data,true);
    }
    public BusinessTimeAdapter(int layoutResId, List<BusinessTime> data, boolean isShowDel) {
        super(layoutResId, data);
        this.isShowDel = isShowDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessTime item) {
        helper.addOnClickListener(R.id.tv_delete);
        // Visibility is set in both branches because a recycled row keeps the state of the item it
        // showed last.
        if (isShowDel) {
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_delete);
        } else {
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        }

        //设置时间：前缀为中文上午/下午，后缀为am/pm
        String startText = "";
        String startSuffix = "";
        String endText = "";
        String endSuffix = "";
        Calendar startDateTime = Calendar.getInstance();
        // Start and end are parsed as "HH:mm" and shown on a 12-hour clock. Calendar.HOUR runs
        // 0–11, so hour 0 is shown as 12, and minutes are padded to two digits. So "13:05" shows as
        // "下午 1:05pm" and "12:00" as "下午 12:00pm".
        startDateTime.setTime(DateUtil.getStringToDate(item.getStartDate(), "HH:mm"));
        int chour = startDateTime.get(Calendar.HOUR) == 0 ? 12 : startDateTime.get(Calendar.HOUR);
        int cminute = startDateTime.get(Calendar.MINUTE);
        // AM_PM is PM for hours 12 through 23, so noon gets the 下午 prefix and the pm suffix.
        if (startDateTime.get(Calendar.AM_PM) == Calendar.PM) {
            startSuffix = "pm";
            startText = "下午";
        } else {
            startSuffix = "am";
            startText = "上午";
        }
        Calendar endDateTime = Calendar.getInstance();
        endDateTime.setTime(DateUtil.getStringToDate(item.getEndDate(), "HH:mm"));
        int chour1 = endDateTime.get(Calendar.HOUR) == 0 ? 12 : endDateTime.get(Calendar.HOUR);
        int cminute1 = endDateTime.get(Calendar.MINUTE);
        if (endDateTime.get(Calendar.AM_PM) == Calendar.PM) {
            endSuffix = "pm";
            endText = "下午";
        } else {
            endSuffix = "am";
            endText = "上午";
        }

        // Example: start "09:00" and end "18:30" give "上午 9:00am - 下午 6:30pm".
        helper.setText(R.id.tv_time, "" + startText + " " + chour + ":" + (cminute < 10 ? "0" : "") + cminute + startSuffix + " - " + endText + " " + chour1 + ":" + (cminute1 < 10 ? "0" : "") + cminute1 + endSuffix);
        //周
        helper.setText(R.id.tv_day, StringUtil.getWeek(item.getWeekList()));
    }

    /**
     * @param mData 与Adapter绑定的数据源，更新Adapter并刷新效果
     */
    public void setDataList(List<BusinessTime> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}
