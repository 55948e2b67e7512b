/*
 * Receives WeChat SDK callbacks and turns a successful login authorization code into a signed-in
 * user. The flow chains three requests: the code is exchanged for an access token and openid, the
 * token fetches the user profile, and the profile then goes one of two ways. When an app token is
 * already stored, the profile is posted as a bind event. Otherwise it is posted to the app's login
 * endpoint. A login reply carrying a token updates AppGlobal; without one, the user is sent to
 * BoundUserActivity with the profile fields. The result paths from onResp end by finishing the
 * activity.
 */
package com.pridalix.wfus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pridalix.wfus.activity.mine.BoundUserActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.WeixinLogin;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.LoginEvent;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.event.WeiXinEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.dialog.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录回调
 *
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  /**
   * The application id creates the SDK API object and is sent in the token request; the secret is
   * sent only in that request.
   */
  private static final String WX_APP_ID = "YOUR_WX_APP_ID";
  private static final String WX_SECRET = "YOUR_WX_APP_SECRET";

  /**
   * Created in onCreate; handleIntent dispatches the launching intent to onReq or onResp.
   */
  IWXAPI iwxapi;
  private ProgressDialog progressDialog;
  /**
   * Kept for toasts inside network callbacks, where this refers to the callback object.
   */
  protected Activity activity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LogUtil.i("weixin-->onCreate");
    activity = this;
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    //实例化微信
    iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
    // The SDK reads its result from the intent that started this activity and calls back this
    // handler.
    iwxapi.handleIntent(getIntent(), this);//处理微信返回的信息
  }


  @Override
  public void onReq(BaseReq baseReq) {
    LogUtil.d("weixin-->onReq:" + baseReq);
  }

  @Override
  public void onResp(BaseResp baseResp) {
    LogUtil.d("weixin-->onResp-->回调:" + baseResp.errCode);
    // Denied, cancelled and unrecognised codes just close the activity; only ERR_OK proceeds.
    switch (baseResp.errCode) {
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        finish();
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        finish();//发送取消
        break;
      case BaseResp.ErrCode.ERR_OK:
        int type = baseResp.getType();
        // A successful share also returns ERR_OK, so share results close here; the remaining
        // ERR_OK responses are cast to SendAuth.Resp and treated as logins.
        if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
          finish();
          break;
        }
        SendAuth.Resp sendAuthResp = (SendAuth.Resp) baseResp;
        String code = sendAuthResp.code;
        LogUtil.d("weixin-->code：" + code);
        getAccessToken(code);
        break;
      default:
        finish();
        break;
    }
  }

  /**
   * Exchanges the one-time code for an access token and openid through the public OAuth endpoint.
   * An errmsg in the reply shows a toast and closes; a parse failure closes silently; a network
   * error shows a toast and closes.
   */
  private void getAccessToken(String code) {
    showDialog();
    StringBuffer loginUrl = new StringBuffer();
    loginUrl.append("https://api.weixin.qq.com/sns/oauth2/access_token").append("?appid=").append(WX_APP_ID).append("&secret=").append(WX_SECRET).append("&code=").append(code).append("&grant_type=authorization_code");
    OkUtil.getRequets(loginUrl.toString(), "微信token", null, new JsonCallback<String>() {
      @Override
      public void onSuccess(Response<String> response) {
        dismissDialog();
        String s = response.body();
        try {
          JSONObject jsonObject = new JSONObject(s);
          // optString yields an empty string for a missing key, so a reply without errmsg goes on
          // to getUserInfo even if these values are empty.
          String token = jsonObject.optString("access_token");
          String openid = jsonObject.optString("openid");
          String errmsg = null;
          if (jsonObject.has("errmsg"))
            errmsg = jsonObject.getString("errmsg");
          LogUtil.d("fan12jsonObject: " + openid);
          if (!StringUtil.isEmpty(errmsg)) {
            ToastUtil.showShort(activity, errmsg);
            WXEntryActivity.this.finish();
          } else {
            getUserInfo(token, openid);
          }
        } catch (JSONException e) {
          e.printStackTrace();
          finish();
        }
      }

      @Override
      public void onError(Response<String> response) {
        dismissDialog();
        ToastUtil.showShort(activity, "异常");
        finish();
      }
    });

  }

  /**
   * Fetches the profile with the token and openid; fields are read with getString, so any missing
   * key throws and ends in the catch branch, which closes the activity.
   */
  private void getUserInfo(String token, String openid) {
    OkUtil.getRequets("https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openid, "微信获取用户信息", null, new JsonCallback<String>() {
      @Override
      public void onSuccess(Response<String> response) {
        String s = response.body();
        LogUtil.d("onResponse: " + s);
        try {
          JSONObject jsonObject = new JSONObject(s);
          String errmsg = null;
          if (jsonObject.has("errmsg"))
            errmsg = jsonObject.getString("errmsg");
          if (!StringUtil.isEmpty(errmsg)) {
            ToastUtil.showShort(activity, errmsg);
            finish();
          } else {
            String openid = jsonObject.getString("openid");
            String nickname = jsonObject.getString("nickname");//昵称
            String sex = jsonObject.getString("sex");//性别

            String headimgurl = jsonObject.getString("headimgurl");//头像

            String unionid = jsonObject.getString("unionid");
            LogUtil.d("onResponse: --" + openid + "--" + headimgurl + "--" + nickname + "--" + sex + "--" + headimgurl);
            // A stored app token means the user is already signed in, so the profile is posted as
            // a bind event instead of logging in.
            if (StringUtils.isNotBlank(AppGlobal.getToken())) {
              //绑定
              WXEntryActivity.this.finish();
              EventBus.getDefault().post(new WeiXinEvent("weixin_bind", unionid, openid, sex, headimgurl, nickname));
            } else {
              weixin(sex, headimgurl, nickname, openid, unionid);
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
          ToastUtil.showShort(activity, "异常");
          finish();
        }
      }

      @Override
      public void onError(Response<String> response) {
        dismissDialog();
        finish();
      }
    });
  }

  /**
   * 提交微信信息登录，未绑定账号时跳转绑定页面
   */
  private void weixin(String gender, String iconurl, String name, String openid, String unionId) {
    // The profile fields are sent as a JSON body built from a flat string map.
    showDialog();
    Map<String, String> params = new HashMap<>();
    params.put("gender", gender);
    params.put("iconurl", iconurl);
    params.put("name", name);
    params.put("openid", openid);
    params.put("unionId", unionId);
    String s = new Gson().toJson(params);
    OkUtil.postRequest(ApiConstant.WEIXIN_INFO, WXEntryActivity.this, null, s, new JsonCallback<ResponseBean<String>>() {
      @Override
      public void onSuccess(Response<ResponseBean<String>> response) {
        dismissDialog();
        ResponseBean<String> loginBean = response.body();
        // The data string is parsed again as a ResponseBean of WeixinLogin. A null result or an
        // empty token opens the binding screen; otherwise the token, RongyunToken and user record
        // are stored.
        WeixinLogin data = ParseUtil.parseNet(loginBean.data, new TypeToken<ResponseBean<WeixinLogin>>() {
        });
        // Posted in both branches, before any navigation.
        EventBus.getDefault().post(new LoginEvent("finish"));
        if (data == null || StringUtil.isEmpty(data.getToken())) {
          Bundle bundle = new Bundle();
          bundle.putString("openid", openid);
          bundle.putString("unionId", unionId);
          bundle.putString("iconurl", iconurl);
          bundle.putString("gender", gender);
          bundle.putString("name", name);
          startActivity(BoundUserActivity.class, bundle);
        } else {
          AppGlobal.setToken(data.getToken());
          AppGlobal.setTokenRyun(data.getRongyunToken());
          AppGlobal.updateUser(data.getLoginFrontUserVo());
          EventBus.getDefault().post(new MyFragmentEvent("login"));
        }
        finish();
      }

      @Override
      public void onError(Response<ResponseBean<String>> response) {
        super.onError(response);
        dismissDialog();
        finish();
      }
    });
  }

  protected void startActivity(Class<?> clss) {
    startActivity(clss, null);
  }

  // 带参数的页面跳转
  public void startActivity(Class<?> clss, Bundle bundle) {
    Intent intent = new Intent();
    intent.setClass(this, clss);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }

  // 带参数的页面跳转   返回的
  public void startActivity(Class<?> clss, Bundle bundle, int requestCode) {
    Intent intent = new Intent();
    intent.setClass(this, clss);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivityForResult(intent, requestCode);
  }

  public void showDialog() {
    showDialog("加载中");
  }

  /**
   * Does nothing once the activity is finishing. The dialog is built with the first message only,
   * so later messages are not shown.
   */
  protected void showDialog(String message) {
    if (isFinishing())
      return;
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this, message);
      progressDialog.setCancelable(true);
      progressDialog.setCanceledOnTouchOutside(false);
    }
    progressDialog.show();
  }

  /**
   * 销毁提示框
   */
  public void dismissDialog() {
    // Dismisses only a dialog that is showing, so repeated calls do nothing.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }
}
