/*
 * Collects a feedback report made of one of six problem categories, a description, a contact
 * number and up to nine images, and posts it to the feedback endpoint. Radio clicks record the
 * category in selectPosition. Images chosen by camera or gallery are appended to data, shown in
 * the grid and uploaded at once, and each successful upload writes its URL back to the matching
 * Image as its cover. Submitting checks login, category, text and phone, then refuses to send
 * while any image lacks a cover, so every upload must succeed before the report can go. A parsed
 * success response closes the page.
 */
package com.pridalix.wfus.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.pridalix.wfus.app.AppGlobal;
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
 * 反馈
 */
public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.rb5)
    RadioButton rb5;
    @BindView(R.id.rb6)
    RadioButton rb6;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.gw)
    MyGridView gw;
    @BindView(R.id.rg1)
    RadioGroup rg1;
    @BindView(R.id.rg2)
    RadioGroup rg2;
    @BindView(R.id.rg3)
    RadioGroup rg3;


    /**
     * Caps the total image count; each picker opening allows only this number minus the images
     * already in data.
     */
    public static final int MAX_IMG_NUM = 9;//最大上传图片数目

    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    /**
     * Built on first use in gotoPhoto and then reused; only the selectable count and the picker
     * type change between openings.
     */
    private SmartMediaPicker.Builder builder;

    private GridViewAddImgesAdpter adapter;//GridView适配器
    /**
     * Images in grid order, shared with the adapter, the upload callbacks and queryData; an entry
     * is found again by its local path, and its cover holds the uploaded URL.
     */
    private List<Image> data = new ArrayList<>();

    public static final String[] FB_CONTENT = new String[]{"登入不了", "发布不了问题", "联网太慢不稳定", "APP功能建议", "APP崩溃/无法使用", "其他"};

    /**
     * Stays -1 until a category button is clicked, then holds 1 to 6; -1 blocks submission and any
     * other value is sent as "type".
     */
    private int selectPosition = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so it must run after the content view exists; any
        // required id missing from the layout makes it throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void onInit() {
        initTitleView();
        initGridView();
        initRadio();
    }


    /**
     * Each button gets a listener holding a fixed id from 1 to 6, so clicks are caught in all
     * three groups rather than through one group's change events.
     */
    private void initRadio() {
        BtnSelected bs1 = new BtnSelected(1);
        BtnSelected bs2 = new BtnSelected(2);
        BtnSelected bs3 = new BtnSelected(3);
        BtnSelected bs4 = new BtnSelected(4);
        BtnSelected bs5 = new BtnSelected(5);
        BtnSelected bs6 = new BtnSelected(6);
        rb1.setOnClickListener(bs1);
        rb2.setOnClickListener(bs2);
        rb3.setOnClickListener(bs3);
        rb4.setOnClickListener(bs4);
        rb5.setOnClickListener(bs5);
        rb6.setOnClickListener(bs6);
    }


    /**
     * Click listener that records a category id and clears the radio groups that id does not
     * belong to.
     */
    public class BtnSelected implements View.OnClickListener {
        private int btnId = -1;

        public BtnSelected(int btnId) {
            this.btnId = btnId;
        }

        @Override
        public void onClick(View v) {
            selectPosition = btnId;
            // A RadioGroup only keeps one check within itself, so ids 1–2 clear rg2 and rg3, ids
            // 3–4 clear rg1 and rg3, and ids 5–6 clear rg1 and rg2, leaving at most one checked
            // button across the three groups.
            switch (btnId) {
                case 1:
                case 2:
                    rg2.clearCheck();
                    rg3.clearCheck();
                    break;
                case 3:
                case 4:
                    rg1.clearCheck();
                    rg3.clearCheck();
                    break;
                case 5:
                case 6:
                    rg1.clearCheck();
                    rg2.clearCheck();
                    break;
                default:
                    rg1.clearCheck();
                    rg2.clearCheck();
                    rg3.clearCheck();
                    break;
            }
        }
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("用户反馈", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    /**
     * The adapter and the listeners share the same data list, so changes made here are passed back
     * with setData or a change notification.
     */
    private void initGridView() {
        adapter = new GridViewAddImgesAdpter(data, this);
        gw.setAdapter(adapter);
        adapter.setOnClickListener(new GridViewAddImgesAdpter.onClickListener() {
            @Override
            public void onClick(View v, Image path, int position) {
                // Any position at or past the end of data lies outside the image list and opens
                // the picker; e.g. with 2 images, position 2 is the add cell.
                if (data.size() <= position) {
                    gotoPhoto();
                } else {
                    //查看图片预览，跳转到查看图片预览大图页面
                    Bundle bundle = new Bundle();
                    // The cast holds because data is always the ArrayList created with the field,
                    // which is Serializable.
                    bundle.putSerializable("images", (Serializable) data);//当前的图片数组
                    bundle.putInt("position", position);//位置
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, v, "transition_img");
                }
            }

            @Override
            public void onDelect(View v, Image path, int position) {
                // Removing an entry that is still uploading is harmless: its later callback
                // searches data by path and finds nothing to update.
                data.remove(position);
                adapter.setData(data);
                changeImgNum();
            }

            @Override
            public void closeKeybord() {
                AppUtil.hideInput(FeedbackActivity.this);
            }

        });
    }

    @OnClick({R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                queryData();
                break;
        }
    }


    private void gotoPhoto() {
        // Picking is blocked before login and sends the user to LoginActivity instead.
        if (!AppGlobal.isLogin()) {
            ToastUtil.showShort(this, "请先登录");
            startActivity(LoginActivity.class);
            return;
        }

        if (builder == null) {
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(9)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxHeight(100000)
                    .withMaxWidth(100000)
                    .withMaxImageSize(20)
                    .withIsMirror(false)
                    .withImageEngine(new Glide4Engine());
        }

        //弹出选择
        new AcActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Recomputed at each click because data may have grown; e.g. with
                                // 3 images already added the picker allows 6 more.
                                builder.withMaxImageSelectable(MAX_IMG_NUM - data.size());
                                builder.withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
                            }
                        })
                .addSheetItem(getString(R.string.photo), AcActionSheetDialog.SheetItemColor.Blue,
                        new AcActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                builder.withMaxImageSelectable(MAX_IMG_NUM - data.size());
                                builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
                            }
                        })
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The null and size checks skip results that yield no paths.
        List<String> resultList = SmartMediaPicker.getResultData(this, requestCode, resultCode, intent);
        if (resultList != null && resultList.size() > 0) {
            for (String path : resultList) {
                Image image = new Image();
                image.setPath(path);
                image.setProgress(0);
                // Entries are added before uploading so that the upload callbacks can find them by
                // path.
                data.add(image);
            }

            for (int i = 0; resultList != null && i < resultList.size(); i++) {
                LogUtil.i("finishCall-->" + "图片相册-->" + resultList.get(i));
            }
            adapter.setData(data);
            changeImgNum();
            // Only the newly picked paths are uploaded; earlier images are not sent again.
            uploadImg(resultList);
        }
    }

    /**
     * Starts one upload per path, each with its own QiniuUtil instance and callback, so uploads
     * may finish in any order.
     */
    private void uploadImg(List<String> imgs) {
        for (int i = 0; i < imgs.size(); i++) {
            File path = new File(imgs.get(i));
            QiniuUtil qiniuUtil = new QiniuUtil();
            qiniuUtil.uploadFile(path, QiniuUtil.getKey(path, QiniuUtil.FILE_NAME_03), new QiniuUtil.OnUploadCallBack() {
                @Override
                public void onSuccess(String key, String path) {
                    LogUtil.i("qiniu-->" + "onSuccess" + "-````````->" + key);
                    // Ignores results that arrive without a path or after the page has started
                    // finishing.
                    if (path == null) return;
                    if (activity == null || activity.isFinishing()) return;
                    // Marks only the first entry with this path as uploaded and sets its cover to
                    // ApiConstant.IMG followed by the returned key.
                    for (Image img : data) {
                        if (path.equals(img.getPath())) {
                            img.setSuccess(true);
                            img.setCover(ApiConstant.IMG + key);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFail(String reason, String path) {
                    ToastUtil.showShort(activity, reason);
                    LogUtil.i("qiniu-->" + "onFail" + "-````````->" + reason + "--" + path);
                    if (activity == null || activity.isFinishing()) return;
                    // Flags every entry with this path with progress -1; their covers stay null,
                    // so queryData will refuse to submit until they are removed.
                    for (Image img : data) {
                        if (path.equals(img.getPath())) {
                            img.setProgress(-1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void progress(String key, double percent, String path) {
                }
            });
        }
    }


    private void changeImgNum() {

    }


    /**
     * Checks run in a fixed order (login, category, description, phone, uploads), and the first
     * failure shows a toast and returns without sending.
     */
    private void queryData() {
        if (!AppGlobal.isLogin()) {
            ToastUtil.showShort(this, "请先登录");
            startActivity(LoginActivity.class);
            return;
        }
        String s1 = etContent.getText().toString();
        String phone = etPhone.getText().toString();

        Map<String, String> params = new HashMap<>();

        int position = selectPosition;
        if (position == -1) {
            ToastUtil.showShort(this, "请选择反馈的问题");
            return;
        }
        if (StringUtil.isEmpty(s1)) {
            ToastUtil.showShort(this, "请填写详细说明");
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showShort(this, "请填写联系方式");
            return;
        }

        // The single contact field fills both "tel" and "wechat"; "type" is the category id as
        // text, e.g. "3".
        params.put("tel", phone);
        params.put("type", position + "");
        params.put("userId", AppGlobal.getUser().getId());
        params.put("userfeedbackContent", "" + s1);
        params.put("wechat", phone);
        String tt = "";
        // Joins the covers with commas, e.g. covers A, B and C give "A,B,C", and no images give
        // ""; the first image without a cover stops submission.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCover() == null) {
                ToastUtil.showShort(this, "图片未上传完成");
                return;
            }
            tt += data.get(i).getCover();
            if (i != data.size() - 1) {
                tt += ",";
            }
        }
        params.put("icon", tt);
        // The map serialised to JSON is the request body; this local String hides the image list
        // for the rest of the method.
        String data = new Gson().toJson(params);

        // The progress dialog opened here is closed in both the success and the error callback.
        showDialog();
        OkUtil.postRequest(ApiConstant.FEEDBACK, this, null, data,
                new JsonCallback<ResponseBean<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<String>> response) {
                        // When the page is already finishing, the callback returns before touching
                        // the dialog or showing a toast.
                        if (isFinishing()) return;
                        dismissDialog();
                        Object o = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                        });
                        // A null parse result leaves the page open with the form intact so it can
                        // be sent again.
                        if (o != null) {
                            ToastUtil.showShort(activity, "提交成功");
                            activity.finish();
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<String>> response) {
                        super.onError(response);
                        // Closes the dialog so the user can retry the submission.
                        dismissDialog();
                    }
                });
    }

}
