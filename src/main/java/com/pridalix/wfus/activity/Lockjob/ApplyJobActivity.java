/*
 * Job application screen with a title bar and two actions. One action forwards the incoming boss,
 * job and module identifiers to PersonalInfoActivity and the other simply closes the screen.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * 申请入职
 */
public class ApplyJobActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_contact)
    TextView tvContact;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_apply_job);
    }

    @Override
    protected void onInit() {
        initTitleView();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("申请入职", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }


    /**
     * Both text actions share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_ok, R.id.tv_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The three extras are copied as strings from this activity's own intent, so a
                // missing extra is passed on as null rather than failing here.
                Bundle bundle =new Bundle();
                bundle.putString("bossId", getIntent().getStringExtra("bossId"));
                bundle.putString("jobId", getIntent().getStringExtra("jobId"));
                bundle.putString("modulesCode", getIntent().getStringExtra("modulesCode"));
                startActivity(PersonalInfoActivity.class,bundle);
                // Finishing after starting the next screen keeps this one off the back stack, so
                // going back from PersonalInfoActivity does not return here.
                finish();
                break;
            // The tv_contact action does nothing but close the screen.
            case R.id.tv_contact:
                finish();
                break;
        }
    }
}
