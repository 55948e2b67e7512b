/*
 * Shows a confirmation page whose message comes from the intent extra "title" and reports the
 * user's choice over EventBus. The back arrow and the close button both finish the page and post
 * an ApproveEvent carrying "approve_back". The confirm button finishes the page and posts
 * "approve_sub" only when its label was switched to "提交" in onInit, which happens when the title
 * contains "已完善".
 */
package com.pridalix.wfus.activity.approve;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.event.ApproveEvent;
import com.pridalix.wfus.utils.StatusBarUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import org.greenrobot.eventbus.EventBus;

//直接返回
public class ApproveBackConfirmActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isSettingState = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_approve_back_confirm);
    }

    @Override
    protected void onInit() {
        setStateImg(rlTitle);
        StatusBarUtil.setStatusTextColor(getActivity(),true);
        initTitleView();

        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        // A null title is allowed here. This label change is what later decides whether confirm
        // posts a submit event.
        if (title !=null && title.contains("已完善")){
            btnConfirm.setText("提交");
        }
    }

    private void initTitleView() {
        rlTitle.setIvLeft(R.mipmap.ic_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventBus.getDefault().post(new ApproveEvent("","approve_back"));
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }


    @OnClick({R.id.btn_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                EventBus.getDefault().post(new ApproveEvent("","approve_back"));
                break;
            case R.id.btn_confirm:
                finish();
                //认证的时候提交
                if (btnConfirm.getText().toString().equals("提交")) {
                    EventBus.getDefault().post(new ApproveEvent("", "approve_sub"));
                }
                break;
        }
    }

}
