/*
 * Shows an application screen where a logged-in user writes a message to an employer and submits
 * or edits a job application. onInit reads the "remark" and "id" extras, wires the character
 * counter, fills the form and loads the user's profile header through getJsonResume. Tapping the
 * submit button runs AddWorkValid, which validates the input and posts a JSON body built from the
 * intent extras. The reply is handled by whether remark was supplied and, for a new application,
 * by the code in the response data. The activity registers with EventBus in onInit, reloads the
 * profile on JobWantedUserInfoEvent and unregisters in onDestroy.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.ApplyJobStatusBean;
import com.pridalix.wfus.been.ResumeResultJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.JobLockEvent;
import com.pridalix.wfus.event.JobWantedEvent;
import com.pridalix.wfus.event.JobWantedUserInfoEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitJobActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_login_head)
    ImageView ivLoginHead;//默认头像
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_leaving_message)
    LinearLayout llLeavingMessage;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_name)
    TextView tvName; //姓名
    @BindView(R.id.tv_year)
    TextView tvYear; //年龄
    @BindView(R.id.tv_experience)
    TextView tvExperience; //经验
    @BindView(R.id.tv_education)
    TextView tvEducation; //学历
    @BindView(R.id.tv_identity)
    TextView tvIdentity; //认证
    @BindView(R.id.tv_phone)
    TextView tvPhone; //手机号
    @BindView(R.id.tv_edit_length)
    TextView tvEditLength;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_read)
    TextView tvRead;
    /**
     * Message passed in by the caller. When it is non-null the screen is in edit mode: the text is
     * prefilled, the button label changes, tv_edit opens PersonalInfoActivity instead of closing,
     * and a successful submit skips the response-code handling.
     */
    private String remark;
    /**
     * When non-null, AddWorkValid adds the intent's "id" extra to the request body; otherwise the
     * key is left out.
     */
    private String id;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_submit_job);
    }

    @Override
    protected void onInit() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated onInit from failing; onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        remark = getIntent().getStringExtra("remark");
        id = getIntent().getStringExtra("id");
        initTitleView();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter text is the current length over a fixed 400, e.g. 12 characters gives
                // "12/400"; the limit is only displayed here, not enforced.
                tvEditLength.setText(editable.length() + "/400");
            }
        });
        // The agreement toggle starts selected, so a user who never taps it passes the agreement
        // check in AddWorkValid.
        tvSelect.setSelected(true);
        if (remark != null) {
            // Prefilling after the watcher is attached makes afterTextChanged run, so the counter
            // shows the remark's length from the start.
            etContent.setText(remark);
            tvOk.setText("修改");
        }
        getJsonResume();

    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("申请入职", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * Shows the loading dialog, sends a GET with an empty parameter map, parses the reply as
     * ResumeResultJson and fills the header views; onFinish hides the dialog again. It is called
     * from onInit and again whenever the profile is edited.
     */
    private void getJsonResume() {

        showDialog();
        HashMap<String, String> map = new HashMap<>();
        OkUtil.getRequestResult(ApiConstant.RESUME_GET_INFO, getActivity(), map, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------获取个人信息");
                ResumeResultJson json = GsonUtil.getGsonInstance().fromJson(response, ResumeResultJson.class);
                GlideUtil.showCommonCircleImage(json.getData().getHead(), ivLoginHead);
                tvName.setText(json.getData().getUsername());
                tvPhone.setText(json.getData().getTel());
                tvExperience.setText(json.getData().getWorkYearText());
                tvIdentity.setText(json.getData().getUserStatusText());
                // An age of "0" hides the age view; any other value is shown with the 岁 suffix,
                // e.g. "25" becomes "25岁".
                if (!"0".equals(json.getData().getAge())) {
                    tvYear.setText(json.getData().getAge() + "岁");
                    tvYear.setVisibility(View.VISIBLE);
                } else {
                    tvYear.setVisibility(View.GONE);
                }
                // With no sex value the name loses its trailing drawable; otherwise the selector
                // drawable is attached and the selected state is true only for "男", false for any
                // other value.
                if (json.getData().getSex() == null) {
                    tvName.setCompoundDrawables(null, null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.selector_gender), null);
                    if ("男".equals(json.getData().getSex())) {
                        tvName.setSelected(true);
                    } else {
                        tvName.setSelected(false);

                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    @OnClick({R.id.tv_edit, R.id.tv_ok, R.id.tv_select, R.id.tv_read})
    public void onClick(View view) {
        switch (view.getId()) {
            // Without a remark this button simply closes the screen; in edit mode it forwards all
            // five intent extras unchanged to PersonalInfoActivity.
            case R.id.tv_edit:
                if (remark == null) {
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("bossId", getIntent().getStringExtra("bossId"));
                    bundle.putString("jobId", getIntent().getStringExtra("jobId"));
                    bundle.putString("modulesCode", getIntent().getStringExtra("modulesCode"));
                    bundle.putString("remark", getIntent().getStringExtra("remark"));
                    bundle.putString("id", getIntent().getStringExtra("id"));
                    startActivity(PersonalInfoActivity.class, bundle);
                }
                break;
            case R.id.tv_ok:
                AddWorkValid();
                break;
            case R.id.tv_select:
                // Each tap flips the agreement state that AddWorkValid checks before sending.
                tvSelect.setSelected(!tvSelect.isSelected());
                break;
            case R.id.tv_read:
                WfUtil.toMyWeb(activity, ApiConstant.WEB_APPLICATIONFORENTRY, false, "入职申请协议");
                break;
        }
    }


    /**
     * Checks run in order: login, non-blank message, agreement selected. Each failure returns
     * before showDialog, so no loading dialog is left open; not being logged in opens
     * LoginActivity instead of showing a toast.
     */
    private void AddWorkValid() {
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (StringUtils.isBlank(etContent.getText().toString())) {
            ToastUtil.showLong(getActivity(), "请填写给老板留言内容");
            return;
        }
        if (!tvSelect.isSelected()) {
            ToastUtil.showLong(getActivity(), "请选择《入职申请协议》");
            return;
        }
        showDialog();

        // Gson turns this map into a JSON object; bossId, jobId and modulesCode come straight from
        // the intent extras, so a missing extra is sent as null.
        Map map = new HashMap();
        if (id != null) {
            map.put("id", getIntent().getStringExtra("id"));
        }
        map.put("bossId", getIntent().getStringExtra("bossId"));
        map.put("jobId", getIntent().getStringExtra("jobId"));
        map.put("modulesCode", getIntent().getStringExtra("modulesCode"));
        map.put("remark", etContent.getText().toString());
        // AppGlobal.getUser() is read only after the login check above has passed.
        map.put("userId", AppGlobal.getUser().getId());

        String params = GsonUtil.getGsonInstance().toJson(map);
        // The JSON string goes in as the request body with POST_TYPE_BODY, and the separate
        // parameter map is null.
        OkUtil.postRequestResult(ApiConstant.ENTRYAPPLICATION_ADD, SubmitJobActivity.this, null, params, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------检查工作是否有效");
                ApplyJobStatusBean bean = GsonUtil.getGsonInstance().fromJson(response, ApplyJobStatusBean.class);
                // In edit mode any successful reply counts as saved: it toasts, posts the refresh
                // event for the job detail screen and closes, without reading bean's data.
                if (remark != null) {
                    ToastUtil.showLong(getActivity(), "修改成功");
                    EventBus.getDefault().post(new JobWantedEvent("JobWantedDetail_refresh"));
                    finish();
                } else {
                    // For a new application a null data object is the success case: it opens
                    // AddJobPassActivity, posts JobLockEvent with "add_job_success" for
                    // subscribers elsewhere, and closes this screen.
                    if (bean.getData() == null) {
                        startActivity(AddJobPassActivity.class);
                        //添加成功后关闭
                        EventBus.getDefault().post(new JobLockEvent("add_job_success", "关闭"));
                        finish();
                    } else {
                        // Codes are matched with equals: "9000" and "9004" show a single-button
                        // dialog with the server message, "9001" and "9002" open the web page,
                        // "9003" shows a two-button dialog, and any other code shows a toast.
                        if (bean.getData().getCode().equals("9000")) {
                            final CustomDialog customDialog = new CustomDialog(SubmitJobActivity.this.getActivity(), 0);
                            customDialog.setOnOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.setOkText("确定");
                            customDialog.setCancelVisibility(false);
                            customDialog.setTile(bean.getData().getMsg());
                            customDialog.show();
                        } else if (bean.getData().getCode().equals("9001")) {
                            // The URL appends the user id as a query parameter, e.g. a user id of
                            // 42 gives WEB_INTEGRITYJOB + "?userId=42&isFromCateringDetails=true".
                            WfUtil.toMyWeb(SubmitJobActivity.this.getActivity(),ApiConstant.WEB_INTEGRITYJOB+"?userId="+AppGlobal.getUser().getId()+"&isFromCateringDetails=true");
                        } else if (bean.getData().getCode().equals("9003")) {
                            final CustomDialog customDialog = new CustomDialog(SubmitJobActivity.this.getActivity(), 0);
                            customDialog.setOnOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                    // The confirm button closes the dialog and opens
                                    // BreachListActivity with isBoss set to false; cancel only
                                    // closes the dialog.
                                    Intent intent=new Intent();
                                    intent.setClass(getActivity(), BreachListActivity.class);
                                    intent.putExtra("isBoss",false);
                                    getActivity().startActivity(intent);
                                }
                            });
                            customDialog.setOnCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.setOkText("去处理");
                            customDialog.setTvTitle("温馨提示");
                            customDialog.setTile(bean.getData().getMsg());
                            customDialog.show();
                        } else {
                            if (bean.getData().getCode().equals("9002")){
                                WfUtil.toMyWeb(SubmitJobActivity.this.getActivity(),ApiConstant.WEB_INTEGRITYJOB+"?userId="+AppGlobal.getUser().getId()+"&isFromCateringDetails=true");
                            }else {
                                if (bean.getData().getCode().equals("9004")) {
                                    final CustomDialog customDialog = new CustomDialog(SubmitJobActivity.this.getActivity(), 0);
                                    customDialog.setOnOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            customDialog.dismiss();
                                        }
                                    });
                                    customDialog.setOkText("确定");
                                    customDialog.setCancelVisibility(false);
                                    customDialog.setTile(bean.getData().getMsg());
                                    customDialog.show();
                                } else {
                                        // Shows the server message when it is non-empty, otherwise
                                        // a fixed fallback text.
                                        if (!TextUtils.isEmpty(bean.getData().getMsg())) {
                                            ToastUtil.showShort(getActivity(), bean.getData().getMsg());
                                        } else {
                                            ToastUtil.showShort(getActivity(), "申请异常，请咨询商家！");
                                        }
                                    }
                                }
                            }
                        }
                    }


            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onInit so the bus stops delivering events to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //编辑完成后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(JobWantedUserInfoEvent event) {
        // ThreadMode.MAIN delivers this on the UI thread, which the view updates in getJsonResume
        // need; only the profile header is reloaded, and the typed message stays as it is.
        getJsonResume();

    }
}
