package com.pridalix.wfus.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.util.HashMap;
import java.util.Map;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StatusBarUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.view.dialog.ProgressDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate runs initContentView (the subclass sets its layout), binds
 * the views with ButterKnife and then runs onInit, so the bound fields are ready in onInit.
 * Everything a subclass does in its own onCreate after super.onCreate runs after onInit.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The screen itself, for use as a Context/Activity in listeners.
     */
    protected Activity activity;

    /**
     * When true (the default) onCreate gives the screen a white status bar with dark icons.
     * Subclasses that draw their own bar set it to false before super.onCreate.
     */
    protected boolean isSettingState = true;

    private ProgressDialog progressDialog;

    /**
     * Sets the layout (setContentView).
     */
    protected abstract void initContentView();

    /**
     * Runs after the layout is set and the views are bound.
     */
    protected abstract void onInit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        if (isSettingState) {
            StatusBarUtil.setColor(this, Color.WHITE);
            StatusBarUtil.setStatusTextColor(this, true);
        }
        initContentView();
        ButterKnife.bind(this);
        onInit();
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    // ---------------- loading dialog ----------------

    public void showDialog() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // ---------------- push token ----------------

    /**
     * Sends the Firebase push token of the signed-in user to the server (GOOGLE_TOKEN), as
     * MyFCMService does when the token changes; does nothing without a user or a token.
     */
    protected void queryDataGoogleToken() {
        User user = AppGlobal.getUser();
        if (user == null || StringUtil.isEmpty(user.getId()) || StringUtil.isEmpty(AppGlobal.getTokenGoogle())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", user.getId());
        map.put("equipmentToken", AppGlobal.getTokenGoogle());
        OkUtil.postRequest(ApiConstant.GOOGLE_TOKEN, "上传推送token", null, new Gson().toJson(map), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
            }
        });
    }

    // ---------------- navigation ----------------

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Opens clz with view as the shared element (an image browser).
     */
    public void startActivityScaleUpAnim(Class<?> clz, Bundle bundle, View view) {
        startActivityScaleUpAnim(clz, bundle, view, "transition_img");
    }

    /**
     * Opens clz with a shared-element transition from view under transitionName.
     */
    public void startActivityScaleUpAnim(Class<?> clz, Bundle bundle, View view, String transitionName) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        view.setTransitionName(transitionName);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, transitionName);
        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    public void hideKeyboard(IBinder token) {
        if (token == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // ---------------- status bar ----------------

    /**
     * Lets the layout run under a transparent status bar and moves v (the title bar) down by the
     * status bar height, so its background fills the bar. v may be null.
     */
    public void setStateImg(View v) {
        StatusBarUtil.setTransparentForView(this, v);
    }

    /**
     * A solid status bar of the colour resource color, with dark icons when darkIcons.
     */
    public void setStateBgColor(@ColorRes int color, boolean darkIcons) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, color));
        StatusBarUtil.setStatusTextColor(this, darkIcons);
    }

    /**
     * White status bar with alpha 0..255 (fades in with the title bar while scrolling).
     */
    public void setStatusBarAlpha(int alpha) {
        setStatusBarAlpha(alpha, Color.WHITE);
    }

    /**
     * Status bar of color with alpha 0..255.
     */
    public void setStatusBarAlpha(int alpha, int color) {
        int a = Math.max(0, Math.min(255, alpha));
        StatusBarUtil.setColor(this, Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
