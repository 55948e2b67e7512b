/*
 * Runs a home screen made of an ad banner and four grid lists fed from the inherited data0 to
 * data4 slots. onInit wires the refresh control, the grids, the scroll fading and the banner
 * before calling queryDataMode. refreshNetDataMode assigns each module list of a HomeCommonData
 * result to its slot and re-points the adapters at them. Pull-to-refresh and a "detail_finish"
 * DetailEvent both rerun queryDataMode. Scrolling fades in the search bar background and the
 * status bar together, and the add button opens a bottom dialog of eight publish categories for
 * logged-in users.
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
import com.pridalix.wfus.activity.approve.ApproveUtil;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.Home6Adapter;
import com.pridalix.wfus.adapter.Home7Adapter;
import com.pridalix.wfus.adapter.HomeCommonAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.been.databeen.HomeListData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.SpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTwo01Activity extends BaseHomeTwoActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.ll_search_top01)
    LinearLayout llSearchTop01;
    @BindView(R.id.recycler4)
    RecyclerView recycler4;
    /**
     * Only list 3 keeps its adapter here, because it uses Home6Adapter; adapter1, adapter2 and
     * adapter4 and all data lists are inherited fields.
     */
    private Home6Adapter adapter3;
    /**
     * Items shown in the publish dialog. The position of each item decides its pageType in
     * showBottomDialog, so the order of the arrays below matters.
     */
    private List<Home> dataDialog = new ArrayList<>();
    /**
     * Labels for the publish dialog, in the same order as dialogIds and the position switch. Both
     * arrays must keep the same length, because initDialogData reads dialogIds at every index of
     * dialogNames.
     */
    private static String dialogNames[] = {
            "餐饮招聘", "美甲招聘", "文职招聘", "按摩美容", "校园招聘", "其他招聘", "餐饮求职", "其他求职"
    };
    private static int dialogIds[] = {
            R.mipmap.ic_canyinzhaopin_fabu, R.mipmap.ic_meijiazhaopin_fabu, R.mipmap.ic_wenzhizhaopin_fabu,
            R.mipmap.ic_anmo_fabu, R.mipmap.ic_xiaoyuan_fabu, R.mipmap.ic_qita_fabu,
            R.mipmap.ic_canyinqiuzhi_fabu, R.mipmap.ic_qitaqiuzhi_fabu
    };

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two01);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and click bindings through
        // HomeTwo01Activity_ViewBinding. setStateImg receives llSearchTop01, so it must come after
        // the bind.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateImg(llSearchTop01);
    }

    @Override
    protected void onInit() {
        // The initRecycler methods must create the adapters before refreshNetDataMode calls
        // setDataList on them. initBanner first shows the placeholder image, until a result
        // replaces data0.
        super.onInit();
        initSpring();
        initRecycler1();
        initRecycler2();
        initRecycler3();
        initRecycler4();
        initScroll();
        initBanner();
        initData();
        initLocalData();
        queryDataMode();
        initDialogData();
    }

    /**
     * 发布对话框的数据
     */
    private void initDialogData() {
        // Loops over the length of dialogNames and reads dialogIds at the same index, so a shorter
        // dialogIds would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < dialogNames.length; i++) {
            Home home = new Home();
            home.setImgId(dialogIds[i]);
            home.setName(dialogNames[i]);
            dataDialog.add(home);
        }
    }

    /**
     * 滑动事件
     */
    private void initScroll() {
        // mutate() gives the bar its own drawable state, so changing its alpha does not affect
        // other views that share the same background.
        llSearchTop01.getBackground().mutate().setAlpha(0); // 标题背景透明
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past this threshold, both the bar and the status bar are fully opaque. Below it,
                // the alpha grows linearly with scrollY.
                int height = AcDisplayUtil.dip2px(HomeTwo01Activity.this, 180);
                if (scrollY > height) {  // 完全显示
                    llSearchTop01.getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255);
                } else {
                    // 按滚动距离计算透明度
                    Drawable drawable = llSearchTop01.getBackground().mutate();
                    // Integer math: if dip2px returns 360 for 180, then scrollY 180 gives 180 *
                    // 255 / 360 = 127, and scrollY 0 gives a fully transparent 0.
                    int newValue = scrollY * 255 / height;
                    drawable.setAlpha(newValue);
                    setStatusBarAlpha(newValue);
                }
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initSpring() {
        // While the refresh header is pulled, the search bar is hidden with INVISIBLE, which keeps
        // its layout space. It reappears when the header is released.
        refreshHeader.setOnRefreshListene(new RefreshHeader.OnRefreshListener() {
            @Override
            public void onPress() {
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
                queryDataMode(); //重新 请求数据
            }

            @Override
            public void onLoadmore() {
            }
        });
        mSpring.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LogUtil.i("Spring-->onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LogUtil.i("Spring-->onViewDetachedFromWindow");
            }
        });
    }


    @Override
    protected void startLoad(boolean loadMore, boolean empty) {
        // Only a fresh load that is neither load-more nor empty starts the refresh animation. The
        // null check covers calls made when the view is not bound.
        if (!empty && !loadMore && mSpring != null) {
            mSpring.callFresh();
        }
    }

    @Override
    protected void endLoad(boolean loadMore) {
        if (mSpring != null) {
            // Ends both the refresh state and the load-more state, whichever load finished.
            mSpring.onFinishFreshAndLoad();
        }
    }

    /**
     * 初始化 列表1
     */
    private void initRecycler1() {
        // Nested scrolling is off on each grid, so the outer NestedScrollView does all the
        // scrolling and its listener sees every scroll change.
        recycler1.setLayoutManager(new GridLayoutManager(this, 3));
        recycler1.setNestedScrollingEnabled(false);
        adapter1 = new HomeCommonAdapter(R.layout.item_home4, data1);
        recycler1.addItemDecoration(new SpaceItemDecoration(0, 3));
        recycler1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks read from data1 itself. refreshNetDataMode replaces it together with the
                // adapter's list, so position indexes the list the grid shows.
                WfUtil.toPageMode(HomeTwo01Activity.this, data1.get(position).getSkipUrl(), data1.get(position).getCode(), data1.get(position).getAppModulesRelationId());
            }
        });
    }

    /**
     * 初始化 列表2
     */
    private void initRecycler2() {
        recycler2.setLayoutManager(new GridLayoutManager(this, 2));
        recycler2.setNestedScrollingEnabled(false);
        adapter2 = new HomeCommonAdapter(R.layout.item_home5, data2);
        recycler2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WfUtil.toPageMode(HomeTwo01Activity.this, data2.get(position).getSkipUrl(), data2.get(position).getCode(), data2.get(position).getAppModulesRelationId());
            }
        });
    }

    /**
     * 初始化 列表3
     */
    private void initRecycler3() {
        recycler3.setLayoutManager(new GridLayoutManager(this, 2));
        recycler3.setNestedScrollingEnabled(false);
        adapter3 = new Home6Adapter(R.layout.item_home6, data3);
        recycler3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // List 3 items open a service page instead. They pass an empty string as the
                // fourth argument, plus the item's name and its isFinal flag.
                WfUtil.toServicePageMode(HomeTwo01Activity.this, data3.get(position).getSkipUrl(), data3.get(position).getCode(), "", data3.get(position).getAppModulesRelationId(), data3.get(position).getName(),data3.get(position).isFinal());
            }
        });
    }

    /**
     * 初始化 列表4
     */
    private void initRecycler4() {
        recycler4.setLayoutManager(new GridLayoutManager(this, 2));
        recycler4.setNestedScrollingEnabled(false);
        adapter4 = new HomeCommonAdapter(R.layout.item_home12, data4);
        recycler4.setAdapter(adapter4);
        adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WfUtil.toPageMode(HomeTwo01Activity.this, data4.get(position).getSkipUrl(), data4.get(position).getCode(), data4.get(position).getAppModulesRelationId());
            }
        });
    }

    /**
     * 初始化 广告轮播
     */
    private void initBanner() {
        // A null or empty ad list gets one placeholder item with the ic_default image, so the
        // banner has at least one page. This check runs again after every refresh.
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
                        // Taps for which ClickUtil.isFastDoubleClick returns true are ignored.
                        // Other taps open the ad's skip URL with the clicked Home item.
                        if (!ClickUtil.isFastDoubleClick()) {
                            WfUtil.toWeb(HomeTwo01Activity.this, data0.get(position).getSkipUrl(), data0.get(position));
                        }
                    }
                })
                .start();
    }


    /**
     * 初始化数据
     */
    private void initData() {
    }

    /**
     * 展示底部菜单 自定义
     */
    private void showBottomDialog() {
        // Each call builds a new dialog and a new Home7Adapter over the shared dataDialog list.
        Dialog bottomDialog = new Dialog(this, R.style.Mydialog);
        View contentView = View.inflate(this, R.layout.dialog_custom_home, null);
        bottomDialog.setContentView(contentView);
        bottomDialog.setCanceledOnTouchOutside(true);

        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ac_anim_popup_dir);

        // The window is sized to full width and wrapped height, and is anchored to the bottom by
        // the gravity set above.
        window.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();

        ImageView ivCancel = bottomDialog.findViewById(R.id.iv_cancel);
        RecyclerView recyclerDialog = bottomDialog.findViewById(R.id.recycler);
        TextView tvTitle = bottomDialog.findViewById(R.id.tv_title);

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WfUtil.toWeb(activity, ApiConstant.WEB_BUSINESS_COOPERATION);
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();//取消
            }
        });
        recyclerDialog.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerDialog.setNestedScrollingEnabled(false);
        Home7Adapter adapter1 = new Home7Adapter(R.layout.item_home7, dataDialog);
        recyclerDialog.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 skips the page-type mapping and goes straight to the approval status
                // check.
                if (position == 0) {//餐饮招聘 认证
                    ApproveUtil.queryApproveStatus(getActivity());
                    return;
                }
                // Positions 1 to 5 map to recruit_ page types, and 6 and 7 map to candidate_
                // types. The initial value is kept for any position the switch does not list.
                String pageType = "recruit_cyzp";
                switch (position) {
                    case 1:
                        pageType = "recruit_mjzp";
                        break;
                    case 2:
                        pageType = "recruit_wzzp";
                        break;
                    case 3:
                        pageType = "recruit_ammr";
                        break;
                    case 4:
                        pageType = "recruit_xyzp";
                        break;
                    case 5:
                        pageType = "recruit_qtzp";
                        break;
                    case 6:
                        pageType = "candidate_cyqz";
                        break;
                    case 7:
                        pageType = "candidate_qtqz";
                        break;
                }
                // Every recruit_ type goes through ApproveUtil.queryRecruitData, while candidate_
                // types open the publish page directly. For example, position 6 gives
                // candidate_cyqz and reaches WfUtil.toPagePublish.
                if (pageType.contains("recruit")) {
                    ApproveUtil.queryRecruitData(getActivity(), pageType);
                }else{
                    // 跳转到页面
                    WfUtil.toPagePublish(activity, pageType);
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_search})
    public void onViewClicked(View view) {
        // One handler serves all three bound clicks and tells them apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // 如果没登录，到登录页面
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                showBottomDialog();
                break;
            case R.id.tv_search:
                // The search screen receives this page's module ids, searchIndex "1", type 1 and
                // the clicked view's id. It opens with a scale-up animation from the search field,
                // under the transition name "transition_anim_search".
                Bundle bundle = new Bundle();
                bundle.putString("modualsId", modualsId);
                bundle.putString("appModulesRelationId", appModulesRelationId);
                bundle.putString("searchIndex", "1");
                bundle.putInt("type", 1);
                bundle.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class, bundle, view, "transition_anim_search");
                break;
        }
    }

    @Override
    protected void initEmpty() {
    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> result, boolean isLoadMore) {
    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> result) {
        if (isFinishing()) { //页面已销毁或正在销毁
            return;
        }
        // Each slot is replaced only when the result has enough modules. With two modules, data1
        // and data2 take new lists while data3 and data4 keep their old ones. A null result leaves
        // all five slots unchanged.
        if (result != null) {
            if (result.getModulesAd() != null) {//modulesAd广告 可能没有
                data0 = result.getModulesAd().getList();
            }
        }
        if (result != null) {
            if (result.getModulesList() != null && result.getModulesList().size() > 0) {
                data1 = result.getModulesList().get(0).getList();
            }
        }
        if (result != null) {
            if (result.getModulesList() != null && result.getModulesList().size() > 1) {
                data2 = result.getModulesList().get(1).getList();
            }
        }
        if (result != null) {
            if (result.getModulesList() != null && result.getModulesList().size() > 2) {
                data3 = result.getModulesList().get(2).getList();
            }
        }
        if (result != null) {
            if (result.getModulesList() != null && result.getModulesList().size() > 3) {
                data4 = result.getModulesList().get(3).getList();
            }
        }

        // The adapters are then pointed at whatever lists the slots now hold. The banner is
        // rebuilt, which adds the placeholder again if data0 is null or empty.
        adapter1.setDataList(data1);
        adapter2.setDataList(data2);
        adapter3.setDataList(data3);
        adapter4.setDataList(data4);
        initBanner();
    }

    @Override
    protected void selectTag(int curIndex, TypeClassify clickCustomTag) {
    }

    @Override
    protected void typeError() { //模式错误
    }

    @Override
    protected void popDismiss() {
    }

    @Override
    protected void selectCity(City city) {

    }

    /**
     * 详情页关闭后刷新列表
     *
     * @param detailEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent detailEvent) {
        // Delivered on the main thread, so the query can update views. Only the code
        // "detail_finish" reruns it; any other DetailEvent is ignored.
        if ("detail_finish".equals(detailEvent.getCode())) {
            queryDataMode(); //重新 请求数据
        }
    }
}
