/*
 * Shows a shop's detail page inside a fragment: notice, activity list, opening hours, phone,
 * address and description. onInit builds the RecyclerView and its adapter over an empty activity
 * list. Later, initData fills the bound views from a Details object and hands the adapter a new
 * list. Opening-hour entries become text lines through getWeek and getWeek2, which map
 * comma-separated day numbers to Chinese weekday characters. initData needs the views already
 * bound and onInit already run, because it uses both the views and the adapter.
 */
package com.pridalix.wfus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.ShopDetailActivityAdapter;
import com.pridalix.wfus.base.BaseFragment;
import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家店铺详情
 */

public class DetailFragment7_1_2 extends BaseFragment {

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ShopDetailActivityAdapter adapter;
    /**
     * Starts empty so the adapter built in initRecycler has a non-null list before any data
     * arrives; initData later replaces this reference.
     */
    private List<Details.ActivityAO> activityList = new ArrayList<>();
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;

    public DetailFragment7_1_2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already reads false during its own onCreate.
        isSettingState = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        initRecycler();
    }

    /**
     * A null details leaves every view as it was. An empty notice, as judged by
     * StringUtil.isEmpty, hides the whole notice block rather than showing a blank line.
     */
    public void initData(Details details) {
        if (details == null) return;
        if (!StringUtil.isEmpty(details.getShopNotice())) {
            tvNotice.setText(details.getShopNotice());
            llNotice.setVisibility(View.VISIBLE);
        } else {
            llNotice.setVisibility(View.GONE);
        }
        activityList = details.getActivityList();
        // With no activities the adapter still gets a one-item list holding "无", but the whole
        // activity block is hidden, so that item is not seen.
        if (activityList == null || activityList.size() == 0) {
            activityList = new ArrayList<>();
            Details.ActivityAO entity = new Details.ActivityAO();
            entity.setAvtivityDetail("无");
            activityList.add(entity);
            llActivity.setVisibility(View.GONE);
        } else {
            llActivity.setVisibility(View.VISIBLE);
        }
        adapter.setDataList(activityList);

        // Each opening-time entry becomes "start - end  weekdays", with a newline between entries
        // and none after the last; two entries give exactly two lines. A null list leaves the time
        // view empty.
        String listStr = "";
        if (details.getOpenTimeList() != null) {
            for (int i = 0; i < details.getOpenTimeList().size(); i++) {
                Details.TimeAO ao = details.getOpenTimeList().get(i);
                listStr = listStr + ao.getStartTime() + " - " + ao.getEndTime() + "  " + getWeek(ao.getDateNum());
                if (i != details.getOpenTimeList().size() - 1) {
                    listStr += "\n";
                }
            }
        }
        tvTime.setText(listStr);
        tvPhone.setText(details.getTel());
        tvAddress.setText(details.getAddress());
        tvContent.setText(details.getDescription());
    }

    /**
     * Prefixes "星期" once and joins the mapped days with "、". For example, "1,3,7" gives "星期一、三、日".
     * Empty input gives "". An unmapped entry still adds its separator, so "1,8" gives "星期一、".
     */
    private String getWeek(String numString) {
        if (StringUtil.isEmpty(numString)) return "";
        String week = "星期";
        String[] numArray = numString.split(",");
        for (int i = 0; i < numArray.length; i++) {
            if (i == 0) {
                week = week + getWeek2(numArray[i]);
            } else {
                week = week + "、" + getWeek2(numArray[i]);
            }
        }
        return week;
    }

    /**
     * Maps "1" to "6" to Monday through Saturday and "7" to Sunday. Any other text, including a
     * number with surrounding spaces, yields "".
     */
    private String getWeek2(String num) {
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
            case "7":
                return "日";
        }
        return "";
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the enclosing NestedScrollView scrolls the whole page instead
        // of the list scrolling on its own.
        recycler.setNestedScrollingEnabled(false);
        adapter = new ShopDetailActivityAdapter(R.layout.item_activity, activityList);
        recycler.setAdapter(adapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_detail_7_1_2;
    }
}
