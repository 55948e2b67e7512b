/*
 * Loads the user's stored resume details, lets the user edit them and posts them back to the
 * server, either as a step before applying for a job or as a standalone edit. onInit registers for
 * EventBus, reads the optional "remark" extra, sets up each row and fetches the resume to fill the
 * rows. Name and phone are edited on another screen, which reports back through UserInfoEvent.
 * Gender, birthday, identity and work years come from a popup; identity and work years keep their
 * codes in userStatus and workYear. Tapping the head image picks and uploads a photo into
 * resuneImgUrl; submitInfo validates the form before subJsonResume posts it.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telberia.library.widget.dialog.AcActionSheetDialog;
import com.lxj.xpopup.XPopup;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.PersonalInfoTabBean;
import com.pridalix.wfus.been.Resume;
import com.pridalix.wfus.been.ResumeResultJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.JobLockEvent;
import com.pridalix.wfus.event.JobWantedUserInfoEvent;
import com.pridalix.wfus.event.UserInfoEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.QiniuUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.popupwindow.PersonalInfoSetPopup;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.cml_name)
    CustomMenuLayout cmlName;
    @BindView(R.id.cml_phone)
    CustomMenuLayout cmlPhone;
    @BindView(R.id.cml_email)
    CustomMenuLayout cmlEmail;
    @BindView(R.id.cml_birthday)
    CustomMenuLayout cmlBirthday;
    @BindView(R.id.cml_identity)
    CustomMenuLayout cmlIdentity;
    @BindView(R.id.cml_gender)
    CustomMenuLayout cmlGender;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.cml_job_num)
    CustomMenuLayout cmlJobNum;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.cml_weixin)
    CustomMenuLayout cmlWeixin;
    private PersonalInfoSetPopup personalInfoSetPopup;
    private SmartMediaPicker.Builder builder;
    private File storeImgFile;
    /**
     * Passed to the picker as the maximum number of selectable images, so the user picks a single
     * head image.
     */
    protected static int maxImg = 1;// 最多选择数量
    /**
     * Server copy loaded by getJsonResume; it stays null until the response arrives or when the
     * response has no data, and subJsonResume reads only its id.
     */
    private Resume resume;
    /**
     * A non-null value puts the screen in edit mode: the button label changes, and a successful
     * submit posts JobWantedUserInfoEvent and finishes instead of opening SubmitJobActivity.
     */
    private String remark;
    /**
     * Head image URL that gets submitted, set from the loaded resume or after an upload; while it
     * is blank, submitInfo refuses to submit.
     */
    private String resuneImgUrl;
    private boolean isHead;
    /**
     * Codes sent to the server for identity and work years, kept apart from the display text in
     * the rows; they are set from the loaded resume or from the popup.
     */
    private String userStatus,workYear;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_personal_info);
    }
    @Override
    protected void onInit() {
        // EventBus throws if the same subscriber registers twice, hence the guard; onDestroy
        // unregisters it again.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        remark = getIntent().getStringExtra("remark");
        initView();
    }

    private void initView(){
        // Html.fromHtml renders the red asterisk that marks the head image as required.
        tv_head.setText(Html.fromHtml("头像<font color=\"#FF0000\">*</font>    "));

        cmlName.init(TextView.VISIBLE, "姓名<font color=\"#FF0000\">*</font>     ",  "","真实姓名/昵称");
        cmlName.showLine();
        cmlName.setEtContentLeft(false);

        // The phone row's hint is the logged-in user's phone number held in AppGlobal.
        cmlPhone.init(TextView.VISIBLE, "联系方式<font color=\"#FF0000\">*</font>", "" ,AppGlobal.getUser().getPhone());
        cmlPhone.showLine();
        cmlPhone.setEtContentLeft(false);
        cmlPhone.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Email and WeChat are typed directly into the row and read back with getEtContent, while
        // the other rows hold remark text set by pickers or events and are read with getRemark.
        cmlEmail.init(TextView.VISIBLE, "邮箱      ", "请提供邮箱，可选填",30,0);
        // Email input is limited to ASCII letters, digits, '@', '.', '_', '-' and '+'.
        cmlEmail.getEt().setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@._-+"));
        cmlEmail.showLine();
        cmlEmail.setEtContentLeft(false);
        cmlBirthday.init(TextView.VISIBLE, "出生年月", "", "请选择您的出生年月");
        cmlBirthday.showLine();
        cmlBirthday.setRemarkLeft(false);
        cmlGender.init(TextView.VISIBLE, "性别", "", "请选择您的性别");
        cmlGender.showLine();
        cmlGender.setRemarkLeft(false);
        cmlIdentity.init(TextView.VISIBLE, "移民身份", "", "请选择");
        cmlIdentity.showLine();
        cmlIdentity.setRemarkLeft(false);
        cmlJobNum.init(TextView.VISIBLE, "工作年限", "", "请选择");
        cmlJobNum.showLine();
        cmlJobNum.setRemarkLeft(false);
        cmlWeixin.init(TextView.VISIBLE, "微信", "选填", 30,0);
        cmlWeixin.showLine();
        cmlWeixin.setEtContentLeft(false);
        if (remark != null){
            btnNext.setText("修改");
        }
        // Called only after every row is set up, because the response handler writes into these
        // rows.
        getJsonResume();
    }
    private void getJsonResume() {//获取简历信息
        showDialog();
        HashMap<String, String> hashMap = new HashMap<>();

        // Parameter map is empty, so the endpoint alone selects the resume; the loading dialog
        // shown above is dismissed in onFinish whether the call succeeds or fails.
        OkUtil.getRequestResult(ApiConstant.RESUME_GET_INFO, getActivity(), hashMap, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取个人信息");
                ResumeResultJson resumeResultJson = GsonUtil.getGsonInstance().fromJson(result, ResumeResultJson.class);
                resume = resumeResultJson.getData();
                initUIResumeData();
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
    private void initUIResumeData() {//初始化个人信息
        // Without a resume the default head icon is shown and the rows keep their hints;
        // resuneImgUrl stays null, so the user must upload a head image before submitting.
        if (resume == null){
            GlideUtil.showImage(R.mipmap.icon_ty_tx,ivHead);
            return;
        }
        GlideUtil.showImage(resume.getHead(),ivHead);
        cmlName.setRemark(resume.getUsername());
        cmlPhone.setRemark(resume.getTel());
        cmlEmail.setEt(resume.getEmail());
        cmlBirthday.setRemark(resume.getBirthday());
        // Identity text containing "---" counts as unset, so the row keeps its hint and userStatus
        // keeps its previous value; for work years any "-" in the text has the same effect.
        if(resume.getUserStatusText()!=null&&!resume.getUserStatusText().contains("---")){
            cmlIdentity.setRemark(resume.getUserStatusText());
            userStatus = resume.getUserStatus();
        }
        if(resume.getWorkYearText()!=null&&!resume.getWorkYearText().contains("-")){
            cmlJobNum.setRemark(resume.getWorkYearText());
            workYear = resume.getWorkYear();
        }
        cmlWeixin.setEt(resume.getWechat());
        cmlGender.setRemark(resume.getSex());
        resuneImgUrl = resume.getHead();
        // Loads the head image a second time, so the circular version is what stays on screen.
        GlideUtil.showCommonCircleImage(resuneImgUrl, ivHead);
    }

    @OnClick({R.id.rl_left, R.id.cml_name, R.id.cml_phone, R.id.cml_birthday,
            R.id.cml_identity,R.id.btn_next,R.id.cml_gender,R.id.cml_job_num, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_left:
                finish();
                break;
            case R.id.iv_head:
                headImage();
                break;
            case R.id.cml_name:
                // Name and phone both open NameAndPhoneEditActivity with a title and the current
                // value; the edited value comes back through the UserInfoEvent handler, not
                // through an activity result.
                Bundle bundle = new Bundle();
                bundle.putString("content",cmlName.getRemark());
                bundle.putString("title","姓名");
                startActivity(NameAndPhoneEditActivity.class,bundle);
                break;
            case R.id.cml_phone:
                Bundle b = new Bundle();
                b.putString("title","联系方式");
                b.putString("content",cmlPhone.getRemark());
                startActivity(NameAndPhoneEditActivity.class,b);
                break;
            case R.id.cml_birthday:
                // Popup types used here: 0 gender, 1 birthday, 2 identity, 3 work years.
                selectTypePopup(1);
                break;
            case R.id.cml_gender:
                selectTypePopup(0);
                break;
            case R.id.cml_identity:
                selectTypePopup(2);
                break;
            case R.id.cml_job_num:
                selectTypePopup(3);
                break;
            case R.id.btn_next:
                submitInfo();
                break;
        }
    }
    private void selectTypePopup(int type) {//弹窗
        // Builds a new popup on every tap and seeds it with the current text of all four picker
        // rows.
        personalInfoSetPopup = new PersonalInfoSetPopup(getActivity(),type,
                cmlGender.getRemark(),cmlBirthday.getRemark(),cmlIdentity.getRemark(),cmlJobNum.getRemark());
        personalInfoSetPopup.setOnPopupItemClickListener(new PersonalInfoSetPopup.OnPopupOkClickListener() {
            @Override
            public void onOkClick(String gender, String birthday,String code, String identity,String workYearCode,String workItear,List<PersonalInfoTabBean> list) {
                // The list is read by position as gender, birthday, identity and work years, so it
                // must hold at least four tabs. Only tabs with isVisableSelect set update their
                // row, so one confirm can change several rows. For identity and work years the
                // code goes into the stored field and the label goes into the row.
                if (list.get(0).isVisableSelect()){
                    cmlGender.setRemark(gender);
                }
                if (list.get(1).isVisableSelect()){
                    cmlBirthday.setRemark(birthday);
                }
                if (list.get(2).isVisableSelect()){
                    cmlIdentity.setRemark(identity);
                    userStatus = code;
                }
                if (list.get(3).isVisableSelect()){
                    cmlJobNum.setRemark(workItear);
                    workYear = workYearCode;
                }
            }
        });
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(false).isDestroyOnDismiss(false)
                .enableDrag(true)
                .asCustom(personalInfoSetPopup).show();
    }

    /**
     * Builds the request body from the current rows plus the stored codes. It reads the id from
     * the loaded resume; without one, "0" starts a new resume.
     */
    private void subJsonResume() {//提交第一步简历信息
        showDialog();
        Resume resumeBody = new Resume();
        resumeBody.setId(resume == null ? "0" : resume.getId());
        resumeBody.setSex(cmlGender.getRemark());
        resumeBody.setBirthday(cmlBirthday.getRemark());
        // Email and WeChat come from the typed text; the other fields come from row remarks and
        // the stored codes.
        resumeBody.setEmail(cmlEmail.getEtContent());
        resumeBody.setHead(resuneImgUrl);
        resumeBody.setTel(cmlPhone.getRemark());
        resumeBody.setWorkYear(workYear);
        resumeBody.setUsername(cmlName.getRemark());
        resumeBody.setUserStatus(userStatus);
        resumeBody.setWechat(cmlWeixin.getEtContent());
        String jsonResume = GsonUtil.getGsonInstance().toJson(resumeBody);
        // The serialized JSON string is posted as the request body; the loading dialog is
        // dismissed in onFinish.
        OkUtil.postRequestResult(ApiConstant.RESUME_SUBJSON, this, null, jsonResume, 0, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------提交第一步简历信息");
                ResumeResultJson resumeResultJson = GsonUtil.getGsonInstance().fromJson(result, ResumeResultJson.class);
                // In apply mode this forwards the bossId, jobId and modulesCode extras unchanged
                // to SubmitJobActivity. The screen stays open until a JobLockEvent with
                // "add_job_success" finishes it.
                if (remark != null){
                    EventBus.getDefault().post(new JobWantedUserInfoEvent("修改求职信息成功"));
                    finish();
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("bossId",getIntent().getStringExtra("bossId"));
                    bundle.putString("jobId",getIntent().getStringExtra("jobId"));
                    bundle.putString("modulesCode",getIntent().getStringExtra("modulesCode"));
                    startActivity(SubmitJobActivity.class,bundle);
                }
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
     * Checks run in order, and the first failure shows a toast and stops: head URL, name not
     * blank, name at most 20 characters, phone not blank and at least 10 characters. For example,
     * a 9-character phone "123456789" is rejected, while "1234567890" passes.
     */
    private void submitInfo(){
        if (StringUtils.isBlank(resuneImgUrl)){
            ToastUtil.showShort(this,"请选择头像");
            return;
        }
        if (StringUtils.isBlank(cmlName.getRemark())){
            ToastUtil.showShort(this,"请输入姓名");
            return;
        }
        if (StringUtils.isNotBlank(cmlName.getRemark()) && cmlName.getRemark().length() > 20){
            ToastUtil.showShort(this,"姓名不能超过20字");
            return;
        }
        if (StringUtils.isBlank(cmlPhone.getRemark()) || cmlPhone.getRemark().toString().length() < 10){
            ToastUtil.showShort(this,"请输入正确电话");
            return;
        }
        subJsonResume();
    }

    private void headImage() {//更换头像
        // The picker builder is created once and reused; each sheet item sets camera or album mode
        // before build, so both share the one-image, no-video settings.
        if (builder == null){
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(maxImg)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)//Camera前置切换时，是否镜像
                    .withImageEngine(new Glide4Engine());
        }
        // The sheet ignores the back key and taps outside it.
        AcActionSheetDialog builder1 = new AcActionSheetDialog(this).builder();
        builder1
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        builder1.addSheetItem(getString(R.string.camera), AcActionSheetDialog.SheetItemColor.Blue, new AcActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        builder.withMediaPickerType(MediaPickerEnum.CAMERA)
                                .build()
                                .show();
                    }
                })
                .addSheetItem(getString(R.string.photo), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                                        .build()
                                        .show();
                            }
                        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getResultData pulls the chosen paths out of the activity result; a null or empty list is
        // ignored, and only the first path is used.
        List<String> selectedList = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (null != selectedList && selectedList.size() > 0) {
            storeImgFile = new File(selectedList.get(0));
            QiniuUtil qiniuUtils = new QiniuUtil();
            // On success the URL becomes ApiConstant.IMG plus the returned key; for key "a.jpg"
            // that is IMG + "a.jpg". On failure a toast shows the description and the previous
            // resuneImgUrl is kept.
            qiniuUtils.uploadFile(storeImgFile, QiniuUtil.getKey(storeImgFile, QiniuUtil.FILE_NAME_02), new QiniuUtil.OnUploadCallBack() {
                @Override
                public void onSuccess(String key, String name) {
                    LogUtil.i("qiniu-->onSuccess-````````->" + key);
                    resuneImgUrl = ApiConstant.IMG+key;
                    GlideUtil.showCirImage(resuneImgUrl,ivHead);
                }

                @Override
                public void onFail(String desc, String info) {
                    ToastUtil.showShort(activity,desc);
                }

                @Override
                public void progress(String key, double percent, String name) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onInit so events stop reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it writes to views; codes other than the name and phone
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(UserInfoEvent event) {
        if ("personal_info_edit_name".equals(event.getCode())) {
            cmlName.setRemark(event.getMsg());
        } else if ("personal_info_edit_phone".equals(event.getCode())) {
            cmlPhone.setRemark(event.getMsg());
        }
    }

    /**
     * Closes this screen once the job application started from SubmitJobActivity reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(JobLockEvent event) {
        if ("add_job_success".equals(event.getCode())) {
            finish();
        }
    }
}
