/*
 * Collects and posts the personal-information step of a resume: name, phone, email, sex, birthday,
 * immigration status, years of work and an avatar. When a Resume arrives in the "resume" intent
 * extra, the screen switches to edit mode and fills its fields from it. After saving an edit it
 * broadcasts a ResumeEvent; without a Resume it creates a record and opens ResumeStep02Activity
 * with the server's result. The two option pickers are built on the first tap: a server list is
 * fetched, its names are copied in response order, and the picker is built once, so a selected
 * index maps to both a display name and an id. The avatar is picked and uploaded with QiniuUtil,
 * and the resulting URL is required before submitting.
 */
package com.pridalix.wfus.activity.resume;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.widget.dialog.AcActionSheetDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.IdentityResponse;
import com.pridalix.wfus.been.Resume;
import com.pridalix.wfus.been.ResumeResultJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ResumeEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.QiniuUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ResumeStep01Activity extends BaseActivity {

    @BindView(R.id.rl_left) RelativeLayout rlLeft;
    @BindView(R.id.btn_save) TextView btnSave;
    @BindView(R.id.tv_title_content) TextView tvTitle;
    @BindView(R.id.sub_title) TextView sub_title;
    @BindView(R.id.btn_next) TextView btnNext;
    @BindView(R.id.ll_step) LinearLayout llStep;
    @BindView(R.id.cml_name) CustomMenuLayout cmlName;
    @BindView(R.id.cml_phone) CustomMenuLayout cmlPhone;
    @BindView(R.id.cml_email) CustomMenuLayout cmlEmail;
    @BindView(R.id.cml_birthday) CustomMenuLayout cmlBirthday;
    @BindView(R.id.cml_identity) CustomMenuLayout cmlIdentity;
    @BindView(R.id.cml_job_num) CustomMenuLayout cmlJobNum;
    @BindView(R.id.rBtn_male) RadioButton rBtnMale;
    @BindView(R.id.rBtn_female) RadioButton rBtnFemale;
    @BindView(R.id.rBtnG) RadioGroup rBtnG;
    @BindView(R.id.iv_head) ImageView ivHead;
    /**
     * Value sent as sex; the default equals the string the male radio button sets, and the radio
     * group listener and edit-mode loading overwrite it.
     */
    private String sex = "男";
    private boolean isHead;
    /**
     * Parsed immigration-status response; its data list is in the same order as options1Items, so
     * a picker index picks the matching id.
     */
    private IdentityResponse identityList;
    /**
     * Parsed work-years response, index-aligned with jobOptions1Items in the same way.
     */
    private IdentityResponse jobNumList;
    private OptionsPickerView pvOptions;
    /**
     * Status names appended in response order by getIdentity; the picker shows them and its
     * listener reads them by index.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<String> jobOptions1Items = new ArrayList<>();
    private OptionsPickerView pvJobOptions;
    private TimePickerView pvTime;
    /**
     * Birthday as yyyy-MM-dd, loaded from the resume or set by the time picker; initTimePicker
     * splits it to preselect the date.
     */
    private String birthday;
    private Resume resume;
    /**
     * Id of the chosen immigration status that is submitted; the shown text lives in cmlIdentity's
     * remark.
     */
    private String userStatus;
    /**
     * Id of the chosen work-years entry that is submitted; the shown text lives in cmlJobNum's
     * remark.
     */
    private String workYear;
    /**
     * Avatar URL, loaded from the resume in edit mode or built from the upload hash; while it is
     * non-null setMaleAvatar leaves the image alone, and submitInfo refuses to submit while it is
     * blank.
     */
    private String resuneImgUrl;
    /**
     * Image selection limit for the media picker; onActivityResult uses only the first returned
     * path.
     */
    protected static int maxImg = 1;//最大选择图片数量
    private File storeImgFile;
    /**
     * Media picker builder, created on the first avatar tap and reused; each action-sheet choice
     * sets its picker type before building.
     */
    private SmartMediaPicker.Builder builder;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override protected void initContentView() {
        setContentView(R.layout.activity_resume_step01);
    }

    @Override protected void onInit() {
        // Null when creating a new resume; initUIResumeData, the picker preselection and
        // subJsonResume branch on it.
        resume = (Resume) getIntent().getSerializableExtra("resume");
        initView();
    }

    private void initView() {
        cmlName.init(0, "姓名      ", "请填写姓名用于投递简历", 20, 0);
        cmlName.showLine();
        cmlName.setEtContentLeft(false);

        // Numeric input brings up a digit keyboard; submitInfo rejects a phone shorter than 10
        // characters.
        cmlPhone.init(0, "电话      ", "请提供电话，用户企业联系", 10, 0);
        cmlPhone.showLine();
        cmlPhone.setEtContentLeft(false);
        cmlPhone.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);

        cmlEmail.init(0, "邮箱      ", "请提供邮箱，可选填", 30, 0);
        // Only ASCII letters, digits, '@', '.', '_', '-' and '+' can be typed.
        cmlEmail.getEt().setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@._-+"));
        cmlEmail.showLine();
        cmlEmail.setEtContentLeft(false);

        cmlBirthday.init(0, "出生年月", "", "请选择您的出生年月");
        cmlBirthday.showLine();
        cmlBirthday.setRemarkLeft(false);

        cmlIdentity.init(0, "移民身份", "", "请选择");
        cmlIdentity.showLine();
        cmlIdentity.setRemarkLeft(false);

        cmlJobNum.init(0, "工作年限", "", "请选择");
        cmlJobNum.showLine();
        cmlJobNum.setRemarkLeft(false);

        // Switching sex also swaps the placeholder avatar, which setMaleAvatar skips once an
        // avatar URL exists.
        rBtnG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rBtn_male) {
                    sex = "男";
                    setMaleAvatar(true);
                } else {
                    sex = "女";
                    setMaleAvatar(false);
                }
            }
        });
        // initUIResumeData must run before initTimePicker, because it sets birthday from the
        // resume and the picker reads birthday to choose its starting date.
        initUIResumeData();
        initTimePicker();
    }

    /**
     * For a new resume it only shows the male placeholder, matching the default sex. In edit mode
     * it hides the step indicator, subtitle and next button, and shows the title and the save
     * button. It copies the text values and shown labels into the rows, and keeps the ids in
     * userStatus and workYear for submission.
     */
    private void initUIResumeData() {
        if (null == resume) {
            GlideUtil.showImage(R.mipmap.ic_avatar_male, ivHead);

        } else {
            btnNext.setVisibility(View.GONE);
            llStep.setVisibility(View.GONE);
            sub_title.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("个人信息");
            btnSave.setVisibility(View.VISIBLE);

            cmlName.setEt(resume.getUsername());
            cmlPhone.setEt(resume.getTel());
            cmlEmail.setEt(resume.getEmail());

            cmlBirthday.setRemark(resume.getBirthday());
            birthday = resume.getBirthday();
            cmlIdentity.setRemark(resume.getUserStatusText());
            userStatus = resume.getUserStatus();
            cmlJobNum.setRemark(resume.getWorkYearText());
            workYear = resume.getWorkYear();

            sex = resume.getSex();
            // Set before the radio and setMaleAvatar calls, so a resume with a head URL keeps its
            // own image instead of a placeholder.
            resuneImgUrl = resume.getHead();
            // Any sex value other than the male string, including null, checks the female button.
            if (StringUtils.equals("男", sex)) {
                rBtnMale.setChecked(true);
                setMaleAvatar(true);
            } else {
                rBtnFemale.setChecked(true);
                setMaleAvatar(false);
            }
            GlideUtil.showImage(resuneImgUrl, ivHead);
        }
    }

    /**
     * Shows the male or female placeholder only while no avatar URL is set; a loaded or uploaded
     * avatar is not replaced here.
     */
    private void setMaleAvatar(boolean isMale) {

        if (null != resuneImgUrl) {
            return;
        }
        if (isMale) {
            GlideUtil.showImage(R.mipmap.ic_avatar_male, ivHead);

        } else {
            GlideUtil.showImage(R.mipmap.ic_avatar_famale, ivHead);
        }
    }

    /**
     * 选择时间
     */
    private void initTimePicker() {

        // A stored birthday "1995-07-03" splits into 1995, 7 and 3 and becomes set(1995, 6, 3),
        // because Calendar months start at 0. With no birthday, the picker starts at 10 January
        // 1990. Parsing expects three dash-separated numbers.
        Calendar selectedDate = Calendar.getInstance();
        if (StringUtils.isNotBlank(birthday)) {
            String date[] = birthday.split("-");
            selectedDate.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        } else {
            selectedDate.set(1990, 0, 10);
        }
        // The selectable range runs from 23 January 1920 to the current moment from
        // Calendar.getInstance(), so a future birthday cannot be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1920, 0, 23);
        Calendar endDate = Calendar.getInstance();

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Keeps birthday and the row's remark in step; submitInfo validates birthday while
            // subJsonResume sends the remark.
            @Override public void onTimeSelect(Date date, View v) {
                birthday = getTime(date);
                cmlBirthday.setRemark(birthday);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[] { true, true, true, false, false, false })
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getColor(R.color.grey_line))
                .setTitleSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats with zero padding, e.g. 3 July 1995 becomes "1995-07-03", the shape initTimePicker
     * splits on dashes.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 移民身份网络请求
     */
    private void getIdentity() {

        Map<String, String> params = new HashMap<>();
        params.put("openAll", "false");
        params.put("modulesCode", "home");
        OkUtil.getRequestResult(ApiConstant.TYPE_TREE + "user_status", this, params, new JsonResultCallback() {
            @Override public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取模块分类对象列表");
                identityList =
                        GsonUtil.getGsonInstance().fromJson(result, IdentityResponse.class);
                for (int i = 0; i < identityList.getData().size(); i++) {
                    options1Items.add(identityList.getData().get(i).getName());
                }
                initIdentityDialog();
            }

            // With nothing done here, a failed request leaves pvOptions null, so the next tap on
            // the row requests the list again.
            @Override public void onError(String e, String code) {
            }

            @Override public void onFinish() {
            }
        });
    }

    /**
     * 工作年限网络请求
     */
    private void getJobNum() {

        Map<String, String> params = new HashMap<>();
        params.put("openAll", "false");
        params.put("modulesCode", "home");
        OkUtil.getRequestResult(ApiConstant.TYPE_TREE + "workYears", this, params, new JsonResultCallback() {
            @Override public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------获取模块年限对象列表");
                jobNumList =
                        GsonUtil.getGsonInstance().fromJson(result, IdentityResponse.class);

                for (int i = 0; i < jobNumList.getData().size(); i++) {
                    jobOptions1Items.add(jobNumList.getData().get(i).getName());
                }
                initJobNumDialog();
            }

            // A failed request leaves pvJobOptions null, so the next tap on the row fetches again.
            @Override public void onError(String e, String code) {
            }

            @Override public void onFinish() {
            }
        });
    }

    /**
     * 移民身份弹出框
     */
    private void initIdentityDialog() {

        // Built only on the first call; later calls just show it. Selecting index i shows the name
        // at options1Items[i] and sets userStatus to the id of the i-th response item.
        if (pvOptions == null) {
            //条件选择器初始化
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (options1Items.size() == 0) {
                        return;
                    }
                    cmlIdentity.setRemark(options1Items.get(options1));
                    userStatus = identityList.getData().get(options1).getId();
                }
            })
                    .setTitleText("移民身份")
                    .setDividerColor(getColor(R.color.grey_line))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();
            pvOptions.setPicker(options1Items);
            // When a status is already known, the picker starts on the entry whose name equals the
            // resume's status text; if none matches, it keeps its default position.
            if (StringUtils.isNotBlank(userStatus)) {
                for (int i = 0; i < options1Items.size(); i++) {
                    if (StringUtils.equals(options1Items.get(i), resume.getUserStatusText())) {
                        pvOptions.setSelectOptions(i);
                        break;
                    }
                }
            }
        }

        pvOptions.show();
    }

    /**
     * 工作年限
     */
    private void initJobNumDialog() {
        // Built once, like the identity picker; index i shows jobOptions1Items[i] and sets
        // workYear to the i-th response item's id.
        if (pvJobOptions == null) {
            //条件选择器初始化
            pvJobOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    cmlJobNum.setRemark(jobOptions1Items.get(options1));
                    workYear = jobNumList.getData().get(options1).getId();
                }
            })
                    .setTitleText("工作年限")
                    .setDividerColor(getColor(R.color.grey_line))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();
            pvJobOptions.setPicker(jobOptions1Items);
            // Preselects the entry whose name matches the resume's work-years text when a
            // work-years id is already known.
            if (StringUtils.isNotBlank(workYear)) {
                String workYearText = resume.getWorkYearText();
                for (int i = 0; i < jobOptions1Items.size(); i++) {
                    if (StringUtils.equals(jobOptions1Items.get(i), workYearText)) {
                        pvJobOptions.setSelectOptions(i);
                        break;
                    }
                }
            }
        }
        pvJobOptions.show();
    }


    /**
     * Each picker row fetches its data on the first tap and reuses the built picker afterwards.
     * Next and save both go through submitInfo; whether the result creates a resume or edits one
     * depends on resume.
     */
    @OnClick({ R.id.cml_identity, R.id.cml_job_num, R.id.cml_birthday, R.id.btn_save, R.id.iv_head,
            R.id.rl_left, R.id.btn_next
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cml_identity://移民身份
                if (pvOptions == null) {
                    getIdentity();
                } else {
                    pvOptions.show();
                }
                break;
            case R.id.btn_next://下一步
            case R.id.btn_save://保存

                submitInfo();
                break;
            case R.id.cml_job_num://工作年限
                if (pvJobOptions == null) {
                    getJobNum();
                } else {
                    pvJobOptions.show();
                }
                break;
            case R.id.cml_birthday://出生年月
                pvTime.show();
                break;
            case R.id.iv_head://上传头像
                headImage();
                break;
            case R.id.rl_left://返回
                finish();
                break;
        }
    }

    /**
     * Builds a new Resume from the current rows and fields and posts it as JSON to RESUME_SUBJSON.
     * The id "0" is sent for a new record, and the loaded resume's id is sent when editing.
     */
    private void subJsonResume() {
        showDialog();
        Resume resume02 = new Resume();
        //修改
        if (null == this.resume) {
            resume02.setId("0");
        } else {
            resume02.setId(this.resume.getId());
        }
        resume02.setSex(sex);
        // Birthday comes from the row's remark, which the time picker and edit-mode loading keep
        // equal to birthday.
        resume02.setBirthday(cmlBirthday.getRemark());
        resume02.setEmail(cmlEmail.getEtContent());
        resume02.setHead(resuneImgUrl);
        resume02.setTel(cmlPhone.getEtContent());
        resume02.setWorkYear(workYear);
        resume02.setUsername(cmlName.getEtContent());
        resume02.setUserStatus(userStatus);
        // The body carries ids for status and work years, not the shown labels.
        String jsonString = GsonUtil.getGsonInstance().toJson(resume02);

        OkUtil.postRequestResult(ApiConstant.RESUME_SUBJSON, this, null, jsonString, 0,
                new JsonResultCallback() {
                    @Override public void onSuccess(String result) {
                        LogUtil.d(
                                "OkGoUtil---------method post-------------------提交第一步简历信息");
                        ResumeResultJson resultJson =
                                GsonUtil.getGsonInstance().fromJson(result, ResumeResultJson.class);
                        // In the create flow, the returned record and its id are passed to step
                        // two. In the edit flow, a ResumeEvent carrying the returned record is
                        // posted. Both paths then close this screen.
                        if (null == resume) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", resultJson.getData().getId());
                            bundle.putSerializable("resume", resultJson.getData());
                            startActivity(ResumeStep02Activity.class, bundle);
                        } else {
                            EventBus.getDefault()
                                    .post(new ResumeEvent("language_updatd", "编辑个人信息",
                                            resultJson.getData()));
                        }
                        finish();
                    }

                    @Override public void onError(String e, String code) {
                    }

                    @Override public void onFinish() {
                        // Closes the progress dialog that showDialog opened at the start of
                        // subJsonResume.
                        dismissDialog();
                    }
                });
    }

    /**
     * 提交信息
     */
    private void submitInfo() {
        // Checks run in this order and stop at the first failure with a toast: avatar, name, phone
        // of at least 10 characters, sex, birthday, immigration status and work years. For
        // example, a phone "12345" has length 5 and is rejected. Email is not checked, and only
        // when every check passes is subJsonResume called.
        if (StringUtils.isBlank(resuneImgUrl)) {
            ToastUtil.showShort(this, "请选择头像");
            return;
        }
        if (StringUtils.isBlank(cmlName.getEtContent())) {
            ToastUtil.showShort(this, "请输入姓名");
            return;
        }
        if (StringUtils.isBlank(cmlPhone.getEtContent()) || cmlPhone.getEtContent()
                .toString()
                .length() < 10) {
            ToastUtil.showShort(this, "请输入正确电话");
            return;
        }
        if (StringUtils.isBlank(sex)) {
            ToastUtil.showShort(this, "请选择性别");
            return;
        }
        if (StringUtils.isBlank(birthday)) {
            ToastUtil.showShort(this, "请选择出生年月");
            return;
        }
        // The picker rows are validated by their shown remark, not by userStatus or workYear.
        if (StringUtils.isBlank(cmlIdentity.getRemark())) {
            ToastUtil.showShort(this, "请选择移民身份");
            return;
        }
        if (StringUtils.isBlank(cmlJobNum.getRemark())) {
            ToastUtil.showShort(this, "请选择工作年限");
            return;
        }
        subJsonResume();

    }

    /**
     * The builder is created once with a single-image, no-video limit. An action sheet then lets
     * the user open either the camera or the photo picker from that builder. The result arrives in
     * onActivityResult.
     */
    private void headImage() {
        /** 初始化选择器 */
        if (null == builder) {
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(maxImg)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)
                    .withImageEngine(new Glide4Engine());//自己定义图片加载引擎

        }
        new AcActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override public void onClick(int which) {
                                builder.withMediaPickerType(MediaPickerEnum.CAMERA)
                                        .build()
                                        .show();
                            }
                        })
                .addSheetItem(getString(R.string.photo), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override public void onClick(int which) {
                                builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                                        .build()
                                        .show();
                            }
                        })
                .show();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected path is used. It is uploaded under a key from QiniuUtil.getKey;
        // on success, the URL becomes the IMG prefix plus the returned hash. That URL satisfies
        // submitInfo's avatar check and stops setMaleAvatar from replacing the image.
        List<String> list = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (null != list && list.size() > 0) {
            storeImgFile = new File(list.get(0));
            new QiniuUtil().uploadFile(storeImgFile,
                    QiniuUtil.getKey(storeImgFile, QiniuUtil.FILE_NAME_02),
                    new QiniuUtil.OnUploadCallBack() {
                        @Override public void onSuccess(String hash, String filePath) {
                            LogUtil.i("qiniu-->onSuccess-````````->" + hash);
                            resuneImgUrl = ApiConstant.IMG + hash;
                            GlideUtil.showCirImageAngle(resuneImgUrl, ivHead);
                        }

                        @Override public void progress(String hash, double percent, String type) {
                        }

                        // On failure, the upload message is shown and the previous avatar URL
                        // stays unchanged.
                        @Override public void onFail(String message, String filePath) {
                            ToastUtil.showShort(activity, message);
                        }
                    });
        }
    }
}
