/*
 * Shows the restaurant section's paged list with an ad banner, a filter tag bar, and
 * pull-to-refresh and load-more. onInit configures the views, then starts the list, ad and (for
 * logged-in users) verification requests. Their results come back through the overridden hooks
 * refreshNetDataList and refreshNetDataMode, which fill the inherited dataPage and data0 lists
 * that the adapter and banner display. Filter choices from the tag bar's popups are written to
 * Hawk under recruit_cyzp keys. EventBus events from the verification flow and from detail screens
 * trigger reloads. Phone and chat actions require login and pass a breach check before they run.
 */
package com.pridalix.wfus.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.JobBreachListActivity;
import com.pridalix.wfus.activity.approve.ApproveUtil;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.HomeCommonPage01Adapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.DataBaseJson;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ApproveEvent;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideImageLoader;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomMarqueeView;
import com.pridalix.wfus.view.CustomRefreshHeader;
import com.pridalix.wfus.view.CustomTagTowLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.popupwindow.RestaurantListGuidePopup;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 餐饮版块列表页
 */
public class HomeTwoRestaurantActivity extends BaseHomeTwoActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.ll_region)
    LinearLayout ll_region;
    @BindView(R.id.tv_area_current)
    TextView tvAreaCurrent;
    @BindView(R.id.tv_area_all)
    TextView tvAreaAll;
    @BindView(R.id.ll_ctl)
    LinearLayout llCtl;
    @BindView(R.id.ctl)
    CustomTagTowLayout ctl;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Marquee that shows the current verification status and opens the certification flow when
     * tapped.
     */
    @BindView(R.id.iv_cyrz)
    CustomMarqueeView iv_cyrz;
    @BindView(R.id.ll_search_top02)
    RelativeLayout llSearchTop02;
    /**
     * Second hint bar; initHint hides it on start and choosing the nationwide area hides it again.
     */
    @BindView(R.id.ll_hint2_container)
    LinearLayout llHint2Container;
    @BindView(R.id.ll_hint2_hint)
    LinearLayout llHint2Hint;
    @BindView(R.id.tv_hint2_content)
    TextView tvHint2Content;
    @BindView(R.id.iv_hint2_close)
    ImageView ivHint2Close;

    /**
     * Tag bar labels built once in initTag and reused by showArea when it re-initialises the bar.
     */
    List<String> typeNameList;


    /**
     * Last verification status from queryDataApprove; stays null until that request succeeds, and
     * while null no extra restaurant entry is added and startCyrz fetches instead of acting.
     */
    private Approve approve;
    int mHeight = 0;
    int mHeightCtl = 0;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_two_restaurant);
    }

    /**
     * Order matters: initBanner runs before queryDataMode so that data0 is non-null when
     * refreshNetDataMode later calls clear on it, and initTag needs ctl and typeNameList ready
     * before any popup or selection callback fires.
     */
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
        // Only queried when logged in, because queryDataApprove otherwise redirects to the login
        // screen.
        if (AppGlobal.isLogin()) {
            queryDataApprove();
        }
        // First load of the list: false means replace rather than append, matching the addMore
        // flag seen in refreshNetDataList.
        queryDataList(false, true);
        queryDataMode();
        setBannerCircleAngle(banner);
        initHint();
    }

    private void initHint() {
        //显示餐饮弹框
        llHint2Container.setVisibility(View.GONE);

        // The guide popup appears whenever Hawk holds no restaurant_guide key; isDestroyOnDismiss
        // releases it after its single use.
        if (!Hawk.contains("restaurant_guide")) {
            RestaurantListGuidePopup restaurantGuide = new RestaurantListGuidePopup(getActivity());
            new XPopup.Builder(getActivity())
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，销毁弹窗，推荐设置
                    .asCustom(restaurantGuide)
                    .show();

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initTag() {
        // Copies the mode's type labels in order, so tag index n maps back to typeDataArr[n - 1]
        // in the click handler below.
        typeNameList = new ArrayList<>();
        for (int i = 0; i < wfMode.getTypeDataArr().length; i++) {
            typeNameList.add(wfMode.getTypeDataArr()[i]);
        }
        // For non-clickable modes the mode title is appended as an extra last tag and marked with
        // showIvTag; with four labels, index 3 is marked.
        if (!wfMode.isClickType()) {
            typeNameList.add(wfMode.getTitle());
            ctl.showIvTag(typeNameList.size() - 1);
        }
        ctl.setVisibility(View.VISIBLE);
        ctl.init(typeNameList);
        ctl.setClickTag(new CustomTagTowLayout.onClickTag() {
            @Override
            public void onClick(View v, int position) {
                LogUtil.i("type-->position:" + position);
                // Tag 0 holds two child views, and the id of the one tapped decides whether only
                // verified entries are listed before the list reloads.
                if (position == 0) {
                    //切换全部/认证标签后刷新数据
                    switch (v.getId()) {
                        case R.id.tv_all_tag:
                            isAuth = false;
                            break;
                        case R.id.tv_cyrz_tag:
                            isAuth = true;
                            break;
                    }
                    queryDataList(false, true);
                } else if (position == 1) {
                    // Tag 1 opens the region picker, choosing the nationwide or the local city
                    // popup from isAllCity.
                    if (isAllCity) {
                        showCityAllPopupWindow(v, 0);
                    } else {
                        showCityPopupWindow(v, 0);
                    }

                } else {
                    // length >= position keeps position - 1 inside the array: with three type
                    // labels, position 3 reads index 2, while position 4 fails and the tag is
                    // reset to 0.
                    if (wfMode.getTypeDataArr().length >= position && null != wfMode && wfMode.isClickType()) {
                        String[] typeDataArr = wfMode.getTypeDataArr();
                        if ("职位".equals(typeDataArr[position - 1])) {
                            // Each filter's options are fetched once through queryDataType on
                            // first tap; later taps reuse the cached list and open the popup
                            // straight away.
                            if (typePosition == null) {
                                queryDataType(v, wfMode.getTypePosition(), position);
                            } else {
                                showPopupWindow(v, typePosition, position, wfMode.getTypePosition());
                            }
                        } else if ("类型".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeType == null) {
                                queryDataType(v, wfMode.getTypeType(), position);
                            } else {
                                showPopupWindow(v, typeType, position, wfMode.getTypeType());
                            }
                        } else if ("户型".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeHouseType == null) {
                                queryDataType(v, wfMode.getTypeHouseType(), position);
                            } else {
                                showPopupWindow(v, typeHouseType, position, wfMode.getTypeHouseType());
                            }
                        } else if ("面积".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeAcreage == null) {
                                queryDataType(v, wfMode.getTypeAcreage(), position);
                            } else {
                                showPopupWindow(v, typeAcreage, position, wfMode.getTypeAcreage());
                            }
                        } else {
                            // A label that matches none of the four known filters only shows a
                            // toast and opens no popup.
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
        // Hides the region row and shows the mode title, and starts in nationwide mode so tag 1
        // first opens the all-city popup.
        ll_region.setVisibility(View.GONE);
        tv_title_content.setVisibility(View.VISIBLE);
        tv_title_content.setText(wfMode.getTitle());
        isAllCity = true;
        showGuide();
    }

    /**
     * 显示当前城市名称
     */
    private void initData() {
        tvAreaCurrent.setText(city.getStateCnName());
    }


    private void initSpring() {
        // Pull-to-refresh reloads the first page and the ad data, while load-more appends the next
        // page; both results arrive in refreshNetDataList and refreshNetDataMode.
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryDataList(false, false);
                queryDataMode();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                queryDataList(true, false);
            }
        });
    }


    private void initRecyclerPage() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerPage.setLayoutManager(manager);
        // The adapter is built over dataPage, but refreshNetDataList later swaps dataPage for a
        // new list, so each swap is followed by setNewData to rebind.
        adapterPage = new HomeCommonPage01Adapter(R.layout.item_common_list_new, dataPage, wfMode);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is marked as read before navigating, whichever branch is taken.
                clickReadItem(position);
                // An id of "-1" is the synthetic entry added by addRestaurantView; it opens a web
                // page instead of a detail screen.
                if ("-1".equals(dataPage.get(position).getId())) {
                    WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_CATERINGDETAILS);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataPage.get(position).getId());
                    bundle.putString("modualsId", modualsId);
                    bundle.putInt("position", position);
                    // The whole current list is passed as JSON together with the tapped index.
                    bundle.putString("list", GsonUtil.getGsonInstance().toJson(dataPage));
                    startActivity(wfMode.getClassDetail(),bundle);
                }
            }
        });

        adapterPage.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child buttons act only for logged-in users; otherwise the login screen opens
                // and nothing else happens.
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                clickReadItem(position);
                // isPhone chooses the action, and the same string parameter carries either the
                // phone number or the poster's user id into getWorkStatus.
                if (dataPage.get(position).isPhone()) {
                    getWorkStatus("phone", dataPage.get(position).getTel());
                } else {
                    getWorkStatus("chat", dataPage.get(position).getUserId());
                }
            }
        });
    }

    private void initBanner() {
        // Guarantees at least one page: a null or empty list gets a single placeholder with the
        // default image, so an empty ad response shows that image instead of an empty banner.
        if (null == data0) {
            data0 = new ArrayList<>();
        }
        if (data0.size() == 0) {
            Home home = new Home();
            home.setImgId(R.mipmap.ic_default);
            data0.add(home);
        }
        // Re-run after every ad refresh to restart the banner on the new data0; pages turn every
        // 6000 ms.
        banner.setImages(data0)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(6000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Fast repeated taps are dropped so the linked page opens only once.
                        if (!ClickUtil.isFastDoubleClick()) {
                            WfUtil.toWeb(HomeTwoRestaurantActivity.this, data0.get(position).getSkipUrl(), data0.get(position));
                        }
                    }
                })
                .start();
    }

    @OnClick({R.id.iv_back, R.id.tv_area_current, R.id.tv_area_all, R.id.iv_search, R.id.iv_add, R.id.iv_cyrz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_area_current:
                showArea(false);
                break;
            case R.id.tv_area_all:
                // Picking nationwide also stores false under hint2_home and hides the hint bar.
                SPUtils.putBoolean(activity, "hint2_home", false);
                llHint2Container.setVisibility(View.GONE);
                showArea(true);
                break;
            case R.id.iv_search:
                Bundle bundle = new Bundle();
                bundle.putString("modualsId", modualsId);
                bundle.putString("appModulesRelationId", appModulesRelationId);
                bundle.putString("searchIndex", "1");
                // The clicked view id is passed along as temporaryId next to the module
                // identifiers.
                bundle.putInt("temporaryId", view.getId());
                startActivityScaleUpAnim(SearchActivity.class, bundle, view, "transition_anim_search");
                break;
            case R.id.iv_add:
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Adding requires login; the next step is delegated to
                // ApproveUtil.queryApproveStatus.
                ApproveUtil.queryApproveStatus(getActivity());
                break;
            case R.id.iv_cyrz:
                startCyrz();
                break;
        }
    }

    private void showArea(boolean isAll) {
        // Switches between local and nationwide scope; the chosen button gets the filled green
        // style and the other gets the outlined one.
        isAllCity = isAll;
        if (!isAll) {
            //不显示全国
            tvAreaCurrent.setTextColor(getResources().getColor(R.color.white, null));
            tvAreaCurrent.setBackgroundResource(R.drawable.shape_green_fill_circle);
            tvAreaAll.setTextColor(getResources().getColor(R.color.green_text, null));
            tvAreaAll.setBackgroundResource(R.drawable.shape_green_border_cilcle);
        } else {
            //显示全国
            tvAreaCurrent.setTextColor(getResources().getColor(R.color.green_text, null));
            tvAreaCurrent.setBackgroundResource(R.drawable.shape_green_border_cilcle);
            tvAreaAll.setTextColor(getResources().getColor(R.color.white, null));
            tvAreaAll.setBackgroundResource(R.drawable.shape_green_fill_circle);
        }
        // After the scope changes the tag bar labels are rebuilt, initTagData runs, and both the
        // list and the ads reload as a fresh first page.
        ctl.init(typeNameList);
        initTagData();
        queryDataList(false, true);
        queryDataMode();
    }


    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> datas, boolean addMore) {
        // Responses can arrive after the screen has closed, so they are dropped once finishing.
        if (isFinishing()) {
            return;
        }
        if (!addMore) {
            refreshLayout.finishRefresh();
            // On a first-page load with no records object, dataPage keeps its earlier contents,
            // yet the adapter is still rebound and the empty state re-evaluated.
            if (null != datas && null != datas.getRecords()) {
                dataPage = datas.getRecords();
                addRestaurantView();
            }
            adapterPage.setNewData(dataPage);
            initEmpty();
        } else {
            // An append that brings no records leaves the list unchanged and only shows the "到底了"
            // toast.
            if (null != datas && null != datas.getRecords() && datas.getRecords().size() > 0) {
                dataPage.addAll(datas.getRecords());
                adapterPage.setNewData(dataPage);
            } else {
                ToastUtil.showShort(activity, "到底了");
            }
        }
    }

    private void addRestaurantView() {
        // Only when a verification status has already loaded and equals "1" does the list get the
        // synthetic "-1" entry.
        if (null != approve && approve.getAuthenticationStatus().equals("1")) {
            // With three or more records it goes in at index 2 (5 records become 6, with it
            // third); otherwise it is appended, so with 0 records it is the only item and the
            // empty view stays hidden.
            if (dataPage.size() >= 3) {
                dataPage.add(2, new CommonList01("-1"));
                adapterPage.notifyDataSetChanged();
            } else {
                dataPage.add(new CommonList01("-1"));
                adapterPage.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> res) {
        if (isFinishing()) {
            return;
        }
        // With ads present data0 is replaced; otherwise it is cleared, and initBanner then falls
        // back to the placeholder image.
        if (null != res && null != res.getModulesAd() && null != res.getModulesAd().getList()) {
            data0 = res.getModulesAd().getList();
        } else {
            data0.clear();
        }
        initBanner();
    }

    @Override
    protected void endLoad(boolean b) {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void startLoad(boolean isRefresh, boolean refresh) {

    }

    @Override
    protected void popDismiss() {
        ctl.selectTag(0);
    }

    @Override
    protected void initEmpty() {
        if (null == dataPage || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void typeError() {
        if (null == ctl) {
            return;
        }
        ctl.selectTag(0);
    }

    @Override
    protected void selectCity(City selectCity) {
        if (null != selectCity) {
            if (isAllCity) {
                ctl.setTag1(selectCity.getStateCnName());
            } else {
                ctl.setTag1(selectCity.getStateCnName());
                tvAreaCurrent.setText(selectCity.getStateCnName());
            }
        } else {
            ctl.setTag1("区域");
        }

    }

    @Override
    protected void selectTag(int tag, TypeClassify typeRes) {
        saveSelectTag();
        if (tag == 2) {
            if (!TextUtils.isEmpty(valueNames2)) {
                String[] split = valueNames2.split(",");
                // A two-part value whose second part is "全部" means the whole parent category: for
                // "A,全部" the tag shows A and A is saved under recruit_cyzp_selectPosition_all.
                if (split.length == 2 && split[1].equals("全部")) {
                    ctl.setTag2(split[0]);
                    Hawk.put("recruit_cyzp_selectPosition_all", split[0]);
                } else {
                    ctl.setTag2(typeRes.getName());
                }
            } else {
                ctl.setTag2(typeRes.getName());
            }
        } else if (tag == 3) {
            // Tag 3 always shows the selected type's own name.
            ctl.setTag3(typeRes.getName());
        }
    }

    /**
     * Each non-null selection is stored as JSON; a null one leaves any earlier stored value in
     * place.
     */
    private void saveSelectTag() {
        if (null != selectCity) {
            Hawk.put("recruit_cyzp_selectCity", GsonUtil.getGsonInstance().toJson(selectCity));
        }
        if (null != selectPosition) {
            Hawk.put("recruit_cyzp_selectPosition", GsonUtil.getGsonInstance().toJson(selectPosition));
        }
        if (null != selectType) {
            Hawk.put("recruit_cyzp_selectType", GsonUtil.getGsonInstance().toJson(selectType));
        }
    }

    private void getSaveSelectTag() {
        // Restores each saved selection and its tag label from Hawk, reading each key only if it
        // exists.
        if (Hawk.contains("recruit_cyzp_selectCity")) {
            selectCity = GsonUtil.getGsonInstance().fromJson(Hawk.get("recruit_cyzp_selectCity").toString(), City.class);
            ctl.setTag1(selectCity.getStateCnName());
        }
        if (Hawk.contains("recruit_cyzp_selectPosition")) {
            selectPosition = GsonUtil.getGsonInstance().fromJson(Hawk.get("recruit_cyzp_selectPosition").toString(), TypeClassify.class);
            // A saved position named "全部" shows the saved parent label when one exists, otherwise
            // "全部" itself.
            if (!TextUtils.isEmpty(selectPosition.getName()) && "全部".equals(selectPosition.getName())) {
                ctl.setTag2(TextUtils.isEmpty((CharSequence) Hawk.get("recruit_cyzp_selectPosition_all")) ? selectPosition.getName() : (String) Hawk.get("recruit_cyzp_selectPosition_all"));
            } else {
                ctl.setTag2(selectPosition.getName());
            }
        }
        if (Hawk.contains("recruit_cyzp_selectType")) {
            selectType = GsonUtil.getGsonInstance().fromJson(Hawk.get("recruit_cyzp_selectType").toString(), TypeClassify.class);
            ctl.setTag3(selectType.getName());
        }
    }


    private void queryDataApprove() {
        User user = AppGlobal.getUser();
        // Without a logged-in user id the login screen opens instead of sending the request.
        if (null == user || StringUtil.isEmpty(user.getId())) {
            startActivity(LoginActivity.class);
            return;
        }
        HashMap params = new HashMap<>();
        showDialog();
        // GET to the status endpoint with the user id appended; the data string is parsed as an
        // Approve, and that result becomes the field value and updates the marquee.
        OkUtil.getRequets(ApiConstant.APPROVE_STATE + user.getId(), this, params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> r) {
                dismissDialog();
                String result = r.body().data;
                approve = ParseUtil.parseNet(result, new TypeToken<ResponseBean<Approve>>() {
                });
                refreshApproveData(approve);

            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                // On failure only the dialog is closed, so approve keeps its previous value.
                dismissDialog();
            }
        });
    }


    /**
     * 刷新认证的数据
     *
     * @param approve
     */
    private void refreshApproveData(Approve approve) {
        // Skips the update once the screen is closing or when parsing gave no status.
        if (null == activity || activity.isFinishing() || null == approve) {
            return;
        }
        iv_cyrz.setVerifyStatus(approve.getAuthenticationStatus());
    }


    /**
     * 认证中进行点击
     */
    private void startCyrz() {
        // With no status loaded yet, a tap only fetches it; the user must tap again to go on.
        if (null == approve) {
            queryDataApprove();
            return;
        }
        WfUtil.approveAuthenticationStatus(getActivity(), approve);
    }


    /**
     * 认证发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(ApproveEvent event) {
        // Only "approve_set_code" triggers a fresh status fetch; other messages are ignored.
        switch (event.getMsg()) {
            case "approve_set_code":
                //重新拉去状态
                queryDataApprove();
                break;
        }
    }

    /**
     * 详情页事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrenshDetail(DetailEvent detailEvent) {
        // "detail_finish" reloads the first page; "save_read" marks the position sent by the
        // detail screen as read.
        if ("detail_finish".equals(detailEvent.getCode())) {
            queryDataList(false, false);
        } else if ("save_read".equals(detailEvent.getCode())) {
            clickReadItem(detailEvent.getPosition());
        }
    }

    //打电话和私聊前判断是否违约
    private void getWorkStatus(String type, String phones) {
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        Map<String, String> pramaM = new HashMap<>();
        // Posts the user id to the honesty status endpoint; a data value of exactly "true" counts
        // as a breach.
        pramaM.put("userId", AppGlobal.getUser().getId());
        OkUtil.postRequestResult(ApiConstant.WORKBINDING_HONESTYSTATUS, getActivity(), pramaM, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取是否违约");
                DataBaseJson resultData = GsonUtil.getGsonInstance().fromJson(result, DataBaseJson.class);
                if (resultData.getData() != null && resultData.getData().equals("true")) {
                    // A breach shows a dialog that either closes or opens the breach list, and the
                    // requested call or chat does not start.
                    CustomDialog customDialog = new CustomDialog(getActivity(), 0);
                    customDialog.setOnOkListener(view -> {
                        customDialog.dismiss();
                        startActivity(JobBreachListActivity.class, null);
                    });
                    customDialog.setOnCancelListener((View view) -> customDialog.dismiss());
                    customDialog.setOkText("去处理");
                    customDialog.setCancelText("关闭");
                    customDialog.setTile("您在招聘求职中违约，请先处理违约信息");
                    customDialog.show();
                } else {
                    // With no breach, phones is dialled for "phone" or used as a chat target for
                    // "chat"; any other type does nothing.
                    if (type.equals("phone")) {
                        gotoPhone(phones);
                    } else if (type.equals("chat")) {
                        gotoChat(phones);
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            // Errors are ignored, so the user sees no message and neither action starts.
            @Override
            public void onError(String code, String msg) {
            }
        });
    }


    private void showGuide() {
    }
}
