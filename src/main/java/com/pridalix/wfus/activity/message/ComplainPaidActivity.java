/*
 * Collects a compensation claim for an order (images, a description capped at 400 characters, up
 * to three phone numbers and a WeChat ID) and posts it as JSON. Picked images are added to data at
 * once with progress 0, shown in the grid, and each is uploaded on its own. Each upload callback
 * finds its Image by local path, then either stores the remote URL as its cover or sets its
 * progress to -1. queryData sends only the covers that are set, so images still uploading or
 * failed are left out. The order number and the id come from the launching Intent.
 */
package com.pridalix.wfus.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.widget.dialog.AcActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.adapter.GridViewAddImgesAdpter;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.BoundMsgDetailEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.QiniuUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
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

import org.greenrobot.eventbus.EventBus;

public class ComplainPaidActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.gw)
    MyGridView gw;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.cml_weixin)
    CustomMenuLayout cmlWeixin;

    @BindView(R.id.cml_phone1)
    CustomMenuLayout cmlPhone1;
    @BindView(R.id.cml_phone2)
    CustomMenuLayout cmlPhone2;
    @BindView(R.id.cml_phone3)
    CustomMenuLayout cmlPhone3;

    public static final int MAX_IMG_NUM = 9;// 上传图片的最大数量
    public static final int MAX_NUM = 400;//提交数据的最大字数
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    private String orderNo;//订单号
    private String id;//提交的id

    private SmartMediaPicker.Builder builder;//图片选择的工具
    /**
     * The list shared by the grid adapter, the upload callbacks and queryData; grid position i is
     * data.get(i).
     */
    private List<Image> data = new ArrayList<>();//图片数据
    private GridViewAddImgesAdpter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up every view inside this window, so the layout must already be set by
        // this point or the required lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complain_paid);
    }

    @Override
    protected void onInit() {
        // Either extra is null when the Intent lacks it; id is sent later as bindingId and orderNo
        // as orderNo.
        id = getIntent().getStringExtra("id");
        orderNo = getIntent().getStringExtra("orderNo");
        initTitleView();
        initGridView();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged runs the watcher again, and that second pass
                // sees exactly MAX_NUM characters and only updates the counter; pasting 420
                // characters leaves 400 and shows "400/400".
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM, s.length()); //删除多余输入的字
                }
                int number = s.length();
                tvContentNum.setText(number + "/" + MAX_NUM);
            }
        });
        initCml();
    }

    private void initCml() {
        // Row one gets the add icon and rows two and three the delete icon; what a tap on each
        // icon does is decided in phoneListener.
        cmlPhone1.init(0, "手机号", "请填写联系号码", 10, R.mipmap.ic_tianjia);
        cmlPhone2.init(0, "手机号", "请填写联系号码", 10, R.mipmap.ic_shanchu_green);
        cmlPhone3.init(0, "手机号", "请填写联系号码", 10, R.mipmap.ic_shanchu_green);
        cmlWeixin.init(0, "微信号", "请填写您的微信号", 30, 0);
        // Number input limits the keyboard to digits for all three phone rows.
        cmlPhone1.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlPhone2.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlPhone3.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);

        cmlPhone1.getIvArrows().setOnClickListener(phoneListener);
        cmlPhone2.getIvArrows().setOnClickListener(phoneListener);
        cmlPhone3.getIvArrows().setOnClickListener(phoneListener);
    }

    /**
     * Shared by the three row icons. The phone1 icon reveals phone2 first, then phone3. queryData
     * reads all three rows whether or not they are visible, and hiding a row clears its text.
     */
    private View.OnClickListener phoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tapped view is matched by identity against each row's icon view.
            if (view == cmlPhone1.getIvArrows()) {
                if (cmlPhone2.getVisibility() == View.GONE) {
                    cmlPhone2.setVisibility(View.VISIBLE);
                } else if (cmlPhone3.getVisibility() == View.GONE) {
                    cmlPhone3.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showShort(activity, "最多添加5个地区");
                }
            } else if (view == cmlPhone2.getIvArrows()) {
                cmlPhone2.getEt().setText("");
                cmlPhone2.setVisibility(View.GONE);
            } else if (view == cmlPhone3.getIvArrows()) {
                cmlPhone3.getEt().setText("");
                cmlPhone3.setVisibility(View.GONE);
            }
        }
    };

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("费用补偿", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_guanbi2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    private void initGridView() {
        adapter = new GridViewAddImgesAdpter(data, this);
        gw.setAdapter(adapter);

        adapter.setOnClickListener(new GridViewAddImgesAdpter.onClickListener() {
            @Override
            public void onClick(View v, Image bean, int position) {
                // A position at or past data.size() is not an image, so it opens the picker; any
                // other position opens the browser on that image.
                if (data.size() <= position) {
                    gotoPhoto();
                } else {
                    Bundle bundle = new Bundle();
                    // The whole list is passed with the start position; the cast holds because
                    // data is an ArrayList.
                    bundle.putSerializable("images", (Serializable) data);
                    bundle.putInt("position", position);
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, v, "transition_img");
                }
            }

            @Override
            public void onDelect(View v, Image bean, int position) {
                // Removal shifts later images down one position. An upload still running for the
                // removed image finds no path match when it returns, so it changes nothing.
                data.remove(position);
                adapter.setData(data);
                changeImgNum();
            }

            @Override
            public void closeKeybord() {
                AppUtil.hideInput(ComplainPaidActivity.this);
            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.btn_ok:
                queryData();
                break;
        }
    }

    /**
     * With 3 images the label reads "3张/9".
     */
    private void changeImgNum() {
        int size = data.size();
        tvImgNum.setText(size + "张/" + MAX_IMG_NUM);
    }

    private void gotoPhoto() {
        // The builder is made once and reused, so each sheet tap must set the remaining image
        // limit again.
        if (builder == null) {
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(MAX_IMG_NUM)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)
                    .withImageEngine(new Glide4Engine());
        }
        new AcActionSheetDialog(this).builder()
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera),
                        AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The limit is the number of free slots: with 7 images already
                                // added, the camera allows 2 more.
                                builder.withMaxImageSelectable(MAX_IMG_NUM - data.size());
                                builder.withMediaPickerType(MediaPickerEnum.CAMERA)
                                        .build()
                                        .show();
                            }
                        })
                // 选择相册
                .addSheetItem(getString(R.string.photo),
                        AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                builder.withMaxImageSelectable(MAX_IMG_NUM - data.size());
                                builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                                        .build()
                                        .show();

                            }
                        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty list of paths from the picker is acted on.
        List<String> list = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (list != null && list.size() > 0) {
            for (String s : list) {
                Image image = new Image();
                image.setPath(s);
                image.setProgress(0.0);
                this.data.add(image);
            }
            for (int i = 0; list != null && i < list.size(); i++) {
                LogUtil.i("finishCall-->图片相册-->" + list.get(i));
            }
            // The new images appear before their uploads finish; until a callback sets the cover,
            // queryData does not send them.
            adapter.setData(this.data);
            changeImgNum();
            // Only the newly picked paths are uploaded, not the whole list.
            uploadImg(list);
        }
    }

    /**
     * 根据文件位置上传图片
     */
    private void uploadImg(List<String> imgs) {
        // Each file gets its own uploader and callback. Results are matched by path, not by index,
        // because data can change while uploads run.
        for (int i = 0; i < imgs.size(); i++) {
            File file = new File(imgs.get(i));
            QiniuUtil qiniuUtil = new QiniuUtil();
            qiniuUtil.uploadFile(file, QiniuUtil.getKey(file, QiniuUtil.FILE_NAME_03), new QiniuUtil.OnUploadCallBack() {
                @Override
                public void onSuccess(String msg, String imgPath) {
                    LogUtil.i("qiniu-->onSuccess-````````->" + msg);
                    // A success with no path cannot be matched to an image and is dropped.
                    if (imgPath == null) {
                        return;
                    }
                    // Callbacks that arrive after the screen is closing leave data and the adapter
                    // alone.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // Only the first image with this path gets the cover; a file picked twice
                    // keeps the second copy without a cover.
                    for (Image image : data) {
                        if (imgPath.equals(image.getPath())) {
                            image.setSuccess(true);
                            // The cover is ApiConstant.IMG followed by the returned message, and
                            // this string is what queryData submits.
                            image.setCover(ApiConstant.IMG + msg);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(String msg, String imgPath) {
                    // The failure toast is shown even when the screen is closing, because the
                    // finishing check comes after it.
                    ToastUtil.showShort(activity, msg);
                    LogUtil.i("qiniu-->onFail-````````->" + msg + "--" + imgPath);
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // With no break here, every image with the failed path is marked -1, unlike
                    // the success path.
                    for (Image image : data) {
                        if (imgPath.equals(image.getPath())) {
                            image.setProgress(-1.0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void progress(String progressRate, double percent, String path) {

                }
            });
        }
    }

    private void queryData() {
        String describes = etContent.getText().toString();
        String contract = cmlWeixin.getEtContent();
        //如果没有图片
        if (data == null || data.size() == 0) {
            ToastUtil.showShort(this, "至少上传一张图");
            return;
        }
        //如果投诉内容为空
        if (StringUtil.isEmpty(describes)) {
            ToastUtil.showShort(this, "请描述具体事项");
            return;
        }

        String phone1 = cmlPhone1.getEtContent();
        String phone2 = cmlPhone2.getEtContent();
        String phone3 = cmlPhone3.getEtContent();

        // Non-empty numbers are joined with commas and no leading comma: phone1 "", phone2 "138",
        // phone3 "139" gives "138,139".
        String phones = "";
        if (!StringUtil.isEmpty(phone1)) {
            phones = phone1;
        }
        if (!StringUtil.isEmpty(phone2)) {
            if (!StringUtil.isEmpty(phones)) {
                phones += ("," + phone2);
            } else {
                phones += phone2;
            }
        }
        if (!StringUtil.isEmpty(phone3)) {
            if (!StringUtil.isEmpty(phones)) {
                phones += ("," + phone3);
            } else {
                phones += phone3;
            }
        }
        if (StringUtil.isEmpty(phones)) {
            ToastUtil.showShort(this, "至少填写一个电话号码");
            return;
        }

        String pictures = "";
        // Covers are joined the same way and blank ones are skipped: three images where the second
        // failed give "coverA,coverC".
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtil.isEmpty(data.get(i).getCover())) {
                if (!StringUtil.isEmpty(pictures)) {
                    pictures += ",";
                }
                pictures += ((data.get(i).getCover()));
            }
        }
        // Images can exist with no cover yet, for example while they are still uploading, so the
        // earlier size check alone does not guarantee a picture URL.
        if (StringUtil.isEmpty(pictures)) {
            ToastUtil.showShort(this, "至少上传一张图");
            return;
        }
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phones);
        // The id key is always sent as the literal "0"; the launching id goes in bindingId.
        params.put("id", "0");
        params.put("pictureUrls", pictures);
        params.put("describes", describes);
        params.put("orderNo", orderNo);
        params.put("wechat", contract);
        params.put("bindingId", id);
        // The map becomes a flat JSON object with string values, and the wechat value may be
        // empty.
        String jsonObject = new Gson().toJson(params);
        OkUtil.postRequest(ApiConstant.PAID, "费用补偿", null,
                jsonObject,
                new JsonCallback<ResponseBean<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        dismissDialog();
                        // Only a non-null parsed result counts as success; a null result closes
                        // the dialog but keeps the screen open with its input.
                        Object result = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                        });
                        if (result != null) {
                            ToastUtil.showShort(activity, "提交成功");
                            if (activity == null || isFinishing()) {
                                return;
                            }
                            // Subscribers to BoundMsgDetailEvent get a "refresh" before this
                            // screen closes.
                            EventBus.getDefault().post(new BoundMsgDetailEvent("refresh"));
                            finish();
                        }

                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        super.onError(response);
                        dismissDialog();
                        // A request error closes the screen after the dialog is dismissed, and the
                        // entered data is dropped.
                        finish();
                    }
                });
    }
}
