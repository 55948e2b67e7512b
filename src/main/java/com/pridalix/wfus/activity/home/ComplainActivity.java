/*
 * Screen for filing a complaint with a text description of up to 200 characters and one to nine
 * pictures. Pictures chosen through the camera or the gallery picker are appended to a shared list
 * shown by the grid adapter, and each file is uploaded at once with QiniuUtil. The upload
 * callbacks find the matching list entry by its local path and mark it as uploaded, with its
 * remote address, or as failed. Submitting joins the remote addresses that exist into a
 * comma-separated string and posts it as JSON, together with the ids read from the launching
 * intent.
 */
package com.pridalix.wfus.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * 投诉
 */
public class ComplainActivity extends BaseActivity {

    /**
     * Character limit for the description, enforced by trimming in afterTextChanged.
     */
    public static final int MAX_NUM = 200;
    /**
     * Upper bound on pictures; the picker is told how many remain, computed as this value minus
     * the current list size.
     */
    public static final int MAX_IMG_NUM = 9;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.gw)
    MyGridView gw;

    private GridViewAddImgesAdpter adapter;
    /**
     * Selected pictures in order. The same list instance is handed to the adapter, so removals and
     * upload state changes show up after a notify or a setData call.
     */
    private List<Image> data = new ArrayList<>();
    /**
     * Read from the intent extras "id" and "modualsId" and sent as belongId and modulesCode; null
     * if the extra is missing.
     */
    private String id;
    private String modualsId;
    /**
     * Built on first use and reused, so each later opening only changes the selectable count and
     * the picker type.
     */
    private SmartMediaPicker.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complain);
    }

    @Override
    protected void onInit() {
        id = getIntent().getStringExtra("id");
        modualsId = getIntent().getStringExtra("modualsId");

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
                // Deleting from MAX_NUM trims typed or pasted overflow, so 205 characters become
                // the first 200. That edit fires afterTextChanged again, but the length is then
                // within bounds and nothing more is deleted.
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM, s.length());
                }
                int num = s.length();
                // Shows the count after trimming, e.g. "200/200".
                tvContentNum.setText(num + "/" + MAX_NUM);

            }
        });

    }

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

    private void initGridView() {
        //将gv与adapter关联起来
        adapter = new GridViewAddImgesAdpter(data, this);
        gw.setAdapter(adapter);
        adapter.setOnClickListener(new GridViewAddImgesAdpter.onClickListener() {
            @Override
            public void onClick(View view, Image image, int position) {
                // With two pictures, position 2 opens the picker, while positions 0 and 1 open the
                // full-screen browser at that index.
                if (data.size() <= position) {//位置超出已选图片，表示点击的是增加图片的按钮
                    gotoPhoto();
                } else {

                    Bundle b = new Bundle();
                    // Passes the whole list so the browser can page through all pictures, starting
                    // at the tapped one.
                    b.putSerializable("images", (Serializable) data);
                    b.putInt("position", position);
                    b.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, b, view, "transition_img");

                }
            }

            @Override
            public void onDelect(View view, Image image, int position) {
                // Removing by position also drops that picture's uploaded address, so it is left
                // out of the next submit; the count label is refreshed to match.
                data.remove(position);
                adapter.setData(data);
                changeImgNum();
            }

            @Override
            public void closeKeybord() {
                AppUtil.hideInput(ComplainActivity.this);
            }
        });

    }

    @OnClick({R.id.btn_ok})
    public void onViewClicked(View view) {
        // Only the submit button is bound to this handler.
        switch (view.getId()) {
            case R.id.btn_ok:
                queryData();
                break;
        }
    }


    /**
     * 更新已选图片数量
     */
    private void changeImgNum() {
        int num = data.size();
        // For example, three pictures show "3张/9".
        tvImgNum.setText(num + "张/" + MAX_IMG_NUM);
    }

    private void gotoPhoto() {
        // The starting limit of 9 is overwritten on each sheet choice below, so only the per-click
        // value takes effect.
        if (builder == null) {
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(9)
                    .withMaxVideoSelectable(0)//最大选择视频数量
                    .withCountable(true)// 显示数量
                    .withMaxHeight(100000)//最大高度
                    .withMaxWidth(100000)//最大宽度
                    .withMaxImageSize(20)//图片大小
                    .withIsMirror(false)//前置摄像头是否镜像
                    .withImageEngine(new Glide4Engine());
        }

        // The sheet cannot be dismissed by tapping outside it. Each option reopens the picker with
        // the remaining room, so three selected pictures leave a limit of 6.
        new AcActionSheetDialog(this).builder().setCancelable(false)
                .setCanceledOnTouchOutside(false).addSheetItem(getString(R.string.camera),//打开相机
                AcActionSheetDialog.SheetItemColor.Blue, new AcActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        builder.withMaxImageSelectable(MAX_IMG_NUM - data.size());
                        builder.withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
                    }
                }).addSheetItem(getString(R.string.photo), AcActionSheetDialog.SheetItemColor.Blue,//相册
                new AcActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        builder.withMaxImageSelectable(MAX_IMG_NUM - data.size());
                        builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result yields no paths, the list and views stay unchanged.
        List<String> resultData = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);

        if (resultData != null && resultData.size() > 0) {
            // New entries start with progress 0 and no remote address, so they are left out of a
            // submit until their upload succeeds.
            for (String url : resultData) {
                Image img = new Image();
                img.setPath(url);
                img.setProgress(0);
                this.data.add(img);
            }

            for (int i = 0; resultData != null && i < resultData.size(); i++)
                LogUtil.i("finishCall-->图片相册-->" + resultData.get(i));

            // The grid and counter are refreshed before the uploads start, so the pictures appear
            // at once.
            adapter.setData(this.data);
            changeImgNum();

            //上传图片文件
            uploadImg(resultData);
        }
    }

    private void uploadImg(List<String> resultData) {
        // Each file gets its own QiniuUtil and callback. The callbacks match entries by local path
        // rather than by index.
        for (int i = 0; i < resultData.size(); i++) {
            File file = new File(resultData.get(i));
            QiniuUtil util = new QiniuUtil();
             util.uploadFile(file, QiniuUtil.getKey(file, QiniuUtil.FILE_NAME_03), new QiniuUtil.OnUploadCallBack() {
                @Override
                public void onSuccess(String token,String localPath) {
                    LogUtil.i("qiniu-->onSuccess-````````->" + token);
                    // Without a local path the result cannot be tied to an entry, so it is
                    // ignored.
                    if (localPath == null){
                        return;
                    }

                    // Stops if the screen is closing, so the list and adapter are not updated for
                    // a view that is going away.
                    if (activity == null || activity.isFinishing())return;

                    // Only the first entry with the same path gets the remote address, which is
                    // ApiConstant.IMG followed by the returned token.
                    for (Image image : data) {
                        if (localPath.equals(image.getPath())) {
                            image.setSuccess(true);
                            image.setCover(ApiConstant.IMG + token);
                            break;
                        }
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void progress(String token, double howMuchProgress,String localPath) {

              }

                @Override
                public void onFail(String errorMessage,String localPath) {
                    ToastUtil.showShort(activity,errorMessage);
                    LogUtil.i("qiniu-->onFail-````````->" + errorMessage+"--"+localPath);

                    if (activity == null || activity.isFinishing())return;

                    // Unlike the success case, every entry with this path is marked, with progress
                    // -1 as the failure marker.
                    for (Image image : data) {
                        if (localPath.equals(image.getPath())){
                            image.setProgress(-1);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * 投诉
     */
    private void queryData() {
        // The description may be empty; only the picture list is checked.
        String content = etContent.getText().toString();

        // The check counts selected entries, whether or not their upload has finished.
        if (data == null || data.size() == 0) {
            ToastUtil.showShort(this, "至少上传一张图");
            return;
        }

        String imgs = "";
        // Joins only entries that have an address, so covers A, none and B give "A,B"; a comma is
        // added before each item after the first.
        for (int i = 0; i < data.size(); i++) {
            if (!StringUtil.isEmpty(data.get(i).getCover())){
                if (!imgs.isEmpty()) {
                    imgs += ",";
                }
                imgs += data.get(i).getCover();
            }
        }
        showDialog();
        Map<String, String> params = new HashMap<>();

        params.put("belongId", id);

        params.put("modulesCode", modualsId);

        // id "0" and type "1" are the same in every request, and pictureUrls and picture both
        // carry the same joined string.
        params.put("id","0");
        params.put("pictureUrls", imgs);
        params.put("picture", imgs);
        params.put("description", content);
        params.put("type", "1");

        // The map is sent as a JSON body.
        String jsons = new Gson().toJson(params);
        OkUtil.postRequest(ApiConstant.DETAIL_COMPLAIN, "投诉", null, jsons, new JsonCallback<ResponseBean<String>>() {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                // The envelope's data string is parsed again as a second ResponseBean. The screen
                // closes only when that parse gives a non-null result; otherwise it stays open
                // with the loading dialog dismissed.
                ResponseBean<Object> netData = ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                if(netData!=null){
                    ToastUtil.showShort(activity, "投诉成功");
                    if (activity == null || isFinishing())return;
                    finish();
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                // On a request error the dialog is dismissed and the screen closes without a
                // success message.
                finish();
            }
        });


    }
}
