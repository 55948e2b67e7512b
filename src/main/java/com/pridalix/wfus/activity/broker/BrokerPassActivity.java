package com.pridalix.wfus.activity.broker;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;

/**
 * 经纪人认证审核中: shown after a first broker certification is submitted, and whenever the
 * certification is still under review (status 2). ll_finish closes it.
 */
public class BrokerPassActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_broker_pass);
    }

    @Override
    protected void onInit() {
        tvContent.setText("您的经纪人认证资料已提交，我们会尽快审核，请耐心等待");
    }

    @OnClick(R.id.ll_finish)
    public void onViewClicked() {
        finish();
    }
}
