/*
 * Lets the user file a complaint: images are picked from the camera or gallery and each is
 * uploaded in the background, alongside a description capped at 400 characters, up to three phone
 * numbers and a WeChat id, and everything is posted as one JSON request. The shared list data
 * feeds the grid adapter. Picking appends to data, and upload callbacks update entries in place by
 * matching local path. queryData submits only once every image in data has a cover URL. id and
 * orderNo are read from the launching intent and sent with the complaint.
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

/**
 * des     投诉
 */

public class ComplainMsgActivity extends BaseActivity {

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
    /**
     * Description length limit, enforced in afterTextChanged and shown as the denominator of the
     * counter text.
     */
    public static final int MAX_NUM = 400;
    /**
     * Picker limit; each time the picker opens, the remaining slots are computed as MAX_IMG_NUM
     * minus data.size().
     */
    public static final int MAX_IMG_NUM = 9;
    /**
     * Holds every picked image in pick order; the same list is passed to the adapter, the upload
     * callbacks and queryData, so removing or adding here changes what all of them see.
     */
    private List<Image> data = new ArrayList<>();
    private GridViewAddImgesAdpter adapter;


    /**
     * 相册选择器
     */
    private SmartMediaPicker.Builder builder;
    /**
     * Taken from the "id" and "orderNo" intent extras and sent as belongId and orderNo.
     */
    private String id, orderNo;
    @BindView(R.id.cml_phone3)
    CustomMenuLayout cmlPhone3;
    @BindView(R.id.cml_phone2)
    CustomMenuLayout cmlPhone2;
    @BindView(R.id.cml_phone1)
    CustomMenuLayout cmlPhone1;
    @BindView(R.id.cml_weixin)
    CustomMenuLayout cmlWeixin;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and wires btn_ok to onViewClicked through
        // ComplainMsgActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complain_msg);
    }

    @Override
    protected void onInit() {
        // getStringExtra gives null for a missing extra, and that null is put into the request map
        // as is.
        id = getIntent().getStringExtra("id");
        orderNo = getIntent().getStringExtra("orderNo");
        initTitleView();
        initGridView();

        //监听评论内容
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trims anything past MAX_NUM in place. The delete fires this watcher again, which
                // then finds the length equal to MAX_NUM and stops; e.g. pasting 410 characters
                // leaves 400 and the counter reads "400/400".
                if (editable.length() > MAX_NUM) {
                    editable.delete(MAX_NUM, editable.length());
                }
                int contentNum = editable.length();
                tvContentNum.setText(contentNum + "/" + MAX_NUM);
            }
        });
        initCml();
    }

    private void initCml() {
        cmlPhone1.init(0, "手机号", "请填写联系号码", 10, R.mipmap.ic_tianjia);
        cmlPhone2.init(0, "手机号", "请填写联系号码", 10,
                R.mipmap.ic_shanchu_green);
        cmlPhone3.init(0, "手机号", "请填写联系号码", 10,
                R.mipmap.ic_shanchu_green);
        cmlWeixin.init(0, "微信号", "请填写您的微信号", 0);
        // Only the phone rows get a numeric keyboard; the WeChat row keeps its default input type.
        cmlPhone1.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlPhone2.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        cmlPhone3.getEt().setInputType(InputType.TYPE_CLASS_NUMBER);
        // One listener serves all three icons and tells them apart by comparing the clicked view
        // with each row's icon.
        cmlPhone1.getIvArrows().setOnClickListener(phoneListener);
        cmlPhone2.getIvArrows().setOnClickListener(phoneListener);
        cmlPhone3.getIvArrows().setOnClickListener(phoneListener);
    }

    private View.OnClickListener phoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Row 1's icon reveals the first hidden row, checking row 2 before row 3, and shows a
            // toast when both are already visible. Rows 2 and 3 only hide themselves, so their
            // text is kept but ignored by queryData while hidden.
            if (view == cmlPhone1.getIvArrows()) {
                if (cmlPhone2.getVisibility() == View.GONE) {
                    cmlPhone2.setVisibility(View.VISIBLE);
                } else if (cmlPhone3.getVisibility() == View.GONE) {
                    cmlPhone3.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showShort(activity, "最多添加5个地区");
                }
            } else if (view == cmlPhone2.getIvArrows()) {
                cmlPhone2.setVisibility(View.GONE);
            } else if (view == cmlPhone3.getIvArrows()) {
                cmlPhone3.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 设置顶部头
     */
    private void initTitleView() {

        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("投诉", R.color.black_txt);
        rlTitle.setIvLeft(R.mipmap.ic_guanbi2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    /**
     * 初始化九宫格
     */
    private void initGridView() {

        adapter = new GridViewAddImgesAdpter(data, this);
        gw.setAdapter(adapter);
        adapter.setOnClickListener(new GridViewAddImgesAdpter.onClickListener() {

            @Override
            public void onClick(View view, Image img, int index) {
                // An index at or beyond data.size() means the trailing add cell, which opens the
                // picker; a lower index is an existing image, opened in ImgBrowseActivity at that
                // position.
                if (data.size() <= index) {
                    //弹出选择相册窗口
                    gotoPhoto();
                } else {
                    Bundle bundle = new Bundle();
                    // data is an ArrayList, so the cast holds and the whole list goes into the
                    // bundle.
                    bundle.putSerializable("images", (Serializable) data);
                    bundle.putInt("position", index);
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle,
                            view, "transition_img");
                }
            }

            @Override
            public void onDelect(View view, Image img, int index) {
                // If this image's upload is still running, its later callback finds no matching
                // path and changes no entry.
                data.remove(index);
                adapter.setData(data);
                changeImgNum();
            }

            @Override
            public void closeKeybord() {
                AppUtil.hideInput(ComplainMsgActivity.this);
            }
        });


    }

    @OnClick({R.id.btn_ok})
    public void onViewClicked(View view) {
        // Only btn_ok is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_ok:
                queryData();
                break;
        }
    }

    /**
     * 改变图片数量
     */
    private void changeImgNum() {
        int size = data.size();
        tvImgNum.setText(size + "张/" + MAX_IMG_NUM);
    }

    /**
     * 跳转到相册浏览窗口
     */
    private void gotoPhoto() {
        // The builder is created once and reused. Each sheet item resets the selectable count
        // before showing the picker; e.g. with 3 images already in data, 6 more can be chosen.
        if (builder == null) {
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(MAX_IMG_NUM)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)
                    //配置你的ImageEngine类
                    .withImageEngine(new Glide4Engine());

        }

        new AcActionSheetDialog(this).builder().setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera),
                        AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //拍照
                                builder.withMaxImageSelectable(MAX_IMG_NUM - data.size());
                                // The picked paths come back through onActivityResult.
                                builder.withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
                            }
                        })
                .addSheetItem(getString(R.string.photo),
                        AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                //相册
                                builder.withMaxImageSelectable(MAX_IMG_NUM - data.size());
                                builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
                            }
                        }).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null or empty result list leaves data and the grid untouched.
        List<String> resultData = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);

        if (resultData != null && resultData.size() > 0) {
            for (String mImagePaths : resultData) {
                Image image = new Image();
                image.setPath(mImagePaths);
                image.setProgress(0);
                // New entries start with progress 0 and no cover, so queryData refuses to submit
                // until their uploads succeed.
                this.data.add(image);
            }

            if (resultData != null)
                for (int i = 0; i < resultData.size(); i++) {
                    LogUtil.i("finishCall-->图片相册-->" + resultData.get(i));
                }
            //刷新界面
            adapter.setData(this.data);
            changeImgNum();
            //上传图片到七牛存储并保存地址
            uploadImg(resultData);
        }
    }

    /**
     * 上传图片到七牛
     *
     * @param paths 图片地址
     */
    private void uploadImg(List<String> paths) {
        // Only the paths just picked are uploaded; earlier images are not sent again. Callbacks
        // can arrive in any order, so they find their entry by local path instead of by index.
        for (int i = 0; i < paths.size(); i++) {
            final File file = new File(paths.get(i));
            QiniuUtil qiniuUtil = new QiniuUtil();
            String key = QiniuUtil.getKey(file, QiniuUtil.FILE_NAME_03);
            qiniuUtil.uploadFile(file, key, new QiniuUtil.OnUploadCallBack() {
                @Override
                public void onSuccess(String key, String localPath) {
                    LogUtil.i("qiniu-->onSuccess-````````->" + key);
                    // Nothing is updated once the activity is finishing, since the grid would no
                    // longer be shown.
                    if (localPath == null) {
                        return;
                    }
                    if (activity != null && !activity.isFinishing()) {

                        for (Image image : data) {
                            if (localPath.equals(image.getPath())) {
                                image.setSuccess(true);
                                // The cover becomes ApiConstant.IMG followed by the returned key;
                                // this non-empty cover is what queryData checks and joins into
                                // pictureUrls.
                                image.setCover(ApiConstant.IMG + key);
                                break;
                            }
                        }

                        //刷新界面
                        adapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onFail(String msg, String localPath) {
                    // The toast is shown before the finishing check. Failed entries get progress
                    // -1 but keep an empty cover, so submit stays blocked until such an image is
                    // removed.
                    ToastUtil.showShort(activity, msg);
                    LogUtil.i("qiniu-->onFail-````````->" + msg + "--" + localPath);
                    if (activity != null && !activity.isFinishing()) {

                        for (Image image : data) {
                            if (localPath.equals(image.getPath())) {
                                image.setProgress(-1);
                            }
                        }
                        //刷新界面
                        adapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void progress(String key, double percent, String localPath) {
                }
            });
        }
    }


    /**
     * 请求投诉
     */
    private void queryData() {
        // The description cannot exceed MAX_NUM characters because the text watcher trims it.
        String content = etContent.getText().toString();

        String wechat = cmlWeixin.getEtContent();

        // Checks run in this order: at least one image, every image uploaded, then a description,
        // then at least one phone number. The first one that fails stops the submit.
        if (data == null || data.size() == 0) {
            ToastUtil.showShort(this, "至少上传一张图");
            return;
        }
        for (Image image : data) {
            if (StringUtil.isEmpty(image.getCover())) {
                ToastUtil.showShort(this, "图片未全部上传成功");
                return;
            }
        }
        if (StringUtil.isEmpty(content)) {
            ToastUtil.showShort(this, "请描述具体事项");
            return;
        }
        // A hidden row contributes an empty string whatever its text holds.
        String phone1 = cmlPhone1.getEtContent();
        String phone2 = cmlPhone2.getVisibility() == View.VISIBLE ? cmlPhone2.getEtContent() : "";
        String phone3 = cmlPhone3.getVisibility() == View.VISIBLE ? cmlPhone3.getEtContent() : "";
        // phone1 is reset to an empty string whenever StringUtil.isEmpty holds, so the joins below
        // always start from a string.
        if (StringUtil.isEmpty(phone1)) {
            phone1 = "";
        }
        // Non-empty numbers are joined with commas in row order; e.g. an empty phone1 with phone2
        // "138" and phone3 "139" gives "138,139".
        if (!StringUtil.isEmpty(phone2)) {
            if (!StringUtil.isEmpty(phone1)) {
                phone1 = phone1 + "," + phone2;
            } else {
                phone1 = phone1 + phone2;
            }
        }
        if (!StringUtil.isEmpty(phone3)) {
            if (!StringUtil.isEmpty(phone1)) {
                phone1 = phone1 + "," + phone3;
            } else {
                phone1 = phone1 + phone3;
            }
        }
        // At least one of the visible rows must hold a number.
        if (StringUtil.isEmpty(phone1)) {
            ToastUtil.showShort(this, "至少填写一个电话号码");
            return;
        }


        // Only uploaded images are included. A comma is added before each included image except
        // the first. For example, covers a and b give "a,b".
        String pictureUrls = "";
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtil.isEmpty(data.get(i).getCover())) {
                if (!StringUtil.isEmpty(pictureUrls)) {
                    pictureUrls += ",";
                }
                pictureUrls += data.get(i).getCover();
            }
        }
        // The progress dialog is dismissed in both callbacks below.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("belongId", id);
        map.put("orderNo", orderNo);
        map.put("phone", phone1);
        map.put("id", "0");
        // pictureUrls and picture carry the same comma-joined string of cover URLs.
        map.put("pictureUrls", pictureUrls);
        map.put("picture", pictureUrls);
        map.put("description", content);
        map.put("type", "2");
        map.put("wechat", wechat);
        Gson gson = new Gson();
        // The map is serialized into the request body that postRequest sends.
        String param = gson.toJson(map);
        OkUtil.postRequest(ApiConstant.DETAIL_COMPLAIN, "投诉", null, param, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                //解析数据
                String json = response.body().data;
                // The body's data field is itself a JSON string, which is parsed again. Only a
                // non-null parse counts as success; otherwise the dialog is closed and the screen
                // stays open with the form intact.
                ResponseBean<Object> netData = ParseUtil.parseNet2(json, new TypeToken<ResponseBean<Object>>() {
                });
                if (netData != null) {
                    ToastUtil.showShort(activity, "投诉成功");
                    if (activity != null && !isFinishing()) {
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                // On a request error the screen closes and the entered form is lost.
                super.onError(response);
                dismissDialog();
                finish();
            }
        });


    }
}
