/*
 * Lets a user whose certification has expired renew it by paying points. onCreate binds the
 * annotated views, and onInit sets up the title bar. Tapping the pay row opens a confirmation
 * dialog, and confirming posts the renewal request. When the response parses to a non-null result,
 * the screen shows a success toast and closes itself. The base class's loading indicator is shown
 * before the request and closed in both the success and error callbacks.
 */
package com.pridalix.wfus.activity.approve;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import java.util.HashMap;

public class ApproveRestartActivity extends BaseActivity {

    @BindView(R.id.iv_bg_top)
    ImageView ivBgTop;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the current content view and sets onViewClicked as the pay
        // row's click handler, so the view fields stay null until this call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_approve_restart);
    }

    @Override
    protected void onInit() {
        initTitleView();
    }

    private void initTitleView() {
        // The left icon only closes the screen, and nothing is sent back to the previous screen.
        rlTitle.setIvLeft(R.mipmap.ic_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    /**
     * Only the OK button leads to the request; cancel just closes the dialog, so no points are
     * charged without an explicit confirmation.
     */
    @OnClick(R.id.ll_pay)
    public void onViewClicked() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setOkText("确认");
        dialog.setTile("确认支付600积分");
        dialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation closes before the request is sent, so while the request is
                // pending only the loading indicator shows, and the confirmation does not come
                // back if the request fails.
                dialog.dismiss();
                queryDataApprove();
            }
        });

        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * 再次认证
     */
    private void queryDataApprove() {
        User user = AppGlobal.getUser();
        // Without a logged-in user or with an empty user id, the method returns before any
        // indicator or request, so the tap has no visible effect.
        if (null == user || StringUtil.isEmpty(user.getId())) {
            return;
        }

        HashMap<String, String> requestMap = new HashMap<>();
        showDialog();
        OkUtil.postRequest(ApiConstant.APPROVE_START_RESTART, "认证到期-重新认证", requestMap, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // The data string is parsed as a ResponseBean<Object>; a null result returns
                // silently after the indicator closes, and the screen stays open.
                Object responseBean = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if (null == responseBean) {
                    return;
                }

                ToastUtil.showShort(activity, "认证成功");
                // The screen closes only after a parsed success, so the user sees it only while
                // renewal has not gone through.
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
