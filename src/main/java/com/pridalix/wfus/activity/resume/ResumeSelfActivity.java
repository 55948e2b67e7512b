/*
 * Lets the user edit and save the self-description of an existing resume. The resume id comes from
 * the "id" extra, and the save button first checks that the text is not blank. subJsonResume then
 * posts a Resume carrying only the id and the description as a JSON body. On success the reply is
 * parsed and broadcast through EventBus as a ResumeEvent so another screen can refresh, and this
 * screen closes. The progress dialog shown before the request is dismissed in onFinish.
 */
package com.pridalix.wfus.activity.resume;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Resume;
import com.pridalix.wfus.been.ResumeResultJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ResumeEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ResumeSelfActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.et_detail)
    EditText etDetail;

    /**
     * Id of the resume being edited; if the extra was missing it is null and is sent that way.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // ResumeSelfActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_resume_self);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        // Reveals the save button, which is the only action besides back.
        btnSave.setVisibility(View.VISIBLE);
    }
    private void subJsonResume() {
        showDialog();
        // Only id and selfDescription are set on this fresh object; every other field is left
        // unset.
        Resume resume = new Resume();
        resume.setId(id);
        resume.setSelfDescription(etDetail.getText().toString());
        String jsonStr = GsonUtil.getGsonInstance().toJson(resume);
        OkUtil.postRequestResult(ApiConstant.RESUME_SUBJSON, this, null,
                jsonStr, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The parsed data part of the reply is forwarded as the event payload, so
                        // the receiver gets the server's result rather than the local object.
                        ResumeResultJson resultJson = GsonUtil.getGsonInstance().fromJson(result, ResumeResultJson.class);
                        EventBus.getDefault().post(new ResumeEvent("language_updatd", "编辑自我评价成功", resultJson.getData()));
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        // The dialog opened by showDialog is closed here, not in onSuccess.
                        dismissDialog();
                    }

                    @Override
                    public void onError(String error, String errorCode) {

                    }
                });
    }

    private void initTitleView() {
    }

    /**
     * One handler serves both bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_left, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.btn_save:
                // isBlank treats null, empty and whitespace-only text alike, so "   " is rejected
                // with a toast and no request is sent.
                if (StringUtils.isBlank(etDetail.getText())){
                    ToastUtil.showShort(this,"请输入自我评价");
                    return;
                }
                subJsonResume();
                break;
        }
    }
}
