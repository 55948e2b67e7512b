/*
 * Receives the result of a payment made through the WeChat SDK. onCreate hands the launching
 * intent to the SDK, which calls back onReq or onResp. onResp posts the success event only for a
 * successful pay response, and the activity closes after any response.
 */
package com.pridalix.wfus.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调: a paid order is told to the screen that sent it (ScoreRechargeActivity, ScorePayActivity) by
 * MyFragmentEvent "wx_seccess".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
  private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

  IWXAPI iwxapi;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Creates the SDK handle for this app id; handleIntent needs it to decode the intent.
    iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
    iwxapi.handleIntent(getIntent(), this);//处理微信返回的信息
  }

  @Override
  public void onReq(BaseReq baseReq) {
    LogUtil.d("weixin pay-->onReq:" + baseReq);
  }

  @Override
  public void onResp(BaseResp baseResp) {
    LogUtil.d("weixin pay-->onResp-->回调:" + baseResp.errCode);
    // Failed or cancelled payments, and responses of any other type, post nothing; only an ERR_OK
    // pay response reaches the screen.
    if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
      EventBus.getDefault().post(new MyFragmentEvent("wx_seccess"));
    }
    // Finishes whatever the outcome, so this screen only ever shows briefly.
    finish();
  }
}
