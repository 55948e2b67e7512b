/*
 * Shows the details of one message that carries an amount. onInit reads the message id from the
 * launching intent, sets up the title bar, then queryData fetches that message while a progress
 * dialog is shown. On success the reply is parsed into msgDetails and refreshNetData fills the
 * icon, the amount, the content, five labelled rows and a remark. Rows whose value is empty are
 * hidden, and rows are relabelled by the message's definite type. Tapping the complaint row opens
 * a help-center web page.
 */
package com.pridalix.wfus.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.MsgDetails;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

public class MsgScoreDetailActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_tag_value1)
    TextView tvTagValue1;
    @BindView(R.id.tv_tag_value2)
    TextView tvTagValue2;
    @BindView(R.id.tv_tag_value3)
    TextView tvTagValue3;
    @BindView(R.id.tv_tag_value4)
    TextView tvTagValue4;
    @BindView(R.id.tv_tag_value5)
    TextView tvTagValue5;
    @BindView(R.id.ll_complaint)
    LinearLayout llComplaint;
    @BindView(R.id.tv_tag_name1)
    TextView tvTagName1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_tag_name2)
    TextView tvTagName2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_tag_name3)
    TextView tvTagName3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_tag_name4)
    TextView tvTagName4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_tag_name5)
    TextView tvTagName5;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.llRemark)
    LinearLayout llRemark;
    @BindView(R.id.tv_tag_remark)
    TextView tv_tag_remark;

    /**
     * Message id from the "id" intent extra, appended directly to the detail endpoint path.
     */
    private String id;
    /**
     * Filled only by a successful queryData reply; refreshNetData reads it and is called only
     * right after it is set.
     */
    private MsgDetails msgDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // MsgScoreDetailActivity_ViewBinding; the view fields stay null until this has run.
        ButterKnife.bind(this);
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_msg_score_detail);
    }

    @Override
    protected void onInit() {
        id = getIntent().getStringExtra("id");
        initTitleView();
        queryData();
    }

    private void initTitleView() {
        rlTitle.setTitle("详情", R.color.black, 18.0F);
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    private void queryData() {
        showDialog();
        // The endpoint is MSG_DETAIL with the id concatenated, so an id of 42 requests MSG_DETAIL
        // + "42"; the dialog opened above is closed in both onSuccess and onError.
        OkUtil.getRequets(ApiConstant.MSG_DETAIL + id, getActivity(), null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                // The empty anonymous TypeToken subclass lets Gson see the full generic type
                // ResponseBean<MsgDetails>, which ParseUtil.parseNet receives along with the
                // string payload.
                msgDetails = ParseUtil.parseNet(data, new TypeToken<ResponseBean<MsgDetails>>() {
                });
                refreshNetData();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    private void refreshNetData() {

        ivIcon.setImageResource(R.mipmap.icon_xx_jfbd);

        // Amount and content fill the header texts unconditionally; the numbered rows below are
        // hidden when their value is empty.
        tvScore.setText(msgDetails.getAmount());
        tvType.setText(msgDetails.getContent());
        // In this method rows 1 to 5 are only ever set to GONE, never back to VISIBLE, so they
        // rely on the layout's initial visibility.
        if (!StringUtil.isEmpty(msgDetails.getCurrentStatusText())) {
            tvTagValue1.setText(msgDetails.getCurrentStatusText());
        } else {
            ll1.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(msgDetails.getUse())) {
            tvTagValue2.setText(msgDetails.getUse());
        } else {
            ll2.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(msgDetails.getBelongTitle())) {
            tvTagValue3.setText(msgDetails.getBelongTitle());
        } else {
            ll3.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(msgDetails.getDimField())) {
            tvTagValue4.setText(msgDetails.getDimField());
        } else {
            ll4.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(msgDetails.getOperationTime())) {
            tvTagValue5.setText(msgDetails.getOperationTime());
        } else {
            ll5.setVisibility(View.GONE);
        }
        // The remark block, unlike the numbered rows, is set explicitly both ways: visible with
        // text, or gone.
        if (!StringUtil.isEmpty(msgDetails.getRemark())) {
            llRemark.setVisibility(View.VISIBLE);
            tv_tag_remark.setText(msgDetails.getRemark());
        } else {
            llRemark.setVisibility(View.GONE);
        }
        // Relabels rows by definite type; types not listed keep the layout's default labels, and
        // types 4, 5 and 6 change only row 5's label.
        switch (Integer.parseInt(msgDetails.getDefiniteType())) {
            case 4:
                tvTagName5.setText("置顶时间");
                break;
            case 5:
                tvTagName5.setText("发布时间");
                break;
            case 6:
                tvTagName5.setText("充值时间");
                break;
            case 7:
                // Type 7 writes row values directly, bypassing the empty checks above, so row 2
                // now shows the amount instead of use; a row already hidden because its earlier
                // value was empty stays hidden, since setText does not change visibility.
                ll4.setVisibility(View.GONE);
                tvTagName1.setText("当前状态");
                tvTagName2.setText("转让额度");
                tvTagName3.setText("转让给");
                ll3.setVisibility(View.GONE);
                tvTagName5.setText("绑定时间");
                tvTagValue1.setText(msgDetails.getCurrentStatusText());
                tvTagValue2.setText(msgDetails.getAmount());
                tvTagValue3.setText(msgDetails.getDimField());
                tvTagValue5.setText(msgDetails.getOperationTime());
                break;
            case 15:
                // Type 15 keeps rows 1, 2 and 5, renames rows 2 and 5, and hides rows 3 and 4.
                tvTagName2.setText("获得额度");
                tvTagName5.setText("获得时间");
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                break;
        }
        ll4.setVisibility(View.GONE);
    }

    /**
     * Bound to the complaint row only; opens the help-center page with joinPageMark=page_orders as
     * a query parameter through WfUtil.toMyWeb.
     */
    @OnClick(R.id.ll_complaint)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_complaint:
                WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_HELPCENTER + "?joinPageMark=page_orders");
                break;
            default:
                break;
        }
    }
}
