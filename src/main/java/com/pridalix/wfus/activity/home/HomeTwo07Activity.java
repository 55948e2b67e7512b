/*
 * Shows a module's list page with a title, an ad banner, a row of filter tags and a
 * pull-to-refresh, load-more list, and opens item details, search, publishing and city pickers
 * from it. onInit sets up each view in turn, then asks the base class for list data and banner
 * data. Results come back through refreshNetDataList and refreshNetDataMode, while startLoad and
 * endLoad drive the SpringView animations. dataPage, data0 and isAllCity are shared between these
 * callbacks and the click handlers. While the page scrolls, the tag bar ctl is moved between llCtl
 * and llScrollview, using a threshold measured in onWindowFocusChanged.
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
import com.pridalix.wfus.adapter.JobApplicantAdapter;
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
 * 招工
 * 通用的列表+头部栏目+搜索 首页 有搜索
 */
public class HomeTwo07Activity extends BaseHomeTwoActivity  {

    /**
     * The annotated view fields below are filled in by ButterKnife.bind in onCreate and are null
     * before that call.
     */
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
    @BindView(R.id.ll_region)
    LinearLayout ll_region;//顶部区域
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;//title

    /**
     * It is compared with the scroll view's vertical offset and stays 0 until the window first
     * gains focus, so until then any offset of 0 or more counts as past the threshold.
     */
    int mHeight = 0;//置顶类型选择头部到父控件的距离
    int mHeightCtl = 0;//高度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the window's decor view, so the layout must already be
        // set; a missing required view makes the binding throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two07);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The order matters: the adapter, banner and tags are set up before the first requests, so
        // the result callbacks find adapterPage and data0 ready.
        initUi();
        initSpring();
        initRecyclerPage();
        initBanner();
        initTag();
        initData();
        initLocalData();
        initScroll();
        // This is the initial list request, passed as not load-more and as first load.
        queryDataList(false, true);
        queryDataMode();
        setBannerCircleAngle(banner);
        initHint();
    }

    private void initHint() {
        // The hint container is always hidden here; only the tv_area_all click touches it again.
        llHint2Container.setVisibility(View.GONE);
    }

    private void initScroll() {
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // When the global flag is off, ctl never leaves llCtl.
                if (!AppConstant.isOpenSlidingSetTop) {
                    return;
                }
                // i1 is the new vertical scroll offset. Once it reaches llCtl's top, ctl moves
                // into llScrollview, and scrolling back above moves it home. The parent checks are
                // needed because addView on a view that still has a parent throws.
                if (i1 >= mHeight) {
                    //滑动悬停展示 增加判断避免重复添加
                    if (ctl.getParent() != llScrollview) {
                        llCtl.removeView(ctl);
                        llScrollview.addView(ctl);
                    }
                } else if (i1 < mHeight) {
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
        // This runs on every focus gain, so the threshold is measured again after returning from
        // another screen.
        if (hasFocus) {
            /**
             * 利用焦点回调，在布局加载后使用，否则大小为0，获得控件距离顶部的距离
             */
            mHeight = llCtl.getTop();
            mHeightCtl = llCtl.getHeight();
        }
    }

    /**
     * 加载tag
     */
    private void initTag() {
        // Tag positions map onto wfMode's type array one place lower. For example, with three
        // names, position 3 reads index 2, while position 4 fails the length check and the
        // selection falls back to tag 0.
        typeNameList = new ArrayList<>();
        for (int i = 0; i < wfMode.getTypeDataArr().length; i++) {
            typeNameList.add(wfMode.getTypeDataArr()[i]);
        }
        ctl.setVisibility(View.VISIBLE);
        ctl.init(typeNameList);
        ctl.setClickTag(new CustomTagLayout.onClickTag() {
            @Override
            public void onClick(View v, int position) {
                LogUtil.i("type-->position:" + position);
                // Position 1 always opens a city popup, and isAllCity picks which of the two
                // variants.
                if (position == 1) {
                    if (isAllCity) {
                        showCityAllPopupWindow(v, 0);
                    } else {
                        showCityPopupWindow(v, 0);
                    }
                } else {
                    if (wfMode.getTypeDataArr().length < position) {
                        ctl.selectTag(0, true);
                        return;
                    }
                    // Only the labels "职位" and "类型" start a type query, each with its own list
                    // from wfMode; any other label does nothing.
                    if ("职位".equals(wfMode.getTypeDataArr()[position - 1])) {
                        queryDataType(v, wfMode.getTypePosition(), position);
                    } else if ("类型".equals(wfMode.getTypeDataArr()[position - 1])) {
                        queryDataType(v, wfMode.getTypeType(), position);
                    }
                }
            }
        });
    }

    /**
     * 初始化UI
     */
    private void initUi() {
        // The region bar with the two area buttons is hidden and the title is shown instead.
        ll_region.setVisibility(View.GONE);//区域+置顶选项
        tv_title_content.setVisibility(View.VISIBLE);//title
        tv_title_content.setText(wfMode.getTitle());
        // Starting in all-city mode means that the first city tap opens the all-city popup and
        // that selectCity only relabels the tag.
        isAllCity = true;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvAreaCurrent.setText(city.getStateCnName());
    }

    /**
     * 刷新加载
     */
    private void initSpring() {
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads both the list and the banner data, while load-more only
                // appends list pages.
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
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside mScrollview, so the outer scroll view does the scrolling and its
        // offsets feed the tag-bar listener.
        recyclerPage.setNestedScrollingEnabled(false);
        // The adapter starts with the current dataPage; refreshNetDataList later replaces that
        // list and hands it over again with setNewData.
        adapterPage = new JobApplicantAdapter(R.layout.item_job_applicant, dataPage, modualsId);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // dataPage is read by position, which works because every refresh passes that same
                // list to the adapter.
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });
    }

    private void initBanner() {
        // Both the initial setup and every banner response call this, so data0 is never left null
        // or empty: with no ads, a single placeholder item with ic_default is shown.
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }
        //设置图片加载器
        banner.setImages(data0).setImageLoader(new GlideImageLoader())
                //设置banner样式
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                //设置指示器位置（当banner模式中有指示器时）
                .setIndicatorGravity(BannerConfig.CENTER)
                //设置轮播时间
                .setDelayTime(6000)
                //设置点击监听
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Rapid repeated taps are dropped before the web page is opened.
                        if (ClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        WfUtil.toWeb(HomeTwo07Activity.this, data0.get(position).getSkipUrl(), data0.get(position));
                    }
                }).start();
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
                // Choosing all cities also hides the hint and stores false under "hint2_home".
                llHint2Container.setVisibility(View.GONE);
                SPUtils.putBoolean(activity, "hint2_home", false);
                showArea(true);
                break;
            case R.id.iv_add:
                //发布：先判断是否登录
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                WfUtil.toPagePublish(this, modualsId);
                break;
            case R.id.iv_search:
                Bundle bundle = new Bundle();
                bundle.putString("modualsId", modualsId);
                bundle.putString("appModulesRelationId", appModulesRelationId);
                // The search screen gets the module ids, the search index "1" and the tapped
                // view's id, and opens with a scale-up animation from the icon.
                bundle.putString("searchIndex", "1");
                bundle.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class, bundle, view, "transition_anim_search");
                break;
        }
    }

    /**
     * The chosen button gets the filled green style and the other gets the green border, then list
     * and banner are reloaded with isAllCity already updated.
     */
    private void showArea(boolean allCity) {
        isAllCity = allCity;
        if (!allCity) {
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
        queryDataList(false, true);
        queryDataMode();
    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> data, boolean isLoadMore) {
        // Responses that arrive while the activity is finishing are ignored.
        if (isFinishing()) {
            return;
        }
        // On a fresh load, the records replace dataPage and the footer is re-enabled. When data is
        // null the old list is kept, and when records are null the empty view is shown.
        if (!isLoadMore) {
            if (data != null) {
                dataPage = data.getRecords();
            }
            adapterPage.setNewData(dataPage);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else {
            // On load-more, a non-empty page is appended. An empty or missing page shows "到底了" and
            // disables the footer until the next fresh load.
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
        // The ad list replaces the banner items, or with no ads data0 is cleared so that
        // initBanner adds the placeholder.
        if (data != null && data.getModulesAd() != null && data.getModulesAd().getList() != null) {
            data0 = data.getModulesAd().getList();
        } else {
            data0.clear();
        }
        initBanner();
    }

    @Override
    protected void startLoad(boolean isLoadMore, boolean isFirstLoad) {
        // Only a fresh load that is not the first one triggers the header animation; first loads
        // and load-more start silently.
        if (!isFirstLoad && !isLoadMore) {
            if (mSpring != null) {
                mSpring.callFresh();
            }
        }
    }

    @Override
    protected void endLoad(boolean isLoadMore) {
        // Both header and footer animations are finished whatever kind of load ended; the null
        // check covers a SpringView that is not bound.
        if (mSpring != null) {
            mSpring.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void popDismiss() {
        // When a popup closes, the tag selection returns to position 0; typeError does the same.
        ctl.selectTag(0);
    }

    @Override
    protected void initEmpty() {
        // A null list and an empty list both show the empty layout in place of the recycler.
        if (dataPage == null || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void typeError() {
        ctl.selectTag(0);
    }

    @Override
    protected void selectCity(City city) {
        // Both modes label tag 1 with the state name, but only current-city mode also updates
        // tvAreaCurrent. A null city resets the label to "区域".
        if (city != null) {
            if (isAllCity) {
                ctl.setTag1(city.getStateCnName());
            } else {
                ctl.setTag1(city.getStateCnName());
                tvAreaCurrent.setText(city.getStateCnName());
            }
        } else {
            ctl.setTag1("区域");
        }
    }

    @Override
    protected void selectTag(int tag, TypeClassify typeClassify) {
        // Only tags 2 and 3 take the chosen name; other tag numbers are ignored.
        if (tag == 2) {
            ctl.setTag2(typeClassify.getName());
        } else if (tag == 3) {
            ctl.setTag3(typeClassify.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent event) {
        if ("detail_finish".equals(event.getCode())) {
            queryDataList(false, false);
        }
    }

}
