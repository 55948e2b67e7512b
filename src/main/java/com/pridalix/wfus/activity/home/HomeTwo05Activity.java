/*
 * Shows a module home screen with a banner carousel, a four-column grid of module entries, a row
 * of filter tags and a paged list of records, all inside a pull-to-refresh scroll view. onInit
 * sets up each view and then requests the list and the module data. The results come back through
 * refreshNetDataList and refreshNetDataMode, which fill dataPage, data0 and data1 and rebind the
 * adapters. The tag row opens region or type popups, and their choices return through selectCity
 * and selectTag. Scrolling fades in the header bar and, when enabled, moves the tag row between
 * two containers so it stays pinned at the top.
 */
package com.pridalix.wfus.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcDisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.DiningPageAdapter;
import com.pridalix.wfus.adapter.Home7Adapter;
import com.pridalix.wfus.adapter.HomeCommonAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTagLayout;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.SpaceItemDecoration;
import com.pridalix.wfus.view.dialog.ContactUsDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class HomeTwo05Activity extends BaseHomeTwoActivity{

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.ctl)
    CustomTagLayout ctl;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_cooperation)
    ImageView ivCooperation;
    @BindView(R.id.ll_search_top03)
    RelativeLayout llSearchTop03;

    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Normal home of the tag row inside the scrolled content; initScroll moves ctl between this
     * container and llScrollview.
     */
    @BindView(R.id.ll_ctl)
    LinearLayout llCtl;
    /**
     * Second container for ctl, used while the content is scrolled to mHeight or beyond, so the
     * tag row stays visible.
     */
    @BindView(R.id.ll_scrollview)
    LinearLayout llScrollview;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two05);
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler; only after that can the
        // header bar be passed to setStateImg.
        ButterKnife.bind(this);
        setStateImg(llSearchTop03);

    }

    @Override
    protected void onInit() {
        super.onInit();
        // Views and adapters are set up before any data is requested, so the result callbacks find
        // adapter1, adapterPage and mSpring ready.
        initSpring();
        initRecycler1();
        initRecyclerPage();
        initScroll();
        initBanner();
        initTag();
        initData();
        initLocalData();
        // Loads the first page as a normal refresh (false means not load-more), then the module
        // data for the banner and the grid.
        queryDataList(false, true);
        queryDataMode();
    }


    private void initTag() {
        // With no type labels the tag row is hidden, but the click listener below is still
        // attached.
        if (wfMode.getTypeDataArr() == null || wfMode.getTypeDataArr().length == 0) {
            ctl.setVisibility(View.GONE);
        } else {
            ctl.setVisibility(View.VISIBLE);
            //初始化选项卡数据
            typeNameList = new ArrayList<>();
            for (int i = 0; i < wfMode.getTypeDataArr().length; i++) {
                typeNameList.add(wfMode.getTypeDataArr()[i]);
            }
            // When types are not clickable, the screen title is appended as an extra tag and
            // marked with an icon; with three type labels the list has four entries and showIvTag
            // gets index 3.
            if(!wfMode.isClickType()){
                //放最后一个
                typeNameList.add(wfMode.getTitle());
                ctl.showIvTag(typeNameList.size()-1);
            }
            ctl.init(typeNameList);
        }
        // Tag 1 always opens the region popup. Any other position p reads type label p-1, so tag 2
        // uses the second label. The label text picks which type list to show: if it is not loaded
        // yet it is fetched through queryDataType, otherwise the loaded list is shown.
        ctl.setClickTag(new CustomTagLayout.onClickTag() {
            @Override
            public void onClick(View v, int position) {
                LogUtil.i("type-->position:"+ position);
                if(position == 1){
                    //地区
                    if (isAllCity) {
                        showCityAllPopupWindow(v,0);
                    } else {
                        showCityPopupWindow(v,0);
                    }
                    return;
                }
                // When this check fails, for example when type labels are not clickable or the
                // position is beyond the label count, the highlight falls back to tag 0.
                if (wfMode.getTypeDataArr().length >= position && wfMode != null && wfMode.isClickType()) {
                    //有类型选图过滤
                    if ("职位".equals(wfMode.getTypeDataArr()[position - 1])) {
                        if (typePosition == null) {
                            queryDataType(v, wfMode.getTypePosition(),position);
                        } else {
                            showPopupWindow(v, typePosition,position,wfMode.getTypePosition());
                        }
                    } else if ("类型".equals(wfMode.getTypeDataArr()[position - 1])) {
                        if (typeType == null) {
                            queryDataType(v, wfMode.getTypeType(),position);
                        } else {
                            showPopupWindow(v, typeType,position,wfMode.getTypeType());
                        }
                    } else if ("户型".equals(wfMode.getTypeDataArr()[position - 1])){
                        if (typeHouseType == null) {
                            queryDataType(v, wfMode.getTypeHouseType(),position);
                        } else {
                            showPopupWindow(v, typeHouseType,position,wfMode.getTypeHouseType());
                        }
                    }else{
                        // A label other than these three has no type list, so only a toast is
                        // shown.
                        ToastUtil.showShort(activity,"该类型未配置");
                    }
                } else {
                    ctl.selectTag(0, true);
                }
            }
        });
    }


    //滑动处理
    int mHeight = 0;
    /**
     * mHeight is the scroll offset, in pixels, at which the tag row is pinned. It is set in
     * onWindowFocusChanged and stays 0 until then, so before that any scroll position pins the
     * row.
     */
    int mHeightCtl = 0;

    private void initScroll() {
        // mutate gives this view its own drawable state, so changing the alpha does not change
        // other views sharing the same background; the bar starts fully transparent.
        llSearchTop03.getBackground().mutate().setAlpha(0);
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //头部透明
                int mHeight = AcDisplayUtil.dip2px(HomeTwo05Activity.this,180);
                if (scrollY > mHeight) {
                    llSearchTop03.getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255);
                } else {
                    llSearchTop03.getBackground().mutate().setAlpha(scrollY * 255 / mHeight);
                    setStatusBarAlpha(scrollY * 255 / mHeight);
                }
                //指针固定
                if(!AppConstant.isOpenSlidingSetTop){
                    return;
                }
                if (scrollY >= HomeTwo05Activity.this.mHeight) {
                    // The parent check stops the row from being removed and re-added on every
                    // scroll event while it already sits in the right container.
                    if (ctl.getParent() != llScrollview) {
                        llCtl.removeView(ctl);
                        llScrollview.addView(ctl);
                    }
                } else if (scrollY < HomeTwo05Activity.this.mHeight) {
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
        // Layout positions are read once the window has focus. The threshold is the tag row's top
        // minus the header height minus 65 px; for example, a top of 900 and a header of 150 give
        // 685.
        if (hasFocus) {
            mHeight = llCtl.getTop() - llSearchTop03.getHeight()-65;
            mHeightCtl = llCtl.getHeight();
        }
    }


    private void initSpring() {
        // The header bar is hidden while the refresh header is pressed and shown again when it is
        // released.
        refreshHeader.setOnRefreshListene(new RefreshHeader.OnRefreshListener() {
            @Override
            public void onPress() {
                llSearchTop03.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onUp() {
                llSearchTop03.setVisibility(View.VISIBLE);
            }
        });
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        // Pull-down reloads the first page and the module data; pull-up asks only for the next
        // page.
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryDataList(false, false);
                queryDataMode();
            }

            @Override
            public void onLoadmore() {
                queryDataList(true, false);
            }
        });
    }


    private void initRecycler1() {
        // Four columns, with nested scrolling off so the outer NestedScrollView does all the
        // scrolling.
        recycler1.setLayoutManager(new GridLayoutManager(this, 4));
        recycler1.setNestedScrollingEnabled(false);
        adapter1 = new HomeCommonAdapter(R.layout.item_home9, data1);
        recycler1.addItemDecoration(new SpaceItemDecoration(0, 25));
        recycler1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each entry opens its target page from its own skip URL, code and relation id.
                WfUtil.toPageMode(HomeTwo05Activity.this, data1.get(position).getSkipUrl(), data1.get(position).getCode(),data1.get(position).getAppModulesRelationId());
            }
        });

    }

    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        recyclerPage.setNestedScrollingEnabled(false);
        adapterPage = new DiningPageAdapter(R.layout.item_dining_page, dataPage);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen class comes from wfMode, and it receives the record id plus
                // the module id.
                Bundle bundle = new Bundle();
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });

    }

    private void initBanner() {
        // The banner never starts empty: with no ad data, a single placeholder image is shown.
        // This also runs after each module-data refresh, which may replace data0 with an empty
        // list or null.
        if(data0 == null){
            data0 = new ArrayList<>();
        }
        //自定义部分
        if (data0.size() == 0) {
            //没数据展示默认的
            Home tp = new Home();
            tp.setImgId(R.mipmap.ic_default);
            data0.add(tp);
        }
        banner.setImages(data0).setImageLoader(new GlideImageLoader()).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Fast repeated taps are ignored, so one tap opens only one page.
                        if (!ClickUtil.isFastDoubleClick()) {
                            WfUtil.toWeb(HomeTwo05Activity.this, data0.get(position).getSkipUrl(), data0.get(position));
                        }
                    }
                }).start();
    }


    private void initData(){

    }

    @OnClick({R.id.iv_back, R.id.tv_search,  R.id.iv_cooperation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://退出
                finish();
                break;
            case R.id.tv_search://搜索
                // The module ids, a search index and the tapped view's id go to the search screen,
                // and the tapped view is the origin of the scale-up transition.
                Bundle bundle = new Bundle();
                bundle.putString("modualsId", modualsId);
                bundle.putString("appModulesRelationId", appModulesRelationId);
                bundle.putString("searchIndex", "1");
                bundle.putInt("temporaryId",view.getId());
                startActivityScaleUpAnim(SearchActivity.class,bundle,view,"transition_anim_search");
                break;

            case R.id.iv_cooperation://合作或者发布
                // Publishing requires login. Logged-in users whose employee flag is 1 or 3 publish
                // directly when type labels exist, or otherwise pick a module in the bottom sheet;
                // every other user gets the contact dialog.
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if ("1".equals(AppGlobal.getUser().getIfEmployee()) || "3".equals(AppGlobal.getUser().getIfEmployee())) {
                    if (wfMode.getTypeDataArr() != null && wfMode.getTypeDataArr().length != 0) {
                        WfUtil.toPagePublish(this, modualsId);
                    } else {
                        showBottomDialog();
                    }
                } else {
                    new ContactUsDialog(activity).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean isLoadMore) {
        // Results can arrive after the screen has begun closing; they are then dropped.
        if(isFinishing()){
            return;
        }
        // A refresh replaces the page list (kept as is when data is null), re-enables load-more
        // and updates the empty view.
        if (!isLoadMore) {
            //下拉刷新
            if (data != null) {
                dataPage = data.getRecords();
            }
            adapterPage.setNewData(dataPage);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else {  //加载更多
            // Load-more appends the records. An empty or null page means there is no more data, so
            // a toast is shown and the footer stays disabled until the next refresh turns it back
            // on.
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
        if(isFinishing()){
            return;
        }
        //轮播图处理
        if (data != null && data.getModulesAd() != null) {
            data0 = data.getModulesAd().getList();
        }
        //模块列表处理
        if (data != null && data.getModulesList() != null && data.getModulesList().size() > 0) {
            data1 = data.getModulesList().get(0).getList();
        }
        adapter1.setDataList(data1);
        // Rebuilding the banner also restores the placeholder if the new ad list is empty or null.
        initBanner();
    }


    @Override
    protected void startLoad(boolean isLoadMore, boolean isNormalRefresh) {
        // Only a refresh that is neither load-more nor a normal refresh starts the SpringView
        // header animation.
        if (!isNormalRefresh && !isLoadMore) {
            if (mSpring != null) {
                mSpring.callFresh();
            }
        }
    }

    @Override
    protected void endLoad(boolean isLoadMore) {
        if (mSpring != null) {
            // Ends both the pull-down and the pull-up state, whichever one was running.
            mSpring.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void popDismiss() {
        // Closing a popup returns the tag highlight to tag 0.
        ctl.selectTag(0);
    }

    @Override
    protected void initEmpty() {
        // A null list and an empty list both show the empty view in place of the list.
        if (dataPage == null || dataPage.size()==0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void typeError() {
        // A failed type load resets the highlight to tag 0 in the same way.
        ctl.selectTag(0);
    }

    @Override
    protected void selectCity(City city) {
        // A null city resets tag 1 to its default label.
        if (city != null) {
            if (isAllCity) {
                ctl.setTag1(city.getStateCnName());
            } else {
                ctl.setTag1(city.getStateCnName());
            }
        }else{
            ctl.setTag1("区域");
        }
    }

    @Override
    protected void selectTag(int index, TypeClassify ty) {
        // Only tags 2 and 3 take type names; any other index leaves the row unchanged.
        if (index == 2) {
            ctl.setTag2(ty.getName());
        } else if (index == 3) {
            ctl.setTag3(ty.getName());
        }
    }

    private void showBottomDialog(){
        // Without module entries there is nothing to choose, so no sheet is shown.
        if(data1 == null || data1.size() == 0){
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.Mydialog);
        View view = View.inflate(this, R.layout.dialog_custom_home, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The sheet sits at the bottom, spans the full width and wraps its height; tapping outside
        // it closes it.
        Window window = dialog.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        window.setWindowAnimations(R.style.ac_anim_popup_dir);
        //设置对话框大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        // The child views are looked up from the dialog after its content is set. The title opens
        // the cooperation web page.
        ImageView ivCancel = dialog.findViewById(R.id.iv_cancel);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WfUtil.toWeb(activity, ApiConstant.WEB_BUSINESS_COOPERATION);
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setNestedScrollingEnabled(false);

        // The sheet shows the same data1 list, and tapping an entry publishes under that entry's
        // code rather than under modualsId.
        Home7Adapter adapterT = new Home7Adapter(R.layout.item_home7, data1);
        recyclerView.setAdapter(adapterT);
        adapterT.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WfUtil.toPagePublish(activity, data1.get(position).getCode());
            }
        });
    }


}
