/*
 * Shows a module home page, chosen by modualsId, with an ad banner, two grids of entries, a grid
 * of brokers and a bottom sheet of publish options. onInit sets up the pull-to-refresh header,
 * picks the item layout, creates the three grid adapters, wires the scroll fade and the banner,
 * and then asks for data through queryDataMode. refreshNetDataMode then puts the fetched lists
 * into the list fields and the adapters and rebuilds the banner. The click handlers read those
 * same list fields, so a tap resolves against the latest data that was set.
 */
package com.pridalix.wfus.activity.home;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcDisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.broker.BrokerDetailsActivity;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.Home6Adapter;
import com.pridalix.wfus.adapter.Home7Adapter;
import com.pridalix.wfus.adapter.HomeBrokerAdapter;
import com.pridalix.wfus.adapter.HomeCommonAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.Broker;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.SpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 带经纪人板块的首页
 * </pre>
 */

public class HomeTwo02Activity extends BaseHomeTwoActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search_top01)
    LinearLayout llSearchTop01;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_broker)
    TextView tvBroker;//经纪人标题

    /**
     * Ad entries for the banner. initBanner turns null into an empty list and adds a default-image
     * entry when the list is empty, so the banner is never given an empty list.
     */
    private List<Home> data0 = new ArrayList<>();//广告位
    /**
     * Entries of the first module list (index 0), shown four per row in recycler1. The item click
     * handler reads this field, so reassigning it in refreshNetDataMode also changes what a tap
     * resolves to.
     */
    private List<Home> data1 = new ArrayList<>();
    /**
     * Entries of the second module list (index 1), shown two per row in recycler2.
     */
    private List<Home> data2 = new ArrayList<>();
    private List<Broker.BrokerDetail> data3 = new ArrayList<>();//经纪人

    /**
     * Filled by initDialogData from the constant name and image arrays. It stays empty for modules
     * other than "house" and "used", which leaves the publish sheet with no items.
     */
    private List<Home> dataDialog = new ArrayList<>();//点击加号弹出的数据

    private HomeCommonAdapter adapter1;
    private Home6Adapter adapter2;
    private HomeBrokerAdapter adapter3;//经纪人

    //item布局ID
    private int layoutId;

    private String aesStr;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two02);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateImg(llSearchTop01);
    }


    @Override
    protected void onInit() {
        // Order matters here. initUi sets layoutId before initRecycler1 passes it to adapter1, and
        // all three adapters exist before queryDataMode can deliver data to refreshNetDataMode.
        // initBanner runs on the still-empty ad list, so the default image shows until data
        // arrives.
        super.onInit();
        initSpring();
        initUi();
        initRecycler1();
        initRecycler2();
        initRecycler3();
        initScroll();
        initBanner();
        initData();
        initLocalData();
        queryDataMode();

        initDialogData();
    }

    private void initUi() {
        // Every module except "used" gets item_home8. "used" gets item_home11 and starts with the
        // broker title and grid hidden.
        if ("house".equals(modualsId)) {
            layoutId = R.layout.item_home8;
        } else if ("used".equals(modualsId)) {
            layoutId = R.layout.item_home11;
            //二手没有经纪人，不显示
            tvBroker.setVisibility(View.GONE);
            recycler3.setVisibility(View.GONE);
        } else {
            layoutId = R.layout.item_home8;
        }
    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean first) {
    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> data) {
        // Each list is replaced only when the response carries it, and missing parts keep their
        // previous contents. Example: a response whose getModulesList has one entry updates data1
        // and leaves data2 as it was.
        if (data != null && data.getModulesAd() != null) {
            data0 = data.getModulesAd().getList();
        }


        if (data != null && data.getModulesList() != null && data.getModulesList().size() > 0) {
            data1 = data.getModulesList().get(0).getList();
        }
        if (data != null && data.getModulesList() != null && data.getModulesList().size() > 1) {
            data2 = data.getModulesList().get(1).getList();
        }
        if (data != null && data.getBrokerList() != null && data.getBrokerList().getList() != null) {
            data3 = data.getBrokerList().getList();
        }
        adapter1.setDataList(data1);
        adapter2.setDataList(data2);
        adapter3.setNewData(data3);


        //经纪人如果为null
        if (data3 == null || data3.size() == 0) {
            // A null or empty broker list hides both the title and the grid. Any entries show them
            // again, whatever initUi set before.
            tvBroker.setVisibility(View.GONE);
            recycler3.setVisibility(View.GONE);
        } else {
            tvBroker.setVisibility(View.VISIBLE);
            recycler3.setVisibility(View.VISIBLE);
        }


        // Rebuilds the banner from the current data0. If the response had no ad part, the earlier
        // list is shown again, possibly just the default image.
        initBanner();
    }

    @Override
    protected void typeError() {

    }

    @Override
    protected void selectCity(City city) {

    }

    @Override
    protected void popDismiss() {

    }

    @Override
    protected void selectTag(int pos, TypeClassify type) {

    }

    @Override
    protected void startLoad(boolean isFirst, boolean isLoadMore) {
        // Only a plain refresh, neither the first load nor a load-more, plays the spring header's
        // refresh animation.
        if (!isLoadMore && !isFirst) {
            if (mSpring != null) {
                mSpring.callFresh();
            }
        }
    }

    @Override
    protected void endLoad(boolean isFirst) {
        // Ends the refresh and load-more states, whichever one is running.
        if (mSpring != null) {
            mSpring.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void initEmpty() {

    }

    private void initData() {

    }

    private void initDialogData() {
        if ("house".equals(modualsId)) {
            // The image arrays are indexed by the position in the name arrays, so HOUSE_IDS and
            // USED_IDS must each have at least as many entries as their name array. Each call
            // appends to dataDialog.
            for (int i = 0; i < AppConstant.HOUSE_NAME.length; i++) {
                Home temp = new Home();
                temp.setImgId(AppConstant.HOUSE_IDS[i]);
                temp.setName(AppConstant.HOUSE_NAME[i]);
                dataDialog.add(temp);
            }

        } else if ("used".equals(modualsId)) {
            for (int i = 0; i < AppConstant.USED_NAME.length; i++) {
                Home temp = new Home();
                temp.setImgId(AppConstant.USED_IDS[i]);
                temp.setName(AppConstant.USED_NAME[i]);
                dataDialog.add(temp);
            }
        }

    }

    /**
     * Fades the top search bar in as the page scrolls over the banner. mutate() gives the bar its
     * own drawable state, so the alpha changes do not reach other views that share the same
     * background. Starting at alpha 0 makes the bar transparent above the banner.
     */
    private void initScroll() {
        //设置背景透明
        llSearchTop01.getBackground().mutate().setAlpha(0);

        //滚动监听器
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //轮播图高度按180dp计算
                int bannerHeight = AcDisplayUtil.dip2px(HomeTwo02Activity.this, 180);

                //超出轮播图
                if (scrollY > bannerHeight) {
                    llSearchTop01.getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255);
                } else {
                    Drawable drawable = llSearchTop01.getBackground().mutate();
                    // Alpha grows linearly with the scroll. With a bannerHeight of 540 px, scrollY
                    // 270 gives 255*270/540 = 127. Multiplying before dividing keeps this integer
                    // result; computing scrollY/bannerHeight first would give 0 for every scroll
                    // inside the banner.
                    int temp = 255 * scrollY / bannerHeight;
                    drawable.setAlpha(temp);
                    setStatusBarAlpha(temp);
                }
            }
        });
    }


    /**
     * Hides the search bar while the refresh header is pressed and restores it on release, so the
     * bar does not cover the pulled header. A completed pull reloads the page through
     * queryDataMode.
     */
    private void initSpring() {
        //Header监听
        refreshHeader.setOnRefreshListene(new RefreshHeader.OnRefreshListener() {
            @Override
            public void onPress() {
                //按下
                llSearchTop01.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onUp() {
                llSearchTop01.setVisibility(View.VISIBLE);
            }
        });

        mSpring.setHeader(refreshHeader);

        mSpring.setType(SpringView.Type.FOLLOW);

        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryDataMode();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    private void initRecycler1() {
        // Four-column grid. Nested scrolling is off so that the outer NestedScrollView does all
        // the scrolling.
        recycler1.setLayoutManager(new GridLayoutManager(this, 4));
        recycler1.setNestedScrollingEnabled(false);

        adapter1 = new HomeCommonAdapter(layoutId, data1);

        recycler1.addItemDecoration(new SpaceItemDecoration(0, 25));
        recycler1.setAdapter(adapter1);


        // A tap passes the entry's skip URL, code and relation id to WfUtil.toPageMode. The
        // position indexes the current data1 field.
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //房产、二手的跳转
                WfUtil.toPageMode(activity, data1.get(position).getSkipUrl(), data1.get(position).getCode(),
                        data1.get(position).getAppModulesRelationId());
            }
        });
    }

    private void initRecycler2() {
        recycler2.setLayoutManager(new GridLayoutManager(this, 2));
        recycler2.setNestedScrollingEnabled(false);

        adapter2 = new Home6Adapter(R.layout.item_home6, data2);

        recycler2.setAdapter(adapter2);


        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes an empty string as the third argument, followed by the entry's relation
                // id, name and final flag.
                WfUtil.toServicePageMode(HomeTwo02Activity.this, data2.get(position).getSkipUrl(), data2.get(position).getCode(),
                        "",
                        data2.get(position).getAppModulesRelationId(),
                        data2.get(position).getName(),
                        data2.get(position).isFinal());
            }
        });
    }

    private void initRecycler3() {
        recycler3.setLayoutManager(new GridLayoutManager(this, 3));
        recycler3.setNestedScrollingEnabled(false);

        adapter3 = new HomeBrokerAdapter(R.layout.item_home_broker, data3);

        recycler3.setAdapter(adapter3);


        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Routes by ifOut. "3" opens BrokerDetailsActivity with the brokerId, while "0"
                // and "1" open skipUrl through WfUtil.toMyWeb. Any other value, or null, does
                // nothing.
                if (data3.get(position).getIfOut() != null && "3".equals(data3.get(position).getIfOut())) {
                    //经纪人  in 0是外部链接    1是爬虫链接   2是公众号链接   3是经纪人链接
                    Bundle bundle = new Bundle();
                    bundle.putString("brokerId", data3.get(position).getBrokerId());
                    startActivity(BrokerDetailsActivity.class, bundle);

                } else if (data3.get(position).getIfOut() != null && "0".equals(data3.get(position).getIfOut())) {
                    WfUtil.toMyWeb(getActivity(), data3.get(position).getSkipUrl());
                } else if (data3.get(position).getIfOut() != null && "1".equals(data3.get(position).getIfOut())) {
                    WfUtil.toMyWeb(getActivity(), data3.get(position).getSkipUrl());
                }
            }
        });
    }

    private void initBanner() {
        // Skips the banner setup once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        //没有广告时显示默认图
        if (data0.size() == 0) {
            // The placeholder is added to data0 itself, so it stays until a response supplies an
            // ad list.
            Home temp = new Home();
            temp.setImgId(R.mipmap.ic_default);
            data0.add(temp);
        }

        // Autoplays every 6000 ms with a centred circle indicator. ClickUtil filters fast repeated
        // taps before the tapped entry's URL is opened.
        banner.setImages(data0)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(6000).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!ClickUtil.isFastDoubleClick()) {
                    WfUtil.toWeb(HomeTwo02Activity.this, data0.get(position).getSkipUrl(),data0.get(position));
                }
            }
        }).start();
    }

    //底部展开更多选项
    private void showBottomDialog() {
        // Builds a bottom sheet that fills the width and wraps its content. Its child views are
        // looked up on the dialog after show().
        final Dialog dialog = new Dialog(HomeTwo02Activity.this, R.style.Mydialog);
        View view = View.inflate(HomeTwo02Activity.this, R.layout.dialog_custom_home, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ac_anim_popup_dir);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        ImageView ivCancel = dialog.findViewById(R.id.iv_cancel);
        RecyclerView recycler = dialog.findViewById(R.id.recycler);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);

        tvTitle.setOnClickListener(new View.OnClickListener() {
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


        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setNestedScrollingEnabled(false);

        Home7Adapter adapter = new Home7Adapter(R.layout.item_home7, dataDialog);

        recycler.setAdapter(adapter);



        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tapped position to a publish relation id. For "house", any position
                // past 3 keeps the default "lease_fwcz". Every other module, not only "used",
                // takes the second table, where unknown positions fall back to "used_car".
                // Example: "used" at position 2 gives "used_restaurant".
                String appModulesRelationId = "lease_fwcz";

                if ("house".equals(modualsId)) {
                    //房产
                    switch (position) {
                        case 0:
                            appModulesRelationId = "lease_fwcz";
                            break;
                        case 1:
                            appModulesRelationId = "ask_fwqz";//求租
                            break;
                        case 2:
                            //商铺出租
                            appModulesRelationId = "lease_spcz";
                            break;
                        case 3:
                            appModulesRelationId = "sell_fccs";
                            break;
                    }
                } else {
                    //二手

                    switch (position) {
                        case 0:
                            appModulesRelationId = "used_car";
                            break;
                        case 1:
                            appModulesRelationId = "used_product";
                            break;
                        case 2:
                            appModulesRelationId = "used_restaurant";
                            break;
                        case 3:
                            appModulesRelationId = "used_wsqu";
                            break;
                        default:
                            appModulesRelationId = "used_car";
                            break;
                    }
                }


                WfUtil.toPagePublish(activity, appModulesRelationId);

            }
        });


    }


    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                //搜索逻辑 -- 带入分类id让用户可以直接搜分类   传递一个数字searchIndex
                Bundle bundle = new Bundle();
                // The search page receives the module id, the inherited relation id, searchIndex
                // "1", type 1 and the id of the tapped view, and it opens with a scale-up
                // animation from that view.
                bundle.putString("modualsId", modualsId);
                bundle.putString("appModulesRelationId", appModulesRelationId);
                bundle.putString("searchIndex", "1");

                bundle.putInt("type", 1);
                bundle.putInt("temporaryId", view.getId());

                startActivityScaleUpAnim(SearchActivity.class, bundle, view, "transition_anim_search");

                break;
            case R.id.iv_add:
                //发布需要登录
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }


                showBottomDialog();

                break;
        }
    }

}
