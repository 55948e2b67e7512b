/*
 * Shows one module's listing screen: an ad banner, a row of filter tags, time-sort chips for
 * resell modules, and a paged list with pull-to-refresh and load-more. onInit reads the intent
 * extras first, then sets up the views according to substrings of the inherited modualsId, then
 * sends the first list and banner queries. Responses come back through the overridden
 * refreshNetDataList and refreshNetDataMode hooks, which replace or append dataPage and rebuild
 * the banner from data0. Switching between region and all-country through showArea, and picking
 * tags, resets the tags and queries again. A scroll listener moves the tag layout between its
 * inline container and a pinned container, using an offset captured when the window gains focus.
 */
package com.pridalix.wfus.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.decoration.SpaceDecoration;
import com.pridalix.wfus.activity.approve.ApproveUtil;
import com.pridalix.wfus.activity.broker.BrokerAlreadyActivity;
import com.pridalix.wfus.activity.broker.BrokerDetailsActivity;
import com.pridalix.wfus.activity.broker.BrokerPassActivity;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.activity.map.MapDataListActivity;
import com.pridalix.wfus.activity.map.MapResellDataListActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.HomeCommonPage01Adapter;
import com.pridalix.wfus.adapter.TimeOptionAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.Broker;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TimeOption;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTagLayout;
import com.pridalix.wfus.view.popupwindow.CustomFullScreen2Popup;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页列表界面
 */
public class HomeTwo04Activity extends BaseHomeTwoActivity {

    @BindView(R.id.tv_area_current)
    TextView tvAreaCurrent;//当前区域
    @BindView(R.id.tv_area_all)
    TextView tvAreaAll;//全区切换
    @BindView(R.id.iv_map)
    ImageView iv_map;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_search_top02)
    RelativeLayout llSearchTop02;//假悬停
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.ll_region)
    LinearLayout ll_region;//区域

    @BindView(R.id.tv_title_content)
    TextView tv_title_content;//列表界面标题

    @BindView(R.id.ctl)
    CustomTagLayout ctl;//标签
    @BindView(R.id.ll_ctl)
    LinearLayout llCtl;
    @BindView(R.id.ll_scrollview)
    LinearLayout llScrollview;//悬停的标题的父控件
    /**
     * Top of llCtl in its parent, recorded in onWindowFocusChanged; while it is still 0, any
     * scrollY of 0 or more counts as past the tags.
     */
    int mHeight=0;//标题所在高度
    int mHeightCtl=0;//标题的高度
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;//悬停的控件
    @BindView(R.id.iv_approve)
    ImageView ivApprove;//审批

    @BindView(R.id.iv_add)
    ImageView ivAdd;//添加
    @BindView(R.id.m_spring)
    SpringView mSpring;//刷新控件
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;//空界面
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;//空界面图标
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;//空界面文字
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;//列表

    @BindView(R.id.ll_hint2_container)
    LinearLayout llHint2Container;//提示
    @BindView(R.id.tv_hint2_content)
    TextView tvHint2Content;//提示
    @BindView(R.id.iv_hint2_close)
    ImageView ivHint2Close;//提示
    @BindView(R.id.tv_switch)
    TextView tv_switch;//切换全美
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;//切换全美
    @BindView(R.id.rvTagTime)
    RecyclerView rvTagTime;//时间
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    private TimeOptionAdapter timeOptionAdapter;
    private List<TimeOption> dataTimeOption;
    private String modulesName;//模块名称
    /**
     * Read from the intent and passed to WfUtil.toPagePublish only for service modules that also
     * received a modulesName.
     */
    private boolean isFilter = false;
    //审批
    private Approve approve;

    /**
     * Labels for ctl, built once in initTag and passed again to ctl.init by showArea to reset the
     * tag row.
     */
    List<String> typeNameList;//标签集合

    private boolean isFinal = false;

    /**
     * Parallel to timeOptionTypeArray: the chip position picks the code at the same index, so both
     * arrays must keep the same length and order; tapping position 1 sends "2".
     */
    private static final String[] timeOptionArray = {"近3天更新", "近7天更新", "最新时间排序"};
    private static final String[] timeOptionTypeArray = {"1", "2", "3"};


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two04);
    }

    @Override
    protected void onInit() {
        super.onInit();
        initData();//需要第一个
        initUi();//设置界面

        // initData must run before initUi, because initUi falls back to modulesName for the title.
        // initRecyclerPage creates adapterPage before any list response arrives. initBanner makes
        // data0 non-null, which refreshNetDataMode needs when it calls clear. The first
        // queryDataList passes isInit true, so startLoad does not trigger the refresh animation.
        initTagTime();
        initSpring();
        initRecyclerPage();
        initBanner();
        initTag();
        initLocalData();
        initScroll();

        //请求数据
        queryDataList(false, true);
        queryDataMode();

        setBannerCircleAngle(banner);
        initHint();

    }

    /**
     * The hint stays hidden for resell, recruit, hotel and service modules. For other modules it
     * shows until "hint2_home" is stored as false, which the all-region button does; it defaults
     * to true, so a first visit shows it.
     */
    private void initHint() {
        //招工招聘、闲置转让、出租、酒店客房 里面隐藏
        if (modualsId.contains("resell")
                || modualsId.contains("recruit")
                || modualsId.contains("hotel")
                || modualsId.contains("service")) {
            llHint2Container.setVisibility(View.GONE);
            return;
        }

        //如果需要显示
        if (SPUtils.getBoolean(activity, "hint2_home", true)) {
            llHint2Container.setVisibility(View.VISIBLE);
            tvHint2Content.setText("请点击“全美”按钮\n一键切换查看全美信息");
        } else {
            llHint2Container.setVisibility(View.GONE);
        }
    }

    private void initScroll() {
        //滚动超过标签位置时将标签移到悬停区域
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With the global flag off, ctl never leaves llCtl and no pinning happens.
                if (!AppConstant.isOpenSlidingSetTop) {
                    return;
                }

                // The parent checks mean ctl is reparented only when scrollY crosses mHeight, not
                // on every scroll event. Past the offset it moves into llScrollview; back above
                // the offset it returns to llCtl.
                if (scrollY >= mHeight) {
                    if (ctl.getParent() != llScrollview) {
                        llCtl.removeView(ctl);
                        llScrollview.addView(ctl);
                    }
                } else if (scrollY < mHeight) {
                    if (ctl.getParent() != llCtl) {
                        llScrollview.removeView(ctl);
                        llCtl.addView(ctl);
                    }
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured only when focus is gained, after layout, so getTop and getHeight return
        // laid-out values; they are measured again each time the activity regains focus, for
        // example after returning from a detail screen.
        if (hasFocus) {
            //记录标题的高度
            mHeight = llCtl.getTop();
            //记录标题下的高度
            mHeightCtl = llCtl.getHeight();
        }
    }

    /**
     * Copies wfMode's type labels in order. When types are not clickable, the title is added as an
     * extra last tag and flagged with showIvTag at that index; with three type labels the title
     * lands at index 3.
     */
    private void initTag() {
        typeNameList = new ArrayList<>();
        for (int i = 0; i < wfMode.getTypeDataArr().length; i++) {//添加下级标签进行显示
            typeNameList.add(wfMode.getTypeDataArr()[i]);
        }

        if (!wfMode.isClickType()) {
            typeNameList.add(wfMode.getTitle());
            ctl.showIvTag(typeNameList.size() - 1);
        }

        ctl.setVisibility(View.VISIBLE);
        ctl.init(typeNameList);

        //设置标签点击监听
        ctl.setClickTag(new CustomTagLayout.onClickTag() {
            @Override
            public void onClick(View v, int position) {
                LogUtil.i("type-->position:" + position);
                // Tag 1 opens a city picker; the inherited isAllCity flag decides whether it is
                // the all-city or regional popup.
                if (position == 1) {
                    if(isAllCity) {
                        showCityAllPopupWindow(v, 0);
                    }else{
                        showCityPopupWindow(v, 0);
                    }
                } else {
                    //指定工作类型，看底下三个工作类型是配置什么
                    if (wfMode.getTypeDataArr().length >= position && wfMode != null && wfMode.isClickType()) {
                        if ("职位".equals(wfMode.getTypeDataArr()[position - 1])) {
                            // Each of the four categories works the same way: while its inherited
                            // cached list is null it is fetched with queryDataType using the type
                            // key configured in wfMode, otherwise the popup is built from the
                            // cached list.
                            if (typePosition == null) {//需要查询职位的标签
                                queryDataType(v, wfMode.getTypePosition(), position);
                            } else {//本地显示职位标签
                                showPopupWindow(v, typePosition, position, wfMode.getTypePosition());
                            }

                        } else if ("类型".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeType == null) {//需要查询类型的标签
                                queryDataType(v, wfMode.getTypeType(), position);
                            } else {//本地显示类型标签
                                showPopupWindow(v, typeType, position, wfMode.getTypeType());
                            }

                        } else if ("户型".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeHouseType == null) {//需要查询户型的标签
                                queryDataType(v, wfMode.getTypeHouseType(), position);
                            } else {//本地显示户型标签
                                showPopupWindow(v, typeHouseType, position, wfMode.getTypeHouseType());
                            }

                        } else if ("面积".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeAcreage == null) {//需要查询面积的标签
                                queryDataType(v, wfMode.getTypeAcreage(), position);
                            } else {//本地显示面积标签
                                showPopupWindow(v, typeAcreage, position, wfMode.getTypeAcreage());
                            }

                        } else {
                            // The label exists in typeDataArr but matches none of the four known
                            // categories.
                            ToastUtil.showShort(activity, "该类型未配置");
                        }
                    } else {
                        ctl.selectTag(0, true);
                    }
                }

            }
        });
    }

    /**
     * Resell, recruit, hotel and service modules swap the region toggle for a title: wfMode's
     * title if it is not blank, else the modulesName extra. They also force isAllCity true, which
     * the tag handler reads to choose the all-city popup. All other modules hide the approve icon
     * instead.
     */
    private void initUi() {
        if (modualsId.contains("resell")
                || modualsId.contains("recruit")
                || modualsId.contains("hotel")
                || modualsId.contains("service")) {
            ll_region.setVisibility(View.GONE);
            tv_title_content.setVisibility(View.VISIBLE);
            if (StringUtils.isNotBlank(wfMode.getTitle())) {
                tv_title_content.setText(wfMode.getTitle());
            } else {
                tv_title_content.setText(modulesName);
            }
            //如果是闲置转让、招聘工作、酒堂详情也不需要显示
            llHint2Container.setVisibility(View.GONE);


            isAllCity = true;
        } else {
            ivApprove.setVisibility(View.GONE);
        }

        if (modualsId.contains("lease_fwcz") || modualsId.contains("sell_fccs") || modualsId.contains("lease_spcz")) {
            iv_map.setVisibility(View.VISIBLE);
        }

        if (modualsId.contains("lease_fwcz")) {
            // Posted so the popup is built after the current layout pass, once the view hierarchy
            // is attached.
            iv_map.post(new Runnable() {
                @Override
                public void run() {
                    showGuide2Popup();
                }
            });
        }
    }

    /**
     * Only whether the "isShowGuide2Popup" key exists matters, not its stored value. The popup
     * cannot be closed by tapping outside it, and it is destroyed on dismiss.
     */
    private void showGuide2Popup() {
        //已记录过就不显示
        if (Hawk.contains("isShowGuide2Popup")) return;

        //如果需要显示
        new XPopup.Builder(getActivity())
                .hasStatusBarShadow(true)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .dismissOnTouchOutside(false)
                .asCustom(new CustomFullScreen2Popup(getActivity()))
                .show();

    }
    //初始化数据
    private void initData() {
        // Both extras are optional: modulesName may be null, and isFilter defaults to false.
        modulesName = getIntent().getStringExtra("modulesName");
        isFilter = getIntent().getBooleanExtra("isFilter", false);

        tvAreaCurrent.setText(city.getStateCnName());
    }

    /**
     * 初始化刷新控件
     */
    private void initSpring() {
        // Pull-to-refresh turns the footer back on, because load-more turns it off at the last
        // page; it then reloads page one and the banner data. Load-more asks for the next page
        // only.
        mSpring.setHeader(refreshHeader);//添加头部刷新控件
        mSpring.setFooter(new DefaultFooter(HomeTwo04Activity.this));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mSpring.setEnableFooter(true);
                queryDataList(false,false);
                queryDataMode();
            }

            @Override
            public void onLoadmore() {
                queryDataList(true,false);
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerPage() {
        LinearLayoutManager manager = new LinearLayoutManager(HomeTwo04Activity.this);
        recyclerPage.setLayoutManager(manager);
        // Nested scrolling is off, so the list scrolls as part of mScrollview and the tag-pinning
        // listener sees its scroll offsets.
        recyclerPage.setNestedScrollingEnabled(false);

        // Recruit modules use their own item layout. Both layouts bind the same dataPage list and
        // wfMode.
        if (!StringUtil.isEmpty(modualsId) && modualsId.contains("recruit")) {
            adapterPage = new HomeCommonPage01Adapter(R.layout.item_recruit_list, dataPage, wfMode);//绑定数据
        } else {
            adapterPage = new HomeCommonPage01Adapter(R.layout.item_common_list, dataPage, wfMode);//绑定数据
        }
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//列表项点击事件
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resell and recruit items call clickReadItem before navigating; this does not
                // stop the navigation below.
                if (!StringUtil.isEmpty(modualsId)
                        && (modualsId.contains("resell") || modualsId.contains("recruit"))) {
                    clickReadItem(position);
                }
                // The broker module opens the broker profile keyed by the item's userId and
                // returns early, so the generic detail screen is skipped.
                if ("service_dcjjr".equals(modualsId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("brokerId", dataPage.get(position).getUserId());
                    startActivity(BrokerDetailsActivity.class, bundle);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });

    }

    /**
     * 初始化时间排列
     */
    private void initTagTime() {
        // Only resell modules show time chips; dataTimeOption is built once, pairing each label
        // with the type code at the same index.
        if (modualsId.contains("resell")) {
            rvTagTime.setVisibility(View.VISIBLE);
            if (dataTimeOption == null) {
                dataTimeOption = new ArrayList<>();
                for (int i = 0; i < timeOptionArray.length; i++) {
                    TimeOption timeOption = new TimeOption();
                    timeOption.setTimeName(timeOptionArray[i]);
                    timeOption.setTimeType(timeOptionTypeArray[i]);
                    dataTimeOption.add(timeOption);
                }
            }

            rvTagTime.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            timeOptionAdapter = new TimeOptionAdapter(R.layout.item_time_option, dataTimeOption);
            rvTagTime.addItemDecoration(new SpaceDecoration(DensityUtil.dipToPix(this, 4), 0, false));
            rvTagTime.setAdapter(timeOptionAdapter);
            timeOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//时间选项
                    // A -1 from setSelectIndex clears the time filter to an empty string;
                    // otherwise the code at the tapped position is used, so position 2 gives "3".
                    // The reload passes isInit true, so no pull animation is triggered.
                    int index = timeOptionAdapter.setSelectIndex(position);
                    timeOptionAdapter.notifyDataSetChanged();
                    if (index != -1) {
                        resellTimeOption = timeOptionTypeArray[position];
                    } else {
                        resellTimeOption = "";
                    }
                    queryDataList(false, true);
                }
            });
        } else {
            rvTagTime.setVisibility(View.GONE);
        }
    }

    /**
     * Runs at init and again after every banner response. When there are no ads, one placeholder
     * Home with a local image is added, so the banner always has at least one page; slides change
     * every 6000 ms.
     */
    private void initBanner() {
        //初始化数据
        if (data0 == null) {
            data0 = new ArrayList<>();
        }

        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }

        banner.setImages(data0)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Fast repeat taps are ignored; the tapped item's skipUrl and the item
                        // itself go to WfUtil.toWeb.
                        if (!ClickUtil.isFastDoubleClick()) {
                            WfUtil.toWeb(HomeTwo04Activity.this, data0.get(position).getSkipUrl(),data0.get(position));
                        }
                    }
                })
                .start();
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_add, R.id.iv_approve, R.id.tv_area_current, R.id.tv_area_all, R.id.iv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_map://地图
                // The map needs a logged-in user; otherwise the login screen opens and nothing
                // else happens.
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                // Resell modules open the resell map variant. Both variants receive wfMode's
                // module id under "id".
                if (modualsId.contains("resell")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", wfMode.getModualsId());
                    startActivity(MapResellDataListActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", wfMode.getModualsId());
                    startActivity(MapDataListActivity.class, bundle);
                }
                break;
            case R.id.iv_search://搜索
                // The search screen gets the module ids plus searchIndex "1", and the tapped
                // view's id as temporaryId for the scale-up transition.
                Bundle bundleSearch = new Bundle();
                bundleSearch.putString("modualsId", modualsId);
                bundleSearch.putString("appModulesRelationId", appModulesRelationId);//查询使用
                bundleSearch.putString("searchIndex", "1");
                bundleSearch.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class, bundleSearch, view, "transition_anim_search");
                break;
            case R.id.iv_add://添加
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                // Before publishing, recruit modules hand off to ApproveUtil and the broker module
                // checks broker status; both return early.
                if (modualsId.contains("recruit")) {//招聘需要先判断企业是否已经认证
                    ApproveUtil.queryRecruitData(getActivity(), modualsId);
                    return;
                }

                if (modualsId.equals("service_dcjjr")) {
                    queryDataBroker();
                    return;
                }

                // Service modules with a name use the publish overload that also carries the name
                // and isFilter; all others call the plain overload.
                if (modualsId.contains("service") && modulesName != null) {
                    WfUtil.toPagePublish(HomeTwo04Activity.this, modualsId, modulesName, isFilter);
                } else {
                    WfUtil.toPagePublish(HomeTwo04Activity.this, modualsId);//直接跳发布界面
                }
                break;
            case R.id.tv_area_current://当前区域
                showArea(false);
                break;
            case R.id.tv_area_all://全区
                //隐藏提示
                SPUtils.putBoolean(activity, "hint2_home",false);
                // Storing false here keeps the hint hidden in initHint from now on, not only for
                // this visit.
                llHint2Container.setVisibility(View.GONE);

                showArea(true);
                break;
        }
    }

    /**
     * The loading dialog is shown first. The request is sent only when a user with a non-empty id
     * is logged in, and it carries an empty parameter map.
     */
    private void queryDataBroker() {
        showDialog();
        User user = AppGlobal.getUser();
        if (user != null && !StringUtil.isEmpty(user.getId())) {
            HashMap<String, String> map = new HashMap<>();
            OkUtil.getRequets(ApiConstant.BROKER_STATE, "查询用户经纪人认证状态", map, new JsonCallback<ResponseBean<String>>() {
                @Override
                public void onSuccess(Response<ResponseBean<String>> response) {
                    dismissDialog();
                    // The data string is parsed into a Broker through ParseUtil. Nothing more
                    // happens when the activity is finishing or parsing gave null.
                    Broker broker = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<Broker>>() {
                    });
                    if (isFinishing()||broker==null)
                        return;
                    //认证状态映射为页面类型
                    int type = -1;
                    // A null status becomes "" because a switch on a null String throws. Mapping:
                    // "1" gives 0 and "3" gives 1, both opening BrokerAlreadyActivity with the
                    // broker; "5" gives 2, which opens BrokerPassActivity; "2", "4" and any other
                    // value lead to the certification web page.
                    switch (broker.getAuthenticationStatus() == null ? "" : broker.getAuthenticationStatus()) {
                        case "1":
                            type = 0;
                            break;
                        case "2":
                            type = 3;
                            break;
                        case "3":
                            type = 1;
                            break;
                        case "4":
                            type = 4;
                            break;
                        case "5":
                            type = 2;
                            break;
                    }

                    if (type == 0 || type == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("broker", broker);
                        startActivity(BrokerAlreadyActivity.class, bundle);
                    } else if (type == 2) {
                        startActivity(BrokerPassActivity.class);
                    } else {
                        WfUtil.toMyWeb(activity, ApiConstant.WEB_MANAGERCERTIFICATION, false, "经纪人认证");
                    }
                }

                @Override
                public void onError(Response<ResponseBean<String>> response) {
                    super.onError(response);
                    dismissDialog();
                }
            });
        }
    }

    //显示区域
    private void showArea(boolean isAllCity) {
        // The parameter shadows the inherited field, hence the explicit this. The two chips swap
        // filled and bordered styles to show the active scope.
        this.isAllCity = isAllCity;

        if(!isAllCity){
            tvAreaCurrent.setTextColor(getResources().getColor(R.color.white, null));
            tvAreaCurrent.setBackgroundResource(R.drawable.shape_green_fill_circle);
            tvAreaAll.setTextColor(getResources().getColor(R.color.green_text, null));
            tvAreaAll.setBackgroundResource(R.drawable.shape_green_border_cilcle);
        }else{
            tvAreaCurrent.setTextColor(getResources().getColor(R.color.green_text, null));
            tvAreaCurrent.setBackgroundResource(R.drawable.shape_green_border_cilcle);
            tvAreaAll.setTextColor(getResources().getColor(R.color.white, null));
            tvAreaAll.setBackgroundResource(R.drawable.shape_green_fill_circle);
        }


        // Resets the tags and the inherited tag data, then reloads page one and the banner with
        // isInit true, so the pull header does not animate.
        ctl.init(typeNameList);
        initTagData();//初始化数据
        queryDataList(false, true);//请求数据
        queryDataMode();
    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean isLoadMore) {
        if (isFinishing()) {
            return;
        }

        if (!isLoadMore) {//重置
            if (data != null && data.getRecords() != null)
                dataPage = data.getRecords();
            adapterPage.setNewData(dataPage);

            mSpring.setEnableFooter(true);

            initEmpty();
        } else {//加载
            if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
                dataPage.addAll(data.getRecords());
                adapterPage.setNewData(dataPage);
            } else {
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            }
        }
    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> data) {
        if (isFinishing()) {
            return;
        }
        if (data != null && data.getModulesAd() != null && data.getModulesAd().getList() != null) {
            data0 = data.getModulesAd().getList();
        } else {
            data0.clear();
        }
        initBanner();
    }

    @Override
    protected void startLoad(boolean isLoadMore, boolean isInit) {
        if (!isInit && !isLoadMore) {
            if (mSpring != null)
                mSpring.callFresh();
        }
    }

    @Override
    protected void endLoad(boolean isLoadMore) {
        if (mSpring != null)
            mSpring.onFinishFreshAndLoad();
    }

    @Override
    protected void popDismiss() {
        // Closing a category popup moves the selection back to tag 0.
        ctl.selectTag(0);
    }

    @Override
    protected void initEmpty() {
        // An empty or null dataPage swaps the list for the empty view.
        if (dataPage == null || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);

            //如果是求租求助、房产出售、商铺出租、房屋资源、租售房要显示切换全美的
            if (modualsId.contains("calling")
                    || modualsId.contains("lease_fwcz")
                    || modualsId.contains("ask_fwqz")
                    || modualsId.contains("lease_spcz")
                    || modualsId.contains("sell_fccs")
                    ||modualsId.contains("used")) {
                ll_tip.setVisibility(View.VISIBLE);
                tvEmptyName.setVisibility(View.GONE);

                tv_switch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //切换全美
                        showArea(true);
                    }
                });
            }


        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void typeError() {
        // Like popDismiss, a failed type lookup moves the selection back to tag 0, but only while
        // ctl is bound.
        if(ctl==null)
            return;
        ctl.selectTag(0);
    }

    @Override
    protected void selectCity(City city) {
        // Both scopes label tag 1 with the city; only the regional scope also updates the
        // current-area chip. A null city puts back the "区域" label.
        if (city != null) {
            if(isAllCity){
                ctl.setTag1(city.getStateCnName());
            }else{
                ctl.setTag1(city.getStateCnName());
                tvAreaCurrent.setText(city.getStateCnName());//修改当前城市
            }

        } else {
            ctl.setTag1("区域");
        }
    }

    @Override
    protected void selectTag(int tagTag, TypeClassify typeClassify) {
        // Only tag numbers 2 and 3 update a label; any other value is ignored.
        if (tagTag == 2) {
            ctl.setTag2(typeClassify.getName());
        } else if (tagTag == 3) {
            ctl.setTag3(typeClassify.getName());
        }
    }

    /**
     * 详情界面关闭后刷新当前界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent event) {
        // Only the "detail_finish" code reloads page one; isInit false means startLoad shows the
        // refresh header.
        if ("detail_finish".equals(event.getCode())) {
            queryDataList(false, false);
        }
    }


}
