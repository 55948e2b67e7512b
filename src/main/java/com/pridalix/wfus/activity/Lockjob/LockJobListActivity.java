/*
 * Shows one or two job-list pages in a ViewPager2 that cannot be swiped, depending on the status
 * returned by a post request, with a staff tab and a boss tab as switches. onInit reads the launch
 * extras and fires the request. The success callback builds the fragment list and installs the
 * adapter, and it picks the starting page from isBoos only when isBoundMsgList is set.
 * onViewClicked then switches pages and tab styling. Both it and the callback read mFragments,
 * which exists only after the response has arrived.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.FragmentViewPagerAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.UserWorkCodeJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.fragment.LockJobListFragment;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  诚信求职
 */
public class LockJobListActivity extends BaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.view_staff)
    View viewStaff;
    @BindView(R.id.ll_staff)
    LinearLayout llStaff;
    @BindView(R.id.tv_boss)
    TextView tvBoss;
    @BindView(R.id.view_boss)
    View viewBoss;
    @BindView(R.id.ll_boss)
    LinearLayout llBoss;
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    /**
     * Parsed status response; it stays null until the first successful request, which is what
     * onInit checks before sending one.
     */
    private UserWorkCodeJson userWorkCodeJson;
    /**
     * Pages are added staff first, then boss, so the boss page sits at index 1 only when both are
     * present and at index 0 otherwise.
     */
    private List<Fragment> mFragments;
    private boolean isBoos;
    private boolean isBoundMsgList;
    private String bindingOrderId;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_lock_job_list);
    }


    @Override
    protected void onInit() {
        // Extras absent from the intent default to false and null, so a plain launch leaves the
        // pager on index 0 and passes a null bindingOrderId to every fragment.
        isBoos = this.getIntent().getBooleanExtra("isBoos",false);
        isBoundMsgList = this.getIntent().getBooleanExtra("isBoundMsgList",false);
        bindingOrderId = this.getIntent().getStringExtra("bindingOrderId");
        if (userWorkCodeJson == null) {
            getApproveAndWorkStatus();
        }
    }

    @OnClick({R.id.rl_left, R.id.ll_staff, R.id.ll_boss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_staff:
                // With only one page the tabs stay fixed; the same guard on the boss tab keeps it
                // from asking for index 1, which exists only when both pages were added.
                if (mFragments.size() == 1) return;
                viewPager2.setCurrentItem(0);
                viewStaff.setVisibility(View.VISIBLE);
                viewBoss.setVisibility(View.INVISIBLE);
                // The selected tab gets the "我是" prefix and a visible underline, while the other
                // tab goes back to its bare label with its underline hidden.
                tvStaff.setText("我是员工");
                tvBoss.setText("老板");
                break;
            case R.id.ll_boss:
                if (mFragments.size() == 1) return;
                viewPager2.setCurrentItem(1);
                viewStaff.setVisibility(View.INVISIBLE);
                viewBoss.setVisibility(View.VISIBLE);
                tvStaff.setText("员工");
                tvBoss.setText("我是老板");
                break;
        }
    }

    /**
     * 获取诚信、求职状态
     */
    private void getApproveAndWorkStatus() {
        HashMap<String, String> params = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.APPROVE_AND_SINCERITY_START_CANEL, this, params, null, ApiConstant.POST_TYPE_BODY,
                new JsonResultCallback() {
                    @Override
                    public void onSuccess(String resultJson) {
                        LogUtil.d("OkGoUtil---------method post-------------------获取餐馆诚信求职状态");
                        userWorkCodeJson = GsonUtil.getGsonInstance().fromJson(resultJson, UserWorkCodeJson.class);
                        mFragments = new ArrayList<>();
                        // Any honestyStatus other than 0 adds the staff page and reveals its tab;
                        // the boss check below is independent, so zero, one or two pages can
                        // result.
                        if (userWorkCodeJson.getData().getHonestyStatus() != 0) {  //员工
                            LockJobListFragment lockJobListFragment1 = new LockJobListFragment();
                            lockJobListFragment1.setBoss(false);
                            lockJobListFragment1.setBindingOrderId(bindingOrderId);
                            mFragments.add(lockJobListFragment1);
                            llStaff.setVisibility(View.VISIBLE);
                        }

                        if (!"5".equals(userWorkCodeJson.getData().getAuthenticationStatus())) {  //老板
                            LockJobListFragment lockJobListFragment2 = new LockJobListFragment();
                            lockJobListFragment2.setBoss(true);
                            lockJobListFragment2.setBindingOrderId(bindingOrderId);
                            mFragments.add(lockJobListFragment2);
                            llBoss.setVisibility(View.VISIBLE);
                            // When both tabs are shown, the boss underline is removed so the staff
                            // tab, page 0, looks selected by default.
                            if (llStaff.getVisibility() == View.VISIBLE) {
                                viewBoss.setVisibility(View.GONE);
                            }
                        }
                        // The adapter is set before any setCurrentItem call, since the pager has
                        // no pages to move to until then.
                        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(LockJobListActivity.this, mFragments);
                        viewPager2.setAdapter(adapter); //适配器
                        viewPager2.setUserInputEnabled(false);  //禁止滑动

                        // Without this flag the pager stays on index 0 with the styling set above.
                        if (!isBoundMsgList) {  //不绑定招聘信息列表
                            return;
                        }

                        // Example: with both pages and isBoos true, the pager moves to index 1 and
                        // underlines the boss tab. With one page, the early return leaves that
                        // single page shown, whichever role it has.
                        if (isBoos) {
                            if (mFragments.size() == 1) return;
                            //我是老板
                            viewPager2.setCurrentItem(1);
                            viewStaff.setVisibility(View.INVISIBLE);
                            viewBoss.setVisibility(View.VISIBLE);
                        } else {
                            if (mFragments.size() == 1) return;
                            viewPager2.setCurrentItem(0);
                            viewStaff.setVisibility(View.VISIBLE);
                            viewBoss.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(String errMsg, String resultJson) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
