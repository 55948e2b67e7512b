/*
 * Shows a coupon screen with three tabs, each backed by a CouponFragment with a different status
 * value, in a ViewPager. onInit builds the title bar, then the tab indicator, then the fragments
 * and the IndicatorViewPager that links the indicator to the pager. initTab must run before
 * initFragment, because the number of fragments comes from mTitleDataList, which initTab fills.
 * Labels and pages are matched by index across mTitleDataList and mFragList. setTabTotal rewrites
 * the first label and depends on indicatorViewPager, which exists only after initFragment.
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
import com.pridalix.wfus.fragment.coupon.CouponFragment;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.moretab_viewPager)
    ViewPager moretabViewPager;

    private MyAdapter myAdapter;

    /**
     * Tab titles indexed by page position; read by both adapters and rewritten by setTabTotal.
     */
    private List<String> mTitleDataList = new ArrayList<>();
    private List<Fragment> mFragList = new ArrayList<>();
    private IndicatorViewPager indicatorViewPager;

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
        rlTitle.setTitle("优惠卡券", R.color.black_txt);
        // The right icon opens the code-exchange screen.
        rlTitle.setIvRight(R.mipmap.icon_yhkq_duihuan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CouponExchangeActivity.class);
            }
        });
        rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTab() {
        mTitleDataList.add("未使用");
        mTitleDataList.add("已使用");
        mTitleDataList.add("已过期");
        // MyAdapter fixes its count when it is constructed, here 3, so later changes to the list
        // do not change it.
        myAdapter = new MyAdapter(mTitleDataList.size());
        indicator.setAdapter(myAdapter);
        // Underline bar drawn in the selected-tab color; 5 is passed as its height and 35 is then
        // set as its width.
        ColorBar colorBar = new ColorBar(getActivity(), getResources().getColor(R.color.fragment_tab_bg), 5);
        colorBar.setWidth(35);
        indicator.setScrollBar(colorBar);
        //设置颜色渐变
        int selectColor = getResources().getColor(R.color.fragment_tab_bg);
        int unSelectColor = getResources().getColor(R.color.fragment_tab_unselect_bg);
        // Tab text moves between the two colors while swiping; both sizes are 14, so only the
        // color changes.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(14, 14));
        indicator.setCurrentItem(0, true);
    }


    private void initFragment() {
        // Clearing first keeps one fragment per title if this method runs again.
        mFragList.clear();
        for (int i = 0; i < mTitleDataList.size(); i++) {
            CouponFragment myFragment = new CouponFragment();
            // Position 0 gets status 2, position 1 gets status 1 and position 2 gets status 3; a
            // fourth title would get a fragment with no status set.
            if (i == 0) {
                myFragment.setStatus(2);
            } else if (i == 1) {
                myFragment.setStatus(1);
            } else if (i == 2) {
                myFragment.setStatus(3);
            }
            mFragList.add(myFragment);
        }
        indicatorViewPager = new IndicatorViewPager(indicator, moretabViewPager);
        indicatorViewPager.setClickIndicatorAnim(false);
        // A limit of 5 is larger than the three pages, so each fragment stays in place once
        // created as the user swipes between tabs.
        indicatorViewPager.setPageOffscreenLimit(5);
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
        public View getView(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(mTitleDataList.get(position));

            // Multiplying by 1.0f keeps the measured width as it is; the pixel value that
            // DensityUtil returns for 8 is then added as extra width.
            int width = (int) (getTextWidth(textView) * 1.0f);
            textView.setWidth(width + DensityUtil.dipToPix(getActivity(), 8));
            return convertView;
        }

        private int getTextWidth(TextView textView) {
            if (textView == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = textView.getText().toString();
            textView.getPaint().getTextBounds(text, 0, text.length(), bounds);
            // bounds.left + bounds.width() equals bounds.right, the text's right edge measured
            // from the drawing origin, so any leading offset is included.
            int width = bounds.left + bounds.width();
            return width;
        }
    }

    private class MyAdapter2 extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter2(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Reads the list size on each call, unlike MyAdapter's fixed count.
            return mTitleDataList.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            // The root of the tab_top layout must be a TextView, or this cast throws.
            TextView textView = (TextView) convertView;
            textView.setText(mTitleDataList.get(position));

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the fragment built earlier, so each page keeps the instance whose status was
            // set.
            return mFragList.get(position);
        }
    }

    public void setTabTotal(int size) {
        // Only the label changes. notifyDataSetChanged makes the tabs redraw from the updated
        // list, so for size 4 the first tab reads 未使用(4).
        mTitleDataList.set(0, "未使用(" + size + ")");
        indicatorViewPager.getAdapter().notifyDataSetChanged();
    }


}
