/*
 * Shows a module's home listing screen: a banner of module ads, a row of filter tags and a paged
 * list of records inside a pull-to-refresh container. onInit sets up the views, then requests the
 * first page and the module data. The results come back through refreshNetDataList and
 * refreshNetDataMode, which refill the adapter and the banner. startLoad and endLoad report
 * loading state by driving the SpringView header and footer. Tag clicks open city or category
 * popups, and the choices come back through selectCity and selectTag.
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
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.HomeCommonPage01Adapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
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
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTagLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works on the module described by wfMode and on shared state such as dataPage, data0, isAllCity
 * and the cached category lists, which it reads and reassigns but does not declare.
 */
public class HomeTwoServiceActivity extends BaseHomeTwoActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.ctl)
    CustomTagLayout ctl;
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
    @BindView(R.id.iv_hint2_close)
    ImageView ivHint2Close;
    @BindView(R.id.tv_hint2_content)
    TextView tvHint2Content;
    @BindView(R.id.ll_hint2_container)
    LinearLayout llHint2Container;
    @BindView(R.id.ll_hint2_hint)
    LinearLayout llHint2Hint;
    @BindView(R.id.ll_scrollview)
    LinearLayout llScrollview;
    @BindView(R.id.ll_ctl)
    LinearLayout llCtl;
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.ll_search_top02)
    RelativeLayout llSearchTop02;
    @BindView(R.id.iv_approve)
    ImageView ivApprove;
    @BindView(R.id.ll_region)
    LinearLayout ll_region;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;


    /**
     * Labels shown in the tag bar, built once in initTag and passed again to ctl.init whenever
     * showArea switches between current and all regions.
     */
    List<String> typeNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler to views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two04);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // The order matters: initUi sets isAllCity and the title before the tags are built,
        // initRecyclerPage creates adapterPage before queryDataList can deliver results into it,
        // and initBanner makes data0 non-null before refreshNetDataMode may clear it.
        initUi();
        initSpring();
        initRecyclerPage();
        initBanner();
        initData();
        initTag();
        initLocalData();
        initScroll();
        // First page load with isShowDig true, so startLoad does not start the spring header
        // animation for it.
        queryDataList(false,true);
        queryDataMode();
        setBannerCircleAngle(banner);
        initHint();
    }

    private void initHint() {
        // The hint container starts hidden; tapping the all-regions button hides it again.
        llHint2Container.setVisibility(View.GONE);
    }

    /**
     * Top of llCtl within the scroll content, read in onWindowFocusChanged; scroll offsets at or
     * past it move the tag bar into the pinned container.
     */
    int mHeight = 0;
    int mHeightCtl = 0;
    // Moves the tag bar into the pinned container once it scrolls past its original position
    private void initScroll() {
        mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Pinning is skipped entirely unless the global switch is on.
                if(!AppConstant.isOpenSlidingSetTop){
                    return;
                }
                // i1 is the new vertical scroll offset, and the parent checks keep ctl from being
                // moved again on repeated scroll events. For example, with mHeight 300 a scroll to
                // 320 moves ctl into llScrollview once, and a scroll back to 280 returns it to
                // llCtl.
                if (i1 >= mHeight) {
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
        if (hasFocus){
            // Read when the window gains focus, by which time the views have been laid out and the
            // position is meaningful.
            mHeight = llCtl.getTop();
            mHeightCtl = llCtl.getHeight();
        }
    }

    private void initTag() {
        typeNameList = new ArrayList<>();
        // Copies every type label from wfMode in order; in the click handler, tag positions are
        // offset by one from this array.
        for (int i = 0; i < wfMode.getTypeDataArr().length; i++) {
            typeNameList.add(wfMode.getTypeDataArr()[i]);
        }
        // When types are not clickable, the module title is appended as an extra last tag and
        // marked with showIvTag at its index.
        if (!wfMode.isClickType()) {
            typeNameList.add(wfMode.getTitle());
            ctl.showIvTag(typeNameList.size() - 1);
        }
        ctl.setVisibility(View.VISIBLE);
        ctl.init(typeNameList);

        ctl.setClickTag(new CustomTagLayout.onClickTag() {
            @Override
            public void onClick(View view, int position) {
                LogUtil.i("type-->position:" + position);
                // Position 1 always opens a city popup: the all-cities variant or the
                // current-state variant, depending on isAllCity.
                if (position == 1) {//城市
                    if (isAllCity) {
                        showCityAllPopupWindow(view, 0);
                    } else {
                        showCityPopupWindow(view, 0);
                    }
                } else {
                    // Other positions look up wfMode.getTypeDataArr()[position - 1], so position 2
                    // reads index 1. A position beyond the array length, or a module whose types
                    // are not clickable, resets the selection to tag 0.
                    if (wfMode.getTypeDataArr().length >= position && wfMode != null && wfMode.isClickType()) {
                        // Each known label keeps its own cached option list. When that list is
                        // still null, queryDataType fetches it for this position; otherwise
                        // showPopupWindow reuses it with the same type key.
                        if ("职位".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typePosition == null) {
                                queryDataType(view, wfMode.getTypePosition(), position);
                            } else {
                                showPopupWindow(view, typePosition, position, wfMode.getTypePosition());
                            }
                        } else if ("类型".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeType == null) {
                                queryDataType(view, wfMode.getTypeType(), position);
                            } else {
                                showPopupWindow(view, typeType, position, wfMode.getTypeType());
                            }
                        } else if ("户型".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeHouseType == null) {
                                queryDataType(view, wfMode.getTypeHouseType(), position);
                            } else {
                                showPopupWindow(view, typeHouseType, position, wfMode.getTypeHouseType());
                            }
                        } else if ("面积".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeAcreage == null) {
                                queryDataType(view, wfMode.getTypeAcreage(), position);
                            } else {
                                showPopupWindow(view, typeAcreage, position, wfMode.getTypeAcreage());
                            }
                        } else {
                            // Labels without a case here only show a toast saying the type is not
                            // configured.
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
        // The region switch is hidden and the module name shown instead. isAllCity starts true, so
        // the first city popup is the all-cities one.
        ll_region.setVisibility(View.GONE);
        tv_title_content.setVisibility(View.VISIBLE);
        tv_title_content.setText(wfMode.getModulesName());
        isAllCity = true;
        ivApprove.setVisibility(View.GONE);
    }

    private void initData() {
        // Shows the current city's state name on the current-region button.
        tvAreaCurrent.setText(city.getStateCnName());
    }

    private void initSpring() {
        mSpring.setHeader(refreshHeader);
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh re-enables the footer, which refreshNetDataList turns off after
                // an empty load-more page. It then reloads page one and the module data without
                // isShowDig.
                mSpring.setEnableFooter(true);
                queryDataList(false,false);
                queryDataMode();
            }

            @Override
            public void onLoadmore() {
                // Load more requests the next page, which refreshNetDataList receives with isAdd
                // true and appends.
                queryDataList(true,false);
            }
        });
    }

    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the outer NestedScrollView scrolls the list together with the
        // banner and tag bar.
        recyclerPage.setNestedScrollingEnabled(false);
        adapterPage = new HomeCommonPage01Adapter(R.layout.item_common_list, dataPage, wfMode);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the module's detail screen for the tapped record, passing the record id
                // and the module id.
                bundle.putString("id", dataPage.get(position).getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
            }
        });
    }

    private void initBanner() {
        // data0 may be null on the first call. When it is empty, a default-image entry is added so
        // the banner never starts without images. This runs again after each module-data response,
        // which replaces the images and restarts the banner.
        if (data0 == null) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }
        // Images rotate every 6000 ms with a centered circle indicator.
        banner.setImages(data0).
                setImageLoader(new GlideImageLoader()).
                setBannerStyle(BannerConfig.CIRCLE_INDICATOR).
                setIndicatorGravity(BannerConfig.CENTER).
                setDelayTime(6000).
                setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Fast repeated taps are ignored; the tapped entry and its skip URL go to
                        // WfUtil.toWeb.
                        if (!ClickUtil.isFastDoubleClick()) {
                            WfUtil.toWeb(HomeTwoServiceActivity.this,data0.get(position).getSkipUrl(),data0.get(position));
                        }
                    }
                }).
                start();
    }

    @OnClick({R.id.iv_back, R.id.tv_area_current, R.id.tv_area_all, R.id.iv_add, R.id.iv_search,R.id.iv_approve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_area_current:
                showArea(false);
                break;
            case R.id.tv_area_all:
                // Choosing all regions also stores hint2_home as false, besides hiding the hint
                // container.
                SPUtils.putBoolean(activity, "hint2_home",false);
                llHint2Container.setVisibility(View.GONE);
                showArea(true);
                break;

            case R.id.iv_add:
                // Publishing needs a login; without one the login screen opens instead.
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                WfUtil.toPagePublish(this, modualsId);
                break;
            case R.id.iv_search:
                // The search screen receives the module ids, a search index of "1" and the tapped
                // view's id, and opens with a scale-up transition from the search icon.
                Bundle bundle1 = new Bundle();
                bundle1.putString("modualsId", modualsId);
                bundle1.putString("appModulesRelationId", appModulesRelationId);
                bundle1.putString("searchIndex", "1");
                bundle1.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class,bundle1,view,"transition_anim_search");
                break;
            case R.id.iv_approve:
                queryDataApprove();
                break;
            default:
                break;
        }
    }



    /**
     * Stores the chosen scope and swaps the filled and outlined styles between the two region
     * buttons. It then rebuilds the tags and their selections through initTagData and reloads page
     * one and the module data.
     */
    private void showArea(boolean isAllCity) {
        this.isAllCity = isAllCity;
        // 选中
        if (!isAllCity) {
            tvAreaCurrent.setTextColor(getResources().getColor(R.color.white, null));
            tvAreaCurrent.setBackgroundResource(R.drawable.shape_green_fill_circle);
            tvAreaAll.setTextColor(getResources().getColor(R.color.green_text,null));
            tvAreaAll.setBackgroundResource(R.drawable.shape_green_border_cilcle);
        } else {
            tvAreaCurrent.setTextColor(getResources().getColor(R.color.green_text, null));
            tvAreaCurrent.setBackgroundResource(R.drawable.shape_green_border_cilcle);
            tvAreaAll.setTextColor(getResources().getColor(R.color.white,null));
            tvAreaAll.setBackgroundResource(R.drawable.shape_green_fill_circle);
        }
        ctl.init(typeNameList);
        initTagData();

        queryDataList(false,true);
        queryDataMode();
    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> common, boolean isAdd) {
        // Responses that arrive while the activity is finishing are dropped.
        if (isFinishing()) {
            return;
        }
        // A first-page result replaces dataPage only when records are present. A null result or
        // null records keep the previous list, which is still pushed to the adapter and decides
        // the empty view.
        if (!isAdd) {
            if (common != null && common.getRecords() != null) {
                dataPage = common.getRecords();
            }
            adapterPage.setNewData(dataPage);
            mSpring.setEnableFooter(true);
            initEmpty();
        } else {
            // A load-more page is appended. An empty or missing page means the end: a toast says
            // the bottom is reached, and the footer stays disabled until the next first-page
            // result or pull-to-refresh.
            if (common != null && common.getRecords() != null && common.getRecords().size() > 0) {
                dataPage.addAll(common.getRecords());
                adapterPage.setNewData(dataPage);
            } else {
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            }
        }
    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> common) {
        if (isFinishing()) {
            return;
        }
        // The ad list becomes the banner images. With no ads, data0 is cleared and initBanner then
        // inserts the default image; data0 is non-null here because initBanner already ran in
        // onInit.
        if (common != null && common.getModulesAd() != null && common.getModulesAd().getList() != null) {
            data0 = common.getModulesAd().getList();
        } else {
            data0.clear();
        }
        initBanner();
    }

    @Override
    protected void startLoad(boolean isAdd,boolean isShowDig) {
        // Only a first-page load without isShowDig starts the spring header animation, as with the
        // detail-finished event. Load more and loads with isShowDig true, such as the initial load
        // and showArea, skip it.
        if (!isShowDig&& !isAdd) {
            if (mSpring != null) {
                mSpring.callFresh();
            }
        }
    }

    @Override
    protected void endLoad(boolean isAdd) {
        // Stops both the refresh and the load-more animations, whichever kind of load ended.
        if (mSpring != null) mSpring.onFinishFreshAndLoad();
    }

    @Override
    protected void popDismiss() {
        // Closing a popup returns the tag selection to tag 0.
        ctl.selectTag(0);
    }

    @Override
    protected void initEmpty() {
        // The empty view shows and the list hides when dataPage is null or has no items.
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
        // A failed type request gets the same reset to tag 0 as popDismiss.
        ctl.selectTag(0);
    }

    @Override
    protected void selectCity(City city) {
        // Both modes set the first tag to the state name; only the current-region mode also
        // updates the current-region button. A null city resets the tag to the generic region
        // label.
        if (city != null) {
            if(isAllCity){
                ctl.setTag1(city.getStateCnName());
            } else {
                ctl.setTag1(city.getStateCnName());
                tvAreaCurrent.setText(city.getStateCnName());
            }
        } else{
            ctl.setTag1("区域");

        }
    }

    @Override
    protected void selectTag(int type, TypeClassify typeClassify) {
        // Type 2 sets the second tag's text and type 3 the third; any other type leaves the tags
        // unchanged.
        if (type == 2) {// 标签
            ctl.setTag2(typeClassify.getName());
        } else if (type == 3) {
            ctl.setTag3(typeClassify.getName());
        }
    }

    /**
     * Last approval state parsed from the server response.
     */
    private Approve approve;

    private void queryDataApprove(){
        User user = AppGlobal.getUser();
        // A missing user or user id sends the user to login instead of querying.
        if(user==null|| StringUtil.isEmpty(user.getId())){
            startActivity(LoginActivity.class);
        } else {
            HashMap map = new HashMap<>();
            showDialog();
            // GET to the approval-state endpoint with the user id appended. The dialog shown above
            // is dismissed on both success and error.
            OkUtil.getRequets(ApiConstant.APPROVE_STATE + user.getId(), getActivity(), map, new JsonCallback<ResponseBean<String>>() {
                @Override
                public void onSuccess(Response<ResponseBean<String>> response) {
                    dismissDialog();
                    // The response data is a JSON string, parsed again with the
                    // ResponseBean<Approve> type token to get the Approve.
                    String body = response.body().data;
                    approve = ParseUtil.parseNet(body,new TypeToken<ResponseBean<Approve>>(){});
                    refreshApproveData(approve);
                }

                @Override
                public void onError(Response<ResponseBean<String>> response) {
                    super.onError(response);
                    dismissDialog();
                }
            });
        }
    }

    private void refreshApproveData(Approve approve) {
        // Skips when the activity is gone or finishing, or when parsing gave no Approve.
        if (activity == null || activity.isFinishing() || approve == null) {
            return;
        }
        WfUtil.approveAuthenticationStatus(getActivity(),approve);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent ev) {
        if ("detail_finish".equals(ev.getCode())){
            queryDataList(false,false);
        }
    }

    private void showGuide(){

    }
}
