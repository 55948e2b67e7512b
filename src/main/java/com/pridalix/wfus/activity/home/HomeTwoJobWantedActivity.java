/*
 * Shows a paged list of job applicants under an ad banner and a bar of filter tags, all inside a
 * pull-to-refresh scroll view. onInit wires the views and starts two inherited loads:
 * queryDataList for the list and queryDataMode for the banner. Their results come back through the
 * overridden hooks refreshNetDataList, refreshNetDataMode, startLoad and endLoad, which fill the
 * adapter, the banner and the empty view. Fields shared with the base class (dataPage, data0,
 * isAllCity, city, wfMode, modualsId) carry state between these steps. Filter choices come back
 * through selectCity and selectTag, which relabel the tag bar.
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
import com.pridalix.wfus.activity.approve.ApproveUtil;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.adapter.JobApplicantAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.UserWorkCodeJson;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTagLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTwoJobWantedActivity extends BaseHomeTwoActivity  {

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
    private UserWorkCodeJson userWorkCodeJson;
    @BindView(R.id.ll_region)
    LinearLayout ll_region;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view (see the generated binder), so it must run
        // after the layout has been set; initContentView supplies that layout.
        ButterKnife.bind(this);
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two_job_wanted);
    }


    @Override
    protected void onInit() {
        super.onInit();
        // Order matters: initUi sets isAllCity before the first query, initTag reads wfMode,
        // initData reads city, and initBanner makes data0 non-null before queryDataMode can
        // deliver into refreshNetDataMode.
        initUi();
        initSpring();
        initRecyclerPage();
        initBanner();
        initTag();
        initData();
        initLocalData();
        initScroll();
        queryDataList(false, true);
        queryDataMode();
        setBannerCircleAngle(banner);
        initHint();

    }


    private void initHint() {
        // Hidden from the start; clicking tv_area_all hides it again and also stores the hint
        // preference as false.
        llHint2Container.setVisibility(View.GONE);
    }


    /**
     * Top of llCtl inside the scroll content, read in onWindowFocusChanged; the scroll listener
     * compares scrollY with it to decide where the tag bar sits. It stays 0 until the window first
     * gains focus.
     */
    int mHeight = 0;
    int mHeightCtl = 0;

    private void initScroll() {
        // Moves the tag bar into the pinned container once it scrolls past its original position
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Pinning only happens when this global flag is on; otherwise the tag bar stays in
                // llCtl and scrolls away with the content.
                if (!AppConstant.isOpenSlidingSetTop) {
                    return;
                }
                // Each branch checks the current parent first, so the view is never added while it
                // still has a parent, which addView rejects. Example: with llCtl at top 480,
                // scrollY 500 moves ctl into llScrollview, and scrolling back to 300 returns it.
                if (scrollY >= mHeight) {
                    if (ctl.getParent() != llScrollview) {
                        llCtl.removeView(ctl);
                        llScrollview.addView(ctl);
                    }
                } else if (scrollY < mHeight && ctl.getParent() != llCtl) {
                    llScrollview.removeView(ctl);
                    llCtl.addView(ctl);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Heights are read once the window has focus because by then layout has run; before layout
        // getTop and getHeight report 0.
        if (hasFocus) {
            mHeight = llCtl.getTop();
            mHeightCtl = llCtl.getHeight();
        }
    }

    private void initTag() {
        typeNameList = new ArrayList<>();
        // Copies the mode's tag labels one by one into the inherited list that ctl is built from.
        for (int i = 0; i < wfMode.getTypeDataArr().length; i++) {
            typeNameList.add(wfMode.getTypeDataArr()[i]);
        }
        ctl.setVisibility(View.VISIBLE);
        ctl.init(typeNameList);
        ctl.setClickTag(new CustomTagLayout.onClickTag() {
            @Override
            public void onClick(View view, int i) {
                LogUtil.i("type-->position:" + i);
                // Tag 1 is always the region filter; it opens the all-city or current-city popup
                // depending on the mode chosen by showArea.
                if (i == 1) {
                    if (isAllCity) {
                        showCityAllPopupWindow(view, 0);
                    } else {
                        showCityPopupWindow(view, 0);
                    }
                } else {

                    // Any other tag i is looked up at array index i-1. If i is past the array, the
                    // selection resets to tag 0 instead of indexing out of range. Example: with 3
                    // labels, i=4 resets, while i=3 reads index 2.
                    if (wfMode.getTypeDataArr().length < i) {
                        ctl.selectTag(0, true);
                    } else if ("职位".equals(wfMode.getTypeDataArr()[i - 1])) {
                        queryDataType(view, wfMode.getTypePosition(), i);
                    } else if ("类型".equals(wfMode.getTypeDataArr()[i - 1])) {
                        queryDataType(view, wfMode.getTypeType(), i);
                    }
                }
            }
        });
    }

    private void initUi() {
        ll_region.setVisibility(View.GONE);
        tv_title_content.setVisibility(View.VISIBLE);
        tv_title_content.setText(wfMode.getTitle());
        // Starts in all-city mode, so the first query and the tag-1 popup use the all-city branch
        // until showArea(false) is clicked.
        isAllCity = true;
    }


    private void setWorkStatus() {
        int honestyStatus = userWorkCodeJson.getData().getHonestyStatus();
        switch (honestyStatus) {
            case 0:
                WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_INTEGRITYJOB + "?userId=" + AppGlobal.getUser().getId());
                break;
            case 2:
                WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_INTEGRITYJOB + "?userId=" + AppGlobal.getUser().getId());
                break;
            case 3:
                CustomDialog cd = new CustomDialog(activity, 0);
                cd.setOnOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cd.dismiss();
                    }
                });
                cd.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cd.dismiss();
                    }
                });
                cd.setOkText("去处理");
                cd.setTvTitle("温馨提示");
                cd.setTile("您存在违约记录，系统暂时禁止您与餐馆之间的职位锁定，建议尽快处理。");
                cd.show();
                break;
        }
    }


    private void initData() {
        // Needs the inherited city to be set before onInit reaches here; a null city would throw.
        tvAreaCurrent.setText(city.getStateCnName());
    }

    private void initSpring() {
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(HomeTwoJobWantedActivity.this));
        mSpring.setType(SpringView.Type.FOLLOW);
        // A pull-down refresh reloads both the first list page and the banner, while a pull-up
        // only appends the next list page.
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
        LinearLayoutManager llm = new LinearLayoutManager(HomeTwoJobWantedActivity.this);
        recyclerPage.setLayoutManager(llm);
        // Turning off nested scrolling lets the NestedScrollView drive all scrolling, so the list
        // scrolls together with the banner and tag bar.
        recyclerPage.setNestedScrollingEnabled(false);
        // The adapter starts with the inherited dataPage; refreshNetDataList later replaces that
        // list and pushes it again with setNewData.
        adapterPage = new JobApplicantAdapter(R.layout.item_job_applicant, dataPage, modualsId);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // The detail screen gets the record id and the module id, and its class comes from
                // wfMode, so each mode can open its own detail page.
                b.putString("id", dataPage.get(position).getId());
                b.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(),b);
            }
        });

    }


    private void initBanner() {
        // An empty or null ad list is replaced by one local placeholder image, so the banner
        // always has at least one page to show and to click.
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home bean = new Home();
            bean.setImgId(R.mipmap.ic_default);
            data0.add(bean);
        }
        banner.setImages(data0).setImageLoader(new GlideImageLoader()).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(6000).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Rapid double taps are ignored, so one tap opens the target only once.
                if (!ClickUtil.isFastDoubleClick()) {
                    WfUtil.toWeb(HomeTwoJobWantedActivity.this, data0.get(position).getSkipUrl(), data0.get(position));
                }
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
                // Choosing all areas hides the hint and stores false under "hint2_home".
                llHint2Container.setVisibility(View.GONE);
                SPUtils.putBoolean(activity, "hint2_home", false);
                showArea(true);
                break;
            case R.id.iv_add:
                ApproveUtil.getWorkStatus(getActivity());
                break;
            case R.id.iv_search:
                Bundle b = new Bundle();
                b.putString("modualsId", modualsId);
                b.putString("appModulesRelationId", appModulesRelationId);
                // Besides the module ids, the search screen gets a fixed searchIndex of "1" and
                // the id of the tapped view, and it opens with a scale-up transition named for
                // shared-element animation.
                b.putString("searchIndex", "1");
                b.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class, b, view, "transition_anim_search");
                break;
        }
    }

    private void showArea(boolean isAllCity0) {
        // The mode is stored before the reload, so the queries and later selectCity calls see the
        // new choice.
        isAllCity = isAllCity0;
        if (!isAllCity0) {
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

        // Switching mode reloads the first page and the banner.
        queryDataList(false, true);
        queryDataMode();
    }


    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> record, boolean isLoadMore) {
        // Responses that arrive after the activity has started finishing are dropped.
        if (isFinishing()) {
            return;
        }
        if (!isLoadMore) {
            // A null record keeps the previous dataPage, and the adapter is refreshed with it
            // anyway.
            if (record != null) {
                dataPage = record.getRecords();
            }
            adapterPage.setNewData(dataPage);
            // A fresh first page turns load-more back on, undoing any earlier end-of-list state.
            mSpring.setEnableFooter(true);
            initEmpty();
        } else {
            // Load-more appends only non-empty pages. An empty or null page shows the end-of-list
            // toast and disables the footer until the next first-page load.
            if (record != null && record.getRecords() != null && record.getRecords().size() > 0) {
                dataPage.addAll(record.getRecords());
                adapterPage.setNewData(dataPage);
            } else {
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            }

        }
    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> record) {
        if (isFinishing()) {
            return;
        }
        if (record != null && record.getModulesAd() != null && record.getModulesAd().getList() != null) {
            data0 = record.getModulesAd().getList();
        } else {
            // data0 is non-null here because initBanner already ran in onInit. After clearing,
            // initBanner re-adds the placeholder image.
            data0.clear();
        }
        initBanner();
    }


    @Override
    protected void startLoad(boolean isMore, boolean isPop) {
        // The refresh header animation is triggered only for a first-page load that is not a pop
        // load; load-more already shows its own footer.
        if (!isPop && !isMore && mSpring != null) {
            mSpring.callFresh();
        }
    }


    @Override
    protected void endLoad(boolean isMore) {
        if (mSpring != null) {
            // Ends whichever of refresh or load-more is running, so the spinner always stops.
            mSpring.onFinishFreshAndLoad();
        }

    }


    @Override
    protected void popDismiss() {
        // Closing a filter popup returns the tag bar's selection to tag 0.
        ctl.selectTag(0);
    }


    @Override
    protected void initEmpty() {
        // A null or empty list shows the empty view in place of the RecyclerView.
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
        if (city != null) {
            // Both modes relabel tag 1. Only current-city mode also updates the current-area pill,
            // and a null city restores the default region label.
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
    protected void selectTag(int index, TypeClassify typeClassify) {
        // Only tags 2 and 3 take a classification label; any other index is ignored.
        if (index == 2) {
            ctl.setTag2(typeClassify.getName());
        } else if (index == 3) {
            ctl.setTag3(typeClassify.getName());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent event) {
        // When the event code is "detail_finish", the first page is reloaded without changing
        // filters.
        if ("detail_finish".equals(event.getCode())) {
            queryDataList(false, false);
        }
    }


}
