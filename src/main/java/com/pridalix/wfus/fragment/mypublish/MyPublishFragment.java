/*
 * Shows the current user's own posts in a paged, pull-to-refresh list: either live posts filtered
 * by a module tab, or expired posts, as picked by the "pageType" argument. initData loads the tab
 * list first. Only its success handler runs the first list query, because live-post queries read
 * the module code from tagList at indexTag. Row buttons open pricing popups that store topId,
 * publishDaysId, publish and position in fields, then launch ScorePayActivity. The result returns
 * as a PayPublishEvent over EventBus, whose handler reads those stored fields to send the top,
 * refresh or extend request, after which the list reloads from page 1.
 */
package com.pridalix.wfus.fragment.mypublish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pridalix.wfus.R;
import com.pridalix.wfus.a.ui.view.decoration.SpaceDecoration;
import com.pridalix.wfus.activity.Lockjob.JobBreachAdminListActivity;
import com.pridalix.wfus.activity.Lockjob.JobBreachListActivity;
import com.pridalix.wfus.activity.mine.TopSuccessActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.Imp.MyPublishScoreListener;
import com.pridalix.wfus.adapter.Imp.PopupTabsSelectListener;
import com.pridalix.wfus.adapter.MyPublishAdapter;
import com.pridalix.wfus.adapter.PublishTagAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.base.BaseTabFragment;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.BaseResultJson;
import com.pridalix.wfus.been.DataBaseJson;
import com.pridalix.wfus.been.MyPublishTabsBean;
import com.pridalix.wfus.been.Publish;
import com.pridalix.wfus.been.PublishScore;
import com.pridalix.wfus.been.databeen.PublishData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.DetailEvent;
import com.pridalix.wfus.event.MyPublishRefreshEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomRefreshHeader;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.popupwindow.MyPublishTabsNewPopup;
import com.pridalix.wfus.view.popupwindow.TopPointsCallingPopup;
import com.pridalix.wfus.view.popupwindow.TopPointsPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one list of posts shared with mainAdapter plus the paging and selection state that every
 * query and payment handler reads, so these fields must stay in step with what the adapter shows.
 */
public class MyPublishFragment extends BaseTabFragment {

    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    @BindView(R.id.rvMain)
    RecyclerView rvMain;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_tabs)
    LinearLayout ll_tabs;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    /**
     * Tab-picker popup, built on the first showPopup call and reused afterwards; once it is
     * non-null, myPublishTabsPopup is set too.
     */
    private BasePopupView dialog;


    /**
     * Backing list shared with mainAdapter; a page-1 load replaces it with the server's rows list,
     * and load-more appends to it.
     */
    private List<Publish> data = new ArrayList<>();
    /**
     * 1-based page number sent as "current": reset to 1 on refresh, raised on load-more, and
     * lowered again when that load-more fails or is skipped.
     */
    private int page = 1;
    private PublishTagAdapter publishTagAdapter;
    private MyPublishAdapter mainAdapter;

    /**
     * Module tabs from the navigation request, shared by the tag strip and the popup; indexTag
     * indexes into it.
     */
    private List<MyPublishTabsBean.DataBean> tagList = new ArrayList<>();

    /**
     * Selected index in tagList; it starts at 0, so the first live query uses the first tab.
     */
    private int indexTag = 0;
    private MyPublishTabsBean myPublishTabsBean;

    private MyPublishTabsNewPopup myPublishTabsPopup;
    /**
     * 0 shows live posts with tabs, and any other value shows expired posts with the tips banner;
     * it defaults to 0 when the argument is missing.
     */
    private int pageType;
    /**
     * Adapter position of the row whose button was tapped last; refresh, score and extend requests
     * read the row from mainAdapter at this index, so it must still name the same row when the
     * payment event arrives.
     */
    private int position;
    /**
     * Row captured when a popup option is picked; integralTop sends its ids, and both success
     * screens receive it as "bean".
     */
    private Publish publish;
    /**
     * Top option returned by the last popup pick; integralTop always sends it,
     * refreshCallingModules only when it is not blank.
     */
    private String topId;
    /**
     * Duration option id from TopPointsCallingPopup, kept as text and sent by
     * refreshCallingModules only when not blank.
     */
    private String publishDaysId;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my_publish;
    }


    @Override
    protected void initEvent() {
    }


    /**
     * Wires the refresh callbacks, both lists and all row-button handling; it fetches nothing
     * itself, since initData starts loading.
     */
    @Override
    protected void initView(View view) {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {//我的发布  已下架
            pageType = arguments.getInt("pageType", 0);
        }
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-down reloads page 1 and load-more asks for the next page; both pass isShowDialog
        // false, so queryData's onFinish closes the matching indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(false, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryData(true, false);
            }
        });

        //tag
        publishTagAdapter = new PublishTagAdapter(R.layout.item_publish_tag, tagList);
        // Horizontal strip of module tabs, spaced 2 dp apart; a tap goes through changeTag, which
        // reloads page 1 for that tab.
        rvTag.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvTag.addItemDecoration(new SpaceDecoration(DensityUtil.dipToPix(getActivity(), 2), 0, false));
        rvTag.setAdapter(publishTagAdapter);
        publishTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                changeTag(position);
            }
        });

        //main
        if (pageType == 0) {//我的发布
            ll_tabs.setVisibility(View.VISIBLE);
            ll_tips.setVisibility(View.GONE);
            mainAdapter = new MyPublishAdapter(R.layout.item_my_publish, data, false);
        } else {//已下架
            ll_tabs.setVisibility(View.GONE);
            ll_tips.setVisibility(View.VISIBLE);
            mainAdapter = new MyPublishAdapter(R.layout.item_my_publish, data, true);
        }
        // Both branches hand data to the adapter, so refreshNetData has to keep data and the
        // adapter's list together.
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMain.addItemDecoration(new SpaceDecoration(0, DensityUtil.dipToPix(getActivity(), 8), false));
        rvMain.setAdapter(mainAdapter);
        // Every row button reaches this one listener. It records the row position, then chooses a
        // popup by substrings of the module id: "calling" or "resell" first, then "hotel" or
        // "service", and otherwise the generic top popup or refresh.
        mainAdapter.setMyPublishScoreListener(new MyPublishScoreListener() {
            @Override
            public void onResult(View view, int position, Publish data) {
                MyPublishFragment.this.position = position;
                // Matching uses contains and runs in order, so an id holding both "calling" and
                // "hotel" takes this branch; here only the top and add-time buttons do anything.
                if (data.getModualsId().contains("calling")
                        || data.getModualsId().contains("resell")) {//电话车和二手车来用                //顶置
                    if (view.getId() == R.id.tv_top_info) {
                        // The true flag opens the calling popup in its top-and-extend form; the
                        // add-time button below passes false.
                        TopPointsCallingPopup topPointsPopup = new TopPointsCallingPopup(getActivity(), true, data.getModualsId());
                        topPointsPopup.setOnPopupItemClickListener(new TopPointsCallingPopup.OnPopupItemClickListener() {
                            @Override
                            public void onItemClick(View popup, String topId, int topScoreInt, String detailVariablePriceId, int publishScoreInt) {
                                MyPublishFragment.this.topId = topId;
                                publishDaysId = detailVariablePriceId + "";
                                MyPublishFragment.this.publish = data;
                                Bundle bundle = new Bundle();
                                bundle.putInt("topScoreInt", topScoreInt);
                                bundle.putInt("extendTimeScoreInt", publishScoreInt);
                                // Both the top and extend cases use the extend payType, so a
                                // payment here always ends in refreshCallingModules, which adds
                                // topId when one was chosen.
                                bundle.putString("payType", "my_publish_activity_calling_extend_time");
                                bundle.putString("modulesCode", mainAdapter.getData().get(position).getModualsId());
                                bundle.putString("modulesName", mainAdapter.getData().get(position).getModulesName());
                                // A non-blank topId means a top option was picked too, and a
                                // different moduleDiscount code goes to the payment screen.
                                if (StringUtils.isNotBlank(topId)) {
                                    //电话车增加时间并顶置
                                    bundle.putString("moduleDiscount", "3");
                                } else {
                                    //电话车增加时间
                                    bundle.putString("moduleDiscount", "1");
                                }
                                startActivity(ScorePayActivity.class, bundle);

                            }
                        });
                        new XPopup.Builder(getActivity())
                                .autoOpenSoftInput(false)
                                .autoFocusEditText(true)
                                .enableDrag(false)
                                .asCustom(topPointsPopup)
                                .show();
                    } else if (view.getId() == R.id.tv_add_time) {//电话车续期
                        // Extend-only form: the popup's top score is not passed on and
                        // moduleDiscount is fixed, but the returned topId is still stored for
                        // refreshCallingModules.
                        TopPointsCallingPopup topPointsPopup = new TopPointsCallingPopup(getActivity(), false, data.getModualsId());
                        topPointsPopup.setOnPopupItemClickListener(new TopPointsCallingPopup.OnPopupItemClickListener() {
                            @Override
                            public void onItemClick(View popup, String topId, int topScoreInt, String detailVariablePriceId, int publishScoreInt) {
                                MyPublishFragment.this.topId = topId;
                                publishDaysId = detailVariablePriceId + "";
                                MyPublishFragment.this.publish = data;

                                //电话车续期
                                Bundle bundle = new Bundle();
                                bundle.putInt("extendTimeScoreInt", publishScoreInt);
                                bundle.putString("payType", "my_publish_activity_calling_extend_time");
                                bundle.putString("modulesCode", mainAdapter.getData().get(position).getModualsId());
                                bundle.putString("moduleDiscount", "1");
                                bundle.putString("modulesName", mainAdapter.getData().get(position).getModulesName());
                                startActivity(ScorePayActivity.class, bundle);

                            }
                        });
                        new XPopup.Builder(getActivity())
                                .autoOpenSoftInput(false)
                                .autoFocusEditText(true)
                                .enableDrag(false)
                                .asCustom(topPointsPopup)
                                .show();
                    }
                } else  if (data.getModualsId().contains("hotel") || data.getModualsId().contains("service")) {//酒店马上叫  某些模块需要用到的
                    // For these modules, any tapped view in the row opens the extend popup,
                    // without checking which button it was.
                    TopPointsCallingPopup topPointsPopup = new TopPointsCallingPopup(getActivity(), false, data.getModualsId());
                    topPointsPopup.setOnPopupItemClickListener(new TopPointsCallingPopup.OnPopupItemClickListener() {
                        @Override
                        public void onItemClick(View popup, String topId, int topScoreInt, String detailVariablePriceId, int publishScoreInt) {
                            MyPublishFragment.this.topId = topId;
                            publishDaysId = detailVariablePriceId + "";
                            MyPublishFragment.this.publish = data;
                            Bundle bundle = new Bundle();
                            bundle.putInt("extendTimeScoreInt", publishScoreInt);
                            bundle.putString("payType", "my_publish_activity_calling_extend_time");
                            bundle.putString("modulesCode", mainAdapter.getData().get(position).getModualsId());
                            bundle.putString("moduleDiscount", "1");
                            bundle.putString("modulesName", mainAdapter.getData().get(position).getModulesName());
                            startActivity(ScorePayActivity.class, bundle);

                        }
                    });
                    new XPopup.Builder(getActivity())
                            .autoOpenSoftInput(false)
                            .autoFocusEditText(true)
                            .enableDrag(false)
                            .asCustom(topPointsPopup)
                            .show();
                } else {
                    //详情置顶
                    if (view.getId() == R.id.tv_top_info) {
                        // Generic top popup: it returns only a top option and its score, and the
                        // payment ends in integralTop.
                        TopPointsPopup topPointsPopup = new TopPointsPopup(getActivity(), data.getModualsId());
                        topPointsPopup.setOnPopupItemClickListener(new TopPointsPopup.OnPopupItemClickListener() {
                            @Override
                            public void onItemClick(View popup, String topId, int topScoreInt) {
                                MyPublishFragment.this.topId = topId;
                                MyPublishFragment.this.publish = data;
                                Bundle bundle = new Bundle();
                                bundle.putInt("topScoreInt", topScoreInt);
                                bundle.putString("payType", "my_publish_activity_top");
                                bundle.putString("modulesCode", mainAdapter.getData().get(position).getModualsId());
                                bundle.putString("moduleDiscount", "2");
                                bundle.putString("modulesName", mainAdapter.getData().get(position).getModulesName());
                                startActivity(ScorePayActivity.class, bundle);

                            }
                        });
                        new XPopup.Builder(getActivity())
                                .autoOpenSoftInput(false)
                                .autoFocusEditText(true)
                                .enableDrag(false)
                                .asCustom(topPointsPopup)
                                .show();
                    } else if (view.getId() == R.id.tv_refresh && ((TextView) view).getText().equals("刷新")) {
                        // Refresh runs only while the button text is "刷新". "recruit_cyzp" first
                        // checks approval status and "candidate_cyqz" checks breach status, and
                        // each continues to queryDataScore when nothing blocks it; other modules
                        // go straight there.
                        if (mainAdapter.getData().get(position).getModualsId().equals("recruit_cyzp")) {
                            queryApproveStatus();
                        } else if (mainAdapter.getData().get(position).getModualsId().equals("candidate_cyqz")) {
                            getWorkStatus();
                        } else {
                            queryDataScore();
                        }

                    }
                }

            }
        });
    }

    /**
     * Only the tab request starts here, so even the expired list first loads from its success
     * handler; if that request fails, nothing loads until the user pulls to refresh.
     */
    @Override
    protected void initData() {
        getMyPublishTabs();
    }


    /**
     * imgClose hides the tips banner only for this view's lifetime; iv_more opens the tab picker.
     */
    @OnClick({R.id.iv_more, R.id.imgClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                ll_tips.setVisibility(View.GONE);
                break;
            case R.id.iv_more:
                showPopup();
                break;
        }
    }


    /**
     * 获取我的发布tabs
     */

    private void getMyPublishTabs() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.MYPUBLISH_GETNAVIGATION, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Tabs are appended to tagList rather than replacing it; initData is the only
                // caller.
                myPublishTabsBean = GsonUtil.getGsonInstance().fromJson(result, MyPublishTabsBean.class);
                tagList.addAll(myPublishTabsBean.getData());
                publishTagAdapter.notifyDataSetChanged();
                // First list query, with the blocking dialog, is started only after tabs exist.
                queryData(false, true);
            }

            // On error tagList stays empty, so each later live-post query ends early without
            // sending a request.
            @Override
            public void onError(String code, String errorMsg) {
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * 显示popup
     */
    private void showPopup() {
        // The anchor is the hosting activity's tab_indicator view, looked up on every call.
        MagicIndicator tabIndicator = (MagicIndicator) getActivity().findViewById(R.id.tab_indicator);
        // Nothing to pick until tabs have loaded.
        if (tagList.size() == 0) return;
        // Builds a fresh list of tab names in which only the entry at indexTag is marked selected,
        // so the popup shows the current choice.
        List<MyPublishTabsBean.DataBean> popupList = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++) {
            if (indexTag == i) {
                popupList.add(new MyPublishTabsBean.DataBean(tagList.get(i).getName(), true));
            } else {
                popupList.add(new MyPublishTabsBean.DataBean(tagList.get(i).getName(), false));
            }
        }
        // The popup is built once; later calls push the new list into that same popup and show the
        // stored dialog again.
        if (dialog == null) {
            myPublishTabsPopup = new MyPublishTabsNewPopup(getActivity(), popupList);
            myPublishTabsPopup.setMyPublishPopupDismissListener(new MyPublishTabsNewPopup.MyPublishPopupDismissListener() {
                @Override
                public void OnDismiss() {
                }
            });
            myPublishTabsPopup.setPopupTabsSelectListener(new PopupTabsSelectListener() {
                @Override
                public void onItemClick(int position) {
                    // Choosing in the popup takes the same path as tapping the strip.
                    changeTag(position);
                }
            });
            dialog = new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(true)
                    .atView(tabIndicator)
                    .enableDrag(true)
                    .asCustom(myPublishTabsPopup)
                    .show();
        } else {
            myPublishTabsPopup.notifyDataSetChanged(popupList);
            dialog.show();
        }
    }


    private void changeTag(int position) {
        // The new index must be stored before queryData, which reads the module code at indexTag;
        // queryData also resets page, so paging starts over within the new tab.
        indexTag = position;
        //tag选中
        publishTagAdapter.setSelectUi(position);
        rvTag.smoothScrollToPosition(position);
        //数据变更
        queryData(false, true);
    }


    /**
     * 查询所有信息
     *
     * @param isMore
     */
    private void queryData(boolean isMore, boolean isShowDialog) {
        // isShowDialog decides what gets closed when the request ends: the blocking dialog when
        // true, otherwise the refresh or load-more indicator. Pull gestures pass false, and tab
        // changes and the first load pass true.
        if (isShowDialog) {
            showDialog();
        }
        Map<String, String> map = new HashMap<>();
        // The page moves before the request is sent; for example, on page 2 a load-more sends
        // "current" 3, and a failure moves it back to 2.
        if (isMore) {
            page++;
        } else {
            page = 1;
        }
        if (pageType == 0) {//我的发布
            map.put("current", page + "");
            // 20 rows per page; the end of the data shows only as an empty page.
            map.put("size", "20");
            // Requires tagList to be loaded. Until getMyPublishTabs succeeds, only the indicator
            // is closed.
            if (tagList.isEmpty()) {
                if (isMore) {
                    page--;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                if (isShowDialog) {
                    dismissDialog();
                }
                return;
            }
            // indexTag is set only by changeTag, from the strip or from the popup, both of which
            // are built from tagList.
            map.put("modulesCode", tagList.get(indexTag).getCode());
            // "false" asks for live posts in the chosen module; the expired branch sends "true"
            // and no module code.
            map.put("ifExpire", "false");
            map.put("userId", AppGlobal.getUser().getId());
            String json = new Gson().toJson(map);
            OkUtil.postRequest(ApiConstant.MY_PUBLISH, this, null, json, new JsonCallback<ResponseBean<String>>() {
                @Override
                public void onSuccess(Response<ResponseBean<String>> response) {
                    // The payload arrives as a string and is parsed into PublishData here; its
                    // records may be null or empty.
                    PublishData data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<PublishData>>() {
                    });
                    List<Publish> rows = data.getRecords();
                    // An empty first page shows the empty view; an empty later page leaves the
                    // list alone, and page keeps its raised value.
                    if (null == rows || (null != rows && rows.size() == 0)) {
                        if (!isMore) {
                            initEmpty(true);
                        }
                    } else {
                        initEmpty(false);
                        refreshNetData(rows, isMore);
                    }
                }

                @Override
                public void onError(Response<ResponseBean<String>> response) {
                    super.onError(response);
                    // Only load-more rolls page back; a failed refresh leaves it at 1.
                    if (isMore) {
                        page--;
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // When the dialog was shown, the refresh and load-more indicators are not
                    // closed here.
                    if (isShowDialog) {
                        dismissDialog();
                    } else {
                        if (isMore) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                }
            });
        } else {//已下架
            // Expired posts use the same endpoint with no module filter, so this branch does not
            // need tagList.
            map.put("current", page + "");
            map.put("size", "20");
            map.put("ifExpire", "true");
            map.put("userId", AppGlobal.getUser().getId());
            String json = new Gson().toJson(map);
            OkUtil.postRequest(ApiConstant.MY_PUBLISH, "已下架", null, json, new JsonCallback<ResponseBean<String>>() {
                @Override
                public void onSuccess(Response<ResponseBean<String>> response) {
                    PublishData data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<PublishData>>() {
                    });
                    // Empty handling matches the live branch: the empty view appears only for an
                    // empty first page.
                    List<Publish> rows = data.getRecords();
                    if (null == rows || (null != rows && rows.size() == 0)) {
                        if (!isMore) {
                            initEmpty(true);
                        }
                    } else {
                        initEmpty(false);
                        refreshNetData(rows, isMore);
                    }
                }

                @Override
                public void onError(Response<ResponseBean<String>> response) {
                    super.onError(response);
                    if (isMore) {
                        page--;
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (isShowDialog) {
                        dismissDialog();
                    } else {
                        if (isMore) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                }
            });
        }


    }

    private void refreshNetData(List<Publish> rows, boolean isMore) {
        // A first page replaces data with the returned list object, and later pages append to data
        // and hand it back to the adapter.
        if (!isMore) {
            data = rows;
            mainAdapter.setNewData(rows);
        } else {
            if (null == rows || rows.size() <= 0) {
                ToastUtil.showShort(getActivity(), "到底了");
            } else {
                data.addAll(rows);
                mainAdapter.setNewData(data);
            }
        }
    }

    /**
     * Gets the free refresh count for the tapped row's module. When it is "0", payment opens with
     * the point cost; otherwise the refresh is sent at once with no coupon.
     */
    private void queryDataScore() {
        ((BaseActivity) getActivity()).showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("modulesCode", mainAdapter.getData().get(position).getModualsId());
        // The module id goes both at the end of the URL and in the parameters.
        OkUtil.postRequest(ApiConstant.MY_SCPRES_FREE_NEW + mainAdapter.getData().get(position).getModualsId(), "获取免费发布次数", map, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ((BaseActivity) getActivity()).dismissDialog();
                PublishScore data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<PublishScore>>() {
                });
                // A failed parse stops here, with the activity's dialog already closed.
                if (data == null) return;
                if ("0".equals(data.getQuantity())) {
                    // no free refreshes left: pay with points
                    Bundle bundle = new Bundle();
                    // The score arrives as text; parseInt throws NumberFormatException if it is
                    // not an integer.
                    bundle.putInt("refreshScoreInt", Integer.parseInt(data.getScore()));
                    bundle.putString("payType", "my_publish_activity_refresh");
                    bundle.putString("modulesCode", mainAdapter.getData().get(position).getModualsId());
                    bundle.putString("moduleDiscount", "1");
                    bundle.putString("modulesName", mainAdapter.getData().get(position).getModulesName());
                    startActivity(ScorePayActivity.class, bundle);
                } else {
                    // Free refresh: no coupon, so no discount parameters are sent.
                    refreshModulesInfo(null, null);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                ((BaseActivity) getActivity()).dismissDialog();
            }
        });
    }


    /**
     * Refreshes the row at position. Discount parameters are added only with a non-blank coupon
     * id. Called directly for a free refresh and from the payment event after paying.
     */
    private void refreshModulesInfo(String discountCouponId, String moduleDiscount) {
        Map<String, String> params = new HashMap<>();
        params.put("modulesCode", mainAdapter.getData().get(position).getModualsId());
        params.put("belongId", mainAdapter.getData().get(position).getBelongId());
        if (StringUtils.isNotBlank(discountCouponId)) {
            params.put("discountCouponId", discountCouponId);
            params.put("moduleDiscount", moduleDiscount);
        }
        OkUtil.postRequestResult(ApiConstant.DETAIL_REFRESH, getActivity(), params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------刷新模块");
                ToastUtil.showShort(getActivity(), "刷新成功，曝光度增加，信息排序更靠前。");
                // Reloads page 1 without the dialog, so queryData's onFinish closes the refresh
                // indicator.
                queryData(false, false);
            }

            @Override
            public void onError(String code, String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * EventBus picks a handler by the event's type, so the three same-named methods each receive a
     * different event, all on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(MyPublishRefreshEvent event) {
        if ("refresh".equals(event.getCode())) {
            queryData(false, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(DetailEvent event) {
        if ("refresh".equals(event.getCode())) {
            queryData(false, false);
        } else if ("inShelf".equals(event.getCode())) {
            // inShelf changes a row by the event's position, and only on the expired list.
            if (mainAdapter != null && pageType == 1) {
                mainAdapter.doInShelf(event.getPosition());
            }
        }
    }

    /**
     * The event code matches one of the payType values this fragment puts in the payment bundle,
     * which routes it to the matching request together with the coupon and discount it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("my_publish_activity_top".equals(event.getCode())) {
            integralTop(event.getCouponId(), event.getModuleDiscount());

        } else if ("my_publish_activity_refresh".equals(event.getCode())) {
            refreshModulesInfo(event.getCouponId(), event.getModuleDiscount());
        } else if ("my_publish_activity_calling_extend_time".equals(event.getCode())) {
            refreshCallingModules(event.getCouponId(), event.getModuleDiscount());
        }
    }


    /**
     * Uses the publish and topId stored at the popup pick rather than position, so a top option
     * must have been picked in this fragment before this runs.
     */
    private void integralTop(String discountCouponId, String moduleDiscount) {
        Map<String, String> params = new HashMap<>();
        params.put("belongId", publish.getBelongId());
        params.put("modulesCode", publish.getModualsId());
        if (StringUtils.isNotBlank(discountCouponId)) {
            params.put("discountCouponId", discountCouponId);
            params.put("moduleDiscount", moduleDiscount);
        }
        params.put("topId", topId);
        ((BaseActivity) getActivity()).showDialog();
        OkUtil.postRequestResult(ApiConstant.DETAIL_INTEGRALTOP, getActivity(), params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------用户积分置顶");
                // The list reload and the success screen start together; the screen gets the top
                // end time from the response and the stored row.
                queryData(false, true);
                BaseResultJson baseResultJson = GsonUtil.getGsonInstance().fromJson(result, BaseResultJson.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "top");
                bundle.putString("time", baseResultJson.getData().getTopEndTimeText());
                bundle.putSerializable("bean", publish);
                startActivity(TopSuccessActivity.class, bundle);
            }

            @Override
            public void onError(String code, String errorMsg) {

            }

            @Override
            public void onFinish() {
                ((BaseActivity) getActivity()).dismissDialog();
            }
        });


    }

    /**
     * Extends the row at position. publishDaysId and topId are added only when not blank, and both
     * keep their last stored values between picks.
     */
    private void refreshCallingModules(String discountCouponId, String moduleDiscount) {
        ((BaseActivity) getActivity()).showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("modulesCode", mainAdapter.getData().get(position).getModualsId());
        params.put("belongId", mainAdapter.getData().get(position).getBelongId());
        if (StringUtils.isNotBlank(discountCouponId)) {
            params.put("discountCouponId", discountCouponId);
            params.put("moduleDiscount", moduleDiscount);
        }
        if (StringUtils.isNotBlank(publishDaysId)) {
            params.put("publishDaysId", publishDaysId);
        }
        if (StringUtils.isNotBlank(topId)) {
            params.put("topId", topId);
        }
        OkUtil.postRequestResult(ApiConstant.DETAIL_EXTENDEDPUBLISH, getActivity(), params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------电召车模块");
                // Reloads page 1 without the dialog, then opens the success screen with the new
                // publish end time from the response.
                queryData(false, false);
                BaseResultJson baseResultJson = GsonUtil.getGsonInstance().fromJson(result, BaseResultJson.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "calling");
                bundle.putString("time", baseResultJson.getData().getPublishEndTimeText());
                bundle.putSerializable("bean", publish);
                startActivity(TopSuccessActivity.class, bundle);
            }

            @Override
            public void onError(String code, String errorMsg) {

            }

            @Override
            public void onFinish() {
                ((BaseActivity) getActivity()).dismissDialog();
            }
        });

    }


    /**
     * Starts the given activity with the bundle as extras; with a null bundle, no extras are
     * added.
     */
    @Override
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * Unregisters in onDestroy, pairing with the guarded registration in initView, so events keep
     * arriving while this fragment instance exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Shows either the empty placeholder or the main list, never both.
     */
    private void initEmpty(boolean isEmpty) {
        if (isEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
            rvMain.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvMain.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reads the user's approval record. Status "2" with authentication info blocks the refresh
     * with a dialog that leads to JobBreachAdminListActivity; any other result continues to
     * queryDataScore.
     */
    private void queryApproveStatus() {
        showDialog();
        final Map<String, String> map = new HashMap<>();
        OkUtil.getRequets(ApiConstant.APPROVE_STATE + AppGlobal.getUser().getId(), getActivity(), map, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                Approve data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<Approve>>() {
                });
                // Stops when the fragment is detached or its activity is finishing, because the
                // dialog needs a live activity.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (data != null && data.getAuthenticationInfo() != null && "2".equals(data.getAuthenticationStatus())) {
                    CustomDialog customDialog = new CustomDialog(getActivity(), 0);
                    customDialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                            startActivity(JobBreachAdminListActivity.class, null);
                        }
                    });
                    customDialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOkText("去处理");
                    customDialog.setCancelText("关闭");
                    customDialog.setTile("操作被限制，你在招聘过程中存在违约行为，请先处理违约记录");
                    customDialog.show();
                } else {
                    queryDataScore();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });

    }


    /**
     * Asks whether the user has a breach record; if so, the refresh is blocked with a dialog
     * leading to JobBreachListActivity.
     */
    private void getWorkStatus() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("userId", AppGlobal.getUser().getId());
        OkUtil.postRequestResult(ApiConstant.WORKBINDING_HONESTYSTATUS, getActivity(), params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取是否违约");
                DataBaseJson dataBaseJson = GsonUtil.getGsonInstance().fromJson(result, DataBaseJson.class);

                // The data field is compared to the text "true"; null or any other value lets the
                // refresh continue to queryDataScore.
                if (dataBaseJson.getData() != null && dataBaseJson.getData().equals("true")) {
                    CustomDialog customDialog = new CustomDialog(getActivity(), 0);
                    customDialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                            startActivity(JobBreachListActivity.class, null);
                        }
                    });
                    customDialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOkText("去处理");
                    customDialog.setCancelText("关闭");
                    customDialog.setTile("您在招聘求职中违约，请先处理违约信息");
                    customDialog.show();
                } else {
                    queryDataScore();
                }

            }

            @Override
            public void onError(String code, String errorMsg) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });


    }
}
