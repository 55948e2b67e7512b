/*
 * Shows a user's job applications in nine status tabs, each page being a JobWantedFragment
 * filtered by a status code. onInit registers with EventBus, builds the title bar, builds the tabs
 * and pager, then asks the server for the breach count. The tab titles in mTitleDataList drive
 * three things: the tab strip, the status of each fragment, and the jump popup opened from the
 * more icon. The pager, strip and helper are kept in step through page callbacks and explicit
 * selection calls. Refresh events reload the current page and the breach count, and EventBus is
 * unregistered in onDestroy.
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
import com.pridalix.wfus.adapter.ViewPagerFragmentsAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.DataBaseJson;
import com.pridalix.wfus.been.MyPublishTabsBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.JobWantedEvent;
import com.pridalix.wfus.event.JobWantedUserInfoEvent;
import com.pridalix.wfus.fragment.jobwanted.JobWantedFragment;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.popupwindow.MyPublishTabsPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobWantedListActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.ll_tabs)
    LinearLayout ll_tabs;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager2;
    @BindView(R.id.tab_indicator)
    MagicIndicator tabIndicator;
    @BindView(R.id.ll_violation_num)
    LinearLayout llViolationNum;
    @BindView(R.id.tv_violation_num)
    TextView tvViolationNum;


    /**
     * Created on the first tap of the more icon and reused after that; myPublishTabsPopup is its
     * content.
     */
    private BasePopupView dialog;
    private MyPublishTabsPopup myPublishTabsPopup;
    /**
     * Tab titles in display order; a title's index is also its page index in mFragList and in the
     * pager.
     */
    private List<String> mTitleDataList = new ArrayList<>();//标题集合
    private ViewPagerFragmentsAdapter indicatorViewPager;
    /**
     * One fragment per title, same order; the refresh handlers take the current page's fragment
     * straight from this list.
     */
    private List<Fragment> mFragList = new ArrayList<>();//存放Fragment
    /**
     * Moves the tab indicator when a page is chosen from the popup, which bypasses the pager's
     * page callbacks.
     */
    private FragmentContainerHelper mFramentContainerHelper;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_job_wanted_list);
    }

    @Override
    protected void onInit() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeat onInit from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init title
        initTitleView();
        // Must run before any click or event handler, since they index into mTitleDataList and
        // mFragList.
        initTab2();
        getViolationNum();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("求职进度", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, view -> finish());
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * One handler for two views: the more icon opens the tab popup, and the breach banner opens
     * the breach list.
     */
    @OnClick({R.id.iv_more, R.id.ll_violation_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // The icon switches to a close icon while the popup is open; the dismiss listener
                // below switches it back.
                iv_more.setImageResource(R.mipmap.ic_close);
                if (mTitleDataList.size() == 0) {
                    return;
                }
                // Flags only the current pager index as selected; for example, on page 3 only the
                // entry for the fourth title is true.
                List<MyPublishTabsBean.DataBean> list = new ArrayList<>();
                for (int i = 0; i < mTitleDataList.size(); i++) {
                    if (viewPager2.getCurrentItem() == i) {
                        list.add(new MyPublishTabsBean.DataBean(mTitleDataList.get(i), true));
                    } else {
                        list.add(new MyPublishTabsBean.DataBean(mTitleDataList.get(i), false));
                    }
                }
                // The first tap builds the popup and its listeners; later taps refresh the same
                // popup with the new selection and show it again.
                if (dialog == null) {
                    myPublishTabsPopup = new MyPublishTabsPopup(getActivity(), list);
                    myPublishTabsPopup.setMyPublishPopupDismissListener(() -> {
                        iv_more.setImageResource(R.mipmap.ic_category_all);
                    });
                    // Updates the indicator first, then jumps without animation, so the strip and
                    // the page change together.
                    myPublishTabsPopup.setPopupTabsSelectListener(i -> {
                        mFramentContainerHelper.handlePageSelected(i, false);
                        viewPager2.setCurrentItem(i, false);
                    });

                    // Anchors the popup under the tab row and does not open the soft keyboard.
                    dialog = new XPopup.Builder(getActivity())
                            .autoOpenSoftInput(false)
                            .autoFocusEditText(true)
                            .atView(ll_tabs)
                            .enableDrag(true)
                            .asCustom(myPublishTabsPopup)
                            .show();
                } else {
                    // The list is rebuilt on each tap, so the popup's selection follows the
                    // current page.
                    myPublishTabsPopup.notifyDataSetChanged(list);
                    dialog.show();
                }
                break;
            case R.id.ll_violation_num:
                startActivity(JobBreachListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Can run again: both lists are cleared first, and once the adapter exists only the strip and
     * pager are told to refresh.
     */
    private void initTab2() {
        iv_more.setImageResource(R.mipmap.ic_category_all);
        mTitleDataList.clear();
        mTitleDataList.add("全部");
        mTitleDataList.add("审核中");
        mTitleDataList.add("被驳回");
        mTitleDataList.add("待报到");
        mTitleDataList.add("入职成功");
        mTitleDataList.add("违约待处理");
        mTitleDataList.add("违约解除");
        mTitleDataList.add("老板违约");
        mTitleDataList.add("已取消");
        // Fragments are made fresh on each call, each with the status code that getStatus gives
        // for its title.
        mFragList.clear();

        for (int i = 0; i < mTitleDataList.size(); i++) {
            JobWantedFragment cateFragment = new JobWantedFragment();
            cateFragment.setStatus(getStatus(mTitleDataList.get(i)));
            mFragList.add(cateFragment);
        }
        if (indicatorViewPager == null) {
            // Swiping is turned off, so pages change only through tab clicks or the popup.
            viewPager2.setUserInputEnabled(false);
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            /** 间距是否全屏摊开，false:否 */
            commonNavigator.setAdjustMode(false);
            CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    // The null check guards the count; the list is created with the field, so in
                    // practice this is its size.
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
                        public void onClick(View view) {
                            // A tab tap scrolls the pager with animation, and the page callbacks
                            // in bind() then move the indicator.
                            viewPager2.setCurrentItem(index, true);
                        }
                    });
                    return colorTransitionPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 3));
                    indicator.setLineWidth(UIUtil.dip2px(context, 20));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3));

                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(context.getColor(R.color.home_fragment_tab_unselect_color));

                    return indicator;
                }
            };
            commonNavigator.setAdapter(commonNavigatorAdapter);
            tabIndicator.setNavigator(commonNavigator);

            // The limit equals the page count, nine here, so every tab's fragment stays loaded
            // once it has been reached.
            viewPager2.setOffscreenPageLimit(mFragList.size());
            indicatorViewPager = new ViewPagerFragmentsAdapter(this, mFragList);
            // The helper wraps the same indicator the navigator was set on, so popup selections
            // move the visible strip.
            mFramentContainerHelper = new FragmentContainerHelper(tabIndicator);
            viewPager2.setAdapter(indicatorViewPager);
        } else {
            tabIndicator.getNavigator().notifyDataSetChanged();
            indicatorViewPager.notifyDataSetChanged();
        }
        // Each call registers another page callback on the pager; the callbacks forward scroll,
        // selection and scroll state to the indicator.
        bind(tabIndicator, viewPager2);
    }

    /**
     * viewpager2页面改变监听
     *
     * @param magicIndicator
     * @param viewPager
     */
    private void bind(MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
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

    /**
     * 获取违约数
     */
    public void getViolationNum() {
        // The request carries only the current user's id, sent in the request body.
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppGlobal.getUser().getId());

        OkUtil.postRequestResult(ApiConstant.ENTRYAPPLICATION_GETVIOLATIONNUM, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {

            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取违约数");
                DataBaseJson dataBaseJson = GsonUtil.getGsonInstance().fromJson(result, DataBaseJson.class);
                // The banner is shown only when the count is neither blank nor "0"; for example,
                // "3" gives a message with three records, while "0" or an empty value hides it.
                if (!StringUtils.isBlank(dataBaseJson.getData()) && !StringUtils.equals("0", dataBaseJson.getData())) {
                    llViolationNum.setVisibility(View.VISIBLE);
                    tvViolationNum.setText("违约通知：您有" + dataBaseJson.getData() + "条新的求职违约记录，请尽快处理");
                } else {
                    llViolationNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
            }

        });
    }

    /**
     * Maps a tab title to the status code its fragment filters by; "全部" and any unknown title give
     * an empty string. Codes do not follow tab order: "被驳回" is tab 2 but gives "0", and "待报到" is
     * tab 3 and gives "2".
     */
    private String getStatus(String str) {
        if (str.equals("全部")) {
            return "";
        } else if (str.equals("被驳回")) {
            return "0";
        } else if (str.equals("审核中")) {
            return "1";
        } else if (str.equals("待报到")) {
            return "2";
        } else if (str.equals("入职成功")) {
            return "3";
        } else if (str.equals("违约待处理")) {
            return "4";
        } else if (str.equals("老板违约")) {
            return "5";
        } else if (str.equals("违约解除")) {
            return "6";
        } else if (str.equals("已取消")) {
            return "8";
        } else {
            return "";
        }
    }

    /**
     * Delivered on the main thread, so fragment and view calls are safe here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(JobWantedEvent event) {
        if ("job_wanted_refresh".equals(event.getCode())) {
            // For the refresh code, the work is posted to the view's queue so it runs after the
            // current main-thread message has finished.
            tvViolationNum.post(new Runnable() {
                @Override
                public void run() {
                    ((JobWantedFragment) mFragList.get(viewPager2.getCurrentItem())).refreshData();
                    getViolationNum();
                }
            });
        } else if ("JobWantedDetailComplaint".equals(event.getCode())) {
            ((JobWantedFragment) mFragList.get(viewPager2.getCurrentItem())).refreshData();
            // The complaint code reloads the current page and the breach count at once, without
            // posting.
            getViolationNum();
        }
    }

    /**
     * A user info change reloads only the current page, not the breach count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(JobWantedUserInfoEvent event) {
        tvViolationNum.post(new Runnable() {
            @Override
            public void run() {
                ((JobWantedFragment) mFragList.get(viewPager2.getCurrentItem())).refreshData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onInit, so the activity is not delivered events after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
