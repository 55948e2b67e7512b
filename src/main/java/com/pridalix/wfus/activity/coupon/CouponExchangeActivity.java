/*
 * Lets a logged-in user redeem a coupon code typed into a text field, or open the QR scanner
 * instead. Pressing OK posts the code to the redeem endpoint. A 9100 response shows a popup with
 * the server message. Any other response passes the returned coupon to ExchangeSuccessActivity and
 * broadcasts a CouponEvent. The activity registers on the default EventBus when its content view
 * is set, unregisters in onDestroy, and finishes itself when a close event arrives.
 */
package com.pridalix.wfus.activity.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CouponExchangeBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CouponEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.popupwindow.CouponRemindPopup;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponExchangeActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_search)
    EditText editText;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_coupon_exchange);
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {
        initTitleView();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("券码兑换", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void couponRedeemcode() {
        // Without a logged-in user the click does nothing and no request is sent.
        if (!AppGlobal.isLogin()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("source", "4");
        params.put("userId", AppGlobal.getUser().getId());
        // The text is sent exactly as typed, including when it is empty.
        params.put("couponCode", editText.getText().toString());
        OkUtil.postRequestResult(ApiConstant.COUPON_REDEEMCODE,
                this, params, null,
                ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        LogUtil.d("OkGoUtil---------method post-------------------兑换码兑换");
                        CouponExchangeBean beanResult = GsonUtil.getGsonInstance().fromJson(json, CouponExchangeBean.class);
                        // Only code 9100 is handled as a failure here; any other code takes the
                        // success branch and reads getData().
                        if (9100 == beanResult.getCode()) {
                            // The popup is attached to the activity currently on top of the stack,
                            // and isDestroyOnDismiss releases it once it closes.
                            CouponRemindPopup erroPopup = new CouponRemindPopup(getActivity(),"兑换失败",beanResult.getMsg());
                            (new XPopup.Builder(ActivityStackManager.getInstance().getCurrentActivity()))
                            .isDestroyOnDismiss(true)
                            .asCustom(erroPopup)
                            .show();
                        } else {
                            Bundle bundle = new Bundle();
                            // The key "bean" must match what ExchangeSuccessActivity reads, and
                            // that screen casts the extra to CouponBean.DataBean.RecordsBean.
                            bundle.putSerializable("bean", beanResult.getData());
                            startActivity(ExchangeSuccessActivity.class, bundle);
                            // Subscribers receive this event with MESSAGE_CODE; this activity's
                            // own handler reacts only to the close code, so it stays open.
                            EventBus.getDefault().post(new CouponEvent(CouponEvent.MESSAGE_CODE, "兑换码兑换"));
                        }
                    }

                    // Errors and completion trigger no action on this screen.
                    @Override
                    public void onError(String callbackStr, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @OnClick({R.id.iv_qr, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qr:
                startActivity(CustomCaptureActivity.class);
                break;
            case R.id.btn_ok:
                couponRedeemcode();
                break;
        }
    }

    /**
     * Runs on the main thread, so finish is called from the UI thread; events with any other code
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CouponEvent event) {
        if (CouponEvent.MESSAGE_CODE_CLOSE_WEB_COUPON.equals(event.getCode())) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching an activity that has been destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
