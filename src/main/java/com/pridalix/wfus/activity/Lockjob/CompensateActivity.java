/*
 * Collects a cost-compensation request for one bound order and posts it to the server. onInit
 * reads bindingOrderId from the launching Intent, then sets up the title bar, the contact rows and
 * the image grid. Picked images enter the shared data list in onActivityResult and are then
 * uploaded. Each successful upload writes a cover URL into its Image, and queryData refuses to
 * submit until every Image has one. After a successful post the screen closes and a JobLockEvent
 * tagged "is_compensate_refresh" is posted on the default EventBus.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telberia.library.widget.dialog.AcActionSheetDialog;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.adapter.GridViewAddImgesAdpter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.JobLockEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.QiniuUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.MyGridView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CompensateActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_telephone1)
    CustomMenuLayout cmlTelephone1;
    @BindView(R.id.cml_telephone2)
    CustomMenuLayout cmlTelephone2;
    @BindView(R.id.cml_telephone3)
    CustomMenuLayout cmlTelephone3;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Read once in onInit and sent unchanged in the submit request; it stays null if the Intent
     * carried no such extra.
     */
    private String bindingOrderId;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_compensate);
    }

    @BindView(R.id.tv_img_num)
    TextView tv_img_num;//最多支持9张图片（1/9）

    private GridViewAddImgesAdpter adapter;
    /**
     * Shared by the grid adapter, the upload callbacks and queryData. Upload callbacks find
     * entries here by path, and an entry counts as uploaded once its cover is set.
     */
    private List<Image> data = new ArrayList<>();   //多张图片
    @BindView(R.id.gw)
    MyGridView gw;
    /**
     * Created on the first gotoPhoto call and reused afterwards; later calls change only the
     * per-use image limit and the picker type.
     */
    private SmartMediaPicker.Builder builder;
    /**
     * Caps the total number of images: gotoPhoto passes the remaining room to the picker, for
     * example 9 - 4 = 5 more when four images are held.
     */
    public static final int MAX_IMG_NUM = 9;//最多图片数
    @BindView(R.id.cml_weixin)
    CustomMenuLayout cmlWeixin;
    @BindView(R.id.et_intro)
    EditText etIntro;//事项描述

    @Override
    protected void onInit() {
        bindingOrderId = this.getIntent().getStringExtra("bindingOrderId");
        initTitleView();
        initView();
        //图片选择部分
        initGridView();
    }

    /**
     * 提交信息
     */
    private void queryData() {
        String wechat = cmlWeixin.getEtContent();
        String telephone1 = cmlTelephone1.getEtContent();
        // A hidden extra phone row counts as empty, so a number typed into a row that was later
        // removed is not sent.
        String telephone2 = cmlTelephone2.getVisibility() == View.VISIBLE ? cmlTelephone2.getEtContent() : "";
        String telephone3 = cmlTelephone3.getVisibility() == View.VISIBLE ? cmlTelephone3.getEtContent() : "";
        if (StringUtil.isEmpty(telephone1)) {
            telephone1 = "";
        }
        // Commas go only between non-empty numbers: "", "138", "139" gives "138,139", and "137",
        // "", "139" gives "137,139".
        if (!StringUtil.isEmpty(telephone2)) {
            if (!StringUtil.isEmpty(telephone1)) {
                telephone1 = telephone1 + "," + telephone2;
            } else {
                telephone1 = telephone1 + telephone2;
            }
        }
        if (!StringUtil.isEmpty(telephone3)) {
            if (!StringUtil.isEmpty(telephone1)) {
                telephone1 = telephone1 + "," + telephone3;
            } else {
                telephone1 = telephone1 + telephone3;
            }
        }

        // Checks run in this order: phone, description, wechat, at least one image, then upload
        // state. The first failure shows its toast and returns, so nothing is sent.
        if (StringUtils.isBlank(telephone1)) {
            ToastUtil.showShort(activity, "手机号不能为空");
            return;
        }
        if (StringUtils.isBlank(etIntro.getText().toString())) {
            ToastUtil.showShort(activity, "请描述具体事项");
            return;
        }

        if (StringUtils.isBlank(wechat)) {
            ToastUtil.showShort(activity, "请填写微信号");
            return;
        }
        // At least one image is needed, and every picked image must have finished uploading.
        if (data == null || data.size() == 0) {
            ToastUtil.showShort(this, "至少上传一张图");
            return;
        }
        for (Image image : data) {
            if (StringUtil.isEmpty(image.getCover())) {
                ToastUtil.showShort(this, "图片正在上传，请稍候");
                return;
            }
        }

        String pictureUrls = "";
        // Only images with a cover contribute, and the cover is set when an upload succeeds. A
        // comma goes only between included covers, so covers a, b and c give "a,b,c".
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtil.isEmpty(data.get(i).getCover())) {
                if (!StringUtil.isEmpty(pictureUrls)) {
                    pictureUrls = pictureUrls + ",";
                }
                pictureUrls = pictureUrls + data.get(i).getCover();
            }
        }
        //约束临锁单id
        Map<String, String> params = new HashMap<>();
        params.put("bindingOrderId", bindingOrderId);
        params.put("describes", etIntro.getText().toString());
        params.put("phone", telephone1);
        params.put("pictureUrls", pictureUrls);
        params.put("wechat", wechat);

        // Posts the fields as a request body. onError and onFinish are empty, so a failed request
        // leaves the screen open with its input intact.
        OkUtil.postRequestResult(ApiConstant.SCORE_PAID_ADD, this, params, null, ApiConstant.POST_TYPE_BODY,
                new JsonResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil---------method post-------------------理赔");
                        ToastUtil.showShort(getActivity(), "提交成功");
                        // The event is still posted after finish, because finish does not stop the
                        // rest of this callback from running.
                        finish();
                        EventBus.getDefault().post(new JobLockEvent("is_compensate_refresh"));
                    }

                    @Override
                    public void onError(String code, String errorMsg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("费用补偿", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    private void initView() {
        cmlWeixin.init(0, getString(R.string.approve_weixin), "请填写您的微信号", 0);
        cmlTelephone1.init(0, "手机号码", "请填写联系号码", 10, R.mipmap.ic_tianjia);
        cmlTelephone2.init(0, "手机号码", "请填写联系号码", 10, R.mipmap.ic_shanchu_green);
        cmlTelephone3.init(0, "手机号码", "请填写联系号码", 10, R.mipmap.ic_shanchu_green);
        // The number input type gives all three phone rows a digit keyboard.
        cmlTelephone1.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlTelephone2.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlTelephone3.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        // One listener serves all three icon views; phoneListener tells them apart by comparing
        // view identity.
        cmlTelephone1.getIvArrows().setOnClickListener(phoneListener);
        cmlTelephone2.getIvArrows().setOnClickListener(phoneListener);
        cmlTelephone3.getIvArrows().setOnClickListener(phoneListener);

    }

    private void initGridView() {
        adapter = new GridViewAddImgesAdpter(data, this);
        gw.setAdapter(adapter);
        adapter.setOnClickListener(new GridViewAddImgesAdpter.onClickListener() {
            @Override
            public void onClick(View view, Image image, int position) {
                // A position at or past the end of data opens the picker, for example position 2
                // when two images are held. A lower position opens the browser on the whole list
                // at that index.
                if (data.size() <= position) {
                    gotoPhoto();
                } else {
                    Bundle bundle = new Bundle();
                    // The list is cast to Serializable and put in the bundle together with the
                    // tapped index.
                    bundle.putSerializable("images", (Serializable) data);
                    bundle.putInt("position", position);
                    bundle.putInt("img_path_type", 1);//远程地址
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, view, "transition_img");
                }
            }

            @Override
            public void onDelect(View view, Image image, int position) {
                // Removing by position shifts later images down one place; the counter text is
                // refreshed afterwards.
                data.remove(position);
                adapter.setData(data);
                changeImgNum();
            }

            @Override
            public void closeKeybord() {
                AppUtil.hideInput(getActivity());
            }
        });
    }


    private void gotoPhoto() {
        // maxImageCount is only the starting limit, because each sheet item resets the limit to
        // the remaining room before showing the picker.
        if (null == builder) {
            int maxImageCount = 9;
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(maxImageCount)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)
                    .withImageEngine(new Glide4Engine());
        }
        new AcActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Recomputed on every tap, because data may have grown or shrunk
                                // since the builder was created.
                                builder.withMaxImageSelectable(MAX_IMG_NUM - data.size());
                                builder.withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
                            }
                        })
                .addSheetItem(getString(R.string.photo),
                        AcActionSheetDialog.SheetItemColor.Blue, new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                builder.withMaxImageSelectable(MAX_IMG_NUM - data.size());
                                builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
                            }
                        })
                .show();
    }

    /**
     * 改变图片数量
     */
    private void changeImgNum() {
        int size = data.size();
        // With three images this reads "最多支持9张图片（3/9）".
        tv_img_num.setText("最多支持" + MAX_IMG_NUM + "张图片（" + size + "/" + MAX_IMG_NUM + "）");
    }

    /**
     * 上传图片
     */
    private void uploadImg(java.util.List<String> resultData) {
        // Each path gets its own QiniuUtil instance and a key from QiniuUtil.getKey. Results are
        // matched back to Images by path, not by index.
        for (int i = 0; i < resultData.size(); i++) {
            File file = new File(resultData.get(i));
            QiniuUtil qiniuUtil = new QiniuUtil();
            qiniuUtil.uploadFile(file, QiniuUtil.getKey(file, QiniuUtil.FILE_NAME_01), new QiniuUtil.OnUploadCallBack() {
                @Override
                public void onSuccess(final String key, final String path) {
                    LogUtil.i("qiniu-->onSuccess-````````->" + key);
                    // A result is dropped when the path is null or the activity is gone or
                    // finishing, so a late callback does not touch a closed screen.
                    if (path == null) return;
                    if (activity == null || activity.isFinishing()) return;
                    for (Image image : data) {
                        if (path.equals(image.getPath())) {
                            image.setSuccess(true);
                            // The cover is ApiConstant.IMG followed by the upload key. queryData
                            // treats a non-empty cover as a finished upload and sends it in
                            // pictureUrls.
                            image.setCover(ApiConstant.IMG + key);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(final String errorInfo, final String path) {
                    ToastUtil.showShort(activity, errorInfo);
                    LogUtil.i("qiniu-->onFail-````````->" + errorInfo + "--" + path);
                    if (activity == null || activity.isFinishing()) return;
                    // A failed image is removed from data, so it neither blocks submission nor
                    // appears in pictureUrls. The break right after removal stops iteration over
                    // the list that was just changed.
                    for (Image image : data) {
                        if (path.equals(image.getPath())) {
                            image.setProgress(-1);
                            data.remove(image);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void progress(final String key, final double percent, String path) {

                }
            });
        }
    }

    private View.OnClickListener phoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == cmlTelephone1.getIvArrows()) {
                // The first row's icon reveals the second row if it is hidden, otherwise the
                // third; with both already shown it toasts the three-number limit. The second and
                // third icons each hide their own row.
                if (cmlTelephone2.getVisibility() == View.GONE) {
                    cmlTelephone2.setVisibility(View.VISIBLE);
                } else if (cmlTelephone3.getVisibility() == View.GONE) {
                    cmlTelephone3.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showShort(activity, "最多填写3个电话号码");
                }
            } else if (view == cmlTelephone2.getIvArrows()) {
                cmlTelephone2.setVisibility(View.GONE);
            } else if (view == cmlTelephone3.getIvArrows()) {
                cmlTelephone3.setVisibility(View.GONE);
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // Runs validation and, if every check passes, submission; the view binding wraps this in a
        // debouncing listener.
        queryData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is read through SmartMediaPicker. The Intent parameter shadows the
        // data field, hence this.data below.
        List<String> resultData = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (resultData != null && resultData.size() > 0) {
            for (String path : resultData) {
                // Each path is added with progress 0 and no cover, so it counts as still uploading
                // until onSuccess sets a cover.
                Image image = new Image();
                image.setPath(path);
                image.setProgress(0);
                this.data.add(image);
            }
            for (int i = 0; resultData != null && i < resultData.size(); i++) {
                LogUtil.i("finishCall-->图片相册-->" + resultData.get(i));
            }
            adapter.setData(this.data);
            changeImgNum();
            // Uploads start only after the new Images are in data, because the callbacks look them
            // up there by path.
            uploadImg(resultData);
        }
    }
}
