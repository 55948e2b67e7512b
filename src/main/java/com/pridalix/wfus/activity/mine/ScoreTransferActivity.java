/*
 * Point transfer screen. It requires a logged-in user, shows that user's cached point balance at
 * once, then replaces it with the balance fetched from the server. Pressing OK checks the
 * recipient phone, the amount typed twice and the password, then opens a confirmation dialog; only
 * that dialog's confirm button sends the transfer request. A successful transfer opens
 * SuccessActivity with a title, a content line naming the phone, and the amount, then closes this
 * screen.
 */
package com.pridalix.wfus.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.SuccessActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.been.databeen.MyScoreData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分转让
 */
public class ScoreTransferActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.et_confirm_score)
    EditText etConfirmScore;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    private String currentScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_score_transfer);
    }

    @Override
    protected void onInit() {
        // Without a logged-in user the screen goes to login and finishes before any view is set up
        // or request sent.
        User user = AppGlobal.getUser();
        if (user == null){
            this.startActivity(LoginActivity.class);
            finish();
            return;
        }
        initTitleView();
        // Shows the locally held balance so the label is filled before the network reply arrives;
        // refreshDataScore overwrites it later.
        tvMyScore.setText(user.getPresentScores());
        queryUserData();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("积分转让", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        // Only btn_ok is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.btn_ok:
                showScoreDialog();
                break;
        }
    }

    /**
     * 确定转让
     */
    private void showScoreDialog() {
        String phone = etPhone.getText().toString();
        String score = etScore.getText().toString();
        String confirmScore = etConfirmScore.getText().toString();
        String password = etPassword.getText().toString();
        // Checks run in order and stop at the first failure with its own toast: phone, amount,
        // matching confirmation, then password.
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showShort(this, "电话号码不能为空");
            return;
        }
        if (StringUtil.isEmpty(score)) {
            ToastUtil.showShort(this, "请输入您要转让的积分");
            return;
        }
        // The comparison is on exact text without trimming, so "100" and "100 " count as
        // different, as do "100" and "0100".
        if (!score.equals(confirmScore)) {
            ToastUtil.showShort(this, "积分不一致");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            ToastUtil.showShort(this, "密码不能为空");
            return;
        }
        // A new dialog is built on each press. Its confirm button closes it and starts the transfer,
        // while the close icon only dismisses it.
        final Dialog dialog = new Dialog(this, R.style.Mydialog);
        View view = View.inflate(this, R.layout.dialog_transfer, null);
        dialog.setContentView(view);
        // Tapping outside the dialog also closes it without a transfer.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.ac_anim_popup_dir);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        ImageView ivCancel = (ImageView) dialog.findViewById(R.id.iv_cancel);
        TextView tvDialogTitle = (TextView) dialog.findViewById(R.id.tv_dialog_title);
        TextView tvDialogScore = (TextView) dialog.findViewById(R.id.tv_dialog_score);
        // This local btnOk is the dialog's button and hides the activity's field of the same name
        // within this method.
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        // With phone "123" and amount "50", the dialog shows the title 向123转让积分 and the figure 50.
        tvDialogTitle.setText("向" + phone + "转让积分");
        tvDialogScore.setText(score);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Uses the values read when the dialog was built, even if the form was edited
                // while it was open.
                queryData(phone, score, confirmScore, password);
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 查询用户数据的网络请求
     */
    private void queryUserData() {
        // Checked again because the request URL is built from the user id.
        if (AppGlobal.getUser() == null) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        // The user id is appended directly to the endpoint path.
        String url = ApiConstant.MY_SCPRES_CURRENT + AppGlobal.getUser().getId();
        Map<String, String> param = new HashMap<>();
        OkUtil.getRequets(url, "获取当前积分", null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                //成功
                MyScoreData myScoreData = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<MyScoreData>>() {
                });
                refreshDataScore(myScoreData);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    private void refreshNetData() {

    }

    /**
     * 刷新界面数据
     */
    private void refreshDataScore(MyScoreData myScoreData) {
        // The reply may arrive after the screen has closed; in that case, and for a null result,
        // the label keeps its current text.
        if (isFinishing())//判断是否销毁
            return;
        if (myScoreData == null) {
            return;
        }
        tvMyScore.setText(myScoreData.getPresentScores());
    }

    /**
     * 积分转让网络请求
     */
    private void queryData(final String phone, final String score, String confirmScore, String password) {
        String url = ApiConstant.SCORE_TRANSFER;
        Map<String, String> param = new HashMap<>();
        // The body carries the password, recipient phone, amount and the current user's id, all as
        // strings.
        param.put("password", password);
        param.put("phoneNum", phone);
        param.put("scores", score);
        param.put("userId", AppGlobal.getUser().getId());
        String jsonStr = new Gson().toJson(param);
        // The progress dialog opens only after the body is built and is closed in both callbacks.
        showDialog();
        OkUtil.postRequest(url, "积分转让", null, jsonStr, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                //成功
                dismissDialog();
                Object data = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                // Only a non-null parse result counts as success; otherwise the form stays as it
                // is.
                if (data != null) {
                    ToastUtil.showShort(activity, "转让成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "积分转让成功");
                    // The phone has two spaces on each side, for example "向  123  积分转让".
                    bundle.putString("content", "向  " + phone + "  积分转让");
                    bundle.putString("value", score);
                    startActivity(SuccessActivity.class, bundle);
                    // Finishing after starting the success screen means back from it does not
                    // return to the filled-in form.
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
