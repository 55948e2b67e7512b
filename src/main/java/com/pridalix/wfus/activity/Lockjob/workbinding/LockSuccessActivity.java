/*
 * Shows the lock-success notice: a rights line with highlighted text, and a second line that
 * depends on the role passed in the intent. Closing the screen finishes it and posts a
 * JobLockEvent tagged joblock_success on EventBus for other screens to react to.
 */
package com.pridalix.wfus.activity.Lockjob.workbinding;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.event.JobLockEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 锁定成功页面  员工和老板都有
 */
public class LockSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_info_02)
    TextView tv_info_02;
    private int visableType = 0;//0 员工，1老板,-1全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_work_lock_success);
    }

    @Override
    protected void onInit() {
        visableType = getIntent().getIntExtra("visableType", 0);
        String str = "168平台致力于提高每一位用户的求职体验，\n<font color=\"#24B901\">保障您的权益</font>，严格监督放鸽子的行为";
        // fromHtml renders the font tag as colored text.
        tv_info.setText(Html.fromHtml(str));
        // Only 0 gets the staff reporting rules; 1, -1 and any other value get the
        // waiting-for-staff line.
        if (visableType == 0) {
            String str_02 = "请在约定时间到工作地报到。为保障每一位用户的求职体验，168平台禁止餐馆老板放鸽子。同时您也需要遵守诚信计划，违约将处以300积分处罚。";
            tv_info_02.setText(Html.fromHtml(str_02));
        } else {
            String str_02 = "等待员工报到";
            tv_info_02.setText(Html.fromHtml(str_02));
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // finish only schedules the close, so the event is still posted after it.
        finish();
        EventBus.getDefault().post(new JobLockEvent("joblock_success"));
    }
}
