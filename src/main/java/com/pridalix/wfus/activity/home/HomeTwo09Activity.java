/*
 * Builds a listing screen with an ad banner, a row of filter tags and a two-column grid of
 * records, all inside a pull-to-refresh container. onInit sets up the views, then requests the
 * first page of records and the banner data through inherited query methods. Those methods report
 * back through refreshNetDataList and refreshNetDataMode, which replace or extend dataPage and
 * data0 and redraw. Tag clicks open area or type popups, and the current-versus-all area toggle
 * (isAllCity) resets the tags and reloads. While the page scrolls, the tag layout is moved between
 * llCtl and llScrollview depending on whether the scroll has passed llCtl's top, which is measured
 * in onWindowFocusChanged.
 */
package com.pridalix.wfus.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.HomeCommonPage01Adapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTagLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTwo09Activity extends BaseHomeTwoActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_area_current)
    TextView tvAreaCurrent;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_switch)
    TextView tv_switch;
    @BindView(R.id.ll_search_top02)
    RelativeLayout llSearchTop02;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ctl)
    CustomTagLayout ctl;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_ctl)
    LinearLayout llCtl;
    @BindView(R.id.ll_scrollview)
    LinearLayout llScrollview;
    @BindView(R.id.tv_hint2_content)
    TextView tvHint2Content;
    @BindView(R.id.iv_hint2_close)
    ImageView ivHint2Close;
    @BindView(R.id.ll_hint2_hint)
    LinearLayout llHint2Hint;
    @BindView(R.id.ll_hint2_container)
    LinearLayout llHint2Container;
    @BindView(R.id.tv_area_all)
    TextView tvAreaAll;

    /**
     * Top of llCtl, read once the window has focus. Until then it is 0, so any scrollY, even 0,
     * counts as past the tag slot.
     */
    int mHeight = 0;
    /**
     * Height of llCtl, captured together with mHeight.
     */
    int mHeightCtl = 0;
    /**
     * Tag labels given to ctl: the mode's type names, plus the mode title when types aren't
     * clickable. Only initTag builds this list; showArea reuses it.
     */
    private List<String> typeNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the five ids listed in
        // @OnClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two09);
    }

    @Override
    protected void onInit() {
        super.onInit();
        initUi();
        initSpring();
        initRecyclerPage();
        initBanner();
        initData();
        initTag();
        initLocalData();
        initScroll();
        //加载数据
        queryDataList(false, true);
        queryDataMode();
        setBannerCircleAngle(banner);
        initHint();
    }

    /**
     * The hint shows until the user taps tv_area_all, which stores false under "hint2_home". The
     * key defaults to true, so the hint appears on first launch.
     */
    private void initHint() {
        if (SPUtils.getBoolean(activity, "hint2_home", true)) {
            llHint2Container.setVisibility(View.VISIBLE);
            tvHint2Content.setText("请点击“全美”按钮\n一键切换查看全美信息");
        } else {
            llHint2Container.setVisibility(View.GONE);
        }
    }

    /**
     * 上滑置顶
     */
    private void initScroll() {
        // Re-parents ctl rather than drawing a copy. For example, with mHeight 300, scrollY 299
        // keeps it in llCtl and scrollY 300 moves it into llScrollview. The getParent checks stop
        // it being removed and re-added on every scroll event.
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The whole pinning behaviour is off unless AppConstant.isOpenSlidingSetTop is
                // set.
                if (!AppConstant.isOpenSlidingSetTop) {
                    return;
                }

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
        //布局都加载之后才会调用
        if (hasFocus) {
            mHeight = llCtl.getTop();
            mHeightCtl = llCtl.getHeight();
        }
    }

    private void initUi() {

    }

    /**
     * Tag position p (p ≥ 2) maps to getTypeDataArr()[p - 1]. Position 1 is treated as the area
     * selector before that mapping is reached.
     */
    private void initTag() {
        typeNameList = new ArrayList<>();
        for (int i = 0; i < wfMode.getTypeDataArr().length; i++) {
            typeNameList.add(wfMode.getTypeDataArr()[i]);
        }
        //组织显示更多
        if (!wfMode.isClickType()) {
            typeNameList.add(wfMode.getTitle());
            ctl.showIvTag(typeNameList.size() - 1);
        }

        ctl.setVisibility(View.VISIBLE);
        ctl.init(typeNameList);
        ctl.setClickTag(new CustomTagLayout.onClickTag() {
            @Override
            public void onClick(View v, int position) {
                LogUtil.i("type-->position:" + position);
                if (position == 1) {
                    //地点选择
                    if (isAllCity) {
                        showCityAllPopupWindow(v, 0);
                    } else {
                        showCityPopupWindow(v, 0);
                    }
                    return;
                }
                // Positions beyond the array length reset the selection to tag 0. With 3 type
                // names, position 4 gives 3 < 4 and resets, while position 3 reads entry 2.
                if (wfMode.getTypeDataArr().length < position) {
                    //默认
                    ctl.selectTag(0, true);
                } else {
                    // The label text picks which popup opens. When the matching inherited list is
                    // still null, it is requested through queryDataType; otherwise the popup is
                    // shown from that list directly.
                    if ("职位".equals(wfMode.getTypeDataArr()[position - 1])) {
                        //显示职位列表
                        if (typePosition == null) {
                            queryDataType(v, wfMode.getTypePosition(), position);
                        } else {
                            showPopupWindow(v, typePosition, position, wfMode.getTypePosition());
                        }
                    } else if ("类型".equals(wfMode.getTypeDataArr()[position - 1])) {
                        //显示类型列表
                        if (typeType == null) {
                            queryDataType(v, wfMode.getTypeType(), position);
                        } else {
                            showPopupWindow(v, typeType, position, wfMode.getTypeType());
                        }
                    } else if ("户型".equals(wfMode.getTypeDataArr()[position - 1])) {
                        //显示户型列表
                        if (typeHouseType == null) {
                            queryDataType(v, wfMode.getTypeHouseType(), position);
                        } else {
                            showPopupWindow(v, typeHouseType, position, wfMode.getTypeHouseType());
                        }
                    } else {
                        ToastUtil.showShort(activity, "该类型未配置");
                    }
                }
            }
        });
    }


    /**
     * Expects the inherited city to be set before onInit runs.
     */
    private void initData() {
        //当前城市
        tvAreaCurrent.setText(city.getStateCnName());
    }

    /**
     * Pull-down re-enables the footer, which a load-more may have disabled at the end of the list,
     * then reloads page one and the banner data. Pull-up asks for the next page.
     */
    private void initSpring() {
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mSpring.setEnableFooter(true);
                queryDataList(false, false);
                queryDataMode();
            }

            @Override
            public void onLoadmore() {
                queryDataList(true, false);
            }
        });
    }

    /**
     * Nested scrolling is off so the outer NestedScrollView scrolls the grid along with the banner
     * and tags.
     */
    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerPage.setNestedScrollingEnabled(false);
        adapterPage = new HomeCommonPage01Adapter(R.layout.item_used_list, dataPage, wfMode);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The adapter was handed dataPage, so the clicked position indexes the same list.
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });

    }

    /**
     * The null check covers calls made after unbind has cleared banner. When there are no ads, one
     * placeholder Home with the default image is added, so the banner never starts with an empty
     * list.
     */
    private void initBanner() {
        if (banner == null) {
            return;
        }

        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }

        // Auto-advances every 6000 ms. A tap is ignored if ClickUtil reports a fast double click;
        // otherwise the item's skip URL is opened through WfUtil.toWeb.
        banner.setImages(data0)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!ClickUtil.isFastDoubleClick()) {
                            //点击跳转网页
                            WfUtil.toWeb(HomeTwo09Activity.this, data0.get(position).getSkipUrl(), data0.get(position));
                        }
                    }
                })
                .start();

    }

    @OnClick({R.id.iv_back, R.id.tv_area_current, R.id.iv_add, R.id.iv_search, R.id.tv_area_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Choosing all areas also hides the hint permanently by writing false to the
            // "hint2_home" key that initHint reads.
            case R.id.tv_area_all:
                //隐藏
                SPUtils.putBoolean(activity, "hint2_home", false);
                llHint2Container.setVisibility(View.GONE);
                showArea(true);
                break;
            case R.id.tv_area_current:
                showArea(false);
                break;
            case R.id.iv_add:
                // Publishing requires login; users who are not logged in are sent to LoginActivity
                // instead.
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    WfUtil.toPagePublish(this, modualsId);
                }
                break;
            case R.id.iv_search:
                // Passes the module ids and the tapped view's id to SearchActivity, which opens
                // with a scale-up transition from that view.
                Bundle bundle = new Bundle();
                bundle.putString("modualsId", modualsId);
                bundle.putString("appModulesRelationId", appModulesRelationId);
                bundle.putString("searchIndex", "1");
                bundle.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class, bundle, view, "transition_anim_search");
                break;
        }
    }

    /**
     * Stores the scope in the inherited isAllCity, which tag clicks and selectCity read, and swaps
     * the filled and outlined styles between the two area buttons. It then re-initialises ctl from
     * typeNameList, runs initTagData, and reloads page one and the banner data.
     */
    private void showArea(boolean isAllCity) {
        this.isAllCity = isAllCity;
        //修改显示
        if (!isAllCity) {
            tvAreaCurrent.setTextColor(getResources().getColor(R.color.white, null));
            tvAreaCurrent.setBackgroundResource(R.drawable.shape_green_fill_circle);
            tvAreaAll.setTextColor(getResources().getColor(R.color.green_text, null));
            tvAreaAll.setBackgroundResource(R.drawable.shape_green_border_cilcle);
        } else {
            tvAreaCurrent.setTextColor(getResources().getColor(R.color.green_text, null));
            tvAreaCurrent.setBackgroundResource(R.drawable.shape_green_border_cilcle);
            tvAreaAll.setTextColor(getResources().getColor(R.color.white, null));
            tvAreaAll.setBackgroundResource(R.drawable.shape_green_fill_circle);
        }
        ctl.init(typeNameList);
        initTagData();
        //刷新数据
        queryDataList(false, true);
        queryDataMode();
    }


    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean isLoadMore) {
        // Results can arrive after the activity has started closing; in that case no view is
        // touched.
        if (isFinishing()) {
            return;
        }

        // A fresh load replaces dataPage with the returned records, or keeps the old list when
        // data is null. getRecords() may yield null, which initEmpty treats as empty. Load-more is
        // re-enabled on each fresh load.
        if (!isLoadMore) {
            if (data != null) {
                dataPage = data.getRecords();
            }
            adapterPage.setNewData(dataPage);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else {
            // A load-more that returns null or no records shows the end-of-list toast and disables
            // the footer, so no further page is requested until the next pull-down.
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

        // Null data or a missing ad list clears data0, and initBanner then puts the placeholder
        // back. data0 is non-null here because initBanner already ran in onInit.
        if (data != null && data.getModulesAd() != null && data.getModulesAd().getList() != null) {
            data0 = data.getModulesAd().getList();
        } else {
            data0.clear();
        }

        initBanner();
    }

    @Override
    protected void selectTag(int p, TypeClassify m) {

    }

    @Override
    protected void startLoad(boolean isLoadMore, boolean isPop) {
        // Only a fresh load that did not come from a popup shows the pull-to-refresh header.
        if (!isPop && !isLoadMore) {
            if (mSpring != null) {
                mSpring.callFresh();
            }
        }
    }

    @Override
    protected void endLoad(boolean isLoadingMain) {
        if (mSpring != null) {
            // Ends both the refresh and the load-more animations, whichever was running.
            mSpring.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void popDismiss() {
        // Closing a popup returns the selection to tag 0, as typeError does.
        ctl.selectTag(0);
    }

    @Override
    protected void initEmpty() {
        // Both a null and an empty dataPage show the empty view.
        if (dataPage == null || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
            // For module ids containing any of these substrings, the empty view shows ll_tip
            // instead of the empty text. Its tv_switch button switches to all areas and reloads.
            if (modualsId.contains("calling")
                    || modualsId.contains("lease_fwcz")
                    || modualsId.contains("ask_fwqz")
                    || modualsId.contains("lease_spcz")
                    || modualsId.contains("sell_fccs")
                    || modualsId.contains("used")) {
                ll_tip.setVisibility(View.VISIBLE);
                tvEmptyName.setVisibility(View.GONE);
                tv_switch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        ctl.selectTag(0);
    }

    /**
     * 选择区域
     */
    @Override
    protected void selectCity(City t) {
        if (t != null) {
            if (isAllCity) {
                ctl.setTag1(t.getStateCnName());
                return;
            }
            ctl.setTag1(t.getStateCnName());
            tvAreaCurrent.setText(t.getStateCnName());
        } else {
            ctl.setTag1("区域");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent event) {
        if ("detail_finish".equals(event.getCode())) {
            queryDataList(false, false);
        }
    }
}
