/*
 * Edits the contact phones, WeChat id and email for an authentication request, starting from
 * values passed as intent extras. Tapping save in the title bar validates the phones through
 * PhoneEditView and then requires a non-blank WeChat id and email. On success it posts an
 * ApproveEvent tagged "approve_personal" carrying all three values and finishes. Results leave
 * this screen only through that EventBus post, so the receiving screen must be subscribed to get
 * them, while the back icon finishes without posting.
 */
package com.pridalix.wfus.activity.approve;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.BaseBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ApproveEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.PhoneEditView;
import com.pridalix.wfus.view.dialog.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ApprovePersonalEditActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_phones)
    PhoneEditView tvPhones;
    @BindView(R.id.cml_weixin)
    CustomMenuLayout cmlWeixin;
    @BindView(R.id.cml_email)
    CustomMenuLayout cmlEmail;
    /**
     * Initial values from the "phones", "weixin" and "email" extras; any of them is null when its
     * extra is absent.
     */
    private String phones;
    private String weixin;
    private String email;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_approve_personal_edit);
    }

    @Override
    protected void onInit() {
        initTitleView();
        cmlWeixin.init(0, "微信", "请填写微信号", 0);
        cmlEmail.init(0, "邮箱", "请填写邮箱地址", 0);
        phones = getIntent().getStringExtra("phones");
        weixin = getIntent().getStringExtra("weixin");
        email = getIntent().getStringExtra("email");

        cmlWeixin.setEt(weixin);
        cmlEmail.setEt(email);
        tvPhones.setPhonesControl(phones);

    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("联系方式", R.color.black_txt);
        rlTitle.setTvRight("保存", R.color.black_txt, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Checks run in order and stop at the first failure, each with its own toast:
                // phones first, then WeChat, then email. Blank means null, empty or whitespace
                // only.
                if (tvPhones.isPhoneCorrect()) {
                    if (StringUtils.isBlank(cmlWeixin.getEtContent())) {
                        ToastUtil.showLong(getActivity(), "请填写微信号");
                    } else if (StringUtils.isBlank(cmlEmail.getEtContent())) {
                        ToastUtil.showLong(getActivity(), "请填写邮箱");
                    } else {
                        // The four-argument ApproveEvent carries the phones, the
                        // "approve_personal" tag, the WeChat id and the email. finish follows, so
                        // the screen closes only after a valid save.
                        EventBus.getDefault().post(new ApproveEvent(tvPhones.getPhones(), "approve_personal", cmlWeixin.getEtContent(), cmlEmail.getEtContent()));
                        finish();
                    }
                } else {
                    ToastUtil.showLong(getActivity(), "请填写正确的联系电话");
                }
            }
        });

        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);

    }


    private void getPhoneStatus() {
        String phone = tvPhones.getPhones();
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        showDialog();
        OkUtil.getRequestResult(ApiConstant.APPROVE_AND_SINCERITY_CHECKRESTAURANTPHONE, ApprovePersonalEditActivity.this,
                map, new JsonResultCallback() {
                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(final String data) {
                        LogUtil.d("OkGoUtil---------method post-------------------检查电话是否使用过");
                        final BaseBean bean = GsonUtil.getGsonInstance().fromJson(data, BaseBean.class);
                        if ("9000".equals(bean.getCode())) {
                            CustomDialog customDialog = new CustomDialog(activity, 0);
                            customDialog.setOnOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.setOkText("确定");
                            customDialog.setCancelVisibility(false);
                            customDialog.setTile(bean.msg);
                            customDialog.show();
                        }

                    }

                    @Override
                    public void onError(final String code, final String msg) {

                    }
                });
    }

    /**
     * Binds the annotated views after the parent's onCreate. Unlike ApprovePayInfoActivity, this
     * screen never registers with EventBus; it only posts.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
