/*
 * Shows one work-binding message loaded by id and lets the binder act on it. onInit reads the id
 * and source extras, sets up the title bar, pull-to-refresh and the flow list, then queryData
 * fetches the message; on success the parsed MsgDetails is kept in msgDetails and refreshNetData
 * works out which rows, buttons and marks are visible. Clicks either open another screen or
 * confirm through a dialog and then send a status change or a score compensation request. A parsed
 * reply to that request posts a MsgFragmentEvent "refresh" and closes the screen. A
 * BoundMsgDetailEvent with code "refresh" reloads the message while the activity is registered,
 * from onCreate to onDestroy.
 */
package com.pridalix.wfus.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.WorkBoundDetailActivity;
import com.pridalix.wfus.adapter.MsgBoundDetailAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.MsgDetails;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.BoundMsgDetailEvent;
import com.pridalix.wfus.event.MsgFragmentEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.dialog.ScoreCompensateDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定工作消息详情
 */
public class BoundMsgDetailActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bound_order)
    TextView tvBoundOrder;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.recycler_page)
    RecyclerView recyclerPage;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.btn_3)
    Button btn3;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btn_complain)
    Button btnComplain;
    @BindView(R.id.m_scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.m_spring)
    SpringView mSpring;
    @BindView(R.id.tv_msg_hint)
    TextView tvMsgHint;
    @BindView(R.id.btn_2_1)
    Button btn21;
    @BindView(R.id.btn_2_2)
    Button btn22;
    @BindView(R.id.ll_btn_2)
    LinearLayout llBtn2;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @BindView(R.id.iv_lose)
    ImageView ivLose;

    /**
     * Backing list for the flow adapter; refreshNetData points it at the server's flow list and
     * passes that list to the adapter through setDataList.
     */
    private List<MsgDetails.FlowList> dataPage = new ArrayList<>();
    private MsgBoundDetailAdapter adapterPage;
    /**
     * Message id from the "id" extra, appended directly to the MSG_DETAIL path.
     */
    private String id;
    /**
     * Source extra; only FROM_BOUND changes the request, by adding the bindin query.
     */
    private String from;
    /**
     * Null until the first successful queryData; every click branch and both action requests read
     * it.
     */
    private MsgDetails msgDetails;
    public static final String FROM_BOUND = "from_bound";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            //加入EventBus
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bound_msg_detail);
    }

    @Override
    protected void onInit() {
        id = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        initTitleView();
        initSpring();
        initRecyclerPage();
        // The initial load; pull-to-refresh and BoundMsgDetailEvent later call the same method.
        queryData();
    }

    /**
     * 头部标题布局加载
     */
    private void initTitleView() {
        rlTitle.setTitle("查看消息", R.color.black, 18.0F);
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * 刷新布局加载
     */
    private void initSpring() {
        mSpring.setHeader(new RefreshHeader(activity));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh re-enables the footer and reloads the whole message; onLoadmore is
                // empty because the page holds a single message.
                mSpring.setEnableFooter(true);
                queryData();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    private void initRecyclerPage() {
        recyclerPage.setLayoutManager(new LinearLayoutManager(this));
        // Turned off so the list scrolls as part of the NestedScrollView instead of on its own.
        recyclerPage.setNestedScrollingEnabled(false);
        // The adapter starts on the empty dataPage; later data arrives through setDataList, not by
        // filling this list.
        adapterPage = new MsgBoundDetailAdapter(R.layout.item_msg_bound_detail, dataPage);
        recyclerPage.setAdapter(adapterPage);
    }

    /**
     * Every branch except the dialogs reads msgDetails, so these clicks are ignored until queryData
     * has succeeded.
     */
    @OnClick({R.id.tv_detail, R.id.btn_1, R.id.btn_2, R.id.btn_complain, R.id.btn_3, R.id.btn_2_1, R.id.btn_2_2})
    public void onViewClicked(View view) {
        if (msgDetails == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_detail:
                // A valid value of "false" marks deleted content, so a toast is shown instead of
                // opening the detail screen; null or any other value opens it.
                if ("false".equals(msgDetails.getValid())) {
                    ToastUtil.showShort(activity, "内容已经被删除");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", msgDetails.getDimField());
                    startActivity(WorkBoundDetailActivity.class, bundle);
                }
                break;
            case R.id.btn_1:
                // The status codes here match queryBoundData: 3 confirms the employee arrived, 4
                // reports a no-show and 2 cancels the binding.
                showCustomDialog(3, "确认接到员工");
                break;
            case R.id.btn_2:
                showCustomDialog(4, "确认员工放鸽子");
                break;
            case R.id.btn_2_1:
                showScoreDialog();
                break;
            case R.id.btn_2_2:
                Bundle bundle = new Bundle();
                bundle.putString("id", msgDetails.getDimField());
                bundle.putString("orderNo", msgDetails.getDimField());
                startActivity(ComplainPaidActivity.class, bundle);
                break;
            case R.id.btn_3:
                showCustomDialog(2, "取消绑定\n您的餐馆认证将被取消");
                break;
            case R.id.btn_complain:
                // Builds JSON such as {"dimField":"B1","userId":"7"} and appends it unchanged
                // after "?detail=" in the web complaint URL.
                Map<String, Object> map = new HashMap<>();
                //绑定单号
                map.put("dimField", msgDetails.getDimField());
                map.put("userId", AppGlobal.getUser().getId());
                WfUtil.toMyWeb(activity, ApiConstant.WEB_COMPLAIN_BANDING + "?detail=" + GsonUtil.getGsonInstance().toJson(map));
                break;

        }
    }

    /**
     * Sends status to queryBoundData only when OK is pressed; Cancel just closes the dialog.
     */
    public void showCustomDialog(final int status, String tile) {
        final CustomDialog customDialog = new CustomDialog(activity, 0);

        customDialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求服务器
                queryBoundData(status);
                customDialog.dismiss();
                customDialog.cancel();
            }
        });
        customDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                customDialog.cancel();
            }
        });

        customDialog.setTile(tile);
        customDialog.show();
    }

    /**
     * 积分赔付
     */
    public void showScoreDialog() {
        // Has the same OK and Cancel pattern as showCustomDialog, but OK triggers queryScoreData,
        // which takes no status.
        final ScoreCompensateDialog scoreCompensateDialog = new ScoreCompensateDialog(activity);
        scoreCompensateDialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求服务器
                queryScoreData();
                scoreCompensateDialog.dismiss();
                scoreCompensateDialog.cancel();
            }
        });
        scoreCompensateDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreCompensateDialog.dismiss();
                scoreCompensateDialog.cancel();
            }
        });
        scoreCompensateDialog.show();
    }


    private void queryData() {
        // Stays empty unless from equals FROM_BOUND; for example, id "42" opened from the bound
        // flow requests MSG_DETAIL + "42?bindin=true".
        String enentFrom = "";
        if (FROM_BOUND.equals(from)) {
            enentFrom = "?bindin=true";
        }
        // The loading dialog is closed in both onSuccess and onError.
        showDialog();
        OkUtil.getRequets(ApiConstant.MSG_DETAIL + id + enentFrom, "消息时间轴", null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // Guarded because the binding's unbind nulls view fields, and the reply can come
                // after that.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                dismissDialog();
                String data = response.body().data;
                // Replaces any earlier details; refreshNetData then derives every visibility from
                // this new value.
                msgDetails = ParseUtil.parseNet(data, new TypeToken<ResponseBean<MsgDetails>>() {
                });
                refreshNetData();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                // The refresh header is also stopped on failure so it does not stay in the
                // refreshing state.
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * 网络数据刷新布局
     */
    private void refreshNetData() {
        // INVISIBLE keeps the mark's layout space, so the page does not shift when validity
        // changes.
        if ("false".equals(msgDetails.getValid())) {
            ivLose.setVisibility(View.VISIBLE);
        } else {
            ivLose.setVisibility(View.INVISIBLE);
        }
        dataPage = msgDetails.getFlowList();
        adapterPage.setDataList(dataPage);

        //标题
        tvTitle.setText(msgDetails.getMessageTitle());
        //绑定单号
        tvBoundOrder.setText("绑定单号:" + msgDetails.getDimField());
        // Both codes "1" show the first button row and the hint; both "2" hide them and check the
        // insurance row. Any other pair leaves these views as they already were.
        if ("1".equals(msgDetails.getDefiniteType()) && "1".equals(msgDetails.getBindingStatus())) {
            llBtn.setVisibility(View.VISIBLE);
            tvMsgHint.setVisibility(View.VISIBLE);
        } else if (("2".equals(msgDetails.getDefiniteType()) && "2".equals(msgDetails.getBindingStatus()))) {
            tvMsgHint.setVisibility(View.GONE);
            llBtn.setVisibility(View.GONE);
            //是否开通鸽险允许
            String openDoveInsurance = msgDetails.getOpenDoveInsurance();
            //赔付方式
            String compensateWay = msgDetails.getCompensateWay();
            if ("true".equals(openDoveInsurance)) {
                llGz.setVisibility(View.VISIBLE);
                btn22.setVisibility(View.VISIBLE);//投诉赔付
                btn21.setVisibility(View.VISIBLE);//积分赔付

                // Paying out hides both payout buttons. For example, openDoveInsurance "true" with
                // compensateWay "1" shows llGz but hides btn21 and btn22.
                if ("1".equals(compensateWay) || "2".equals(compensateWay)) {
                    btn21.setVisibility(View.GONE);
                    btn22.setVisibility(View.GONE);
                }
            }
        }
        //展示积分赔付
        if ("true".equals(msgDetails.getShowCompensate())) {
            llBtn2.setVisibility(View.VISIBLE);
        } else {
            llBtn2.setVisibility(View.GONE);
        }
        //投诉入口，true不可用,false可用
        if ("true".equals(msgDetails.getComplainExpire())) {
            llComplain.setVisibility(View.GONE);
        } else {
            llComplain.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 绑定工作状态变更：
     * 2 取消绑定 3 绑定人确认员工来过 4 绑定人认为员工放鸽子了
     */
    private void queryBoundData(int status) {
        // The body looks like {"bindingOrderNo":"B1","status":"3"}, with the status sent as a
        // string.
        Map<String, String> map = new HashMap<>();
        map.put("bindingOrderNo", msgDetails.getDimField());
        map.put("status", "" + status);
        String json1 = new Gson().toJson(map);
        showDialog();
        OkUtil.postRequest(ApiConstant.BOUND_CHANGE, "工作绑定状态变更", null, json1, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                dismissDialog();
                String data = response.body().data;
                Object news = ParseUtil.parseNet2(data, new TypeToken<ResponseBean<Object>>() {
                });
                // Only a non-null parsed result counts as success; otherwise the screen stays open
                // with the dialog closed.
                if (news != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    //刷新消息界面
                    EventBus.getDefault().post(new MsgFragmentEvent("refresh"));
                    finish();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                super.onError(response);
                dismissDialog();
            }
        });
    }


    /**
     * 积分赔付
     */
    private void queryScoreData() {
        showDialog();
        // A GET with the binding number appended to the SCORE_PAID path; unlike the other
        // requests, it does not touch the refresh header.
        OkUtil.getRequets(ApiConstant.SCORE_PAID + msgDetails.getDimField(), "积分赔付", null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {

                dismissDialog();
                String data = response.body().data;
                Object news = ParseUtil.parseNet2(data, new TypeToken<ResponseBean<Object>>() {
                });
                if (news != null) {
                    ToastUtil.showShort(activity, "提交成功");
                    //刷新消息界面
                    EventBus.getDefault().post(new MsgFragmentEvent("refresh"));
                    finish();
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
     * Delivered on the main thread because queryData shows a dialog and updates views; codes other
     * than "refresh" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(BoundMsgDetailEvent eventListener) {
        if ("refresh".equals(eventListener.getCode())) {
            queryData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in onCreate, so EventBus no longer delivers to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
