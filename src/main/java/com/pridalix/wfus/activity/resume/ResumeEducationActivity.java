/*
 * Edits one education entry of a resume: school name, degree and start and end dates. The intent
 * may carry an existing entry ("detail"), which prefills the rows and shows the delete button, and
 * a resume "id", which decides where changes go. Without an id, save and delete post a ResumeEvent
 * holding a one-entry Resume and close the screen; with an id, they call the server first and post
 * the event only when it succeeds. The degree row loads its options from the server on every tap.
 * The two date rows share one date picker, and the `type` field tells its callback which row gets
 * the chosen date.
 */
package com.pridalix.wfus.activity.resume;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.IdentityResponse;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 简历-教育学历
 */
public class ResumeEducationActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_name)
    CustomMenuLayout cmlName;
    @BindView(R.id.cml_time)
    CustomMenuLayout cmlTime;
    @BindView(R.id.cml_start_time)
    CustomMenuLayout cmlStartTime;
    @BindView(R.id.cml_end_time)
    CustomMenuLayout cmlEndTime;


    /**
     * Resume id from the intent; null sends save and delete through EventBus only, non-null sends
     * them to the server.
     */
    private String id;
    /**
     * Entry being edited, or null for a new one; saving writes the form values into this same
     * object before sending it.
     */
    private Resume.ResumeEducationListBean detail;
    //时间选择器
    private TimePickerView pvTime;

    /**
     * Target row for the shared date picker; the click handler sets it just before pvTime.show(),
     * and the picker callback reads it.
     */
    private String type;
    /**
     * Last degree list from the server; its data is index-aligned with options1Items.
     */
    private IdentityResponse identityList;
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Built on the first degree selection and reused after that.
     */
    private OptionsPickerView pvOptions;
    /**
     * Degree id taken from the picker's data. It stays null until a degree is picked on this
     * screen. Saving copies it into a new entry, and into an edited entry only once it is set.
     */
    private String   academicDegree;
    private int position;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_resume_honor);
    }

    @Override
    protected void onInit() {
        // Both extras come back null when the caller did not supply them, which selects the
        // new-entry and local-only paths.
        detail = (Resume.ResumeEducationListBean) getIntent().getSerializableExtra("detail");
        id = getIntent().getStringExtra("id");
        initTitleView();
        initView();
    }

    private void initView() {
        cmlName.init(0, "名称      ", "请填写学校名称", 70, 0);
        cmlName.showLine();//列表显示分割线
        cmlName.setEtContentLeft(false);//设置输入内容为右对齐

        cmlTime.init(0, "学位", "", "请选择");
        cmlTime.showLine();//列表显示分割线
        cmlTime.setRemarkLeft(false);//设置输入内容为右对齐

        cmlStartTime.setVisibility(View.VISIBLE);//设置 布局显示
        cmlStartTime.init(0, "入学时间", "", "请选择");
        cmlStartTime.showLine();//列表显示分割线
        cmlStartTime.setRemarkLeft(false);//设置输入内容为右对齐

        cmlEndTime.setVisibility(View.VISIBLE);//设置 布局显示
        cmlEndTime.init(0, "毕业时间", "", "请选择");
        cmlEndTime.showLine();//列表显示分割线
        cmlEndTime.setRemarkLeft(false);//设置输入内容为右对齐

        // The date picker is built whether or not an entry is being edited.
        initTimePicker();
        // The delete button is made visible only when an existing entry is shown; prefilled dates
        // are the stored strings, shown as they are.
        if (detail != null) {
            btnOk.setVisibility(View.VISIBLE);
            //学校名称
            cmlName.setEt(detail.getSchoolName());
            //学位
            cmlTime.setRemark(detail.getAcademicDegreeText());
            cmlStartTime.setRemark(detail.getStartDate());
            cmlEndTime.setRemark(detail.getEndDate());
        }

    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("教育学历", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.app_white);

        rlTitle.setTvRightBackground("保存", R.color.app_white, getDrawable(R.drawable.shape_green_fill_circle_angels3), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subSkillInfo();
            }
        });
    }

    /**
     * Builds a year-month-day picker limited to 1920-01-23 through the current moment, opening on
     * 2005-01-10; Calendar months are zero-based, so set(2005, 0, 10) is 10 January 2005.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(2005, 0, 10);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1920, 0, 23);
        Calendar endDate = Calendar.getInstance();

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the picked date into the row chosen by `type`; a null `type` here would
                // throw, so every caller sets it before showing the picker.
                if (type.equals("time")) {
                    cmlTime.setRemark(getTime(date));
                } else if (type.equals("start_time")) {
                    cmlStartTime.setRemark(getTime(date));
                } else if (type.equals("end_time")) {
                    cmlEndTime.setRemark(getTime(date));
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isCenterLabel(false)
                .setDividerColor(getColor(R.color.grey_line))//设置分割线的颜色
                .setTitleSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats in the default time zone as year-month-day, e.g. 10 January 2005 becomes
     * "2005-01-10"; a new formatter is made on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Checks name, degree, start date and end date in that order; the first blank one (null, empty
     * or whitespace) shows a toast and stops the save.
     */
    private void subSkillInfo() {
        if (StringUtils.isBlank(cmlName.getEtContent())) {
            ToastUtil.showShort(this, "请输入学校名称");
            return;
        }
        if (StringUtils.isBlank(cmlTime.getRemark())) {
            ToastUtil.showShort(this, "请选择学位");
            return;
        }
        if (StringUtils.isBlank(cmlStartTime.getRemark())) {
            ToastUtil.showShort(this, "请选择入学时间");
            return;
        }
        if (StringUtils.isBlank(cmlEndTime.getRemark())) {
            ToastUtil.showShort(this, "请选择毕业时间");
            return;
        }
        Resume resume = new Resume();
        // The event payload is a Resume wrapping just this one entry in its education list.
        resume.setResumeEducationList(new ArrayList<Resume.ResumeEducationListBean>());
        if (id == null) {
            if (detail == null) {
                Resume.ResumeEducationListBean scill = new Resume.ResumeEducationListBean();
                scill.setSchoolName(cmlName.getEtContent());
                // For a new entry the degree id is whatever was last picked on this screen.
                scill.setAcademicDegree(academicDegree);
                scill.setAcademicDegreeText(cmlTime.getRemark());
                scill.setStartDate(cmlStartTime.getRemark());
                scill.setEndDate(cmlEndTime.getRemark());
                resume.getResumeEducationList().add(scill);
                EventBus.getDefault().post(new ResumeEvent("education_updatd", "新增", resume));
            } else {
                detail.setSchoolName(cmlName.getEtContent());
                // Keeps the entry's stored degree id unless a new degree was picked here, since
                // academicDegree stays null until the picker fires.
                if (academicDegree != null) {
                    detail.setAcademicDegree(academicDegree);
                }
                detail.setAcademicDegreeText(cmlTime.getRemark());
                detail.setStartDate(cmlStartTime.getRemark());
                detail.setEndDate(cmlEndTime.getRemark());
                resume.getResumeEducationList().add(detail);
                EventBus.getDefault().post(new ResumeEvent("education_updatd", "编辑", resume));
            }
            // Closes the screen only on the local path; the server path closes in its success
            // callback.
            finish();
        } else {
            //构建json数据并提交
            subJsonResume();
        }


    }

    /**
     * Sends the resume id plus a one-entry education list as a JSON body; the progress dialog
     * shown here is dismissed in onFinish, whatever the outcome.
     */
    private void subJsonResume() {
        showDialog();
        Resume resume = new Resume();
        resume.setId(id);
        List<Resume.ResumeEducationListBean> data = new ArrayList<>();
        if (detail != null) {
            //最终提交选中的模型
            detail.setSchoolName(cmlName.getEtContent());
            if (academicDegree != null) {
                detail.setAcademicDegree(academicDegree);
            }
            detail.setAcademicDegreeText(cmlTime.getRemark());
            detail.setStartDate(cmlStartTime.getRemark());
            detail.setEndDate(cmlEndTime.getRemark());
            data.add(detail);
        } else {
            //最终提交选中的模型
            Resume.ResumeEducationListBean honorListBean = new Resume.ResumeEducationListBean();
            honorListBean.setSchoolName(cmlName.getEtContent());
            honorListBean.setAcademicDegree(academicDegree);
            honorListBean.setAcademicDegreeText(cmlTime.getRemark());
            honorListBean.setStartDate(cmlStartTime.getRemark());
            honorListBean.setEndDate(cmlEndTime.getRemark());
            data.add(honorListBean);
        }
        resume.setResumeEducationList(data);
        Gson gson = GsonUtil.getGsonInstance();
        String json = gson.toJson(resume);
        // No form parameters are sent, only the JSON body.
        OkUtil.postRequestResult(ApiConstant.RESUME_SUBJSON, this, null, json, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onError(String info, String code) {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------提交简历技能");
                Gson gson = GsonUtil.getGsonInstance();
                // The parsed result's data becomes the event payload, then the screen closes.
                ResumeResultJson resultJson = gson.fromJson(response, ResumeResultJson.class);
                EventBus.getDefault().post(new ResumeEvent("language", "添加成功", resultJson.getData()));
                finish();
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Deletes the shown entry: locally by posting it in a delete event, or through the server when
     * a resume id is present.
     */
    @OnClick(R.id.btn_ok)
    public void onViewClicked() {//删除当前教育经历
        if (id == null) {
            Resume resume = new Resume();
            resume.setResumeEducationList(new ArrayList<Resume.ResumeEducationListBean>());
            resume.getResumeEducationList().add(detail);
            EventBus.getDefault().post(new ResumeEvent("education_updatd", "删除", resume));
            finish();
        } else {
            delJsonResume();
        }
    }

    /**
     * Identifies the record by a fixed type value and the entry's own id; the screen closes only
     * after the server reports success.
     */
    private void delJsonResume() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("id", detail.getId());
        OkUtil.postRequestResult(ApiConstant.RESUME_DELETE_ATTACH, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------删除简历技能");
                EventBus.getDefault().post(new ResumeEvent("language", "删除成功", null));
                finish();
            }

            @Override
            public void onError(String info, String code) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * The degree row triggers a server fetch, while the date rows record their target in `type`
     * before opening the shared picker.
     */
    @OnClick({R.id.cml_time, R.id.cml_start_time, R.id.cml_end_time})
    public void onViewiClicked(View view) {
        switch (view.getId()) {
            case R.id.cml_time:
                getDegree();
                break;
            case R.id.cml_start_time:
                type = "start_time";
                pvTime.show();
                break;
            case R.id.cml_end_time:
                type = "end_time";
                pvTime.show();
                break;
        }
    }

    /**
     * Requests the degree list on every tap, with the list key appended to the type-tree path; on
     * success it rebuilds the names and shows the picker.
     */
    private void getDegree() {
        Map<String, String> params = new HashMap<>();
        params.put("openAll", "false");
        params.put("modulesCode", "home");
        OkUtil.getRequestResult(ApiConstant.TYPE_TREE + "academicDegree", ResumeEducationActivity.this, params, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------获取模块分类对象列表");
                identityList = GsonUtil.getGsonInstance().fromJson(response, IdentityResponse.class);
                // Names are appended in server order, so index i in options1Items matches index i
                // in the response data. Each call refills the same list.
                options1Items.clear();
                for (int i = 0; i < identityList.getData().size(); i++) {
                    options1Items.add(identityList.getData().get(i).getName());
                }
                initIdentityDialog();
            }

            @Override
            public void onError(String info, String code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Creates the picker and sets its items only on the first call; later calls just show it
     * again.
     */
    private void initIdentityDialog() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(ResumeEducationActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    academicDegree = identityList.getData().get(options1).getId();
                    String remark = options1Items.get(options1);
                    cmlTime.setRemark(remark);
                }
            })
                    .setTitleText("学位")
                    .setDividerColor(getColor(R.color.grey_line))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)//设置内容文字大小
                    .build();

            pvOptions.setPicker(options1Items);//一级选择器
            // The stored degree is preselected only when the picker is first built.
            if (detail != null) {
                for (int i = 0; i < options1Items.size(); i++) {
                    // Preselection matches by display name against the stored degree's name, the
                    // same value shown in the degree row.
                    if (StringUtils.equals(options1Items.get(i), detail.getAcademicDegreeText())) {
                        pvOptions.setSelectOptions(i);
                        break;
                    }
                }
            }
        }
        pvOptions.show();
    }

}
