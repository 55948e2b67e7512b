/*
 * Lists breach-of-contract records, one per page. onInit reads whether the viewer is the boss,
 * attaches a ViewPager2 over a fragment list, then requests every record and builds one
 * BreachListFragment per record. Paging happens only through the up and down buttons. setBtnStatus
 * recomputes their visibility from the current page and the list size when a page is selected,
 * when data arrives, and when updateNotify removes the current page. An empty result or a request
 * error shows the empty layout instead of the pager.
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
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.BreachListBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.fragment.BreachListFragment;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 违约列表
 */
public class BreachListActivity extends BaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Pages backing the pager. This list is handed to the adapter and afterwards changes only by
     * appending results and removing the current page.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentViewPagerAdapter mAdapter;
    /**
     * Whether the viewer is the boss, read from the "isBoss" extra with a default of false. It is
     * sent to the server and passed to every page.
     */
    private boolean isBoos;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_breach_list);
    }

    @Override
    protected void onInit() {
        isBoos = getIntent().getBooleanExtra("isBoss", false);
        mAdapter = new FragmentViewPagerAdapter(BreachListActivity.this, mFragments);
        viewPager2.setAdapter(mAdapter);

        // Swiping is turned off, so pages change only through the up and down buttons in
        // onViewClicked.
        viewPager2.setUserInputEnabled(false);

        // Only onPageSelected does any work; the other overrides just call the defaults.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                setBtnStatus();
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        getBreachList();
    }

    private void getBreachList() {
        showDialog();
        // All values are sent as strings: the boss flag becomes "true" or "false", and page 1 with
        // size 10000 asks for the whole list in one request.
        Map params = new HashMap<>();
        params.put("isBoos", isBoos+"");
        params.put("current", "1");
        params.put("size", "10000");
        params.put("userId", AppGlobal.getUser().getId());
        OkUtil.postRequestResult(ApiConstant.WORKBINDING_GETRENEGEPAGELIST, this, params, null, ApiConstant.POST_TYPE_BODY,
                new JsonResultCallback() {
                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(String result) {

                        LogUtil.d("OkGoUtil---------method post-------------------违约列表");
                        BreachListBean breachListBean = GsonUtil.getGsonInstance().fromJson(result, BreachListBean.class);
                        // Each record becomes one page, in the order the server returns them, and
                        // each page also receives the boss flag.
                        for (int i = 0; i < breachListBean.getData().getRecords().size(); i++) {
                            BreachListFragment fragment = new BreachListFragment();
                            fragment.setBoss(isBoos);
                            fragment.setRecordsBean(breachListBean.getData().getRecords().get(i));
                            mFragments.add(fragment);
                        }
                        if (mFragments.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                            viewPager2.setVisibility(View.GONE);
                        } else {
                            viewPager2.setVisibility(View.VISIBLE);
                        }
                        // Button visibility is set before the adapter learns of the new pages. The
                        // current item is still 0 here, so with three records up is hidden and
                        // down is shown.
                        setBtnStatus();
                        mAdapter.notifyDataSetChanged();
                    }



                    @Override
                    public void onError(String code, String error) {
                        // On error the empty layout replaces the pager, the same view shown for a
                        // result with no records.
                        ll_empty.setVisibility(View.VISIBLE);
                        viewPager2.setVisibility(View.GONE);

                    }
                });
    }

    @OnClick({R.id.rl_left, R.id.tv_down, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_down:
                // Down moves one page forward unless already on the last page; with 3 pages and
                // item 2 it does nothing.
                if (viewPager2.getCurrentItem() != mFragments.size() - 1) {
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                }
                break;
            case R.id.tv_up:
                // Up moves back one page unless already on the first.
                if (viewPager2.getCurrentItem() != 0) {
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                }
                break;
        }
    }


    //刷新数据
    public void updateNotify() {
        // Drops the page currently shown and refreshes the pager. If that was the only page, the
        // empty layout appears and both buttons hide. setBtnStatus then runs and may hide one
        // button again, because the else branch shows both.
        int currentItem = viewPager2.getCurrentItem();
        mFragments.remove(currentItem);
        mAdapter.notifyDataSetChanged();
        if (mFragments.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            viewPager2.setVisibility(View.GONE);
            tvUp.setVisibility(View.GONE);
            tvDown.setVisibility(View.GONE);
        } else {
            viewPager2.setVisibility(View.VISIBLE);
            tvUp.setVisibility(View.VISIBLE);
            tvDown.setVisibility(View.VISIBLE);
        }
        setBtnStatus();
    }

    private void setBtnStatus() {
        // With zero or one page both buttons hide. Otherwise, with 4 pages: item 0 shows only
        // down, items 1 and 2 show both, and item 3 shows only up.
        if (mFragments.size() <= 1) {
            tvUp.setVisibility(View.GONE);
            tvDown.setVisibility(View.GONE);
            return;
        } else {
            if (viewPager2.getCurrentItem() == 0) {
                tvUp.setVisibility(View.GONE);
                tvDown.setVisibility(View.VISIBLE);
            } else if (viewPager2.getCurrentItem() > 0 && viewPager2.getCurrentItem() < mFragments.size() - 1) {
                tvUp.setVisibility(View.VISIBLE);
                tvDown.setVisibility(View.VISIBLE);
            } else {
                tvUp.setVisibility(View.VISIBLE);
                tvDown.setVisibility(View.GONE);
            }
        }
    }
}
