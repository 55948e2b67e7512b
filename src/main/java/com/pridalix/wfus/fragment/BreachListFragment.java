/*
 * Shows one breach record on its own page: penalty text, job title and amount, tags, status title
 * and a progress list. From there the user can pay the penalty or open a complaint page. The host
 * must call setRecordsBean before the view is built. Paying opens the score pay screen and stores
 * the record id in the shared static field. When a matching PayPublishEvent arrives on the main
 * thread, the instance owning that id posts the handling request. On success it refreshes the host
 * and posts a JobLockEvent.
 */
package com.pridalix.wfus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shizhefei.fragment.LazyFragment;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.BreachListActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.adapter.LockJobAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.BreachListBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.JobLockEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 违约页面
 */
public class BreachListFragment extends LazyFragment {

    private TextView tv_name, tv_price, tv_tag1, tv_tag2, tv_tip, tv_tip_02, tv_complain, tv_status_title;
    private Button btn_ok;
    private LinearLayout ll_complain;
    private RecyclerView recycler;
    /**
     * Must be set through setRecordsBean before onCreateViewLazy runs, because every view step and
     * both click handlers dereference it.
     */
    private BreachListBean.DataBean.RecordsBean recordsBean;
    private boolean isBoss = false;
    // The record whose pay button started the payment under way. The next pay button replaces it,
    // so a payment left on the pay screen is not handled along with a later one.
    private static Long payingId;

    public BreachListFragment() {

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_breach);
        // EventBus throws if the same object registers twice, so this check lets lazy view
        // creation run again without failing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_tag1 = (TextView) findViewById(R.id.tv_tag1);
        tv_tag2 = (TextView) findViewById(R.id.tv_tag2);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        tv_tip_02 = (TextView) findViewById(R.id.tv_tip_02);
        tv_complain = (TextView) findViewById(R.id.tv_complain);
        ll_complain = (LinearLayout) findViewById(R.id.ll_complain);
        tv_status_title = (TextView) findViewById(R.id.tv_status_title);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        // Renege status "2" gets the 200-point penalty and its text; any other value, null
        // included, falls to the 600-point branch. The pay button repeats the same test, so the
        // amount shown and the amount sent stay in step.
        if ("2".equals(recordsBean.getRenegeStatus())) {
            tv_tip.setText(Html.fromHtml("积分处罚：<font color=\"#FF5F0F\"><big>200积分</big></font>"));
            tv_tip_02.setText("1. 禁止使用职位锁定\n2. 禁止使用[餐饮招聘]的微聊功能");
        } else {
            tv_tip.setText(Html.fromHtml("积分处罚：<font color=\"#FF5F0F\"><big>600积分</big></font>"));
            tv_tip_02.setText("1. 禁止使用职位锁定\n2. 禁止使用[餐饮招聘]的刷新/发布功能");
        }
        tv_name.setText(recordsBean.getBelongTitle());
        tv_price.setText(recordsBean.getBelongMoney());
        if (recordsBean.isIsComplaInt()) {
            ll_complain.setVisibility(View.VISIBLE);
        } else {
            ll_complain.setVisibility(View.GONE);
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ScorePayActivity.class);
                // The amount goes as an int extra, 200 or 600, by the same status test as the tip
                // text. payType carries the same string that onRefrensh matches as the event code.
                if ("2".equals(recordsBean.getRenegeStatus())) {
                    intent.putExtra("breachScoreInt", 200);
                } else {
                    intent.putExtra("breachScoreInt", 600);
                }
                intent.putExtra("payType", "breach_list_handle");
                payingId = recordsBean.getId();
                startActivity(intent);
            }
        });
        tv_complain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a JSON object holding the record's belongId as a string under dimField
                // and the current user's id, serializes it with Gson, and appends it as the detail
                // query value.
                Map<String, Object> detail = new HashMap<>();
                detail.put("dimField", "" + recordsBean.getBelongId());
                detail.put("userId", AppGlobal.getUser().getId());
                WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_COMPLAIN_BANDING + "?detail=" + GsonUtil.getGsonInstance().toJson(detail));
            }
        });
        // isNotBlank is false for null, empty and whitespace-only text, and in that case the tag
        // is hidden rather than shown as an empty label.
        if (StringUtils.isNotBlank(recordsBean.getBelongCitiesIdsChineseText())) {
            tv_tag2.setText(recordsBean.getBelongCitiesIdsChineseText());
        } else {
            tv_tag2.setVisibility(View.GONE);
        }
        if (StringUtils.isNotBlank(recordsBean.getBelongWorkWayText())) {
            tv_tag1.setText(recordsBean.getBelongWorkWayText());
        } else {
            tv_tag1.setVisibility(View.GONE);
        }
        // Statuses "0" to "3" each map to one title; any other value leaves whatever text the
        // layout gives the title.
        if ("0".equals(recordsBean.getStatus())) {
            tv_status_title.setText("待员工报到");
        } else if ("1".equals(recordsBean.getStatus())) {
            tv_status_title.setText("餐馆放鸽子");
        } else if ("2".equals(recordsBean.getStatus())) {
            tv_status_title.setText("员工放鸽子");
        } else if ("3".equals(recordsBean.getStatus())) {
            tv_status_title.setText("接到员工");
        }
        // Binds the record's flow list to a vertical list; LinearLayoutManager is vertical by
        // default.
        LockJobAdapter adapter = new LockJobAdapter(R.layout.item_lockjob_progress, recordsBean.getBindingFlowList(), false);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Every registered instance of this fragment gets the event, but only the one whose pay button
     * started the payment sends a request for its own record. The post queues the request behind
     * the current main-thread work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event){
        // Long.valueOf boxes the record id so that equals compares it by value with the boxed
        // payingId; a null payingId never matches. Clearing payingId first means a second event
        // with the same code does not send the request again.
        if ("breach_list_handle".equals(event.getCode()) && Long.valueOf(recordsBean.getId()).equals(payingId)){
            payingId = null;
            tv_tip.post(new Runnable() {
                @Override
                public void run() {
                    setBreachHandle();
                }
            });
        }
    }

    /**
     * Sends the record id as bindingOrderId in a body post while a progress dialog shows. The host
     * must be a BaseActivity for the dialog and a BreachListActivity for the success refresh, or
     * the casts throw.
     */
    private void setBreachHandle() {
        ((BaseActivity) getActivity()).showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("bindingOrderId", "" + recordsBean.getId());
        OkUtil.postRequestResult(ApiConstant.WORKBINDING_RENEGEDISPOSE, getActivity(), params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------违约处理");
                ToastUtil.showShort(getActivity(), "违约处理成功");
                ((BreachListActivity) getActivity()).updateNotify();
                EventBus.getDefault().post(new JobLockEvent("is_compensate_refresh"));
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
                ((BaseActivity) getActivity()).dismissDialog();
            }
        });
    }

    public void setBoss(boolean boss) {
        isBoss = boss;
    }

    public void setRecordsBean(BreachListBean.DataBean.RecordsBean recordsBean) {
        this.recordsBean = recordsBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateViewLazy and skips an instance whose lazy view was
        // never built and so never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
