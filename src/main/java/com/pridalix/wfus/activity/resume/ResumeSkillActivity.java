/*
 * Adds, edits or deletes one skill entry of a resume. The launcher passes the whole Resume and a
 * "position": -1 means a new skill. Any other value indexes resume.getResumeSkillList(), preloads
 * the three fields and reveals the delete button. Saving from the title bar checks that all three
 * fields are non-blank, then posts a Resume carrying only the resume id and a one-element skill
 * list. Deleting posts the skill id with type "1". Both requests show a dialog, dismiss it in
 * onFinish, and on success post a ResumeEvent on EventBus and finish.
 */
package com.pridalix.wfus.activity.resume;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 技能编辑
 */
public class ResumeSkillActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_name)
    CustomMenuLayout cmlName;
    @BindView(R.id.cml_time)
    CustomMenuLayout cmlTime;
    @BindView(R.id.cml_level)
    CustomMenuLayout cmlLevel;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * -1 when the intent has no "position" extra, which the code treats as add mode.
     */
    private int position;
    /**
     * Used for its id and, in edit mode, for the existing skill at position; it is not modified
     * here.
     */
    private Resume resume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_resume_skill);
    }

    @Override
    protected void onInit() {
        resume = (Resume) getIntent().getSerializableExtra("resume");
        position = getIntent().getIntExtra("position", -1);
        initTitleView();
        initView();
    }

    private void initView() {
        // All three fields are set up the same way and differ only in their label and hint text.
        cmlName.init(0, "技能名称      ", "如:开车", 20, 0);
        cmlName.showLine();
        cmlName.setEtContentLeft(false);
        cmlTime.init(0, "使用时长      ", "如:5年", 20, 0);
        cmlTime.showLine();
        cmlTime.setEtContentLeft(false);
        cmlLevel.init(0, "熟练程度      ", "如:C1证件", 20, 0);
        cmlLevel.showLine();
        cmlLevel.setEtContentLeft(false);
        // In edit mode position must be a valid index into the skill list, or get(position) throws
        // IndexOutOfBoundsException.
        if (position != -1) {
            cmlName.setEt(resume.getResumeSkillList().get(position).getSkillName());
            cmlTime.setEt(resume.getResumeSkillList().get(position).getSkillYear());
            cmlLevel.setEt(resume.getResumeSkillList().get(position).getSkillGrade());
            // The delete button is made visible only here, so delJsonResume is reached only with a
            // position other than -1.
            btnOk.setVisibility(View.VISIBLE);
        }
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("技能标签", R.color.black_txt);

        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.app_white);
        // Save lives in the title bar; btnOk is the delete action.
        rlTitle.setTvRightBackground("保存", R.color.app_white, getDrawable(R.drawable.shape_green_fill_circle_angels3), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subSkillInfo();
            }
        });
    }

    private void subSkillInfo() {
        // The checks run in field order and stop at the first blank one, so only one toast
        // appears. For example, an empty name with an empty time shows only the name prompt.
        if (StringUtils.isBlank(cmlName.getEtContent())) {
            ToastUtil.showShort(this, "请输入技能名称");
            return;
        }
        if (StringUtils.isBlank(cmlTime.getEtContent())) {
            ToastUtil.showShort(this, "请输入使用时长");
            return;
        }
        if (StringUtils.isBlank(cmlLevel.getEtContent())) {
            ToastUtil.showShort(this, "请输入熟练程度");
            return;
        }
        subJsonResume();
    }

    private void subJsonResume() {
        showDialog();
        Resume submitResume = new Resume();
        submitResume.setId(resume.getId());
        // submitResume is freshly built, so this ensures a skill list exists before the add below.
        if (submitResume.getResumeSkillList() == null) {
            submitResume.setResumeSkillList(new ArrayList<Resume.ResumeSkillListBean>());
        }
        // Exactly one skill is sent per request, whether adding or editing.
        Resume.ResumeSkillListBean bean = new Resume.ResumeSkillListBean();
        bean.setSkillName(cmlName.getEtContent());
        bean.setSkillYear(cmlTime.getEtContent());
        bean.setSkillGrade(cmlLevel.getEtContent());
        if (position != -1) {
            bean.setId(resume.getResumeSkillList().get(position).getId());
        } else bean.setId("0");//新增用0
        submitResume.getResumeSkillList().add(bean);
        String jsonStr = GsonUtil.getGsonInstance().toJson(submitResume);
        OkUtil.postRequestResult(ApiConstant.RESUME_SUBJSON, this, null,
                jsonStr, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil" + "---------method post" + "-------------------" + "提交简历技能");
                        ResumeResultJson resultJson = GsonUtil.getGsonInstance().fromJson(result, ResumeResultJson.class);
                        // The parsed data part of the reply travels with the event so a listener
                        // can refresh from the server's result.
                        EventBus.getDefault().post(new ResumeEvent("skill_updatd", "添加成功", resultJson.getData()));
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(String error, String errorCode) {

                    }
                });
    }

    private void delJsonResume() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        // The body is null, so the skill is identified only by these parameters, with type fixed
        // to "1".
        params.put("type", "1");
        params.put("id", resume.getResumeSkillList().get(position).getId());
        OkUtil.postRequestResult(ApiConstant.RESUME_DELETE_ATTACH, this, params,
                null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil" + "---------method post" + "-------------------" + "删除简历技能");
                        // Unlike save, the delete event carries no payload, so a listener must
                        // remove or reload the entry itself.
                        EventBus.getDefault().post(new ResumeEvent("skill", "删除成功", null));
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(String error, String errorCode) {

                    }
                });
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        delJsonResume();
    }
}
