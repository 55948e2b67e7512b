/*
 * Replaces the logged-in user's phone number after the new number is verified by SMS. onInit shows
 * the current number, falling back to the username when the stored phone is empty. Both buttons
 * first require a login. getCodeNet then sends a code to the typed number, and queryChangePhone
 * posts the number and code to CHANGE_PHONE. On success reloadUser fetches the user again and
 * posts refresh events, while this screen closes at once without waiting for that reply.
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
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.event.UserInfoEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号: an SMS code is sent to the new number, and the number is changed with that code.
 * The user is then reloaded, so the profile and "my" pages show the new number.
 */
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_change_phone);
    }

    @Override
    protected void onInit() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("更换手机号", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
        User user = AppGlobal.getUser();
        // Without a cached user, the old-number line keeps whatever text the layout gives it.
        if (user != null) {
            tvOldPhone.setText("当前手机号：" + (StringUtil.isEmpty(user.getPhone()) ? user.getUsername() : user.getPhone()));
        }
    }

    @OnClick({R.id.tv_get_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // The login is checked before either request, because both requests read
        // AppGlobal.getUser().getId().
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCodeNet();
                break;
            case R.id.btn_ok:
                queryChangePhone();
                break;
        }
    }

    /**
     * 获取验证码(发往新手机号)
     */
    private void getCodeNet() {
        String textPhone = etPhone.getText().toString().trim();
        if (StringUtil.isEmpty(textPhone)) {
            ToastUtil.showShort(this, "请正确填写手机号");
            return;
        }
        showDialog();
        Map<String, String> param = new HashMap<>();
        // Unlike the WeChat binding flow, this code request carries the real user id.
        param.put("userId", AppGlobal.getUser().getId());
        param.put("userPhone", textPhone);
        param.put("username", textPhone);
        OkUtil.postRequest(ApiConstant.CHANGE_PHONE_SMS, "更换手机号短信", null, new Gson().toJson(param), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                Object data = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (data != null) {
                    // The countdown starts only after a parsed success, so after a failed send the
                    // user can retry at once.
                    new CountDownTimerUtil(tvGetCode, 60 * 1000, 1000).start();
                    ToastUtil.showShort(activity, "短信发送成功");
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
     * 更换手机号的网络请求
     */
    private void queryChangePhone() {
        String textPhone = etPhone.getText().toString().trim();
        String textCode = etCode.getText().toString().trim();
        if (StringUtil.isEmpty(textPhone) || StringUtil.isEmpty(textCode)) {
            ToastUtil.showShort(this, "请正确填写信息");
            return;
        }
        showDialog();
        Map<String, String> param = new HashMap<>();
        // The change request sends the user id under "id", while the SMS request sends it under
        // "userId".
        param.put("id", AppGlobal.getUser().getId());
        param.put("userPhone", textPhone);
        param.put("username", textPhone);
        param.put("code", textCode);
        OkUtil.postRequest(ApiConstant.CHANGE_PHONE, "更换手机号", null, new Gson().toJson(param), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                ResponseBean<Object> data = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (data != null) {
                    ToastUtil.showShort(activity, "手机号更换成功");
                    // reloadUser is started before finish. Its callback touches only AppGlobal and
                    // EventBus, not views, so it can complete after this screen is gone.
                    reloadUser();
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
     * Fetches the user again so the stored copy carries the new number, then tells the pages
     * that show it.
     */
    private void reloadUser() {
        // This request has no dialog and no onError override, so a failed reload leaves the cached
        // user with the old number and posts no events.
        OkUtil.getRequets(ApiConstant.USER_INFO + AppGlobal.getUser().getId(), "获取用户信息", new HashMap<String, String>(), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                User u = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<User>>() {
                });
                // A null parse keeps the old cached user, but the refresh events below are still
                // posted.
                if (u != null) {
                    AppGlobal.updateUser(u);
                }
                // The events are posted after the cache update, so any page reacting to them reads
                // the new user.
                EventBus.getDefault().post(new MyFragmentEvent("refresh"));
                EventBus.getDefault().post(new UserInfoEvent("refresh"));
            }
        });
    }
}
