/*
 * Lets a user who arrives from WeChat sign-in without a linked phone attach a phone number and log
 * in. onInit copies the five WeChat extras into fields and shows the avatar and name. The code
 * button calls getCodeNet, which posts the number to the binding-SMS endpoint and starts a
 * countdown on success. The confirm button calls queryBound, which posts the phone, the code and
 * the stored WeChat fields. A reply that carries a token is saved as the login, other pages are
 * notified, and the screen closes.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pridalix.wfus.been.WeixinLogin;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号: a first-time WeChat user (extras "openid", "unionId", "iconurl", "gender", "name"
 * from WXEntryActivity) binds a phone number verified by SMS, and is then logged in.
 */
public class BoundUserActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * These five values are read from the intent once in onInit and sent unchanged by queryBound;
     * any extra that was missing goes into the parameter map as null.
     */
    private String openid;
    private String unionId;
    private String iconurl;
    private String gender;
    private String name;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bound_user);
    }

    @Override
    protected void onInit() {
        openid = getIntent().getStringExtra("openid");
        unionId = getIntent().getStringExtra("unionId");
        iconurl = getIntent().getStringExtra("iconurl");
        gender = getIntent().getStringExtra("gender");
        name = getIntent().getStringExtra("name");
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("绑定手机号", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
        // An avatar is loaded only when a URL was passed; otherwise the layout's image stays.
        if (!StringUtil.isEmpty(iconurl)) {
            GlideUtil.showCirImage(iconurl, ivHead);
        }
        tvName.setText(name);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_ok})
    public void onViewClicked(View view) {
        // Ignores a rapid repeat tap, so one press sends one SMS request or one bind request.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCodeNet();
                break;
            case R.id.btn_ok:
                queryBound();
                break;
        }
    }

    /**
     * 获取绑定验证码
     */
    private void getCodeNet() {
        String textPhone = etPhone.getText().toString().trim();
        // Only emptiness is checked here; any format check on the number is left to the server.
        if (StringUtil.isEmpty(textPhone)) {
            ToastUtil.showShort(this, "请正确填写手机号");
            return;
        }
        showDialog();
        Map<String, String> param = new HashMap<>();
        // userId is sent as the fixed string "0" here, whereas ChangePhoneActivity sends the
        // logged-in user's id.
        param.put("userId", "0");
        param.put("userPhone", textPhone);
        // The phone number is also sent as username, the same key queryBound uses for it.
        param.put("username", textPhone);
        OkUtil.postRequest(ApiConstant.REGITE_BINDING_SMS, "绑定短信", null, new Gson().toJson(param), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                Object data = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                // The countdown and the toast run only when the reply parses; after a failed send
                // the button can be used again at once.
                if (data != null) {
                    // Passes a 60000 ms total and a 1000 ms step to CountDownTimerUtil, together
                    // with tvGetCode.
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
     * 绑定手机号并登录
     */
    private void queryBound() {
        String textPhone = etPhone.getText().toString().trim();
        String textCode = etCode.getText().toString().trim();
        // Both the phone number and the code must be non-empty before the request is sent.
        if (StringUtil.isEmpty(textPhone) || StringUtil.isEmpty(textCode)) {
            ToastUtil.showShort(this, "请正确填写信息");
            return;
        }
        showDialog();
        Map<String, String> param = new HashMap<>();
        param.put("username", textPhone);
        param.put("code", textCode);
        param.put("openid", openid);
        param.put("unionId", unionId);
        param.put("iconurl", iconurl);
        param.put("gender", gender);
        param.put("name", name);
        OkUtil.postRequest(ApiConstant.WEIXIN_BOUND_PHONE, "微信绑定手机号", null, new Gson().toJson(param), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                WeixinLogin data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<WeixinLogin>>() {
                });
                // Without a token there is nothing to log in with, so the screen stays open.
                if (data == null || StringUtil.isEmpty(data.getToken())) {
                    return;
                }
                // The same as a WeChat login with a bound account (WXEntryActivity).
                AppGlobal.setToken(data.getToken());
                // The token, messaging token and user are all stored before the "login" event is
                // posted, so anything reacting to that event finds the new session in AppGlobal.
                AppGlobal.setTokenRyun(data.getRongyunToken());
                AppGlobal.updateUser(data.getLoginFrontUserVo());
                EventBus.getDefault().post(new MyFragmentEvent("login"));
                // queryDataGoogleToken comes from the inherited activity class and runs only after
                // the token has been set.
                queryDataGoogleToken();
                ToastUtil.showShort(activity, "登入成功");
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
