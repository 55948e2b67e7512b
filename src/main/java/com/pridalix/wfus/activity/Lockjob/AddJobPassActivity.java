/*
 * Shows the result screen after a job application is submitted. onInit only sets up a white title
 * bar, and both the back arrow and the OK button close the screen.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * 申请入职的结果
 */
public class AddJobPassActivity extends BaseActivity {




    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_add_job_pass);
    }

    @Override
    protected void onInit() {


        initTitleView();


    }



    /**
     * The title colour and the bar background are both resource ids, so they follow the app's
     * colour definitions.
     */
    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("申请结果", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        finish();
    }
}
