/*
 * Runs one variant of a home listing screen: a banner, a row of filter tags, and a paged list of
 * posts that can be scoped to the current area or to the whole country. onInit builds the widgets,
 * then starts the first list load and the mode load. Refresh, load-more, area switches and the
 * detail-finished event all go back through the inherited queryDataList and queryDataMode. Results
 * come back through refreshNetDataList and the other overridden callbacks, which update the
 * adapter, the empty view and the tag labels. The tag row is moved between two parents as the page
 * scrolls, so that it stays pinned at the top.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.WantedHomeAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inherited state is read throughout: wfMode, city, modualsId, dataPage, adapterPage, data0 and
 * isAllCity.
 */
public class HomeTwo08Activity extends BaseHomeTwoActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_area_current)
    TextView tvAreaCurrent;
    @BindView(R.id.tv_area_all)
    TextView tvAreaAll;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search_top02)
    RelativeLayout llSearchTop02;
    @BindView(R.id.tv_switch)
    TextView tv_switch;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, which presumably calls initContentView; if the
        // bound fields are touched before this, they are still null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two08);
    }

    @Override
    protected void onInit() {
        // The init order matters: initTag reads wfMode, initData reads city, and initRecyclerPage
        // must create adapterPage before any list result arrives in refreshNetDataList.
        super.onInit();
        initUi();
        initTag();
        initSpring();
        initRecyclerPage();
        initBanner();
        initData();
        initLocalData();
        initScroll();
        // The first load passes isRestart = true, so startLoad does not trigger the
        // pull-to-refresh animation for it.
        queryDataList(false, true);
        queryDataMode();
        setBannerCircleAngle(banner);
        initHint();

    }

    /**
     * 提示信息
     */
    private void initHint() {
        // The preference defaults to true, so the hint shows until the user taps the nationwide
        // button, which stores false.
        if (SPUtils.getBoolean(activity, "hint2_home", true)) {
            llHint2Container.setVisibility(View.VISIBLE);
            tvHint2Content.setText("请点击“全美”按钮\n一键切换查看全美信息");
        } else {
            llHint2Container.setVisibility(View.GONE);
        }
    }

    /**
     * mHeight is the top offset of the tag container, measured once the window has focus. Until
     * then it is 0, so any scroll position counts as past the tags.
     */
    int mHeight = 0;
    int mHeightCtl = 0;

    private void initScroll() {
        //监听滑动距离,将标签属性修改为悬浮状态
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A global switch turns the pinning off completely; when it is off, the tag row
                // never changes parent.
                if (!AppConstant.isOpenSlidingSetTop) {
                    return;
                }
                if (scrollY >= mHeight) {
                    // The parent checks stop a view that already has a parent from being added
                    // again, which Android rejects. They also avoid re-parenting on every scroll
                    // event.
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
        if (hasFocus) {
            //获取到tag标签的位置
            mHeight = llCtl.getTop();
            mHeightCtl = llCtl.getHeight();
        }
    }

    /**
     * 初始化类型数据
     */
    private void initTag() {
        // One tag label is added for each entry of the mode's type array, in array order.
        typeNameList = new ArrayList<>();
        for (int i = 0; i < wfMode.getTypeDataArr().length; i++) {
            typeNameList.add(wfMode.getTypeDataArr()[i]);
        }
        ctl.setVisibility(View.VISIBLE);
        ctl.init(typeNameList);
        ctl.setClickTag(new CustomTagLayout.onClickTag() {
            @Override
            public void onClick(View view, int index) {
                LogUtil.i("type-->position:" + index);
                // Index 1 always opens the area picker, either the nationwide or the current-area
                // popup, depending on isAllCity.
                if (index == 1) {
                    if (isAllCity) {//全美区域选择框
                        showCityAllPopupWindow(view, 0);
                    } else {//当前区域
                        showCityPopupWindow(view, 0);
                    }
                } else {
                    // Any other index n reads the type name at position n - 1. For example, with a
                    // 3-entry array, index 3 passes the bound check and reads element 2. If the
                    // check fails or the mode disallows type clicks, the selection falls back to
                    // tag 0.
                    if (wfMode.getTypeDataArr().length >= index && wfMode != null && wfMode.isClickType()) {
                        if ("职位".equals(wfMode.getTypeDataArr()[index - 1])) {
                            // Each category's options are fetched only on the first tap; after
                            // that, the cached list is shown directly in the popup.
                            if (typePosition == null) {
                                queryDataType(view, wfMode.getTypePosition(), index);
                            } else {
                                showPopupWindow(view, typePosition, index, wfMode.getTypePosition());
                            }
                        } else if ("类型".equals(wfMode.getTypeDataArr()[index - 1])) {
                            if (typeType == null) {
                                queryDataType(view, wfMode.getTypeType(), index);
                            } else {
                                showPopupWindow(view, typeType, index, wfMode.getTypeType());
                            }
                        } else if ("户型".equals(wfMode.getTypeDataArr()[index - 1])) {
                            if (typeHouseType == null) {
                                queryDataType(view, wfMode.getTypeHouseType(), index);
                            } else {
                                showPopupWindow(view, typeHouseType, index, wfMode.getTypeHouseType());
                            }
                        } else {
                            // A type name matching none of the three known categories only shows a
                            // toast, and no popup opens.
                            ToastUtil.showShort(activity, "该类型未配置");
                        }
                    } else {
                        ctl.selectTag(0, true);
                    }
                }
            }
        });
    }

    private void initUi() {
    }

    private void initData() {
        tvAreaCurrent.setText(city.getStateCnName());
    }

    /**
     * A pull-down refresh reloads page one and the mode data; a pull-up appends the next page
     * only.
     */
    private void initSpring() {
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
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

    private void initRecyclerPage() {
        //分页
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list scrolls with the outer NestedScrollView, whose
        // scroll offset drives the tag pinning.
        recyclerPage.setNestedScrollingEnabled(false);
        adapterPage = new WantedHomeAdapter(R.layout.item_wanted_home, dataPage, modualsId);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked record's id and the module id go to the detail screen, and the mode
                // decides which detail class to open.
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });
    }


    /**
     * 广告栏设置
     */
    private void initBanner() {
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        // An empty banner gets a single placeholder entry with the default image, so the banner
        // always has at least one page. Its click then passes that entry's skip URL to
        // WfUtil.toWeb.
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
                        // Quick repeated taps on a page are ignored, so only one web page is
                        // opened.
                        if (!ClickUtil.isFastDoubleClick()) {
                            WfUtil.toWeb(HomeTwo08Activity.this, data0.get(position).getSkipUrl(), data0.get(position));
                        }
                    }
                })
                .start();
    }


    @OnClick({R.id.iv_back, R.id.tv_area_current, R.id.tv_area_all, R.id.iv_add, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_area_current:
                showArea(false);
                break;
            case R.id.tv_area_all:
                // Tapping the nationwide button hides the hint for good by saving false under the
                // same key that initHint reads.
                llHint2Container.setVisibility(View.GONE);
                SPUtils.putBoolean(activity, "hint2_home", false);
                showArea(true);
                break;
            case R.id.iv_add:
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    // Publishing requires a login; otherwise the login screen opens instead.
                    WfUtil.toPagePublish(this, modualsId);
                }
                break;
            case R.id.iv_search:
                Bundle bundle2 = new Bundle();
                bundle2.putString("modualsId", modualsId);
                bundle2.putString("appModulesRelationId", appModulesRelationId);
                bundle2.putString("searchIndex", "1");
                // The tapped view's id and a shared transition name go with the search screen for
                // the scale-up animation.
                bundle2.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class, bundle2, view, "transition_anim_search");
                break;
        }
    }

    /**
     * 切换全美还是当面区域
     */
    private void showArea(boolean isAllCity) {
        // The flag is stored before the reload, so queryDataList and the area popups see the new
        // scope.
        this.isAllCity = isAllCity;
        //切换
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
        // A scope change always restarts from page one and also reloads the mode data.
        queryDataList(false, true);
        queryDataMode();
    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> commonNetData, boolean loadMore) {
        // Results that arrive after the activity starts finishing are dropped, so no views are
        // touched while it closes.
        if (isFinishing()) {
            return;
        }
        if (!loadMore) {
            // On a refresh, a null response keeps the previous dataPage, yet it still resets the
            // adapter and the empty view.
            if (commonNetData != null) {
                this.dataPage = commonNetData.getRecords();
            }
            // A refresh turns load-more back on, because an earlier append that reached the end
            // may have turned it off.
            adapterPage.setNewData(dataPage);
            //放开上拉加载
            mSpring.setEnableFooter(true);
            //显示空布局
            initEmpty();
        } else {
            // Only a non-empty page is appended; a null or empty page means the end was reached,
            // and load-more stays off until the next refresh.
            if (commonNetData != null && commonNetData.getRecords() != null && commonNetData.getRecords().size() > 0) {
                dataPage.addAll(commonNetData.getRecords());
                adapterPage.setNewData(dataPage);
            } else {
                //已经到底 不再支持加载
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            }
        }
    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> data) {
    }

    @Override
    protected void startLoad(boolean isLoadMore, boolean isRestart) {
        // The refresh animation starts only for a plain reload, such as a pull-down, a
        // detail-finished event or the empty-view switch. It does not start for a page append or a
        // restart load such as the first load or an area switch.
        if (!isLoadMore && !isRestart) {
            if (mSpring != null) {
                mSpring.callFresh();
            }
        }
    }

    @Override
    protected void endLoad(boolean isLoadMore) {
        if (mSpring != null) {
            // This stops both the header and the footer animation, whichever one was running.
            mSpring.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void popDismiss() {
        // When a popup closes, the tag selection returns to tag 0.
        ctl.selectTag(0);
    }

    @Override
    protected void initEmpty() {
        if (dataPage != null && dataPage.size() != 0) {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
            // For modules whose id contains one of these substrings, the empty view replaces its
            // name text with a tip whose button switches to nationwide scope.
            if (modualsId.contains("calling") || modualsId.contains("lease_fwcz") || modualsId.contains("ask_fwqz") || modualsId.contains("lease_spcz") || modualsId.contains("sell_fccs") || modualsId.contains("used")) {
                ll_tip.setVisibility(View.VISIBLE);
                tvEmptyName.setVisibility(View.GONE);
                tv_switch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showArea(true);
                    }
                });
            }
        }
    }

    @Override
    protected void typeError() {
        ctl.selectTag(0);
    }

    @Override
    protected void selectCity(City city) {
        //修改选中的城市
        if (city != null) {
            // Both branches relabel the area tag, but only the current-area branch also updates
            // the header's area text.
            if (isAllCity) {//显示全美界面
                ctl.setTag1(city.getStateCnName());
            } else {//显示当前城市界面
                ctl.setTag1(city.getStateCnName());
                tvAreaCurrent.setText(city.getStateCnName());
            }
        } else {
            // A null city resets the area tag to its default label.
            ctl.setTag1("区域");
        }
    }

    @Override
    protected void selectTag(int type, TypeClassify select) {
        // Only type 2 or 3 updates a tag label; any other type is ignored.
        if (type == 2) {
            //修改选中的分类
            ctl.setTag2(select.getName());
        } else if (type == 3) {
            //修改选中的分类
            ctl.setTag3(select.getName());
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent detailEvent) {
        // Only the detail_finish code reloads page one; other event codes are ignored.
        if ("detail_finish".equals(detailEvent.getCode())) {
            //刷新
            queryDataList(false, false);
        }
    }

}
