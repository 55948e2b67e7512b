/*
 * Shows the details of one job binding, fetched by the id passed in the intent extra "id". onInit
 * reads the id, sets up a white title bar with a back arrow and then calls queryData. queryData
 * closes the screen at once on an empty id; otherwise it requests JOB_BOUND_DETAIL followed by the
 * id. A parsed WorkDetails goes to show, which fills the header, seven label/value rows through
 * row, the description and the bottom block. An empty parse result or a request error also closes
 * the screen.
 */
package com.pridalix.wfus.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * 绑定工作详情 of a binding message: the bound job ("id", the binding order) with its terms as
 * name/value rows, the description, and the binding time with the contact it was bound to.
 */
public class BoundMsgDetailDetailActivity extends BaseActivity {

    /**
     * The labels of the seven tvNameN/tvValueN pairs are set by the row calls in show, so changing
     * a row means changing its row call.
     */
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_value1)
    TextView tvValue1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_value4)
    TextView tvValue4;
    @BindView(R.id.tv_name5)
    TextView tvName5;
    @BindView(R.id.tv_value5)
    TextView tvValue5;
    @BindView(R.id.tv_name6)
    TextView tvName6;
    @BindView(R.id.tv_value6)
    TextView tvValue6;
    @BindView(R.id.tv_name7)
    TextView tvName7;
    @BindView(R.id.tv_value7)
    TextView tvValue7;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_bottom_time)
    TextView tvBottomTime;
    @BindView(R.id.tv_bottom_value1)
    TextView tvBottomValue1;
    @BindView(R.id.tv_bottom_value2)
    TextView tvBottomValue2;
    @BindView(R.id.tv_bottom_value3)
    TextView tvBottomValue3;

    /**
     * Binding id from the launching intent; if it is null or empty, queryData finishes the
     * activity before any request is made.
     */
    private String id;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bound_msg_detail_detail);
    }

    @Override
    protected void onInit() {
        id = getIntent().getStringExtra("id");
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("详情", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
        // Runs after the id has been read, since queryData depends on it.
        queryData();
    }

    private void queryData() {
        if (StringUtil.isEmpty(id)) {
            finish();
            return;
        }
        // Both callbacks dismiss this dialog first, before any finish.
        showDialog();
        OkUtil.getRequets(ApiConstant.JOB_BOUND_DETAIL + id, "工作绑定详情", null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // A null result from parseNet closes the screen rather than showing empty rows.
                WorkDetails details = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<WorkDetails>>() {
                });
                if (details == null) {
                    finish();
                } else if (!isFinishing()) {
                    show(details);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                // Closes on failure, so a failed request does not leave an empty detail screen
                // open.
                finish();
            }
        });
    }

    private void show(WorkDetails d) {
        tvTitle.setText(d.getTitle());
        tvTopTime.setText(d.getCreateTimeText());
        tvPrice.setText(d.getMoney());
        row(tvName1, tvValue1, "职位", d.getPositionIdText());
        row(tvName2, tvValue2, "工作方式", d.getWorkWayText());
        row(tvName3, tvValue3, "城市", d.getCitiesIdChineseText());
        row(tvName4, tvValue4, "发薪方式", d.getPayrollWayText());
        row(tvName5, tvValue5, "是否报税", d.getIfTaxText());
        row(tvName6, tvValue6, "职位名称", d.getJobsname());
        // The phone row puts the area code and a space in front of the number when there is an
        // area code. For example, area code "86" and tel "12345" show "86 12345"; with an empty
        // area code only "12345" is shown.
        row(tvName7, tvValue7, "联系电话", StringUtil.isEmpty(d.getAreaCode()) ? d.getTel() : d.getAreaCode() + " " + d.getTel());
        tvContent.setText(d.getDescription());
        tvBottomTime.setText(d.getBindingTimeText());
        tvBottomValue1.setText(d.getAppellation());
        tvBottomValue2.setText(d.getContactNumber());
        tvBottomValue3.setText(d.getRemark());
    }

    /**
     * Writes a fixed label and its value into one name/value pair.
     */
    private void row(TextView name, TextView value, String label, String text) {
        name.setText(label);
        value.setText(text);
    }
}
