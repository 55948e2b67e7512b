/*
 * Shows a result page filled from the intent's "title", "content" and "value" extras under a fixed
 * 操作结果 title bar. The back arrow and the finish button both just close it.
 */
package com.pridalix.wfus.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * 操作成功 (e.g. a points transfer): shows "title", "content" and "value" (the amount; hidden when
 * absent).
 */
public class SuccessActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_success);
    }

    @Override
    protected void onInit() {
        rlTitle.setVisibility(View.VISIBLE);
        // The bar title is fixed here, unlike PaySuccessActivity, which uses the title extra.
        rlTitle.setTitle("操作结果", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
        // title and content are set as passed, so a missing extra simply leaves that text empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvContent.setText(getIntent().getStringExtra("content"));
        String value = getIntent().getStringExtra("value");
        // A missing or empty value hides tvValue entirely instead of leaving a blank line; any
        // other string is shown as given.
        if (StringUtil.isEmpty(value)) {
            tvValue.setVisibility(View.GONE);
        } else {
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(value);
        }
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        finish();
    }
}
