/*
 * Builds the screen for adding, editing or deleting one language entry of a resume passed in whole
 * as the "resume" extra. The "position" extra selects the entry to edit, and -1 means a new one.
 * onInit reads both extras, and initView prefills the three text fields when editing. Save
 * validates all three fields and always sends a single-entry JSON update to the server. On success
 * it posts the returned data through EventBus and closes. btnOk deletes the selected entry on the
 * server.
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

public class ResumeLanguageActivity extends BaseActivity {

    @BindView(R.id.cml_name)
    CustomMenuLayout cmlName;
    @BindView(R.id.cml_time)
    CustomMenuLayout cmlTime;
    @BindView(R.id.cml_level)
    CustomMenuLayout cmlLevel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    /**
     * The whole resume from the "resume" extra; its id goes with every save, and its language list
     * supplies the edited entry and its id.
     */
    private Resume resume;
    /**
     * Index into the resume's language list from the "position" extra; -1, also the default when
     * the extra is absent, means a new entry.
     */
    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initContentView() {
        // This layout must contain cml_name, cml_time, cml_level, btn_ok and rl_title, because the
        // view binding requires each of them.
        setContentView(R.layout.activity_resume_skill);
    }

    @Override
    protected void onInit() {
        resume=(Resume) getIntent().getSerializableExtra("resume");
        position = getIntent().getIntExtra("position", -1);
        initTitleView();
        initView();
    }

    private void initView() {
        cmlName.init(0, "语种      ", "如:英语", 20, 0);
        cmlName.showLine();
        cmlName.setEtContentLeft(false);
        // cmlTime holds the value saved as hearSkill and cmlLevel the value saved as writeSkill.
        cmlTime.init(0, "听说能力      ", "如:精通", 20, 0);
        cmlTime.showLine();
        cmlTime.setEtContentLeft(false);
        cmlLevel.init(0, "读写能力      ", "如:精通", 20, 0);
        cmlLevel.showLine();
        cmlLevel.setEtContentLeft(false);
        // Editing needs resume and its language list to be non-null and position within bounds, or
        // get throws; the delete button is made visible only here.
        if (position!=-1){
            cmlName.setEt(resume.getResumeLanguageList().get(position).getSkillName());
            cmlTime.setEt(resume.getResumeLanguageList().get(position).getHearSkill());
            cmlLevel.setEt(resume.getResumeLanguageList().get(position).getWriteSkill());
            btnOk.setVisibility(View.VISIBLE);
        }
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("语言能力",R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.app_white);
        rlTitle.setTvRightBackground("保存",R.color.app_white,getDrawable(R.drawable.shape_green_fill_circle_angels3),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subLuaguageInfo();
            }
        });
    }


    /**
     * Checks run in field order and stop at the first blank field; there is no local-only path, so
     * every save makes a request.
     */
    private void subLuaguageInfo(){
        if (StringUtils.isBlank(cmlName.getEtContent())){
            ToastUtil.showShort(this,"请输入语种");
            return;
        }
        if (StringUtils.isBlank(cmlTime.getEtContent())){
            ToastUtil.showShort(this,"请输入听说能力");
            return;
        }
        if (StringUtils.isBlank(cmlLevel.getEtContent())){
            ToastUtil.showShort(this,"请输入读写能力");
            return;
        }
        subJsonResume();
    }




    private void subJsonResume() {
        showDialog();
        Resume resu = new Resume();
        resu.setId(resume.getId());
        // The null check covers a new Resume whose language list starts out unset.
        if (resu.getResumeLanguageList()==null){
            resu.setResumeLanguageList(new ArrayList<>());
        }
        Resume.ResumeLanguageListBean bean = new Resume.ResumeLanguageListBean();
        bean.setSkillName(cmlName.getEtContent());
        bean.setHearSkill(cmlTime.getEtContent());
        bean.setWriteSkill(cmlLevel.getEtContent());
        // An edit reuses the stored entry's id; a new entry is sent with id "0".
        if (position!=-1){
            bean.setId(resume.getResumeLanguageList().get(position).getId());
        }else {
            bean.setId("0");
        }
        // The body carries the resume id and exactly one language entry.
        resu.getResumeLanguageList().add(bean);
        String json = GsonUtil.getGsonInstance().toJson(resu);

        OkUtil.postRequestResult(ApiConstant.RESUME_SUBJSON, this, null, json, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String jsonObject) {
                LogUtil.d("OkGoUtil---------method post-------------------"+"提交简历技能");
                ResumeResultJson resultJson = GsonUtil.getGsonInstance().fromJson(jsonObject, ResumeResultJson.class);
                // Listeners get the returned data under "language_updatd", and the screen closes
                // only on success.
                EventBus.getDefault().post(new ResumeEvent("language_updatd","添加成功",resultJson.getData()));
                finish();
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });


    }




    private void delJsonResume() {
        showDialog();

        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        // Indexes the list with position, so this runs correctly only when position is not -1;
        // type "2" and that id go as form parameters.
        params.put("id", resume.getResumeLanguageList().get(position).getId());
        OkUtil.postRequestResult(ApiConstant.RESUME_DELETE_ATTACH, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String jsonObject) {
                LogUtil.d("OkGoUtil---------method post-------------------"+"删除简历技能");
                // A deletion posts a null payload under the "language" tag.
                EventBus.getDefault().post(new ResumeEvent("language","删除成功",null));
                finish();
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // btnOk is made visible only when position is not -1, which delJsonResume relies on.
        delJsonResume();
    }
}
