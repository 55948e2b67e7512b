/*
 * Shows a region picker: a collapsing header with the current state name, a grid of recently
 * chosen cities, and two pager tabs that each hold a CityHomeFragment set up through bundle
 * arguments. The launch extras read in onInit drive the title, the fragment arguments and, through
 * from, where a picked city is delivered. Picking a recent city runs select, which either sets the
 * global city and opens MainActivity or posts an EventBus event keyed by from, and then closes the
 * screen. The activity also listens for HomeLocationEvent on the main thread to refresh the state
 * name it shows.
 */
package com.pridalix.wfus.activity.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.ScaleTransitionPagerTitleView;
import com.pridalix.wfus.a.ui.view.decoration.GridItemDecoration;
import com.pridalix.wfus.a.util.view.ViewPagerHelper;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.adapter.CitySelectAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.db.CitySelectDao;
import com.pridalix.wfus.event.CarpoolCarEvent;
import com.pridalix.wfus.event.HomeFragmentEvent;
import com.pridalix.wfus.event.HomeLocationEvent;
import com.pridalix.wfus.event.PublishEvent;
import com.pridalix.wfus.fragment.common.CityHomeFragment;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityHomeActivity extends BaseActivity{
    private final static int MAX_FLOW=5;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tvAreaHead)
    TextView tvAreaHead;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvRelocate)
    TextView tvRelocate;
    @BindView(R.id.tvRecent)
    TextView tvRecent;
    @BindView(R.id.rvRecent)
    RecyclerView rvRecent;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_indicator)
    MagicIndicator tabIndicator;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.imgLocationTag)
    ImageView imgLocationTag;
    /**
     * Both flags are written once per tab inside initFragment, so after onInit they hold the last
     * tab's values (isAll true, isHotCity false), whatever the isAll extra was.
     */
    private boolean isAll;
    private boolean isHotCity;
    /**
     * Tab labels in page order; index 0 must stay the hot-state tab and index 1 the all-states
     * tab, because initFragment builds the fragments by the same index.
     */
    private String[] tabTitle=new String[]{"热门州","全部州"};
    private FragmentContainerHelper mFramentContainerHelper;
    /**
     * Caller tag read from the intent; select matches it exactly, and initTitleView uses it to
     * decide whether a back arrow appears.
     */
    private String from;
    private int level;
    private String title;
    private CitySelectAdapter citySelectAdapter;
    /**
     * The same list is given to the adapter and read by the item click handler, so a click
     * position indexes straight into it.
     */
    private List<City> historyList;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_city_home);
    }

    @Override
    protected void onInit() {
        // Missing extras fall back to null for from and title, 4 for level and false for isAll.
        from=getIntent().getStringExtra("from");
        level=getIntent().getIntExtra("level",4);
        title=getIntent().getStringExtra("title");
        isAll=getIntent().getBooleanExtra("isAll",false);
        if(StringUtil.isEmpty(title)){
            title="地区选择";
        }
        // The title is set up before the fragments and the history grid, and the state labels are
        // filled last from the global current city.
        initTitleView();
        initFragment();
        initRecyclerHoistory();
        tvAreaHead.setText(AppGlobal.getCurrentCity().getStateCnName());
        tvArea.setText(AppGlobal.getCurrentCity().getStateCnName());
    }

    private void initTitleView() {
        // The small label and location icon in the bar show only when the header is fully
        // collapsed; in the expanded and mid-scroll states they are hidden so the large header
        // label is the only one visible.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    imgLocationTag.setVisibility(View.VISIBLE);
                    tvArea.setVisibility(View.VISIBLE);
                } else {
                    imgLocationTag.setVisibility(View.INVISIBLE);
                    tvArea.setVisibility(View.INVISIBLE);
                }
            }
        });
        rlTitle.setTitle(title,R.color.color_141414,18f);
        // When opened from the guide flow no back arrow is added, so a choice must be made on the
        // screen itself.
        if(!"from_guide".equals(from)){
            rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored flag defaults to false; while it is true, leaving is refused with
                    // a toast instead of closing.
                    boolean isFirst= Hawk.get("isFirstSetLocation",false);
                    if(isFirst){
                        ToastUtil.showLong(getActivity(),"请先选择地区");
                    }else{
                        AppUtil.hideInput(activity);
                        finish();
                    }
                }
            });
        }
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }


    private void initFragment() {
        // Fragments are added in tab order, so page 0 gets isHotCity true and isAll false, and
        // page 1 gets the reverse; from and level are passed to both unchanged.
        ViewPagerHelper helper=new ViewPagerHelper(this).with(viewPager);
        for (int i = 0; i < tabTitle.length; i++) {
            CityHomeFragment fragment=new CityHomeFragment();
            // A fresh Bundle per fragment means each page keeps the flag values from its own loop
            // pass, even though the fields are overwritten on the next pass.
            final Bundle bundle = new Bundle();
            if(i==0){
                isHotCity=true;
                isAll=false;
            }else{
                isHotCity=false;
                isAll=true;
            }
            bundle.putBoolean("isAll",isAll);
            bundle.putBoolean("isHotCity",isHotCity);
            bundle.putString("from",from);
            bundle.putInt("level",level);
            fragment.setArguments(bundle);
            helper.add(fragment);
        }
        helper.finish();

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs are laid out by their own width instead of being stretched to
        // fill the indicator.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitle[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#141414"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title scrolls the pager smoothly; the indicator then follows
                        // through the page change listener added below.
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                // MODE_EXACTLY draws the line at the fixed 13dp width set next, not at the title's
                // text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context,13));
                indicator.setColors(Color.parseColor("#72c031"));
                return indicator;
            }
            @Override
            public float getTitleWeight(Context context, int index) {
                // Weights per tab index: 2 for the first, 1.2 for the second, 1 for any other.
                if(index==0){
                    return 2;
                }else if(index==1){
                    return 1.2f;
                }else {
                    return 1;
                }
            }
        });
        tabIndicator.setNavigator(commonNavigator);
        //给磁性指示器上东西 配合viewpager
        mFramentContainerHelper = new FragmentContainerHelper(tabIndicator);
        // Each pager callback is passed on to the indicator, which is what keeps the tab highlight
        // and the line in step while swiping or after a title click.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                tabIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                tabIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                tabIndicator.onPageScrollStateChanged(i);
            }
        });
    }

    private void initRecyclerHoistory() {
        historyList= CitySelectDao.queryAll(5);
        // With no history both the "recent" label and the grid are hidden; the adapter is still
        // attached so the grid works if it is shown later.
        if(historyList.size()==0){
            tvRecent.setVisibility(View.GONE);
            rvRecent.setVisibility(View.GONE);
        }else{
            tvRecent.setVisibility(View.VISIBLE);
            rvRecent.setVisibility(View.VISIBLE);
        }
        // Three columns; nested scrolling is off so the grid scrolls with the surrounding
        // collapsing layout instead of on its own.
        rvRecent.setLayoutManager(new GridLayoutManager(this, 3));
        rvRecent.setNestedScrollingEnabled(false);
        rvRecent.addItemDecoration(new GridItemDecoration(3, 0, DensityUtil.dp2px(this,8),false));
        citySelectAdapter=new CitySelectAdapter(R.layout.item_city_select,historyList);
        rvRecent.setAdapter(citySelectAdapter);
        citySelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fast second tap is dropped, so a double tap cannot run select twice and send
                // the same event twice.
                if(!ClickUtil.isFastDoubleClick()){
                    select(historyList.get(position));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is checked first because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.linearRelocate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearRelocate:
                // Posts a type 0 event with no city; this activity receives it too, but its own
                // handler acts only on type 1.
                EventBus.getDefault().post(new HomeLocationEvent(0,null));
                break;
            default:
                break;
        }
    }
    /**
     * The toast appears before routing, so it shows even when from matches no case.
     */
    private void select(City currentCity) {
        ToastUtil.showShort(CityHomeActivity.this,"修改成功");
        // A null or empty from skips all routing and the screen just closes.
        if(!StringUtil.isEmpty(from)) {
            switch (from){
                // Guide flow: stores the city globally, opens MainActivity with the city as a
                // serializable extra, and clears the "first" preference so the guide is not marked
                // as still pending.
                case "from_guide":
                    AppGlobal.setCurrentCity(currentCity);
                    Bundle bundleAdv=new Bundle();
                    bundleAdv.putSerializable("city",currentCity);
                    startActivity(MainActivity.class,bundleAdv);
                    SPUtils.putBoolean(getActivity(),"first",false);
                    break;
                case "from_home":
                    EventBus.getDefault().post(new HomeFragmentEvent("city", currentCity));
                    break;
                case "from_publish_common":
                    EventBus.getDefault().post(new PublishEvent("city", currentCity));
                    break;
                // The publish slot number is mapped to a shorter key, for example from_publish_2_3
                // becomes "city2_3".
                case "from_publish_2_1":
                    EventBus.getDefault().post(new PublishEvent("city2_1", currentCity));
                    break;
                case "from_publish_2_2":
                    EventBus.getDefault().post(new PublishEvent("city2_2", currentCity));
                    break;
                case "from_publish_2_3":
                    EventBus.getDefault().post(new PublishEvent("city2_3", currentCity));
                    break;
                case "from_publish_2_4":
                    EventBus.getDefault().post(new PublishEvent("city2_4", currentCity));
                    break;
                case "from_publish_2_5":
                    EventBus.getDefault().post(new PublishEvent("city2_5", currentCity));
                    break;
                // Carpool publish and list cases pass the from tag itself as the event key,
                // unchanged.
                case "from_publish_carpool_start":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_start", currentCity));
                    break;
                case "from_publish_carpool_end":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_end", currentCity));
                    break;
                case "from_publish_carpool_way1":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way1", currentCity));
                    break;
                case "from_publish_carpool_way2":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way2", currentCity));
                    break;
                case "from_publish_carpool_way3":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way3", currentCity));
                    break;
                case "from_publish_carpool_way4":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way4", currentCity));
                    break;
                case "from_publish_carpool_way5":
                    EventBus.getDefault().post(new PublishEvent("from_publish_carpool_way5", currentCity));
                    break;
                // List screens get a CarpoolCarEvent rather than a PublishEvent, so their
                // subscribers differ from the publish ones.
                case "from_list_carpool_start":
                    EventBus.getDefault().post(new CarpoolCarEvent("from_list_carpool_start", currentCity));
                    break;
                case "from_list_carpool_start_search":
                    EventBus.getDefault().post(new CarpoolCarEvent("from_list_carpool_start_search", currentCity));
                    break;
                case "from_list_carpool_end":
                    EventBus.getDefault().post(new CarpoolCarEvent("from_list_carpool_end", currentCity));
                    break;
                case "from_list_carpool_end_search":
                    EventBus.getDefault().post(new CarpoolCarEvent("from_list_carpool_end_search", currentCity));
                    break;
            }
        }
        // Runs for every outcome, including an unknown from tag.
        getActivity().finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeLocationEvent(HomeLocationEvent event) {
        // Only a type 1 event that carries a city updates both state labels; a type 1 event with a
        // null city is ignored silently.
        if(event.getType()==1){
            if(event.getCity()!=null){
                City city=event.getCity();
                tvArea.setText(city.getStateCnName());
                tvAreaHead.setText(city.getStateCnName());
                ToastUtil.showShort(this,"修改成功");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted: while the first-location flag is set the screen stays with a toast,
        // otherwise it finishes directly; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            boolean isFirst= Hawk.get("isFirstSetLocation",false);
            if(isFirst){
                ToastUtil.showLong(getActivity(),"请先选择地区");
                return false;
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Turns raw offset callbacks into three states and reports a state only when it changes, not
     * on every scroll pixel.
     */
    private abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        public enum State {
            EXPANDED,//展开
            COLLAPSED,//折叠
            IDLE//中间状态
        }
        /**
         * Starting at IDLE means the first callback at offset 0 reports EXPANDED right away.
         */
        private State mCurrentState = State.IDLE;
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Offset is 0 when fully expanded and negative while collapsing; with a scroll range
            // of 300, -300 gives COLLAPSED, -120 gives IDLE and 0 gives EXPANDED.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            }else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }
}
