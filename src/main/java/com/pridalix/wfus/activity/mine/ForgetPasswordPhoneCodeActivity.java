/*
 * Runs the second step of password recovery as two POST requests whose JSON bodies are built from
 * a map through Gson. The phone number arrives once in onInit and is held in a field for both
 * requests. getCodeNet sends it to the SMS endpoint and starts a 60-second countdown on the
 * get-code label. queryForget sends it with the code and new password to the reset endpoint and
 * closes the screen on success. Each request shows a dialog before sending and dismisses it in
 * both onSuccess and onError.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.commonlib.utils.CountDownTimerUtil;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码(验证码): sends an SMS code to the phone given by ForgetPasswordPhoneActivity ("phone"),
 * then sets the new password with that code. Closing returns to the login screen below.
 */
public class ForgetPasswordPhoneCodeActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Read once from the "phone" extra and not editable on this screen; both requests check it
     * with StringUtil.isEmpty before sending.
     */
    private String phone;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_forget_password_phone_code);
    }

    @Override
    protected void onInit() {
        phone = getIntent().getStringExtra("phone");
        initTitleView();
        tvPhone.setText(phone);
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("忘记密码", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        // A tap that ClickUtil reports as a fast repeat is ignored, so one double tap cannot send
        // two requests.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                getCodeNet();
                break;
            case R.id.btn_ok://重置密码
                queryForget();
                break;
        }
    }

    /**
     * 获取验证码的网络请求
     */
    private void getCodeNet() {
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showShort(this, "请正确填写手机号");
            return;
        }
        showDialog();
        Map<String, String> param = new HashMap<>();
        // The same phone goes into both userPhone and username, and userId is sent as the fixed
        // string "0".
        param.put("userId", "0");
        param.put("userPhone", phone);
        param.put("username", phone);
        OkUtil.postRequest(ApiConstant.REGITE_SMS_FORGET, "找回密码短信", null, new Gson().toJson(param), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // Only the parsed data decides success: when parseNet2 returns null, no countdown
                // starts and no toast is shown, and the dialog is already gone.
                Object data = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (data != null) {
                    // 60 * 1000 ms in 1000 ms steps gives 60 one-second ticks on tvGetCode,
                    // started only after a non-null parse.
                    new CountDownTimerUtil(tvGetCode, 60 * 1000, 1000).start();
                    ToastUtil.showShort(ForgetPasswordPhoneCodeActivity.this, "短信发送成功");
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                // super.onError runs first, then the dialog is dismissed so it is not left showing
                // after a failed request.
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * 重置密码的网络请求
     */
    private void queryForget() {
        String textCode = etCode.getText().toString().trim();
        String textPassword = etPassword.getText().toString().trim();
        String textPasswordAgain = etPasswordAgain.getText().toString().trim();
        // Trimmed values are checked, so a code or password made only of spaces counts as empty.
        // The repeat field is not checked for emptiness itself, but it must equal the password.
        if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(textCode) || StringUtil.isEmpty(textPassword)) {
            ToastUtil.showShort(this, "请正确填写信息");
            return;
        }
        // For example, "abc1" and "abc1 " match after trimming, while "abc1" and "abc2" stop here
        // with a toast and no request.
        if (!textPassword.equals(textPasswordAgain)) {
            ToastUtil.showShort(this, "两次输入的密码不一致");
            return;
        }
        showDialog();
        Map<String, String> param = new HashMap<>();
        param.put("username", phone);
        param.put("code", textCode);
        param.put("password", textPassword);
        OkUtil.postRequest(ApiConstant.REGITE_FORGET, "找回密码", null, new Gson().toJson(param), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                ResponseBean<Object> data = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (data != null) {
                    ToastUtil.showShort(ForgetPasswordPhoneCodeActivity.this, "密码重置成功，请重新登录");
                    // The screen closes only when parsing yields data; on a null result it stays
                    // open with the entered values so the user can retry.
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
}
