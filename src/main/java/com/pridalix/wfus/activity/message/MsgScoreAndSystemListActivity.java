/*
 * Shows a paged list of messages from ApiConstant.MSG_LIST, filtered by a message type that the
 * user picks in a popup opened from the title. onInit, pull-to-refresh and a filter choice all
 * call queryMessageData(false, …), which resets page to 1 and replaces the list. Load-more calls
 * it with true, which moves to the next page and appends. Each reply is parsed and passed to
 * refreshNetData, which updates dataPage, the adapter and the empty view. Taps on rows and on
 * child views branch on item type or definite_type to open detail screens, open a web link, or
 * query and handle the user's approval status.
 */
package com.pridalix.wfus.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.MyPublishNewActivity;
import com.pridalix.wfus.activity.news.NewsDetailActivity;
import com.pridalix.wfus.adapter.MsgScoreAndListAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.Msg;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.been.databeen.MsgData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.OtherAppUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.popupwindow.SystemMessagePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息分类列表（积分或者系统通知）
 */
public class MsgScoreAndSystemListActivity extends BaseActivity {
    /**
     * Title bar whose centered text opens the filter popup.
     */
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;


    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;//分页列表

    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.m_spring)
    SpringView mSpring;//下拉刷新视图

    /**
     * "" lists all messages, "2" points changes and "3" system messages; only the popup tabs
     * change it, and every request sends its current value.
     */
    private String messageType = "";//消息类型

    private MsgScoreAndListAdapter adapterPage;//分页适配器

    /**
     * Rows shown by adapterPage, which the click handlers index by adapter position; a refresh
     * replaces it and a load-more appends to it.
     */
    private List<Msg> dataPage = new ArrayList<>();//分页数据


    /**
     * 1-based page number sent as "current"; queryMessageData sets it before each request.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; the init methods that use those views depend on it.
        ButterKnife.bind(this);
        setStateBgColor(R.color.all_bg, true);
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_msg_score_list);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initSpring();
        initRecyclerPage();

        mSpring.callFresh();
        queryMessageData(false,true);
    }

    private void initTitleView() {
        // The title carries selector_message_more, a selector drawable, so its look follows the
        // title's selected state set in the popup handlers.
        rlTitle.setTitle("所有通知", R.color.black, 18, getResources().getDrawable(R.drawable.selector_message_more));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlTitle.getTvTitle().setLayoutParams(layoutParams);
        rlTitle.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built on the first tap and kept in dialog; later taps only show it
                // again, so its listeners are attached once.
                if (dialog == null) {
                    SystemMessagePopup systemMessagePopup = new SystemMessagePopup(getActivity());
                    systemMessagePopup.setOnTabClickListener(new SystemMessagePopup.OnTabClickListener() {
                        @Override
                        public void tabClick(View view) {
                            rlTitle.getTvTitle().setSelected(true);
                            // "All" leaves the title selected while the score and system tabs
                            // clear it; the dismiss listener clears it in every case when the
                            // popup closes.
                            switch (view.getId()) {
                                case R.id.tv_all:
                                    messageType = "";
                                    rlTitle.getTvTitle().setText("所有通知");
                                    break;
                                case R.id.tv_score:
                                    messageType = "2";
                                    rlTitle.getTvTitle().setSelected(false);
                                    rlTitle.getTvTitle().setText("积分变动");
                                    break;
                                case R.id.tv_system:
                                    messageType = "3";
                                    rlTitle.getTvTitle().setText("系统消息");
                                    rlTitle.getTvTitle().setSelected(false);
                                    break;
                            }
                            // A prior load-more may have disabled the footer at the end of a list,
                            // so a new filter turns it back on before reloading page 1 without the
                            // dialog.
                            mSpring.setEnableFooter(true);
                            queryMessageData(false, false);
                        }
                    });
                    systemMessagePopup.setOnDimissListener(new SystemMessagePopup.OnDimissListener() {
                        @Override
                        public void dismiss() {
                            rlTitle.getTvTitle().setSelected(false);
                        }
                    });
                    // The popup is anchored to the title bar and does not raise the soft keyboard.
                    dialog = new XPopup.Builder(getActivity())
                            .autoOpenSoftInput(false)
                            .atView(rlTitle)
                            .enableDrag(true)
                            .asCustom(systemMessagePopup)
                            .show();
                    rlTitle.getTvTitle().setSelected(true);
                } else {
                    rlTitle.getTvTitle().setSelected(true);
                    dialog.show();
                }
            }
        });
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);

    }

    /**
     * Filter popup; null until the title is tapped for the first time.
     */
    private BasePopupView dialog;


    /**
     * The header drives page-1 reloads and the footer drives next-page loads.
     */
    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(activity));
        mSpring.setFooter(new DefaultFooter(this));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // refreshNetData turns the footer off when a load-more returns nothing, so a
                // refresh enables it again.
                mSpring.setEnableFooter(true);
                queryMessageData(false, //是否查询更多数据
                        false);
            }

            @Override
            public void onLoadmore() {
                queryMessageData(true, false);
            }
        });
    }

    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        recyclerPage.setNestedScrollingEnabled(false);
        adapterPage = new MsgScoreAndListAdapter(getActivity(), dataPage);
        recyclerPage.setAdapter(adapterPage);
        adapterPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows of item type 2 open the points detail; other types react only through
                // their child views.
                if (dataPage.get(position).getItemType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataPage.get(position).getId());
                    startActivity(MsgScoreDetailActivity.class, bundle);
                }
            }
        });

        adapterPage.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // definite_type "16" opens the news detail with dim_field as its id; otherwise
                    // the button's text decides between opening appUrl and opening the system
                    // detail.
                    case R.id.tv_update://立即更新
                        if ("16".equals(adapterPage.getData().get(position).getDefinite_type())) {
                            Intent intent = new Intent();
                            intent.setClass(MsgScoreAndSystemListActivity.this.getActivity(), NewsDetailActivity.class);
                            intent.putExtra("id", adapterPage.getData().get(position).getDim_field());
                            startActivity(intent);
                        } else {
                            String text = ((TextView) view).getText().toString();
                            if (text.equals("立即更新")) {
                                if (StringUtil.isEmpty(dataPage.get(position).getAppUrl()) || !dataPage.get(position).getAppUrl().contains("http")) {
                                    ToastUtil.showShort(activity, "链接异常");
                                } else {
                                    OtherAppUtil.openWeb(activity, dataPage.get(position).getAppUrl());
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", dataPage.get(position).getId());
                                startActivity(MsgSystemDetailActivity.class, bundle);
                            }
                        }

                        break;
                    case R.id.tv_rule:
                        WfUtil.toMyWeb(activity, ApiConstant.WEB_RULE);
                        break;
                    case R.id.tv_date:
                        Intent intent = new Intent();
                        // Branches by definite_type: "16" opens news detail, "17" or "11" queries
                        // approval state, "18" opens the user's publish list with isDown true, and
                        // any other value opens the system detail.
                        if ("16".equals(adapterPage.getData().get(position).getDefinite_type())) {
                            intent.setClass(MsgScoreAndSystemListActivity.this.getActivity(), NewsDetailActivity.class);
                            intent.putExtra("id", adapterPage.getData().get(position).getDim_field());
                            startActivity(intent);
                        } else if ("17".equals(adapterPage.getData().get(position).getDefinite_type()) || "11".equals(adapterPage.getData().get(position).getDefinite_type())) {
                            queryDataApprove();
                        } else if ("18".equals(adapterPage.getData().get(position).getDefinite_type())) {
                            intent.setClass(activity, MyPublishNewActivity.class);
                            intent.putExtra("isDown", true);
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", dataPage.get(position).getId());
                            startActivity(MsgSystemDetailActivity.class, bundle);
                        }
                        break;
                }
            }
        });


    }

    private void queryDataApprove() {
        User user = AppGlobal.getUser();
        // Runs only for a logged-in user with a non-empty id, which is appended to the
        // APPROVE_STATE path of a GET with an empty body.
        if (user != null && !StringUtil.isEmpty(user.getId())) {
            HashMap<String, Object> body = new HashMap<>();
            showDialog();
            OkUtil.getRequets(ApiConstant.APPROVE_STATE + user.getId(),
                    this,
                    body,
                    new JsonCallback<ResponseBean<String>>() {
                        @Override
                        public void onSuccess(Response<ResponseBean<String>> response) {
                            // The loading dialog is dismissed in both onSuccess and onError.
                            dismissDialog();
                            String data = response.body().data;
                            TypeToken<ResponseBean<Approve>> typeToken = new TypeToken<ResponseBean<Approve>>() {
                            };
                            // The data string is parsed a second time into an Approve object.
                            Approve approve = ParseUtil.parseNet(data, typeToken);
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
        // Nothing happens once the activity is finishing or when parsing gave no Approve.
        if (!isFinishing()) {
            if (approve == null) {
                return;
            }
            WfUtil.approveAuthenticationStatus(getActivity(), approve);
        }
    }

    /**
     * hasMore true asks for the next page, and false asks for page 1. The page number is changed
     * before the request is sent, and a failed load-more steps it back.
     */
    private void queryMessageData(boolean hasMore, boolean isShowD) {
        // Example: on page 3 a load-more asks for page 4; if it fails, onError steps back to 3 so
        // the next load-more asks for 4 again.
        if (hasMore) page++;
        else page = 1;
        // Values are sent as strings, with an empty keyword and 10 rows per page, and the map is
        // posted as a raw JSON body.
        Map<String, Object> body = new HashMap<>();
        body.put("current", page + "");
        body.put("keyword", "");
        body.put("messageType", messageType);
        body.put("size", "10");
        String json = new Gson().toJson(body);
        // Only onInit passes true; refreshes and filter changes rely on the spring header or no
        // indicator.
        if(isShowD) {
            showDialog();
        }
        OkUtil.postRequest(ApiConstant.MSG_LIST,
                this,
                null,
                json,
                new JsonCallback<ResponseBean<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        // mSpring can be null here, because unbind() clears the bound fields.
                        if (mSpring != null)
                            mSpring.onFinishFreshAndLoad();
                        dismissDialog();
                        LogUtil.i("首页-->" + response.body().data);
                        String data = response.body().data;
                        TypeToken<ResponseBean<MsgData>> token = new TypeToken<ResponseBean<MsgData>>() {
                        };
                        MsgData msgStatus = ParseUtil.parseNet(data, token);
                        // A null parse result leaves the list as it was; the spring and dialog
                        // have already stopped.
                        if (msgStatus != null)
                            refreshNetData(msgStatus.getRecords(), hasMore);
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        if (mSpring != null)
                            mSpring.onFinishFreshAndLoad();
                        // Only a failed load-more steps page back; a failed refresh keeps page at
                        // 1.
                        if (hasMore) page--;
                        super.onError(response);
                        dismissDialog();
                    }
                });
    }

    /**
     * A refresh replaces dataPage with the returned list, which may be null, and updates the empty
     * view. A load-more appends a non-empty page; an empty one shows "到底了" and disables the footer
     * until the next refresh or filter change.
     */
    private void refreshNetData(List<Msg> netDataPage, boolean hasMore) {
        if (isFinishing())
            return;
        if (!hasMore) {//下拉刷新
            dataPage = netDataPage;
            adapterPage.setNewData(netDataPage);
            initEmpty();
        } else {//上拉刷新
            if (netDataPage != null && netDataPage.size() > 0) {
                dataPage.addAll(netDataPage);
                adapterPage.setNewData(dataPage);
            } else {
                ToastUtil.showShort(activity, "到底了");
                mSpring.setEnableFooter(false);
            }
        }
    }
    private void initEmpty() {
        // A null list counts as empty. This runs only after a refresh, since a load-more can only
        // add rows.
        if (dataPage == null || dataPage.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerPage.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerPage.setVisibility(View.VISIBLE);
        }
    }


}
