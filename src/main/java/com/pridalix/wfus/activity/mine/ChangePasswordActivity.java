/*
 * Changes the logged-in user's password. onInit sets up the title bar. The confirm button runs
 * onViewClicked, which checks the inputs and then the login state, in that order. It then posts
 * the user id together with the old and new passwords to CHANGE_PASSWORD. A parsed success shows a
 * message, logs the user out through WfUtil.outUser and closes this screen; a failure only hides
 * the dialog.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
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

/**
 * 修改密码: the old password and the new one (typed twice). After the change the user is logged
 * out and the login screen opens, so the new password is used from then on.
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_change_password);
    }

    @Override
    protected void onInit() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("修改密码", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // The inputs are trimmed, so leading or trailing spaces are dropped from the password
        // sent, and the repeat is compared after trimming as well.
        String oldPassword = etOldPassword.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String passwordAgain = etPasswordAgain.getText().toString().trim();
        // The repeat field has no emptiness check of its own: because the new password must be
        // non-empty, an empty repeat fails the equality test below.
        if (StringUtil.isEmpty(oldPassword) || StringUtil.isEmpty(password)) {
            ToastUtil.showShort(this, "请正确填写信息");
            return;
        }
        // This comparison runs before the login check, so a mismatch is reported even when the
        // user is logged out.
        if (!password.equals(passwordAgain)) {
            ToastUtil.showShort(this, "两次输入的密码不一致");
            return;
        }
        // The login check must pass before AppGlobal.getUser().getId() below is called; a
        // logged-out user is sent to the login screen and this screen closes.
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        showDialog();
        Map<String, String> param = new HashMap<>();
        param.put("id", AppGlobal.getUser().getId());
        param.put("oldPassword", oldPassword);
        param.put("password", password);
        OkUtil.postRequest(ApiConstant.CHANGE_PASSWORD, "修改密码", null, new Gson().toJson(param), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                ResponseBean<Object> data = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                // Only a non-null parse counts as success; otherwise the user stays logged in and
                // can try again.
                if (data != null) {
                    ToastUtil.showShort(activity, "密码修改成功，请重新登录");
                    // Logs out and opens LoginActivity.
                    WfUtil.outUser(activity);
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
