/*
 * Handles sign-in from five tappable controls, dispatched by id in onViewClicked: the password
 * request, the forgotten-password screen, a WeChat auth request and two web pages. queryLogin
 * validates the trimmed phone and password and posts them as JSON. On a parsed UserData it hands
 * over to WfUtil.loginUserSuccess and then to queryDataGoogleToken. The WeChat path sends an auth
 * request and returns, and this screen learns the outcome only through EventBus, so onCreate
 * registers for LoginEvent and onDestroy unregisters. A check box toggles whether the password
 * field shows plain text.
 */
package com.pridalix.wfus.activity.mine;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.databeen.UserData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.LoginEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录: phone number + password, or WeChat. A password login stores the returned user through
 * WfUtil.loginUserSuccess, which also closes this screen. A WeChat login is finished by
 * WXEntryActivity, which posts LoginEvent("finish") to close this screen.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Passed to both createWXAPI and registerApp, so the two calls use the same id.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_password_open)
    AppCompatCheckBox cbPasswordOpen;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateBgColor(R.color.status_login, true);
        // EventBus throws if an object registers twice, so the isRegistered check guards the call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void onInit() {
        initTitleView();
        cbPasswordOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 选中时显示明文，否则为密码格式
                etPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Places the cursor after the last character once the transformation has changed,
                // for example at index 6 for a six-character password.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
    }

    /**
     * 设置标题栏: back on the left, the link to registration on the right.
     */
    private void initTitleView() {
        rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
        // RegisterActivity logs the new user in itself and its own "登录" link comes back here,
        // so this screen closes when registration opens.
        rlTitle.setTvRight("注册", R.color.black_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegisterActivity.class);
                finish();
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.iv_weixin, R.id.tv_protocol, R.id.tv_yszc})
    public void onViewClicked(View view) {
        // Fast repeat taps are dropped, so one double tap cannot send two login requests or two
        // WeChat auth requests.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login://登录
                queryLogin();
                break;
            case R.id.tv_forget_password://忘记密码
                startActivity(ForgetPasswordPhoneActivity.class);
                break;
            case R.id.iv_weixin://微信登录
                loginWeixin();
                break;
            case R.id.tv_protocol://服务协议
                WfUtil.toWeb(activity, ApiConstant.WEB_SERVICE_PROTOCOL);
                break;
            case R.id.tv_yszc://隐私条款
                // The privacy page uses the four-argument toMyWeb with a title, while the service
                // protocol goes through toWeb.
                WfUtil.toMyWeb(activity, ApiConstant.WEB_PRIVACY, true, "隐私条款");
                break;
        }
    }

    /**
     * 登录的网络请求
     */
    private void queryLogin() {
        String textPhone = etPhone.getText().toString().trim();
        String textPassword = etPassword.getText().toString().trim();
        // Both fields are trimmed before the checks, so input made only of spaces is rejected and
        // the request carries no surrounding whitespace.
        if (StringUtil.isEmpty(textPhone)) {
            ToastUtil.showShort(this, "请正确填写手机号");
            return;
        }
        if (StringUtil.isEmpty(textPassword)) {
            ToastUtil.showShort(this, "请输入密码");
            return;
        }
        // The keyboard is hidden only after both checks pass, so a rejected tap leaves it open for
        // correction.
        hideKeyboard(etPassword.getWindowToken());
        showDialog();
        Map<String, String> param = new HashMap<>();
        param.put("username", textPhone);
        param.put("password", textPassword);
        String jsonStr = new Gson().toJson(param);
        OkUtil.postRequest(ApiConstant.LOGIN, "登录", null, jsonStr, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                UserData userData = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<UserData>>() {
                });
                // A null parse ends here with the dialog already dismissed and the screen still
                // open, so the user can try again.
                if (userData == null) {
                    return;
                }
                // Stores token and user, posts MyFragmentEvent("login") and closes this screen.
                WfUtil.loginUserSuccess(activity, userData);
                // Runs after loginUserSuccess, so the user data has already been stored when it
                // starts.
                queryDataGoogleToken();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * 微信登录: asks WeChat for an auth code; the answer goes to wxapi.WXEntryActivity.
     */
    private void loginWeixin() {
        // A new API object is created and registered on every tap, before the check for an
        // installed WeChat app.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        iwxapi.registerApp(WX_APP_ID);
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showShort(this, "您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // WeChat returns state unchanged with its answer, so the receiver can match the answer to
        // this request.
        req.scope = "snsapi_userinfo";
        req.state = "wf_login";
        iwxapi.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // WXEntryActivity has the WeChat answer and carries on with the login or the binding.
        if ("finish".equals(event.getCode())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding the finished activity and delivering later
        // events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
