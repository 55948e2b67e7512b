/*
 * Shows a three-tab screen in which each tab holds a ShareCouponFragment, given a status of 1, 2
 * or 3 by its position. onInit must build the titles in initTab before initFragment runs, because
 * the fragment count and both adapters read mTitleDataList. The indicator draws the tab labels and
 * IndicatorViewPager ties it to the ViewPager. setTabTotal later rewrites the first title in the
 * shared list and asks the pager adapter to redraw.
 */
package com.pridalix.wfus.activity.coupon;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.fragment.coupon.ShareCouponFragment;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareCouponActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.moretab_viewPager)
    ViewPager moretabViewPager;

    /**
     * Shared by both adapters and setTabTotal; its order defines the tab positions.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    private IndicatorViewPager indicatorViewPager;
    private MyAdapter myAdapter;
    private List<Fragment> mFragList = new ArrayList<Fragment>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_coupon);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initTab();
        initFragment();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("推荐有奖", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTab() {
        mTitleDataList.add("活动列表");
        mTitleDataList.add("我参与的");
        mTitleDataList.add("往期活动");

        // The count is fixed here at 3, unlike MyAdapter2, which reads the list size on every
        // call.
        myAdapter = new MyAdapter(mTitleDataList.size());
        indicator.setAdapter(myAdapter);
        // 设置滚动条的颜色
        ColorBar colorBar = new ColorBar(getActivity(), getResources().getColor(R.color.fragment_tab_bg), 5);
        colorBar.setWidth(35);
        indicator.setScrollBar(colorBar);
        int selectColor = getResources().getColor(R.color.fragment_tab_bg);
        int unSelectColor = getResources().getColor(R.color.fragment_tab_unselect_bg);
        // Selected and unselected tabs differ only in color, since both sizes are 14.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(14, 14));// 设置文本颜色的变化

        indicator.setCurrentItem(0, true);
    }

    private void initFragment() {
        mFragList.clear();
        for (int i = 0; i < mTitleDataList.size(); i++) {
            ShareCouponFragment couponFragment = new ShareCouponFragment();
            // Statuses start at 1, so the first tab's fragment gets 1 and the third gets 3.
            couponFragment.setStatus(i + 1);
            mFragList.add(couponFragment);
        }
        indicatorViewPager = new IndicatorViewPager(indicator, moretabViewPager);
        indicatorViewPager.setClickIndicatorAnim(false);// 关闭点击切换动画
        // A limit of 5 exceeds the three pages, so every fragment stays alive once it has been
        // created.
        indicatorViewPager.setPageOffscreenLimit(5);// 根据具体实例需要，防止多次加载fragment
        indicatorViewPager.setAdapter(new MyAdapter2(getSupportFragmentManager()));
    }

    private class MyAdapter extends Indicator.IndicatorAdapter {

        private final int count;

        public MyAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 初始化convertview
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, parent, false);
            }
            // The cast requires the root of tab_top to be a TextView; a recycled view is reused as
            // it is.
            TextView textView = (TextView) convertView;
            textView.setText(mTitleDataList.get(position));
            // 计算宽度
            int textWidth = getTextWidth(textView);
            int minWidth = (int) (((float) textWidth) * 1);
            int padding = DensityUtil.dipToPix(getActivity(), 8);
            // The width is the measured text width plus the padding from DensityUtil.dipToPix(8),
            // so labels of different lengths get different widths.
            textView.setWidth(minWidth + padding);

            return convertView;
        }

        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            textView.getPaint().getTextBounds(text, 0, text.length(), bounds);
            // Adding bounds.left keeps room for a glyph that starts right of the origin; empty
            // text yields empty bounds and so 0.
            return bounds.left + bounds.width();
        }

    }

    /**
     * ViewPager适配器
     */
    private class MyAdapter2 extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter2(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
        @Override
        public int getCount() {
            return mTitleDataList.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            String str = mTitleDataList.get(position);
            textView.setText(str);

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the same pre-built instances, so this adapter never recreates a page.
            return mFragList.get(position);
        }
    }

    public void setTabTotal(int num){
        // Only valid after onInit, because indicatorViewPager is null until initFragment runs; num
        // 4 puts (4) after the new first title.
        mTitleDataList.set(0,"未使用("+num+")");
        // Notifying the pager adapter lets it rebuild the tab views through getViewForTab, which
        // reads the updated list.
        indicatorViewPager.getAdapter().notifyDataSetChanged();
    }
}
