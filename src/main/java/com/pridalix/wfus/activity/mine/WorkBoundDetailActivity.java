/*
 * Shows one bound job's details: onInit reads the "id" extra from the launching intent, sets up
 * the title bar, and fetches the record with a GET request whose URL is the detail endpoint
 * followed by that id. The response's data string is parsed a second time into a WorkDetails
 * object, which refreshNetData copies field by field into the bound TextViews. A loading dialog
 * covers the request, and the screen closes itself on a network error or when parsing yields
 * nothing. The views are filled by ButterKnife.bind in onCreate, and onInit uses them, so they
 * must be bound before onInit runs.
 */
package com.pridalix.wfus.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.WorkDetails;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;

/**
 * 绑定的工作详情
 */
public class WorkBoundDetailActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_tag4)
    TextView tvTag4;
    @BindView(R.id.tv_tag5)
    TextView tvTag5;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    /**
     * Receives the telephone field of the details, not a tag value.
     */
    @BindView(R.id.tv_tag6)
    TextView tvTag6;
    @BindView(R.id.tv_work_describe)
    TextView tvWorkDescribe;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone2)
    TextView tvPhone2;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Record key from the launching intent's "id" extra; null if the extra is absent, in which
     * case the request URL ends in the text null.
     */
    private String id;
    /**
     * Set only by the parse in onSuccess; refreshNetData reads it and runs only when it is
     * non-null.
     */
    private WorkDetails workDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's decor view; a view id missing from the
        // layout makes this throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_work_bound_detail);
    }

    @Override
    protected void onInit() {
        id = getIntent().getStringExtra("id");
        initTitleView();
        queryData();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("详情",R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    private void queryData() {
        HashMap<String,String> map = new HashMap<>();
        new Gson().toJson(map);
        // Both callbacks below dismiss this dialog, so it closes on success and on error.
        showDialog();
        OkUtil.getRequets(ApiConstant.JOB_BOUND_DETAIL+id,"工作绑定详情",null,new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // data arrives as a raw JSON string, so it is parsed again with a type token for
                // ResponseBean<WorkDetails>.
                String data = response.body().data;
                workDetails = ParseUtil.parseNet(data,new TypeToken<ResponseBean<WorkDetails>>() {});
                if (workDetails != null) {
                    refreshNetData();
                }
                else {
                    // Nothing to show when parsing yields null, so the screen is closed rather
                    // than left blank.
                    finish();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                finish();
            }
        });
    }

    private void refreshNetData() {
        // The callback can arrive after the user has left, so writing to the views of a finishing
        // activity is skipped.
        if (isFinishing())
            return;
        tvTitle.setText(workDetails.getTitle());
        tvTime1.setText(workDetails.getCreateTimeText());
        tvPrice.setText(workDetails.getMoney());
        tvTag1.setText(workDetails.getPositionIdText());
        tvTag2.setText(workDetails.getWorkWayText());
        tvTag3.setText(workDetails.getCitiesIdChineseText());
        tvTag4.setText(workDetails.getPayrollWayText());
        tvTag5.setText(workDetails.getIfTaxText());
        tvTag6.setText(workDetails.getTel());
        tvWorkDescribe.setText(workDetails.getDescription());
        tvTime2.setText(workDetails.getBindingTimeText());
        tvNickname.setText(workDetails.getAppellation());
        tvPhone2.setText(workDetails.getContactNumber());
        tvRemark.setText(workDetails.getRemark());
    }


}
