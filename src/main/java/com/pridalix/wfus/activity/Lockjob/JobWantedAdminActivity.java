/*
 * Shows a tabbed screen with one JobWantedAdminFragment per status tab, a MagicIndicator strip
 * kept in step with a ViewPager2, and a popup that lists the same tabs for direct selection.
 * onInit registers for EventBus events and builds the title bar and the tabs. initTab2 fills
 * mTitleDataList and mFragList in the same order, so index i in both lists is page i, and
 * getStatus turns each title into that fragment's status filter. Refresh events reload only the
 * fragment of the page currently shown. The activity unregisters from EventBus in onDestroy.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.Imp.PopupTabsSelectListener;
import com.pridalix.wfus.adapter.ViewPagerFragmentsAdapter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.MyPublishTabsBean;
import com.pridalix.wfus.event.JobWantedEvent;
import com.pridalix.wfus.fragment.jobwanted.JobWantedAdminFragment;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.popupwindow.MyPublishTabsPopup;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobWantedAdminActivity extends BaseActivity {
    /**
     * Butter Knife fills these annotated fields from the layout when the activity is bound, so
     * they are usable from onInit on.
     */
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.ll_tabs)
    LinearLayout ll_tabs;

    /**
     * dialog and myPublishTabsPopup are created together on the first tap of iv_more and reused
     * afterwards. A null dialog is the test for that first tap.
     */
    private BasePopupView dialog;
    private MyPublishTabsPopup myPublishTabsPopup;

    @BindView(R.id.tab_indicator)
    MagicIndicator tabIndicator;

    @BindView(R.id.viewPager)
    ViewPager2 viewPager2;

    /**
     * These two lists run in parallel: they have the same size and order, and an index in either
     * list equals a ViewPager2 page position.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    private List<Fragment> mFragList = new ArrayList<>();

    private ViewPagerFragmentsAdapter indicatorViewPager;
    /**
     * Created once in initTab2 from tabIndicator. The popup's item listener uses it to move the
     * indicator straight to a chosen tab.
     */
    private FragmentContainerHelper mFramentContainerHelper;

    @BindView(R.id.tv_violation_num)
    TextView tvViolationNum;
    @BindView(R.id.ll_violation_num)
    LinearLayout llViolationNum;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_job_wanted_list);
    }

    @Override
    protected void onInit() {
        // The isRegistered check makes a repeated onInit harmless, since EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitleView();
        initTab2();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("入职管理", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    private void initTab2() {
        iv_more.setImageResource(R.mipmap.ic_category_all);
        // Both lists are cleared before being refilled so that a second call does not add the tabs
        // again. The order of the add calls fixes both the page order and the indicator order.
        mTitleDataList.clear();
        mTitleDataList.add("全部");
        mTitleDataList.add("待审核");
        mTitleDataList.add("待报到");
        mTitleDataList.add("您已违约");
        mTitleDataList.add("不合适");
        mTitleDataList.add("接到员工");
        mTitleDataList.add("员工违约");
        mTitleDataList.add("违约解除");
        mTitleDataList.add("已取消");
        mFragList.clear();
        for (int i = 0; i < mTitleDataList.size(); i++) {
            JobWantedAdminFragment jobWantedFragment = new JobWantedAdminFragment();
            // Each fragment gets the status for its own title. For example, index 1 "待审核" gives
            // "1" and index 4 "不合适" gives "0", while the first tab gets "".
            jobWantedFragment.setStatus(getStatus(mTitleDataList.get(i)));
            mFragList.add(jobWantedFragment);
        }

        // The first call builds the navigator, the adapter and the helper. Later calls only notify
        // the navigator and the adapter, so they pick up the refilled lists.
        if (indicatorViewPager == null) {
            // Swiping is turned off, so pages change only through a title tap or the popup.
            viewPager2.setUserInputEnabled(false);
            CommonNavigator navigator = new CommonNavigator(getActivity());
            navigator.setAdjustMode(false);
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Reports zero titles if the list is null, so the navigator then draws no
                    // tabs.
                    return mTitleDataList == null ? 0 : mTitleDataList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                    colorTransitionPagerTitleView.setNormalColor(context.getColor(R.color.fragment_tab_unselect_color));
                    colorTransitionPagerTitleView.setSelectedColor(context.getColor(R.color.color_141414));
                    colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                    colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager2.setCurrentItem(index, true);
                        }
                    });
                    return colorTransitionPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws the line at the fixed 20dp width set below rather than at
                    // the width of the title text.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                    indicator.setLineWidth(UIUtil.dip2px(context, 20));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(context.getColor(R.color.home_fragment_tab_unselect_color));
                    return indicator;
                }
            });

            tabIndicator.setNavigator(navigator);
            // The limit equals the tab count, so ViewPager2 keeps all nine pages around instead of
            // recreating them as the user moves between tabs.
            viewPager2.setOffscreenPageLimit(mFragList.size());
            indicatorViewPager = new ViewPagerFragmentsAdapter(this, mFragList);
            mFramentContainerHelper = new FragmentContainerHelper(tabIndicator);
            viewPager2.setAdapter(indicatorViewPager);
        } else {
            tabIndicator.getNavigator().notifyDataSetChanged();
            indicatorViewPager.notifyDataSetChanged();
        }
        // Ties pager scrolling to the indicator. Without it, title highlighting would not follow
        // page changes made from the popup.
        bind(tabIndicator, viewPager2);
    }

    /**
     * Rebuilds the tab list with the current page marked and shows the popup anchored below
     * ll_tabs. The icon switches to the close image while the popup is open and back to the
     * category icon when it is dismissed.
     */
    @OnClick(R.id.iv_more)
    public void onClick() {
        iv_more.setImageResource(R.mipmap.ic_close);
        // With no tabs there is nothing to list, so the popup is not shown.
        if (mTitleDataList.size() == 0)
            return;

        List<MyPublishTabsBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < mTitleDataList.size(); i++) {
            // Exactly one item is marked selected. For example, on page 2 only the third item is
            // built with true.
            if (viewPager2.getCurrentItem() == i) {
                list.add(new MyPublishTabsBean.DataBean(mTitleDataList.get(i), true));

            } else list.add(new MyPublishTabsBean.DataBean(mTitleDataList.get(i), false));

        }
        // The first tap builds the popup and its two listeners. Later taps reuse it and pass only
        // the fresh list, so its selection mark matches the current page.
        if (dialog == null) {
            myPublishTabsPopup = new MyPublishTabsPopup(getActivity(), list);
            myPublishTabsPopup.setMyPublishPopupDismissListener(new MyPublishTabsPopup.MyPublishPopupDismissListener() {
                @Override
                public void OnDismiss() {
                    iv_more.setImageResource(R.mipmap.ic_category_all);
                }
            });

            myPublishTabsPopup.setPopupTabsSelectListener(new PopupTabsSelectListener() {
                @Override
                public void onItemClick(int position) {
                    iv_more.setBackgroundResource(R.mipmap.ic_tab_saixuan);
                    // Jumps the indicator through the helper and switches the page, both without
                    // animation, to the tab picked in the popup.
                    mFramentContainerHelper.handlePageSelected(position, false);
                    viewPager2.setCurrentItem(position, false);
                }
            });
            dialog = new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(true)
                    .atView(ll_tabs)
                    .enableDrag(true)
                    .asCustom(myPublishTabsPopup).show();
        } else {
            myPublishTabsPopup.notifyDataSetChanged(list);
            dialog.show();
        }
    }

    /**
     * Forwards every ViewPager2 scroll, selection and scroll-state callback to the indicator, so
     * its line and title colours follow the pager.
     */
    private void bind(MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    // Maps a tab title to the status filter value of its fragment
    private String getStatus(String title) {
        // Titles are compared exactly. The first title and any title not listed give "", and
        // otherwise, for example, "违约解除" gives "7" and "已取消" gives "8".
        String status = "";
        if (title.equals("全部")) {
            status = "";
        } else if (title.equals("不合适")) {
            status = "0";
        } else if (title.equals("待审核")) {
            status = "1";
        } else if (title.equals("待报到")) {
            status = "2";
        } else if (title.equals("接到员工")) {
            status = "3";
        } else if (title.equals("员工违约")) {
            status = "4";
        } else if (title.equals("您已违约")) {
            status = "5";
        } else if (title.equals("违约解除")) {
            status = "7";
        } else if (title.equals("已取消")) {
            status = "8";
        } else {
            status = "";
        }
        return status;
    }

    /**
     * Runs on the main thread. Both recognised codes reload only the fragment of the visible page,
     * found by using the current page index into mFragList, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(JobWantedEvent event) {
        if ("job_wanted_refresh".equals(event.getCode())) {
            // For this code the reload is posted to a view's message queue, so it runs after work
            // already queued on the main thread, whereas the other code reloads at once.
            tvViolationNum.post(new Runnable() {
                @Override
                public void run() {
                    ((JobWantedAdminFragment) mFragList.get(viewPager2.getCurrentItem())).refreshData();
                }
            });
        } else if ("JobWantedDetailComplaint".equals(event.getCode())) {
            ((JobWantedAdminFragment) mFragList.get(viewPager2.getCurrentItem())).refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding or calling the activity once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
