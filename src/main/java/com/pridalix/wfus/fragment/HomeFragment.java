/*
 * Builds the home screen: an image banner, three module lists, a city label, and a pager of news
 * tabs under a collapsing app bar. Module data first comes from the JSON cached under
 * "home_module0", or from the built-in name and icon arrays when nothing is cached. queryData then
 * fetches fresh data, caches it, and refreshNetData swaps it into the adapters and rebuilds the
 * banner. App bar offset changes switch pull-to-refresh on and off and show or hide the sticky
 * header. getTabNum fetches the news tabs, and initTab2 builds one NewsListFragment per tab. City
 * changes arrive over EventBus and trigger another queryData.
 */
package com.pridalix.wfus.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.widget.SpringView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.activity.common.CityHomeActivity;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.activity.home.localservices.LocalServicesSearchActivity;
import com.pridalix.wfus.adapter.Home1Adapter;
import com.pridalix.wfus.adapter.HomeCommonAdapter;
import com.pridalix.wfus.adapter.Imp.AppBarStateChangeListener;
import com.pridalix.wfus.adapter.ViewPagerFragmentsAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.base.BaseFragment;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TabBean;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.HomeFragmentEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StatusBarUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.AutoPollRecyclerView;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.popupwindow.HomeLocationPopup;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class HomeFragment extends BaseFragment {

    /**
     * Module id passed to SearchActivity from both search boxes.
     */
    private static final String HOME_ID = "0";
    /**
     * Default labels for the first module grid. name1/imgId1, name2/imgId2 and name3/imgId3 are
     * parallel arrays read by the same index in initData, so each pair must keep equal lengths (4,
     * 3 and 6).
     */
    private static final String[] name1 = new String[]{"求职招聘", "房屋租售", "二手买卖", "生意转让"};
    private static final String[] name2 = new String[]{"电召车", "酒店旅馆", "外卖订餐"};
    private static final String[] name3 = new String[]{"法律\n咨询", "医疗\n保健", "教育\n培训", "休闲\n娱乐", "商务\n服务", "便民\n服务"};

    private static final int[] imgId1 = new int[]{R.mipmap.ic_zhaopinqiuzhi, R.mipmap.ic_fangwuzushou, R.mipmap.ic_ershoumaimai, R.mipmap.ic_shengyizhuanrang};
    private static final int[] imgId2 = new int[]{R.mipmap.ic_dianzhaoche, R.mipmap.ic_jiudianlvguan, R.mipmap.ic_meishi};
    private static final int[] imgId3 = new int[]{R.mipmap.ic_falv, R.mipmap.ic_yiliao, R.mipmap.ic_jiaoyu, R.mipmap.ic_yule, R.mipmap.ic_shangwu, R.mipmap.ic_bianming};

    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.recycler3)
    AutoPollRecyclerView recycler3;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.viewPager)
    ViewPager2 moretabViewPager;
    @BindView(R.id.ll_header_view)
    LinearLayout ll_header_view;
    @BindView(R.id.ll_recycler_view)
    LinearLayout ll_recycler_view;
    /**
     * Filled by initTab2 in step with mFragList, so title index i names page i.
     */
    private List<String> mTitleDataList = new ArrayList<>();//tab名的列表
    private Home1Adapter adapter1;
    private HomeCommonAdapter adapter2;
    private HomeCommonAdapter adapter3;
    /**
     * Banner items. When empty, initBanner adds a single placeholder so the banner always has a
     * page.
     */
    private List<Home> data0 = new ArrayList<>();
    /**
     * data1 to data3 back recycler1 to recycler3, and the click listeners read from them by
     * adapter position. refreshNetData may replace data1 and data2 with server lists, but data3 is
     * only cleared and refilled in place.
     */
    private List<Home> data1 = new ArrayList<>();
    private List<Home> data2 = new ArrayList<>();
    private List<Home> data3 = new ArrayList<>();

    /**
     * True while the app bar is treated as expanded. While it is false, the offset listener stops
     * toggling pull-to-refresh, and the sticky header and back-to-top button stay shown.
     */
    private boolean isOpenNews = true;

    @BindView(R.id.ll_city_lay)
    LinearLayout llCityLay;
    @BindView(R.id.tv_city)
    TextView tvCity;//首页大city
    @BindView(R.id.tv_city2)
    TextView tvCity2;//悬浮的tab小city
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_services)
    TextView tvServices;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.tv_search2)
    TextView tvSearch2;


    /**
     * Holds only NewsListFragment instances, which the cast in the refresh listener depends on. It
     * is cleared and refilled in place so the pager adapter built on it sees the new pages.
     */
    private List<Fragment> mFragList = new ArrayList<>();
    private ViewPagerFragmentsAdapter indicatorViewPager;
    @BindView(R.id.home_tab_indicator)
    MagicIndicator homeTabIndicator;
    /**
     * Last tab response. initTab2 reads its data list, which must be non-null when that method
     * runs.
     */
    private TabBean tabBean;


    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already false while the base class's onCreate
        // runs.
        isSettingState = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        // The guard keeps a repeated onInit from registering twice. onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        // Styles the title bar for the status bar; the same two calls repeat in onHiddenChanged
        // whenever the fragment is shown again.
        setStateImg(rlTitle);
        StatusBarUtil.setStatusTextColor(getActivity(), true);

        initHint();

    }

    // 首页第1步提示
    @BindView(R.id.ll_hint1_container)
    LinearLayout llHint1Container;
    @BindView(R.id.tv_hint1_content)
    TextView tvHint1Content;
    @BindView(R.id.iv_hint1_close)
    ImageView ivHint1Close;
    @BindView(R.id.ll_hint1_hint)
    LinearLayout llHint1Hint;
    private void initHint() {
        // The key defaults to true, so the area hint shows until its close button, or a tap on the
        // city area in onViewClicked, writes false.
        boolean hint1_home_show = SPUtils.getBoolean(getContext(), "hint1_home", true);
        if (hint1_home_show) {
            llHint1Container.setVisibility(View.VISIBLE);
            // The hint text tells the user to tap the area button to change their region.
            tvHint1Content.setText("请点击“地区”按钮\n选择切换您所在的区域");
            ivHint1Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llHint1Container.setVisibility(View.GONE);
                    SPUtils.putBoolean(getContext(), "hint1_home", false);
                }
            });
        } else {
            llHint1Container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i("home-->onHiddenChanged:" + hidden);
        // The fragment is hidden and shown rather than recreated, so the status bar styling from
        // onInit is reapplied each time it becomes visible.
        if (!hidden) {
            setStateImg(rlTitle);
            StatusBarUtil.setStatusTextColor(getActivity(), true);
        }
    }

    private void initView() {
        // Order matters here: the recyclers and their adapters must exist before initData, because
        // initData may call refreshNetData, which calls setDataList on all three adapters.
        initSpring();
        initRecycler1();
        initRecycler2();
        initRecycler3();
        initBanner();
        initData();
        // Fetches fresh module data even when cached data was just shown, so the screen first
        // shows the cache and then updates when the response arrives.
        queryData();
        //非首次定位时直接显示当前城市
        if (!Hawk.get("isFirstSetLocation", false)) {
            tvCity.setText(AppGlobal.getCurrentCity().getStateCnName());
            tvCity2.setText(AppGlobal.getCurrentCity().getStateCnName());
        }

        showGuide();

        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                // Pull-to-refresh is enabled only at offset 0, when the bar is fully expanded. At
                // any nonzero offset it is disabled, so dragging down mid-collapse scrolls the bar
                // rather than starting a refresh. Example: offset 0 enables it, offset -50
                // disables it.
                if (isOpenNews) {
                    if (i == 0) {
                        mSpring.setEnable(true);
                    } else {
                        mSpring.setEnable(false);
                    }
                }
                // Expanded and intermediate states both reset to the open layout; only full
                // collapse switches to the sticky header via setNewsOpenStatus(false).
                if (state == State.EXPANDED) {
                    //展开状态
                    isOpenNews = true;
                    ll_header_view.setVisibility(View.GONE);
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).setVisibleToTopImg(false);
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    setNewsOpenStatus(false);
                } else {
                    isOpenNews = true;
                    ll_header_view.setVisibility(View.GONE);
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).setVisibleToTopImg(false);
                    }
                    //中间状态
                }
            }
        });

        // Queued on app_bar so the tab request starts after the current init pass instead of
        // inside it.
        app_bar.post(new Runnable() {
            @Override
            public void run() {
                getTabNum();
            }
        });
    }

    private void setNewsOpenStatus(boolean isOpen) {
        // Collapsed mode: shows the sticky header with the small city and search box, and turns on
        // the back-to-top button in MainActivity when that is the host.
        if (!isOpen) {
            ll_header_view.setVisibility(View.VISIBLE);
            isOpenNews = false;
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setVisibleToTopImg(true);
            }
        } else {
            // Tells HomeFragmentEvent subscribers that the news area is going back to the open
            // state.
            EventBus.getDefault().post(new HomeFragmentEvent("isOpenNews", "1"));

            //展开状态
            isOpenNews = true;
            // After 100 ms the app bar behavior's offset is forced back to 0, which puts the bar
            // back in its fully expanded position. The check skips the reset when the offset is
            // already 0 or the behavior is not an AppBarLayout.Behavior.
            ll_header_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
                    CoordinatorLayout.Behavior behavior = params.getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                        int topAndBottomOffset = appBarBehavior.getTopAndBottomOffset();
                        if (topAndBottomOffset != 0) {
                            appBarBehavior.setTopAndBottomOffset(0);
                        }
                    }
                }
            }, 100);
            ll_header_view.setVisibility(View.GONE);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setVisibleToTopImg(false);
            }
        }
    }

    /**
     * Public entry for scrolling back to the top; it runs the expand path of setNewsOpenStatus.
     */
    public void toHomeTop() {
        //展开状态
        setNewsOpenStatus(true);

    }

    private void initData() {
        Home home;
        // A null result means no earlier queryData success has cached anything, so the built-in
        // arrays are used. Only the third-module entries get the subtitle string; the others get
        // null.
        String homeData = SPUtils.getString(MyApplication.getContext(), "home_module0", null);
        if (homeData == null) {
            for (int i = 0; i < name1.length; i++) {
                home = new Home(imgId1[i], name1[i], null);
                data1.add(home);
            }
            for (int i = 0; i < name2.length; i++) {
                home = new Home(imgId2[i], name2[i], "一呼即应");
                data2.add(home);
            }
            for (int i = 0; i < name3.length; i++) {
                home = new Home(imgId3[i], name3[i], null);
                data3.add(home);
            }
            // The fallback lists are written straight into data1 to data3, and refreshNetData is
            // not called on this path.
            return;
        }
        // Parses the cached body the same way queryData parses a live response, so cached and
        // fresh data go through one refreshNetData path.
        HomeCommonData<Object> homeCommonData = ParseUtil.parseNet(homeData, new TypeToken<ResponseBean<HomeCommonData<Object>>>() {});

        refreshNetData(homeCommonData);
    }

    private void initSpring() {
        //头部样式
        mSpring.setHeader(new RefreshHeader(getActivity()));
        //跟随滑动
        mSpring.setType(SpringView.Type.FOLLOW);
        // A pull refreshes both halves of the screen: the modules through queryData and the news
        // list of the tab now showing.
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryData();
                // With no tabs loaded yet, nothing news-related is refreshed here.
                if (mFragList.size() != 0) {
                    // The cast holds because initTab2 only adds NewsListFragment to mFragList.
                    // When the current page reports no spring view, the whole tab list is
                    // requested again instead of reloading that page.
                    if (((NewsListFragment) mFragList.get(moretabViewPager.getCurrentItem())).getmSpring() != null) {
                        ((NewsListFragment) mFragList.get(moretabViewPager.getCurrentItem())).getNewsJson(true);
                    } else {
                        getTabNum();
                    }
                }

            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    private void initRecycler1() {
        //创建一个GridLayoutManager ，并且给这个加载管理器设置列数为4
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);

        //把加载管理器设置给RecyclerView
        recycler1.setLayoutManager(layoutManager);
        // Turned off so vertical scrolling is handled by the enclosing layout rather than by this
        // grid.
        recycler1.setNestedScrollingEnabled(false);

        adapter1 = new Home1Adapter(R.layout.item_home1, data1);
        recycler1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ClickUtil debounces rapid taps, so a double tap opens the target page once.
                // Navigation uses the tapped item's skipUrl, code and relation id.
                if (!ClickUtil.isFastDoubleClick()) {
                    WfUtil.toPageMode(getActivity(), data1.get(position).getSkipUrl(), data1.get(position).getCode(), data1.get(position).getAppModulesRelationId());
                }
            }
        });
    }

    private void initRecycler2() {
        //创建一个GridLayoutManager ，并且给这个加载管理器设置列数为3
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        //把加载管理器设置给RecyclerView
        recycler2.setLayoutManager(layoutManager);
        recycler2.setNestedScrollingEnabled(false);
        // Three-column grid for the second module; the extra 100 argument is passed only to this
        // adapter.
        adapter2 = new HomeCommonAdapter(R.layout.item_home2, data2, 100);
        recycler2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtil.isFastDoubleClick()) {
                    WfUtil.toPageMode(getActivity(), data2.get(position).getSkipUrl(), data2.get(position).getCode(), data2.get(position).getAppModulesRelationId());
                }
            }
        });
    }

    private void initRecycler3() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Horizontal strip for the third module. refreshNetData repeats its items and starts
        // auto-scrolling from the middle.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler3.setLayoutManager(layoutManager);
        adapter3 = new HomeCommonAdapter(R.layout.item_home3, data3);
        recycler3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtil.isFastDoubleClick()) {
                    // Unlike the other two lists, this call also passes an empty string and the
                    // item's name to WfUtil.toPageMode.
                    WfUtil.toPageMode(getActivity(), data3.get(position).getSkipUrl(), data3.get(position).getCode(), "", data3.get(position).getAppModulesRelationId(), data3.get(position).getName());
                }
            }
        });
    }

    private synchronized void initBanner() {
        // Called from initView and again after each refreshNetData, so the placeholder check runs
        // on every rebuild. After a server response data0 may be the server's list rather than the
        // field's first list.
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }
        LogUtil.i("banner-->" + data0.size());
        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setImages(data0)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!ClickUtil.isFastDoubleClick()) {
                            // The position indexes data0, the same list handed to setImages, so
                            // each click opens the matching item's link.
                            WfUtil.toWeb(getActivity(), data0.get(position).getSkipUrl(), data0.get(position));
                        }
                    }
                })
                //开始调用的方法，启动轮播图。
                .start();

    }

    /**
     * 请求网络数据
     */
    private void queryData() {
        // Fixed request body: page 1 with 20 items, an empty keyword, and module, code and id all
        // set to "0". Only the city varies.
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("keyword", "");
        map.put("modualsId", "0");
        map.put("modulesCode", "0");
        map.put("size", "20");
        map.put("id", "0");

        // A current city without an id is sent as "0".
        if (AppGlobal.getCurrentCity().getId() == null) {
            map.put("citiesIds", "0");
        } else {
            map.put("citiesIds", AppGlobal.getCurrentCity().getId());
        }

        // 将参数Map转换成JSON字符串
        String s = new Gson().toJson(map);

        OkUtil.postRequest(ApiConstant.HOME_MODUL, "首页", null, s, new JsonCallback<ResponseBean<String>>() {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // Stops the pull-to-refresh animation whether the request succeeds or fails. The
                // null check covers a callback arriving when the view is not bound.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                //response.body就是我们的实体类
                LogUtil.i("首页-->" + response.body().data);
                String newsJson = response.body().data;
                // Caches the raw data string before parsing, so initData can show this response on
                // the next start even if parsing or display fails now.
                SPUtils.putString(MyApplication.getContext(), "home_module0", newsJson);
                HomeCommonData<Object> homeCommonData = ParseUtil.parseNet(newsJson, new TypeToken<ResponseBean<HomeCommonData<Object>>>() {});

                refreshNetData(homeCommonData);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                super.onError(response);
            }
        });
    }

    private void refreshNetData(HomeCommonData<Object> data) {
        // Drops results that arrive after the host activity is gone or finishing, since the
        // adapters and views below would no longer be on screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Each section is replaced only when the response carries it. A missing section keeps the
        // list already shown, whether from the cache or the built-in arrays.
        if (data != null && data.getModulesAd() != null && data.getModulesAd().getList() != null) {
            data0 = data.getModulesAd().getList();
        }

        // Module list index 0 feeds recycler1, index 1 feeds recycler2 and index 2 feeds
        // recycler3. A response with two modules leaves the third strip unchanged.
        if (data != null && data.getModulesList() != null && data.getModulesList().size() > 0) {
            data1 = data.getModulesList().get(0).getList();
        }

        if (data != null && data.getModulesList() != null && data.getModulesList().size() > 1) {
            data2 = data.getModulesList().get(1).getList();
        }

        if (data != null && data.getModulesList() != null && data.getModulesList().size() > 2) {
            // 重复填充，供自动轮播列表循环滚动
            data3.clear();
            // Example: a six-item third module becomes 600 entries. That gives the auto-polling
            // strip enough length to keep scrolling without reaching its end.
            for (int i = 0; i < 100; i++) {
                data3.addAll(data.getModulesList().get(2).getList());
            }
        }

        adapter1.setDataList(data1);
        adapter2.setDataList(data2);
        adapter3.setDataList(data3);
        // Starts a third of the way in: with 600 entries the strip begins at position 200, leaving
        // entries to scroll on both sides.
        recycler3.scrollToPosition(data3.size() / 3);
        recycler3.start();

        // Rebuilds the banner with the new data0. If the response had no ad list, the banner keeps
        // its earlier items or placeholder.
        initBanner();
    }

    /**
     * 设置EventBus Subscriber的threadMode属性
     * MAIN:当前线程为主线程（UI线程）直接执行订阅方法不需要子线程执行（不能阻塞主线程），否则会延迟到主线程执行
     * - 由于该线程建议不要进行耗时任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(HomeFragmentEvent event) {
        // Only "city" events are handled; any other code is ignored here.
        if ("city".equals(event.getCode())) {
            // The first location is applied with no prompt, and the flag is cleared so later
            // location events take the confirm path below.
            if (Hawk.get("isFirstSetLocation", false)) {
                Hawk.put("isFirstSetLocation", false);

                AppGlobal.setCurrentCity(event.getCity());
                tvCity.setText(event.getCity().getStateCnName());
                tvCity2.setText(event.getCity().getStateCnName());
                queryData();

            } else {
                // "isLocation" marks a city found by positioning. A popup is offered only when
                // that city differs from the stored "location" value (or none is stored) and from
                // the current city. Example: current city A, located B, no stored location shows
                // the popup for B; located A shows nothing.
                if ("isLocation".equals(event.getMsg())) {
                    if (!Hawk.contains("location") || !event.getCity().getStateCnName().equals(Hawk.get("location"))) {
                        if (!event.getCity().getStateCnName().equals(AppGlobal.getCurrentCity().getStateCnName())) {
                            HomeLocationPopup locationPopup = new HomeLocationPopup(getActivity(), event.getCity().getStateCnName());
                            new XPopup.Builder(getActivity())
                                    .autoOpenSoftInput(false) // 是否自动打开输入法，默认false
                                    .autoFocusEditText(true) // 是否让弹窗内的EditText自动获取焦点，默认是true
                                    .enableDrag(true) // 是否启用拖拽效果
                                    .asCustom(locationPopup)
                                    .show();
                            // The city is switched only when the user picks the popup item;
                            // dismissing the popup leaves the current city unchanged.
                            locationPopup.setOnPopupItemClickListener(new HomeLocationPopup.OnPopupItemClickListener() {
                                @Override
                                public void onItemClick(View view) {
                                    AppGlobal.setCurrentCity(event.getCity());
                                    tvCity.setText(event.getCity().getStateCnName());
                                    tvCity2.setText(event.getCity().getStateCnName());
                                    queryData();
                                }
                            });
                        }
                    }
                } else {
                    // Any other message is taken as a city the user picked, so it is applied and
                    // reloaded at once.
                    AppGlobal.setCurrentCity(event.getCity());
                    tvCity.setText(event.getCity().getStateCnName());
                    tvCity2.setText(event.getCity().getStateCnName());
                    queryData();
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onInit, so no events are delivered to this fragment after
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (recycler3 != null) {
            // Stops the third strip's auto-scrolling that refreshNetData started.
            recycler3.stop();
        }
    }

    @OnClick({R.id.ll_city_lay, R.id.tv_search, R.id.tv_search2, R.id.tv_services})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the city area also dismisses the first-run hint for good, the same as its
            // close button.
            case R.id.ll_city_lay:
                //city
                llHint1Container.setVisibility(View.GONE);
                SPUtils.putBoolean(getContext(), "hint1_home", false);
                Bundle arg = new Bundle();
                arg.putString("from", "from_home");
                arg.putInt("level", 2);
                arg.putString("title", "请选择所在区域");
                // Opens the city picker at level 2. The choice comes back as a "city" event
                // handled by onRefrensh.
                startActivity(CityHomeActivity.class, arg);
                break;
            case R.id.tv_search:
                //搜索
                Bundle bundle = new Bundle();
                bundle.putString("modualsId", HOME_ID);
                bundle.putString("appModulesRelationId", "0");
                bundle.putInt("type", 1);//搜索标题
                // The tapped view's id travels with the request, along with the scale-up
                // transition named "transition_anim_search".
                bundle.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class, bundle, view, "transition_anim_search");
                break;
            case R.id.tv_search2:
                //搜索
                Bundle bundle2 = new Bundle();
                bundle2.putString("modualsId", HOME_ID);
                // Same request as tv_search plus searchIndex "2", which marks it as coming from
                // the search box in the collapsed sticky header.
                bundle2.putString("searchIndex", "2");//搜索底部
                bundle2.putString("appModulesRelationId", "0");
                bundle2.putInt("type", 1);//搜索标题
                bundle2.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class, bundle2, view, "transition_anim_search");
                break;

            // Opens local services search without extra arguments.
            case R.id.tv_services:
                //搜索
                startActivity(LocalServicesSearchActivity.class);
                break;
        }
    }

    /**
     * 获取当前社区菜单
     */
    private void getTabNum() {
        Map<String, String> map = new HashMap<>();
        // Requests every recommended tab with type "1", sent as a request body.
        map.put("isAll", "true");
        map.put("type", "1");//首页的TAB统一传1
        map.put("isRecommend", "true");

        OkUtil.postRequestResult(ApiConstant.COMMUNITY_TAB, "获取新闻tab", map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String json) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "获取新闻tab");
                // Parsed with the shared Gson instance; initTab2 then rebuilds pages and titles
                // from the result.
                tabBean = GsonUtil.getGsonInstance().fromJson(json, TabBean.class);
                initTab2();
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initTab2() {
        int dataSize = 0;
        mFragList.clear();
        // dataSize stays 0 for an empty list, so no pages are built; getData() itself must not be
        // null.
        if (!(tabBean.getData().size() == 0)) {
            dataSize = tabBean.getData().size();
        }

        //每个tab对应一个新闻列表
        for (int i = 0; i < dataSize; i++) {
            // Each tab gets a fresh NewsListFragment carrying that tab's data bean.
            NewsListFragment fragment = new NewsListFragment();
            fragment.setDataBean(tabBean.getData().get(i));
            mFragList.add(fragment);
        }
        //tab标题
        mTitleDataList.clear();
        for (int i = 0; i < tabBean.getData().size(); i++) {
            mTitleDataList.add(tabBean.getData().get(i).getName());
        }
        //适配器
        if (indicatorViewPager == null) {
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            // Up to six titles share the bar width equally; more than six make the bar scroll.
            // Example: four tabs fit across the width, eight tabs scroll sideways.
            if (mTitleDataList.size() <= 6) {
                commonNavigator.setAdjustMode(true);
            } else {
                commonNavigator.setAdjustMode(false);
            }
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Reads the live title list, so notifyDataSetChanged in the refresh branch
                    // picks up the new count.
                    return mTitleDataList == null ? 0 : mTitleDataList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                    colorTransitionPagerTitleView.setNormalColor(context.getColor(R.color.fragment_tab_unselect_color));
                    // The selected color uses the home tab resource; the unselected color uses the
                    // shared fragment tab resource.
                    colorTransitionPagerTitleView.setSelectedColor(context.getColor(R.color.home_fragment_tab_unselect_color));
                    colorTransitionPagerTitleView.setText(mTitleDataList.get(index));

                    colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a title moves the pager, and the callbacks in bind then move
                            // the indicator.
                            moretabViewPager.setCurrentItem(index, true);
                        }
                    });
                    return colorTransitionPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY gives a fixed 20 dp wide, 3 dp tall underline with rounded
                    // ends, whatever the title width.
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
            homeTabIndicator.setNavigator(commonNavigator);
            // Keeps every tab page alive off screen, so swiping back does not recreate a news
            // list; with no pages the ViewPager2 default is used.
            moretabViewPager.setOffscreenPageLimit(mFragList.isEmpty() ? ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT : mFragList.size());
            indicatorViewPager = new ViewPagerFragmentsAdapter(HomeFragment.this.getActivity(), mFragList);
            moretabViewPager.setAdapter(indicatorViewPager);
            // Connects the pager's page callbacks to the indicator; title clicks already drive the
            // pager.
            bind(homeTabIndicator, moretabViewPager);
        } else {
            //这个是刷新的。
            homeTabIndicator.getNavigator().notifyDataSetChanged();
            indicatorViewPager.notifyDataSetChanged();
        }
    }

    /**
     * @param magicIndicator 滑动指示器
     * @param pager          viewpager2
     */
    private void bind(final MagicIndicator magicIndicator, ViewPager2 pager) {
        // Forwards all three ViewPager2 callbacks to the indicator, so swipes move the underline
        // and title colors just as title clicks do.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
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
     * Stores the given name in the arguments under "name".
     */
    public static HomeFragment newInstance(String name) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }


    private void showGuide() {
    }

}
