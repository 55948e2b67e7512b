/*
 * Runs a home screen that shows an image carousel, a three-column grid of service categories and a
 * paged list of entries inside one pull-to-refresh scroll container. onInit wires every widget and
 * then asks for the first list and layout data. refreshNetDataList replaces or appends to
 * dataPage. refreshNetDataMode swaps the carousel list data0 and the category list data1. The
 * search bar fades in as the page scrolls and hides while the user pulls down. Taps open search, a
 * detail screen or a service page, and a detail_finish event reloads the list.
 */
package com.pridalix.wfus.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.pridalix.wfus.adapter.Home7Adapter;
import com.pridalix.wfus.adapter.HomeCommonAdapter;
import com.pridalix.wfus.adapter.HomeCommonPage01Adapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StatusBarUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.RefreshHeader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTwo06Activity extends BaseHomeTwoActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.m_spring)
    SpringView mSpring;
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
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_hint3_content)
    TextView tvHint3Content;
    @BindView(R.id.iv_hint3_close)
    ImageView ivHint3Close;
    @BindView(R.id.ll_hint3_hint)
    LinearLayout llHint3Hint;
    @BindView(R.id.ll_hint3_container)
    LinearLayout llHint3Container;
    @BindView(R.id.ll_region)
    LinearLayout ll_region;

    private HomeCommonAdapter adapter1;
    private HomeCommonPage01Adapter adapterPage;
    private List<Home> data0 = new ArrayList<>();//轮播数据
    private List<Home> data1 = new ArrayList<>();//推荐 和 分类数据
    private List<CommonList01> dataPage = new ArrayList<>();//列表数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateImg(llSearchTop02);
        StatusBarUtil.setStatusTextColor(activity, true);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two06);
    }

    @Override
    protected void onInit() {
        super.onInit();
        //设置地区的显示
        ll_region.setVisibility(View.GONE);
        // Starts in all-region mode before the first query, so selectCity leaves the hidden area
        // label alone; showArea is the only other place in this class that changes the flag.
        isAllCity = true;
        // Adapters and the spring listener are set up before any query, so incoming results find
        // adapterPage, adapter1 and mSpring ready. initBanner runs now so the placeholder image
        // shows until the carousel data arrives.
        initSpring();
        initRecycler1();
        initRecyclerPage();
        initScroll();
        initBanner();
        initData();
        initLocalData();
        queryDataList(false, true);
        queryDataMode();
        // The add button and both area toggles are still wired in onViewClicked but are hidden
        // here; INVISIBLE keeps the add button's space in the title bar.
        ivAdd.setVisibility(View.INVISIBLE);
        tvAreaAll.setVisibility(View.GONE);
        tvAreaCurrent.setVisibility(View.GONE);
        initHint();
    }

    private void initHint() {
        llHint3Container.setVisibility(View.GONE);

    }

    private void initScroll() {
        // mutate() gives this view its own drawable state, so changing the alpha does not alter
        // other views that share the same background resource. Starting at 0 makes the bar
        // transparent over the carousel.
        llSearchTop02.getBackground().mutate().setAlpha(0);
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The fade distance is 180dp, converted to pixels for the current screen density.
                int px = AcDisplayUtil.dip2px(HomeTwo06Activity.this, 180);

                // Once scrolled past that distance, the bar and the status bar stay fully opaque
                // white.
                if (scrollY > px) {
                    llSearchTop02.getBackground().mutate().setAlpha(255);
                    setStatusBarAlpha(255, getResources().getColor(R.color.white, null));
                } else {
                    Drawable background = llSearchTop02.getBackground();
                    background = background.mutate();
                    // Alpha grows linearly with scroll using integer math. For example, at density
                    // 2, px is 360, so scrollY 180 gives 180*255/360 = 127, about half opaque;
                    // scrollY 0 gives 0.
                    background.setAlpha(scrollY * 255 / px);
                    int progress = scrollY * 255 / px;
                    setStatusBarAlpha(progress, getResources().getColor(R.color.white, null));
                }

            }
        });
    }

    private void initData() {
        tvAreaCurrent.setText(city.getStateCnName());
    }

    private void initSpring() {
        // 下拉时隐藏顶部搜索栏，松手后恢复
        refreshHeader.setOnRefreshListene(new RefreshHeader.OnRefreshListener() {
            @Override
            public void onPress() {
                llSearchTop02.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onUp() {
                llSearchTop02.setVisibility(View.VISIBLE);
            }
        });
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(this));//底部上拉加载
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A load-more that reaches the end disables the footer in refreshNetDataList, so a
                // pull-down refresh turns it back on before reloading the first page.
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

    private void initRecycler1() {
        // Three-column grid; nested scrolling is off so the outer NestedScrollView scrolls the
        // whole page as one.
        recycler1.setLayoutManager(new GridLayoutManager(this, 3));
        recycler1.setNestedScrollingEnabled(false);
        adapter1 = new HomeCommonAdapter(R.layout.item_home10, data1, 6);
        recycler1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping any category stores the hint4_home flag as false and hides the hint
                // container, then opens the service page with that item's link, code, relation id,
                // name and final flag.
                SPUtils.putBoolean(activity, "hint4_home", false);
                llHint3Container.setVisibility(View.GONE);

                // Reads from the data1 field at tap time, so it follows whatever list
                // refreshNetDataMode last assigned.
                WfUtil.toServicePageMode(HomeTwo06Activity.this, data1.get(position).getSkipUrl(), data1.get(position).getCode(), "", data1.get(position).getAppModulesRelationId(), data1.get(position).getName(), data1.get(position).isFinal());
            }
        });
    }

    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        recyclerPage.setNestedScrollingEnabled(false);
        adapterPage = new HomeCommonPage01Adapter(R.layout.item_common_list, dataPage, wfMode);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped entry, passing its id and this screen's
                // module id.
                Intent intent = new Intent(activity, DetailActivity8.class);
                intent.putExtra("id", dataPage.get(position).getId());
                intent.putExtra("modualsId", modualsId);
                activity.startActivity(intent);
            }
        });
    }

    private void initBanner() {

        // Makes sure a list exists before the size check, since refreshNetDataMode can assign
        // data0 from a server response.
        if (data0 == null) {
            data0 = new ArrayList<>();
        }

        // 没数据默认图
        if (data0.size() == 0) {
            // The placeholder is added into whatever list data0 currently points to. After an
            // empty response the carousel shows one default image, and a click at position 0 reads
            // this placeholder's skip URL.
            Home data = new Home();
            data.setImgId(R.mipmap.ic_default);
            data0.add(data);
        }

        // Runs again after each layout response, so setImages and start re-run with the current
        // data0; slides change every six seconds, with centered circle indicators.
        banner.setImages(data0)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Rapid double taps are ignored, so one tap opens only one web page.
                        if (!ClickUtil.isFastDoubleClick()) {
                            WfUtil.toWeb(HomeTwo06Activity.this, data0.get(position).getSkipUrl(), data0.get(position));
                        }
                    }
                })
                .start();
    }

    @OnClick({R.id.iv_back, R.id.tv_area_current, R.id.tv_area_all, R.id.iv_add, R.id.iv_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_area_current:
                showArea(false);
                break;
            case R.id.tv_area_all:
                showArea(true);
                break;
            case R.id.iv_add:
                // Publishing requires a login; without one, the login screen opens instead.
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    WfUtil.toPagePublish(HomeTwo06Activity.this, modualsId);
                }
                break;
            case R.id.iv_search:
                // Search receives the module and relation ids, a fixed searchIndex of 1 and the
                // tapped view's id. It opens with a scale-up animation from the search icon under
                // the transition name transition_anim_search.
                Bundle bundle = new Bundle();
                bundle.putString("modualsId", modualsId);
                bundle.putString("appModulesRelationId", appModulesRelationId);
                bundle.putString("searchIndex", "1");
                bundle.putInt("temporaryId", v.getId());
                startActivityScaleUpAnim(SearchActivity.class, bundle, v, "transition_anim_search");
                break;
        }
    }

    private void showArea(boolean isAllCity) {
        // Stores the mode and swaps the filled and outlined styles between the two area buttons,
        // so the active one is filled green with white text. It then reloads both the list and the
        // layout for the new mode.
        this.isAllCity = isAllCity;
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
        queryDataList(false, true);
        queryDataMode();
    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> commonData, boolean isMore) {
        // Results that arrive after the screen starts closing are dropped, so views that are going
        // away are not updated.
        if (isFinishing())
            return;
        if (!isMore) {
            // For a first page, null records leave the previous dataPage in place instead of
            // clearing it; otherwise the list is replaced wholesale.
            if (commonData != null && commonData.getRecords() != null) {
                dataPage = commonData.getRecords();
            }
            adapterPage.setDataList(dataPage);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else {
            // For a further page, records are appended. A null or empty page shows a "reached the
            // bottom" toast and turns off load-more until the next pull-down refresh.
            if (commonData != null && commonData.getRecords() != null && commonData.getRecords().size() > 0) {
                dataPage.addAll(commonData.getRecords());
                adapterPage.setDataList(dataPage);
            } else {
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            }
        }
    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> listCommonData) {
        if (isFinishing())
            return;

        // The carousel list comes from the ad block when present; otherwise data0 is emptied and
        // initBanner puts the placeholder back.
        if (listCommonData != null && listCommonData.getModulesAd() != null && listCommonData.getModulesAd().getList() != null) {
            data0 = listCommonData.getModulesAd().getList();
        } else {
            data0.clear();
        }
        initBanner();

        // Only the first module group's list feeds the category grid; with no groups, data1 keeps
        // its previous contents.
        if (listCommonData != null && listCommonData.getModulesList() != null && listCommonData.getModulesList().size() > 0) {
            data1 = listCommonData.getModulesList().get(0).getList();
        }
        // The adapter is handed the current data1 because the field may now point to a new list.
        adapter1.setDataList(data1);
    }

    @Override
    protected void selectTag(int tickKey, TypeClassify tagBeen) {

    }

    @Override
    protected void selectCity(City city) {
        // City changes update the label only in single-region mode; in all-region mode the label
        // stays as it was.
        if (city != null && !isAllCity) {
            tvAreaCurrent.setText(city.getStateCnName());
        }
    }

    @Override
    protected void popDismiss() {
    }

    @Override
    protected void typeError() {
    }

    @Override
    protected void startLoad(boolean isLoadMore, boolean isRefresh) {
        // Only a plain load, neither refresh nor load-more, calls callFresh, so the spring shows
        // its refresh animation as if the user had pulled. A user pull or load-more already shows
        // its own indicator.
        if (!isRefresh && !isLoadMore) {
            if (mSpring != null) {
                mSpring.callFresh();
            }
        }
    }

    @Override
    protected void endLoad(boolean isLoadMore) {
        if (mSpring != null) {
            // Ends whichever refresh or load-more animation is running.
            mSpring.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void initEmpty() {
        // Shows the empty view in place of the list when dataPage is null or has no entries.
        if (dataPage == null || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }

    private void showBottomDialog() {

        // No dialog is built when there are no categories to show.
        if (data1 == null || data1.size() == 0) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.Mydialog);
        View view = View.inflate(this, R.layout.dialog_custom_home, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        Window window = dialog.getWindow();
        // The dialog is a full-width sheet pinned to the bottom of the screen with the popup
        // animation, and a tap outside closes it.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ac_anim_popup_dir);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        final ImageView cancelView = dialog.findViewById(R.id.iv_cancel);
        final RecyclerView recyclerView = dialog.findViewById(R.id.recycler);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WfUtil.toWeb(activity, ApiConstant.WEB_BUSINESS_COOPERATION);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setNestedScrollingEnabled(false);
        // Four-column grid over the same data1 list as the main category grid; a tap opens
        // publishing for that category's code.
        Home7Adapter adapter = new Home7Adapter(R.layout.item_home7, data1);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WfUtil.toPagePublish(activity, data1.get(position).getCode());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent event) {
        // Only the detail_finish event reloads the entry list. It runs on the main thread, so
        // adapter updates are allowed.
        if ("detail_finish".equals(event.getCode())) {
            queryDataList(false, false);
        }
    }
}
