/*
 * Shows one system message. onInit reads the id extra and sets up the title bar, and queryData
 * fetches the message from the same detail endpoint while a progress dialog is shown. On success
 * refreshNetData puts the title and the HTML-formatted remark on screen. A failed request only
 * closes the dialog and leaves the views as laid out.
 */
package com.pridalix.wfus.activity.message;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.pridalix.wfus.view.CustomTitleLayout;

import org.apache.commons.lang3.StringUtils;

public class MsgSystemDetailActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String id;
    /**
     * Set only from a successful reply, right before refreshNetData reads it.
     */
    private MsgDetails msgDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rlTitle, tvTitle and tvContent through MsgSystemDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_msg_system_detail);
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
        OkUtil.getRequets(ApiConstant.MSG_DETAIL + id, getActivity(), null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                // The anonymous TypeToken subclass carries the generic type
                // ResponseBean<MsgDetails> to ParseUtil.parseNet.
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
        tvTitle.setText(msgDetails.getMessageTitle());
        // defaultString turns a null remark into an empty string before Html.fromHtml parses its
        // markup into styled text, so a message without a remark shows blank content.
        tvContent.setText(Html.fromHtml(StringUtils.defaultString(msgDetails.getRemark())));
    }
}
