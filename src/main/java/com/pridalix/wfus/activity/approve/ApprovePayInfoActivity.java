/*
 * Shows the restaurant authentication details that arrive in the "approve" intent extra as a
 * serialized Approve, and lets the user either edit them or pay with points before submitting.
 * onInit fills the info panel only for status "9" or "7". btn_ok opens ScorePayActivity with
 * payType "1000". When a PayPublishEvent with code "1000" later comes back over EventBus,
 * queryData posts the authentication fields to APPROVE_START. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy, so its two subscriber methods run only between those
 * calls.
 */
package com.pridalix.wfus.activity.approve;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ApproveEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovePayInfoActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_tip_hint)
    TextView tvTipHint;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private String path;
    /**
     * Request data read from the "approve" extra in onInit. It is null when the extra is absent,
     * which the branches in onInit and onClick test for.
     */
    private Approve approve;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // EventBus throws when a subscriber registers twice, so the isRegistered check guards the
        // call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅消息
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_approve_pay_info);
    }

    @Override
    protected void onInit() {
        initTitleView();
        // getSerializableExtra returns null when no "approve" extra was put, and then the info
        // panel stays hidden.
        approve = (Approve) getIntent().getSerializableExtra("approve");
        if (approve != null && approve.getAuthenticationInfo() != null) {

            // Only statuses "9" and "7" fill and show the panel; any other status hides it. The
            // hint prefers the Approve's restaurant phone and falls back to the authentication
            // info's repetition phone when that phone is blank (null, empty or whitespace only).
            if ("9".equals(approve.getAuthenticationStatus()) || "7".equals(approve.getAuthenticationStatus())) {
                tvName.setText(approve.getAuthenticationInfo().getRestaurantName());
                tvType.setText(approve.getAuthenticationInfo().getTypeText());
                tvAddress.setText(approve.getAuthenticationInfo().getRestaurantAddress());
                if (StringUtils.isBlank(approve.getRestaurantPhone())) {
                    tvTipHint.setText("餐馆电话" + approve.getAuthenticationInfo().getRepetitionPhone() + "已被其他账号认证 本次认证需要消耗积分");
                } else {
                    tvTipHint.setText("餐馆电话" + approve.getRestaurantPhone() + "已被其他账号认证 本次认证需要消耗积分");
                }

                llInfo.setVisibility(View.VISIBLE);
            } else {
                llInfo.setVisibility(View.GONE);
            }
        } else {
            llInfo.setVisibility(View.GONE);
        }

        // The hint is hidden when approve or the phone is null. A blank but non-null phone keeps it
        // visible with the fallback text set above.
        if (approve == null || approve.getRestaurantPhone() == null) {
            tvTipHint.setVisibility(View.GONE);
        } else {
            tvTipHint.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sets up a white title bar whose left back icon finishes this activity.
     */
    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("餐馆认证", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * Both views reach this method through ButterKnife's debouncing listener. For status "7" the
     * edit view only finishes this activity; otherwise it opens ApproveActivity carrying the same
     * Approve, which may be null.
     */
    @OnClick({R.id.tv_edit, R.id.btn_ok})
    public void onClick(final View view) {
        switch (view.getId()) {

            case R.id.tv_edit:
                if (approve != null && approve.getAuthenticationInfo() != null && "7".equals(approve.getAuthenticationStatus()
                )) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, ApproveActivity.class);
                    intent.putExtra("approve", approve);
                    activity.startActivity(intent);
                }

                break;
            case R.id.btn_ok:
                // payType "1000" is the same code that onRefrensh(PayPublishEvent) matches, which
                // links this payment to the submit in queryData.
                Bundle bundle = new Bundle();
                bundle.putString("payType", "1000");
                startActivity(ScorePayActivity.class, bundle);

                // For status "7" the screen finishes right after starting the payment. Once
                // onDestroy unregisters it, a later "1000" event no longer reaches queryData here.
                // For other statuses it stays open to receive that event.
                if (approve != null && approve.getAuthenticationInfo() != null && "7".equals(approve.getAuthenticationStatus()
                )) {
                    finish();
                }

                break;

            default:
                break;
        }
    }

    //接收消息方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final PayPublishEvent event) {
        // Only code "1000" triggers a submit. Posting to tvAddress queues queryData on the view's
        // message queue instead of running it inside the event dispatch.
        if ("1000".equals(event.getCode())) {
            tvAddress.post(new Runnable() {
                @Override
                public void run() {
                    queryData();
                }
            });
        }
    }

    //接收消息方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final ApproveEvent event) {
        // Any message other than "approve_close" is ignored.
        String msg = event.getMsg();
        switch (msg) {
            case "approve_close":
                finish();
                break;
        }
    }

    /**
     * Builds the request body from the authentication info, with authenticationType fixed to "1".
     * It posts the body to APPROVE_START while a progress dialog shows, and the dialog is
     * dismissed on both success and error.
     */
    private void queryData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pictureUrls", approve.getAuthenticationInfo().getPictureUrls());
        map.put("authenticationType", "1");
        map.put("id", approve.getAuthenticationInfo().getId());
        map.put("restaurantAddress", approve.getAuthenticationInfo().getRestaurantAddress());
        map.put("restaurantName", approve.getAuthenticationInfo().getRestaurantName());
        map.put("restaurantTel", approve.getAuthenticationInfo().getRestaurantTel());
        map.put("tel", approve.getAuthenticationInfo().getTel());
        map.put("type", approve.getAuthenticationInfo().getType());
        map.put("wechat", approve.getAuthenticationInfo().getWechat());
        map.put("email", approve.getAuthenticationInfo().getEmail());
        map.put("citiesId", approve.getAuthenticationInfo().getCitiesId());

        // By default Gson leaves out map entries whose value is null, so missing fields are
        // dropped from the JSON body rather than sent as null.
        String s = new Gson().toJson(map);
        showDialog();
        OkUtil.postRequest(ApiConstant.APPROVE_START, this, null, s, new JsonCallback<ResponseBean<String>>(
        ) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // The response data string is parsed again as a ResponseBean. When parseNet2
                // returns null nothing further happens, and the screen stays open with the dialog
                // already dismissed.
                Object o = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>(
                ) {
                });

                if (o != null) {
                    // Status "3" posts an ApproveEvent "approve_refrensh" for other subscribers
                    // and then closes. Any other status shows a toast, opens ApprovePassActivity
                    // and closes.
                    if (approve != null && approve.getAuthenticationInfo() != null && "3".equals(approve.getAuthenticationStatus()
                    )) {
                        EventBus.getDefault().post(new ApproveEvent("approve_refrensh", "续费成功"));
                        finish();
                    } else {
                        ToastUtil.showShort(activity, "提交成功");
                        startActivity(ApprovePassActivity.class);
                        finish();
                    }


                }

            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                // The parent error handling runs first, then the dialog is dismissed so it never
                // stays up after a failure.
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * Matches the registration in onCreate; the guard skips the call when the activity is not
     * registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
