/*
 * Edits one work-experience entry of a resume and serves both as the fourth step of the resume
 * flow and as a standalone edit screen. Intent extras pick the mode: with neither "detail" nor
 * "complete" it shows step buttons and on success opens ResumeCompleteActivity; with either it
 * shows a save button and on success posts a ResumeEvent and closes; with "detail" it also fills
 * the form and can offer delete. Form input goes through submitInfo, which checks required fields,
 * then subJsonResume posts a one-element work list. Both date fields share one picker, told apart
 * by the type field.
 */
package com.pridalix.wfus.activity.resume;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Resume;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ResumeEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ResumeStep04Activity extends BaseActivity {

    //信息
    @BindView(R.id.cml_company_name)
    CustomMenuLayout cmlCompanyName;
    @BindView(R.id.cml_job_title)
    CustomMenuLayout cmlJobTitle;
    @BindView(R.id.cml_start_time)
    CustomMenuLayout cmlStartTime;
    @BindView(R.id.cml_end_time)
    CustomMenuLayout cmlEndTime;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.btn_jump)
    TextView btnJump;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.ll_step)
    LinearLayout llStep;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;

    private String id;
    /**
     * The entry being edited, read from the "detail" extra; null when adding a new entry.
     */
    private Resume.ResumeWorkListBean detail;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Built once in initView; a date-field click sets type before show so the select listener
     * knows which field to fill.
     */
    private TimePickerView pvTime;
    private String type;
    /**
     * Only checked against null: any "complete" extra switches to save mode and hides delete.
     */
    private String complete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_resume_step04);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initView();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        complete = getIntent().getStringExtra("complete");
        detail = (Resume.ResumeWorkListBean) getIntent().getSerializableExtra("detail");
        cmlCompanyName.init(0, "公司名称      ", "请填写上一家企业名称", 100, 0);
        cmlCompanyName.showLine();
        cmlCompanyName.setEtContentLeft(false);
        cmlJobTitle.init(0, "职位名称      ", "如:客服部", 40, 0);
        cmlJobTitle.showLine();
        cmlJobTitle.setEtContentLeft(false);
        cmlStartTime.init(0, "入职时间", "", "请选择");
        cmlStartTime.showLine();
        cmlStartTime.setRemarkLeft(false);

        cmlEndTime.init(0, "离职时间", "", "请选择");
        cmlEndTime.showLine();
        cmlEndTime.setRemarkLeft(false);

        // Must run before any date-field click, since onViewClicked calls pvTime.show without a
        // null check.
        initTimePicker();
        // Either extra switches from step layout to edit layout: step buttons and subtitle hidden,
        // save button shown.
        if (detail != null || complete != null) { //编辑
            tvSubTitle.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
            btnJump.setVisibility(View.GONE);
            llStep.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
            // Taken together with the branch condition, delete is shown here only when detail is
            // set and complete is not, so delJsonResume always has a detail to read.
            if (complete != null) { //隐藏删除
                btn_ok.setVisibility(View.GONE);
            } else {
                btn_ok.setVisibility(View.VISIBLE);
            }
            tv_title_content.setVisibility(View.VISIBLE);
        }

        // Editing fills every field from the passed entry, including both dates as display text in
        // the picker's format.
        if (detail != null) {
            cmlCompanyName.setEt(detail.getWorkCompany());
            cmlJobTitle.setEt(detail.getPosition());
            cmlStartTime.setRemark(detail.getWorkStartDate());
            cmlEndTime.setRemark(detail.getWorkEndDate());
            etDetail.setText(detail.getWorkDetail());
        }

    }

    private void initTitleView() {
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void submitInfo() { //提交
        // StringUtils.isBlank treats null, empty and whitespace-only text as missing; checks run
        // in order, so only the first missing field is toasted, and the detail text is optional.
        if (StringUtils.isBlank(cmlCompanyName.getEtContent())) {
            ToastUtil.showShort(this, "请输入公司名称");
            return;
        }
        if (StringUtils.isBlank(cmlJobTitle.getEtContent())) {
            ToastUtil.showShort(this, "请输入职位名称");
            return;
        }
        if (StringUtils.isBlank(cmlStartTime.getRemark())) {
            ToastUtil.showShort(this, "请选择入职时间");
            return;
        }
        if (StringUtils.isBlank(cmlEndTime.getRemark())) {
            ToastUtil.showShort(this, "请选择离职时间");
            return;
        }
        subJsonResume();
    }


    /**
     * Sends the resume id with a one-entry work list built from the form; when editing the entry
     * keeps detail's id, while a new entry goes with no id.
     */
    private void subJsonResume() {
        showDialog();
        Resume r = new Resume();
        r.setId(id);
        List<Resume.ResumeWorkListBean> rList = new ArrayList<>();
        Resume.ResumeWorkListBean bean = new Resume.ResumeWorkListBean();
        if (detail != null) { //编辑
            bean.setId(detail.getId());
        }
        bean.setWorkCompany(cmlCompanyName.getEtContent());
        bean.setWorkDetail(etDetail.getText().toString());
        bean.setPosition(cmlJobTitle.getEtContent());
        bean.setWorkStartDate(cmlStartTime.getRemark());
        bean.setWorkEndDate(cmlEndTime.getRemark());
        rList.add(bean);
        r.setResumeWorkList(rList);
        String data = GsonUtil.getGsonInstance().toJson(r);
        OkUtil.postRequestResult(ApiConstant.RESUME_SUBJSON, this, null, data, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------提交简历第4步");
                // A new entry in the step flow goes on to the completion screen with the resume
                // id; an edit or a "complete"-mode add instead posts a "language_updatd" event.
                // Either way this screen closes.
                if (detail == null) {
                    if (complete == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        startActivity(ResumeCompleteActivity.class, bundle);
                    } else {
                        EventBus.getDefault().post(new ResumeEvent("language_updatd", "添加成功", null));
                    }
                } else {
                    EventBus.getDefault().post(new ResumeEvent("language_updatd", "添加成功", null));
                }
                finish();
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }


    @OnClick({R.id.btn_jump, R.id.btn_next, R.id.cml_start_time, R.id.cml_end_time, R.id.btn_save, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Skip opens the completion screen without the id bundle that the submit path passes.
            case R.id.btn_jump:
                startActivity(ResumeCompleteActivity.class);
                finish();
                break;
            // Next and save share submitInfo; only the visible one of the two can be tapped,
            // depending on mode.
            case R.id.btn_next: //下一步
            case R.id.btn_save: //保存
                submitInfo();
                break;
            case R.id.btn_ok: //删除
                delJsonResume();
                break;
            case R.id.cml_start_time: //入职时间
                type = "start_time";
                pvTime.show();
                break;
            case R.id.cml_end_time: //离职时间
                type = "end_time";
                pvTime.show();
                break;

        }
    }

    /**
     * Reached only through the delete button, which is visible only when detail is set; posts the
     * entry id with a fixed type value, then a "language" event, and closes.
     */
    private void delJsonResume() {  //删除工作经历
        showDialog();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "5");
        paramMap.put("id", detail.getId());
        OkUtil.postRequestResult(ApiConstant.RESUME_DELETE_ATTACH, "删除简历技能", paramMap, null,
                ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtil.d("OkGoUtil---------method post-------------------删除简历技能");
                        EventBus.getDefault().post(new ResumeEvent("language", "删除成功", null));
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(String code, String msg) {

                    }
                });
    }

    private void initTimePicker() { //时间选择器
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The picker opens on 10 January 2010; set with three arguments keeps the current time of
        // day.
        calendar.set(2010, 0, 10);//要设置时间
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar rangeEnd = Calendar.getInstance();
        // Earliest selectable date is 23 January 1920, and end is left at the current moment, so
        // future dates cannot be picked.
        rangeEnd.set(1920, 0, 23);
        Calendar end = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Any type other than "start_time" fills the end date, which matches the two
                // values set in onViewClicked.
                if (type.equals("start_time")) {
                    cmlStartTime.setRemark(getTime(date));
                } else {
                    cmlEndTime.setRemark(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.grey_line))
                .setTitleSize(21)
                .setDate(calendar)
                .setRangDate(rangeEnd, end)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * Gives the text stored in the date fields and later submitted as start and end dates; for
     * example, 5 March 2015 becomes "2015-03-05". A new formatter is made per call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
