/*
 * Shows the restaurant approval passed screen. Both the back icon and the OK button close it and
 * post an ApproveEvent with the tag "approve_close" on the default EventBus, so that subscribers
 * can close screens of their own.
 */
package com.pridalix.wfus.activity.approve;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.event.ApproveEvent;
import com.pridalix.wfus.view.CustomTitleLayout;

import org.greenrobot.eventbus.EventBus;

public class ApprovePassActivity extends BaseActivity {


    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_approve_pass2);
    }

    @Override
    protected void onInit() {
        initTitleView();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("餐馆认证", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Posting after finish() still reaches subscribers, because finish only schedules
                // the activity to close.
                EventBus.getDefault().post(new ApproveEvent("","approve_close"));
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * Has no View parameter, because this single-id handler has no need to know which view was
     * clicked.
     */
    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        finish();
        EventBus.getDefault().post(new ApproveEvent("","approve_close"));
    }
}
