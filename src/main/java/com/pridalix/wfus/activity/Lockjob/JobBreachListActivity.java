/*
 * Hosts a JobWantedFragment with status "4" under a white title bar whose back icon finishes the
 * activity. It registers with EventBus in onInit and unregisters in onDestroy. In between, a
 * JobWantedEvent with code "JobWantedDetailComplaint" makes the fragment reload its data.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.event.JobWantedEvent;
import com.pridalix.wfus.fragment.jobwanted.JobWantedFragment;
import com.pridalix.wfus.view.CustomTitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description： 违约记录列表（status 为 4）
 */

public class JobBreachListActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;


    private JobWantedFragment jobWantedFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_job_breach_list);
    }

    @Override
    protected void onInit() {
        // The guard avoids the exception EventBus throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitleView();
        FragmentManager manager = getSupportFragmentManager();
        // Reuses a fragment the manager restored into the container instead of adding a second
        // one. Status "4" is applied on both paths.
        Fragment existing = manager.findFragmentById(R.id.framelayout);
        if (existing instanceof JobWantedFragment) {
            jobWantedFragment = (JobWantedFragment) existing;
            jobWantedFragment.setStatus("4");
            return;
        }
        jobWantedFragment = new JobWantedFragment();
        jobWantedFragment.setStatus("4");
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // The fragment is added to R.id.framelayout and shown in a single committed transaction.
        fragmentTransaction.add(R.id.framelayout, jobWantedFragment).show(jobWantedFragment);
        fragmentTransaction.commit();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("违约记录", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(JobWantedEvent event) {
        if ("JobWantedDetailComplaint".equals(event.getCode())) {
            jobWantedFragment.refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
