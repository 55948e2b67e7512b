/*
 * Shows a shop detail screen: a header with icon, name, delivery terms and notice above a two-page
 * ViewPager, with one detail fragment per tab. onInit first sets up the title bar buttons, then
 * builds the pager and its fragments, then requests data. refreshNetData fills the header from
 * details and hands the same object to both fragments. collect swaps the favourite icon to match
 * the state it is given, and the phone icon opens showPhone.
 */
package com.pridalix.wfus.activity.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.CommentPagerAdapter;
import com.pridalix.wfus.fragment.DetailFragment7_1_1;
import com.pridalix.wfus.fragment.DetailFragment7_1_2;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.OvalImageView;
import com.youth.banner.transformer.DepthPageTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DetailActivity7_1 extends BaseDetailActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_head)
    OvalImageView ivHead;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_time)
    TextView tvHeadTime;
    @BindView(R.id.tv_head_hint)
    TextView tvHeadHint;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Created in initViewPage and cast back to their concrete types in refreshNetData, so
     * refreshNetData depends on initViewPage having run first.
     */
    private Fragment fragment1, fragment2;


    /**
     * Pager pages in order; index i must line up with the i-th entry of the titles list built in
     * initViewPage.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already false while the base class's
        // onCreate runs.
        isSettingState=false;
        super.onCreate(savedInstanceState);
        // Binding searches the decor view, so the layout from initContentView must already be set.
        // setStateImg needs the bound rlTitle, which is null until this call.
        ButterKnife.bind(this);
        setStateImg(rlTitle);
    }

    @Override
    protected void initContentView() {
        this.setContentView(R.layout.activity_detail7_1);
    }

    @Override
    protected void refreshNetData() {
        // With no details there is nothing to show, and the header and fragments keep whatever
        // they already had.
        if (details == null) {
            return;
        }
        // A null icon skips the image load, so ivHead keeps its current image.
        if(details.getIcon()!=null) {
            GlideUtil.showImage(details.getIcon(),ivHead);
        }
        tvHeadName.setText(details.getShopName());
        // Builds the delivery line; for example, a start of 20 and a time of 30 give "20起送 |
        // 30min送".
        tvHeadTime.setText(details.getDeliveryStart()+"起送"+" | "+details.getDeliveryTime()+"min送");
        tvHeadHint.setText(details.getShopNotice());

        ((DetailFragment7_1_1)fragment1).initData(details);
        ((DetailFragment7_1_2)fragment2).initData(details);
    }

    @Override
    protected void collect(boolean b) {
        // true shows the shoucang_pass icon; false shows ic_shoucang3, the same icon set at
        // start-up in initTitleView.
        if (b){
            rlTitle.setIvRight(R.mipmap.shoucang_pass, null);
        }else{
            rlTitle.setIvRight(R.mipmap.ic_shoucang3, null);
        }
    }


    @Override
    protected void onInit() {
        super.onInit();

        // Order matters here: the pager and fragments must exist before queryData asks for the
        // data that refreshNetData hands to them.
        initTitleView();
        initViewPage();
        queryData();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon first sends the user home with activity_tag, then closes this
                // screen.
                WfUtil.toHome(getActivity(), activity_tag);
                finish();
            }
        });
        rlTitle.setIvRight(R.mipmap.ic_shoucang3, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (details == null) {
                    return;
                }
                // The collected flag is a string. The literal is on the left, so a null
                // getIsCollect counts as not collected and calls queryDataCollect.
                if("true".equals(details.getIsCollect())){
                    queryDataCollectCancel();
                }else{
                    queryDataCollect();
                }
            }
        });

        rlTitle.setIvRight2(R.mipmap.ic_index_a_aat_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showPopupWindow(view);
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    private void initViewPage() {


        fragment1 = new DetailFragment7_1_1();
        fragment2 = new DetailFragment7_1_2();

        fragments.add(fragment1);
        fragments.add(fragment2);

        List<String> titles=new ArrayList<>();
        // Index 0 labels fragment1 and index 1 labels fragment2, matching the order of fragments.
        titles.add("外卖");
        titles.add("商家");

        CommentPagerAdapter adapter = new CommentPagerAdapter(this, getSupportFragmentManager(), fragments,titles);
        viewpager.setAdapter(adapter);
        viewpager.setPageTransformer(true, new DepthPageTransformer());
        tlTab.setupWithViewPager(viewpager);
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens on the second page, fragment2. getTabAt(1) relies on setupWithViewPager having
        // already created both tabs.
        tlTab.getTabAt(1).select();

        setIndicator(tlTab, 70, 70);
    }

    @OnClick(R.id.iv_phone)
    public void onViewClicked() {
        showPhone();
    }


    /**
     * Gives every tab an equal width and fixed side margins. It reaches TabLayout's private
     * slidingTabIndicator container through reflection and changes that container's children.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Posted so the work runs after the tab views have been created and attached.
        tabs.post(() -> {
            Class<?> tabLayout = tabs.getClass();
            Field tabStrip = null;
            try {
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }

            tabStrip.setAccessible(true);
            LinearLayout llTab = null;
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // Converts dip to pixels with the system display metrics and truncates the result; at
            // a density of 3.0, 70 dip becomes 210 px.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 gives every tab an equal share of the row once its left
                // and right margins are taken out.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        });
    }
}
