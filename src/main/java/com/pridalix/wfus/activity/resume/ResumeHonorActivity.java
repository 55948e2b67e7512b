/*
 * Builds the screen for adding, editing or deleting one honor entry of a resume: a name field and
 * a date row filled from a year/month/day picker. onInit reads the optional "detail" entry and the
 * optional "id" resume id, then sets up the title bar and the fields. The title's save button
 * validates and then saves, and btnOk deletes. Without an id, both post a Resume event through
 * EventBus and close the screen. With an id, both send a request through OkUtil first and close
 * only on success. The picker writes its date into cmlTime as text, and save reads that text back.
 */
package com.pridalix.wfus.activity.resume;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ResumeHonorActivity extends BaseActivity {

    @BindView(R.id.cml_time)
    CustomMenuLayout cmlTime;
    @BindView(R.id.cml_name)
    CustomMenuLayout cmlName;
    @BindView(R.id.cml_start_time)
    CustomMenuLayout cmlStartTime;
    @BindView(R.id.cml_end_time)
    CustomMenuLayout cmlEndTime;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    private TimePickerView pvTime;
    /**
     * Entry being edited, taken from the "detail" extra; null means a new honor, and only a
     * non-null value makes the delete button visible and prefills the fields.
     */
    private Resume.ResumeHonorListBean detail;
    /**
     * Resume id from the "id" extra; null keeps save and delete local (EventBus only, no request),
     * while a value sends both to the server.
     */
    private String id;
    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through ResumeHonorActivity_ViewBinding;
        // those fields stay null until this call.
        ButterKnife.bind(this);
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_resume_honor);
    }

    @Override
    protected void onInit() {
        detail=(Resume.ResumeHonorListBean) getIntent().getSerializableExtra("detail");
        id=getIntent().getStringExtra("id");
        initTitleView();
        initView();
    }

    private void initView() {
        cmlName.init(0, "名称      ", "荣誉名称", 70, 0);
        cmlName.showLine();
        cmlName.setEtContentLeft(false);
        cmlTime.init(0, "时间", "", "请选择");
        cmlTime.showLine();
        cmlTime.setRemarkLeft(false);
        initTimePicker();
        // Prefill only when editing; the stored time string is shown unchanged, so it is not
        // reformatted to yyyy-MM-dd here.
        if (detail!=null){
            btnOk.setVisibility(View.VISIBLE);
            cmlName.setEt(detail.getHonorName());
            cmlTime.setRemark(detail.getHonorTime());
        }
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("荣誉奖项",R.color.black_txt);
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
                subSkillInfo();
            }
        });


    }


    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at 0, so the picker opens on 10 January 2005; the time of day
        // keeps the current time from getInstance.
        selectedDate.set(2005,0,10);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1920,0,23);
        // The range runs from 23 January 1920 up to the current moment, so no future date can be
        // picked.
        Calendar endDate = Calendar.getInstance();

        pvTime = new TimePickerBuilder(ResumeHonorActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year, month and day wheels are shown, so only the date part matters;
                // for example 5 March 2010 becomes "2010-03-05" in the time row.
                cmlTime.setRemark(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getColor(R.color.grey_line))
                .setTitleSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();
    }
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is made on each call and uses the device's default locale and time zone;
        // its result is the string later saved as honorTime.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * The name is checked before the time, so only the first missing field is reported; isBlank
     * rejects a name made only of spaces but keeps surrounding spaces otherwise.
     */
    private void subSkillInfo(){
        if (StringUtils.isBlank(cmlName.getEtContent())){
            ToastUtil.showShort(this,"请输入荣誉名称");
            return;
        }
        if (StringUtils.isBlank(cmlTime.getRemark())){
            ToastUtil.showShort(this,"请选择时间");
            return;
        }
        // Without a resume id, the change goes back to the caller as a one-element honor list
        // tagged "honor_updatd". The action is "新增" for a new entry and "编辑" for an edit, and the
        // screen closes at once.
        if (id==null){
            Resume resume = new Resume();
            resume.setResumeHonorList(new ArrayList<>());
            if (detail==null){
                Resume.ResumeHonorListBean bean = new Resume.ResumeHonorListBean();
                bean.setHonorName(cmlName.getEtContent());
                bean.setHonorTime(cmlTime.getRemark());
                resume.getResumeHonorList().add(bean);
                EventBus.getDefault().post(new ResumeEvent("honor_updatd","新增",resume));
            }else {
                // The passed-in detail is updated in place, so it keeps any other fields, such as
                // its id, that it arrived with.
                detail.setHonorName(cmlName.getEtContent());
                detail.setHonorTime(cmlTime.getRemark());
                resume.getResumeHonorList().add(detail);
                EventBus.getDefault().post(new ResumeEvent("honor_updatd","编辑",resume));
            }
            finish();
        }else {
            // With a resume id, the save goes to the server and the screen stays open until the
            // request succeeds.
            subJsonResume();
        }

    }




    private void subJsonResume() {
        // The progress dialog opened here is closed only in the request callback's onFinish.
        showDialog();
        Resume resume = new Resume();
        resume.setId(id);

        List<Resume.ResumeHonorListBean> list = new ArrayList<>();
        if (detail!=null){
            detail.setHonorName(cmlName.getEtContent());
            detail.setHonorTime(cmlTime.getRemark());
            list.add(detail);
        }else {
            Resume.ResumeHonorListBean bean = new Resume.ResumeHonorListBean();
            bean.setHonorName(cmlName.getEtContent());
            bean.setHonorTime(cmlTime.getRemark());
            list.add(bean);
        }
        resume.setResumeHonorList(list);

        // The JSON body carries just the resume id and this single entry, not the whole resume.
        String json = GsonUtil.getGsonInstance().toJson(resume);

        OkUtil.postRequestResult(ApiConstant.RESUME_SUBJSON, this, null, json, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String jsonObject) {
                LogUtil.d("OkGoUtil---------method post-------------------"+"提交简历技能");
                ResumeResultJson resultJson = GsonUtil.getGsonInstance().fromJson(jsonObject, ResumeResultJson.class);
                // The returned resume data is forwarded under the "language" tag before closing;
                // onError does nothing, so a failed request leaves the screen open.
                EventBus.getDefault().post(new ResumeEvent("language","添加成功",resultJson.getData()));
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


    /**
     * Reads detail.getId(), so detail must be non-null; initView makes the delete button visible
     * only in that case. Type "4" and the entry id go as form parameters with no JSON body.
     */
    private void delJsonResume() {
        showDialog();

        Map<String, String> params = new HashMap<>();
        params.put("type", "4");
        params.put("id", detail.getId());
        OkUtil.postRequestResult(ApiConstant.RESUME_DELETE_ATTACH, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String jsonObject) {
                LogUtil.d("OkGoUtil---------method post-------------------"+"删除简历技能");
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

    @OnClick(R.id.cml_time)
    public void onViewiClicked() {
        // pvTime is built in initView during onInit, so it exists before any click reaches here.
        pvTime.show();
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // In local mode, the unchanged detail is posted with "删除" for the caller to remove. In
        // server mode, the entry is deleted remotely and the screen closes on success.
        if (id==null){
            Resume resume = new Resume();
            resume.setResumeHonorList(new ArrayList<>());
            resume.getResumeHonorList().add(detail);
            EventBus.getDefault().post(new ResumeEvent("honor_updatd","删除",resume));
            finish();
        }else {
            delJsonResume();
        }
    }
}
