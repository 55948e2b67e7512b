/*
 * Shows the user's publications as two MyPublishFragment tabs in a ViewPager2, with a
 * MagicIndicator tab bar and an optional banner image above them. onInit reads the "isDown" extra,
 * sets up the title bar, requests the banner and builds the pager. When isDown is true, the second
 * tab opens first. A page-change callback forwards scroll events to the indicator and swaps the
 * background of linearIndicator between a left image and a right image. If the banner request
 * fails, the whole main layout is hidden and the empty view is shown instead.
 */
package com.pridalix.wfus.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.ScaleTransitionPagerTitleView;
import com.pridalix.wfus.adapter.ViewPagerFragmentsAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CommonBannerJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.fragment.mypublish.MyPublishFragment;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.apache.commons.lang3.StringUtils;

public class MyPublishNewActivity extends BaseActivity {
    /**
     * Both the number of fragments and the number of tab titles come from the length of this
     * array, so the pager and the tabs stay the same size.
     */
    private String[] titleArray = {"开放中", "已下架"};
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tab_indicator)
    MagicIndicator tabIndicator;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentContainerHelper mFramentContainerHelper;
    @BindView(R.id.linearIndicator)
    LinearLayout linearIndicator;

    /**
     * Read from the "isDown" intent extra, which defaults to false when the extra is absent. When
     * true, initFragmentMain selects the second page.
     */
    private boolean isDown;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_publish_new);
    }

    @Override
    protected void onInit() {
        isDown = getIntent().getBooleanExtra("isDown", false);
        initTitleView();
        getBanner();
        initFragmentMain();
    }

    private void initFragmentMain() {
        for (int i = 0; i < titleArray.length; i++) {
            MyPublishFragment suppNeedsFragment = new MyPublishFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its tab index as "pageType": 0 for the first title and 1 for
            // the second.
            bundle.putInt("pageType", i);
            suppNeedsFragment.setArguments(bundle);
            fragments.add(suppNeedsFragment);
        }
        // A limit of 1 keeps the neighbouring page alive. With two pages, both fragments stay
        // created.
        viewPager.setOffscreenPageLimit(1);
        ViewPagerFragmentsAdapter adapter = new ViewPagerFragmentsAdapter(MyPublishNewActivity.this, fragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // In adjust mode, the tabs split the bar's width by their weights. Every tab returns
        // weight 1 below, so the two tabs share the width equally.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#141414"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#141414"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only scrolls the pager. The indicator follows through
                        // the page-change callback registered below.
                        viewPager.setCurrentItem(index, true);
                    }
                });
                if (simplePagerTitleView.isSelected()) {
                    simplePagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    simplePagerTitleView.getPaint().setFakeBoldText(false);
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.2f));
                // The indicator line is 3dp high. MODE_EXACTLY makes it use the fixed 24dp width
                // set next, not the width of the title.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setColors(Color.parseColor("#72c031"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        tabIndicator.setNavigator(commonNavigator);
        mFramentContainerHelper = new FragmentContainerHelper(tabIndicator);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // In onPageScrolled, position is the page at the left of the current offset. While
                // dragging between tab 0 and tab 1, position stays 0 and keeps the left image. It
                // becomes 1, and switches to the right image, only once page 1 fully covers the
                // view.
                if (position == 0){
                    linearIndicator.setBackgroundResource(R.mipmap.icon_wdfb_tab_left);
                }else {
                    linearIndicator.setBackgroundResource(R.mipmap.icon_wdfb_tab_right);
                }
            }

            @Override
            public void onPageSelected(int position) {
                tabIndicator.onPageSelected(position);
                if (position == 0){
                    linearIndicator.setBackgroundResource(R.mipmap.icon_wdfb_tab_left);
                }else {
                    linearIndicator.setBackgroundResource(R.mipmap.icon_wdfb_tab_right);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabIndicator.onPageScrollStateChanged(state);
            }
        });
        // This runs after the adapter and the callback are set, so selecting page 1 also updates
        // the indicator and the background image.
        if (isDown){
            viewPager.setCurrentItem(1);
        }
    }

    @BindView(R.id.image_banner)
    ImageView image_banner;
    private CommonBannerJson commonBannerJson;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.linearMain)
    LinearLayout linearMain;

    private void getBanner() {
        // The dialog is closed in onFinish, not in onSuccess or onError.
        showDialog();
        Map<String, String> map = new HashMap<>();
        // The request asks for the banner of the my-publish page in the user's current city.
        map.put("page", ApiConstant.COMMON_BANNER_MY_PUBLISH_PAGE);
        map.put("citiesId", AppGlobal.getCurrentCity().getId());
        OkUtil.postRequestResult(ApiConstant.COMMON_BANNER, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String t) {
                LogUtil.d("OkGoUtil---------method post-------------------获取我的发布页面banner图");
                // The whole response string is parsed into CommonBannerJson.
                commonBannerJson = GsonUtil.getGsonInstance().fromJson(t, CommonBannerJson.class);
                // The banner is shown only when the response has data and a non-blank image URL;
                // otherwise it is hidden.
                if (commonBannerJson.getData() != null && StringUtils.isNotBlank(commonBannerJson.getData().getUrl())) {
                    image_banner.setVisibility(View.VISIBLE);
                    GlideUtil.showImage(commonBannerJson.getData().getUrl(), image_banner);
                } else {
                    image_banner.setVisibility(View.GONE);
                }
                // The click listener is set even when the banner is hidden. A blank skip URL makes
                // a tap do nothing.
                image_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isBlank(commonBannerJson.getData().getSkipUrl())) {
                            return;
                        }
                        WfUtil.toMyWeb(getActivity(), commonBannerJson.getData().getSkipUrl(), false, "");
                    }
                });
            }

            @Override
            public void onError(String code, String err) {
                // A failed banner request hides linearMain, tabs included, and shows the empty
                // view, so the user sees no list.
                llEmpty.setVisibility(View.VISIBLE);
                linearMain.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("我的发布", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }
}
