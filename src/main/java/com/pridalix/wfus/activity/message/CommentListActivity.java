/*
 * Shows two tabs over a ViewPager, each a CommentListFragment that loads from its own API
 * constant. initTab2 fills the title list and the fragment list in the same order, then sets the
 * indicator's bar and text transition. It attaches MyAdapter2 last, and the adapter reads both
 * lists by tab position. Clicking the left title area closes the activity.
 */
package com.pridalix.wfus.activity.message;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.fragment.CommentListFragment;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.image_edit)
    ImageView imageEdit;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.moretab_viewPager)
    ViewPager moretabViewPager;

    /**
     * Fragments by tab position; needs as many entries as mTitleDataList, since getCount uses the
     * title count while getFragmentForPage indexes this list.
     */
    private List<Fragment> mFragList = new ArrayList<>();
    private List<String> mTitleDataList = new ArrayList<>();
    private IndicatorViewPager indicatorViewPager;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_comment_list);
    }

    @Override
    protected void onInit() {
        initTab2();
    }

    private void initTab2() {
        // Index 0 is the community tab and index 1 the news tab, matching the order the fragments
        // are added below.
        mTitleDataList.add("社区");
        mTitleDataList.add("新闻");

        mFragList.clear();
        CommentListFragment fg = new CommentListFragment();
        fg.setUrl(ApiConstant.COMMUNITY_SELECTINFORMLIST);
        mFragList.add(fg);
        CommentListFragment fg3 = new CommentListFragment();
        fg3.setUrl(ApiConstant.HOME_NEWS_ID_SELECTINFORMLIST);
        // The second fragment gets its own URL and is also flagged as news.
        fg3.setNews(true);
        mFragList.add(fg3);
        //标签栏点击切换的 ColorBar 与内容布局的 ViewPager

        ColorBar bar = new ColorBar(getActivity(), Color.WHITE, 5);
        // A white bar 5 thick, width 35, marks the selected tab.
        bar.setWidth(35);
        indicator.setScrollBar(bar);

        int selectColor = getResources().getColor(R.color.black);
        int unSelectColor = getResources().getColor(R.color.fragment_tab_unselect_color);
        // Selected tab text is black at size 23.4 and the others use the unselected color at 18;
        // the listener blends between them while swiping.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(23.4f, 18f));
        indicator.setCurrentItem(0, true);

        indicatorViewPager = new IndicatorViewPager(indicator, moretabViewPager);
        indicatorViewPager.setClickIndicatorAnim(false);
        // An offscreen limit of 2 covers both pages, so switching tabs does not rebuild either
        // fragment's view.
        indicatorViewPager.setPageOffscreenLimit(2);
        indicatorViewPager.setAdapter(new MyAdapter2(getSupportFragmentManager()));
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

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
                // Tabs are inflated from tab_top, whose root must be a TextView for the cast
                // below.
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(mTitleDataList.get(position));
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the instance built in initTab2, so each page keeps the URL and news flag set
            // there.
            Fragment fragment = mFragList.get(position);
            return fragment;
        }
    }

}
