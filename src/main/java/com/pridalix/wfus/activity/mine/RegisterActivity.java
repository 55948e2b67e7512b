/*
 * Registration screen where the user enters a phone number, an SMS code and a password, then
 * either requests the SMS code or submits. The password can be switched between masked and plain
 * text. Both requests send a JSON body built from a string map and show a progress dialog, which
 * is closed in the success and error callbacks alike. After a successful registration the returned
 * user data goes to WfUtil.loginUserSuccess, queryDataGoogleToken is called, and the screen
 * closes. The title bar offers a way back or a jump to the login screen.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.commonlib.utils.CountDownTimerUtil;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.databeen.UserData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_top_bog01)
    ImageView ivTopBog01;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.cb_password_open)
    AppCompatCheckBox cbPasswordOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field lookups search the window's decor view, so the content view has to be in place
        // before this call.
        ButterKnife.bind(this);
        setStateBgColor(R.color.status_login,true);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void onInit() {
        initView();
        initTitleView();
    }

    /**
     * 设置内容包含密码的是否可眼
     */
    private void initView() {
        cbPasswordOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 若为选中状态，则显示明文
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 若为未选中状态，则为密码格式
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * 设置标题栏
     */
    private void initTitleView() {
        rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
        // Opening login also finishes this screen, so pressing back from login does not return to
        // registration.
        rlTitle.setTvRight("登录", R.color.black_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
                finish();
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.btn_register, R.id.tv_protocol, R.id.tv_yszc})
    public void onViewClicked(View view) {
        // An extra guard on top of the per-view debouncing in the binding: when it reports a fast
        // repeat, the tap is ignored before any request or page is started.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                getCodeNet();
                break;
            case R.id.btn_register://注册
                queryRegister();
                break;
            case R.id.tv_protocol://服务协议
                // The service agreement opens through toWeb with just the URL, while the privacy
                // page uses toMyWeb with a title string and a boolean flag.
                WfUtil.toWeb(activity, ApiConstant.WEB_SERVICE_PROTOCOL);
                break;
            case R.id.tv_yszc://隐私条款
                WfUtil.toMyWeb(activity, ApiConstant.WEB_PRIVACY, true, "隐私条款");
                break;
        }

    }

    /**
     * 获取验证码的网络请求
     */
    private void getCodeNet() {
        // Only emptiness is checked after trimming; no format check is made on the number here.
        String textPhone = etPhone.getText().toString().trim();
        if (StringUtil.isEmpty(textPhone)) {
            ToastUtil.showShort(this, "请正确填写手机号");
            return;
        }
        showDialog();
        String url = ApiConstant.REGITE_SMS;
        Map<String, String> param = new HashMap<>();
        // The number is sent as both userPhone and username, with userId fixed to "0".
        param.put("userId", "0");
        param.put("userPhone", textPhone);
        param.put("username", textPhone);

        String jsonStr = new Gson().toJson(param);
        OkUtil.postRequest(url, "注册短信", null, jsonStr, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // Dismissed before parsing so the dialog closes on every success path, including a
                // null parse result.
                dismissDialog();
                Object data = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                // Only a non-null result from parseNet2 starts the timer and shows the toast; a
                // null result leaves tvGetCode as it was.
                if (data != null) {
                    // The timer runs on tvGetCode for 60 × 1000 = 60000 ms with a tick every 1000
                    // ms, which is 60 ticks.
                    new CountDownTimerUtil(tvGetCode, 60 * 1000, 1000).start();
                    ToastUtil.showShort(RegisterActivity.this, "短信发送成功");
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                // Runs after the callback base class's own onError so a failed request never
                // leaves the progress dialog showing.
                dismissDialog();
            }
        });
    }

    /**
     * 注册的网络请求
     */
    private void queryRegister() {
        String textPhone = etPhone.getText().toString().trim();
        // trim() also applies to the password, so "  abc1 " is sent as "abc1".
        String textPassword = etPassword.getText().toString().trim();
        String textCode = etCode.getText().toString().trim();
        // If any of the three fields is empty after trimming, one generic toast is shown and the
        // method stops before the dialog or request.
        if (StringUtil.isEmpty(textPhone) || StringUtil.isEmpty(textPassword) || StringUtil.isEmpty(textCode)) {
            ToastUtil.showShort(this, "请正确填写信息");
            return;
        }
        showDialog();
        String url = ApiConstant.REGITE;
        Map<String, String> param = new HashMap<>();
        param.put("code", textCode);
        param.put("password", textPassword);
        // The phone number doubles as the username, the same value the SMS request sent.
        param.put("username", textPhone);

        String jsonStr = new Gson().toJson(param);
        OkUtil.postRequest(url, "注册", null, jsonStr, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                UserData userData = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<UserData>>() {
                });
                // A null result returns silently; the dialog is already gone and the screen stays
                // open for another try.
                if (userData == null) {
                    return;
                }
                ToastUtil.showShort(RegisterActivity.this, "注册成功");
                // The user is logged in with the returned data before queryDataGoogleToken and
                // finish, so both calls run while this activity is still live.
                WfUtil.loginUserSuccess(activity, userData);
                queryDataGoogleToken();
                finish();

            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }
}
