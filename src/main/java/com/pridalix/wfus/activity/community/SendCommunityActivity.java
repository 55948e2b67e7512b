/*
 * Composes and publishes a community post: a photo grid (type "1"), a single video (type "5"), or
 * text only (type "6", where text is required). onInit fills the form from a Hawk draft when the
 * "communityType" key exists, and otherwise from intent extras. Each image starts uploading
 * through QiniuUtil as soon as it enters mData, and its returned cover URL is what sendCommunity
 * joins into pictureUrls. A video first goes through compressVideo and uploadVideo, which store
 * its URL in pictureUrls and then call sendCommunity. Leaving the screen by back or the left
 * button goes through isSeveDraft, which can write those Hawk keys for the next visit.
 */
package com.pridalix.wfus.activity.community;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.adapter.CommunitySendImageAdapter;
import com.pridalix.wfus.adapter.CommunitySendTabAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CommunityAddJson;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.TabBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CommnuityEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.QiniuUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.OvalImageView;
import com.pridalix.wfus.view.dialog.CustomDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.cameralibrary.util.FileUtil;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendCommunityActivity extends BaseActivity {
    /**
     * Upper bound on mData's size, counting the trailing "add" placeholder. The placeholder is
     * appended only while the size differs from this value, so nine real images leave no
     * placeholder.
     */
    protected static int maxImg = 9;
    @BindView(R.id.iv_video)
    OvalImageView iv_video;
    @BindView(R.id.recycler_tab)
    RecyclerView recyclerTab;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.cml_send)
    CustomMenuLayout cmlSend;
    @BindView(R.id.cml_alltab)
    CustomMenuLayout cmlAlltab;
    @BindView(R.id.cml_not_comment)
    CustomMenuLayout cmlNotComment;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    private TabBean tabBean;
    /**
     * Starts false, and cmlSend is not toggled during onInit, so a post is non-anonymous until the
     * user taps the switch.
     */
    private boolean isAnonymity;
    /**
     * onInit toggles this once through upUiTextSwitch, so its effective starting value is true.
     */
    private boolean isAll = false;
    /**
     * Also flipped once in onInit, so comments start open (true) and the "forbid comments" switch
     * starts showing the off icon.
     */
    private boolean openComment = false;
    private CommunitySendTabAdapter listAdapter;
    private String tagsCategoryId;
    /**
     * Comma-joined cover URLs of uploaded images for type "1", or the uploaded video URL for type
     * "5" (set in uploadVideo just before sendCommunity runs).
     */
    private String pictureUrls = "";
    /**
     * Draft payload built by isSeveDraft: the local video path for type "5", or the joined cover
     * URLs for other non-"6" types.
     */
    private String savePictureUrls;
    /**
     * Backing list of the image adapter. While it holds fewer than maxImg entries, its last
     * element is the placeholder marked isUploadImage, and several methods rely on that position.
     */
    protected List<Image> mData = new ArrayList<>();
    private CommunitySendImageAdapter communitySendImageAdapter;
    private Animation rotateAnimation;
    private String flag;
    /**
     * 社区类型
     */
    private String communityType;
    /**
     * Starting images from the draft or the intent. It may be null when the intent carries no
     * "images" extra, which onInit checks before copying.
     */
    private List<Image> images = new ArrayList<>();
    private SmartMediaPicker.Builder builder;
    /**
     * Local path of the chosen video, from the draft or the intent.
     */
    private String video;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_send_community);
        // Checked first so a repeated initContentView cannot register twice; onDestroy does the
        // matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {
        FileUtil.initPath(this);
        // Only its blankness matters: onRefrensh uses it to choose which refresh event to post.
        flag = getIntent().getStringExtra("flag");
        // Draft restore. A draft exists whenever "communityType" was stored, and its value must be
        // non-null because equals is called on it below.
        if (Hawk.contains("communityType")) {//草稿箱
            etDetail.setText(Hawk.get("description", ""));
            communityType = Hawk.get("communityType");
            // isSeveDraft stores the same value under "video" and "pictureUrls", so only the key
            // matching the type is read here.
            if (communityType.equals("5")) {
                video = Hawk.get("video");
            } else if (communityType.equals("1")) {
                pictureUrls = Hawk.get("pictureUrls");
                if (StringUtils.isNotBlank(pictureUrls)) {
                    String[] split = pictureUrls.split(",");
                    for (int i = 0; i < split.length; i++) {
                        // Each stored piece is a cover URL that has already been uploaded, so the
                        // resulting images normally carry covers and uploadImg skips them.
                        images.addAll(WfUtil.getImageList2(split[i]));
                    }
                    // Re-creates the trailing placeholder unless the grid is already full,
                    // matching the layout that onActivityResult and onDelect maintain.
                    if (images.size() != maxImg) {
                        Image image = new Image();
                        image.setPath("");
                        image.setUploadImage(true);
                        image.setProgress(0);
                        images.add(image);
                    }
                }
            }
        } else {
            // On a fresh start communityType must come from the intent, since every later branch
            // compares it with equals.
            communityType = getIntent().getStringExtra("communityType");
            images = (List<Image>) getIntent().getSerializableExtra("images");
            video = getIntent().getStringExtra("video");
        }
        cmlSend.init(0, " 匿名发布        ", "", 0, "", Gravity.LEFT, R.mipmap.ic_switch_guanbi);
        cmlAlltab.init(0, " 显示在全美板块        ", "", 0, "", Gravity.LEFT, R.mipmap.ic_switch_guanbi);
        cmlNotComment.init(0, " 禁止评论        ", "", 0, "", Gravity.LEFT, R.mipmap.ic_switch_guanbi);
        // The switch views start with the off icon; calling the toggle once for these two turns
        // isAll on and sets openComment to true.
        upUiTextSwitch(cmlAlltab);
        upUiTextSwitch(cmlNotComment);
        cmlSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upUiTextSwitch(cmlSend);
            }
        });
        cmlAlltab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upUiTextSwitch(cmlAlltab);
            }
        });
        cmlNotComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upUiTextSwitch(cmlNotComment);
            }
        });
        // Video posts only show a thumbnail. If no frame can be taken from the path, the screen
        // closes instead of letting an unusable file be sent.
        if (communityType.equals("5")) {
            rl_video.setVisibility(View.VISIBLE);
            if (StringUtils.isNotBlank(video)) {
                try {
                    GlideUtil.showBitmapImage(SmartMediaPicker.getVideoPhoto(video), iv_video);
                } catch (Exception e) {
                    ToastUtil.showShort(getActivity(), "当前视频不可用请重新选择");
                    finish();
                }
            }
            rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else if (communityType.equals("1")) {
            // The picker builder exists only for type "1". gotoPhoto is reached only from the
            // image adapter, which is also built only in this branch.
            builder = SmartMediaPicker.builder(this)
                    .withMaxImageSelectable(maxImg)
                    .withMaxVideoSelectable(0)
                    .withCountable(true)
                    .withMaxVideoLength(15 * 1000)//视频最大时间 15*1000 毫秒
                    .withMaxVideoSize(100)//视频文件大小上限
                    .withMaxHeight(100000)//最大图片高度
                    .withMaxWidth(100000)//最大图片宽度
                    .withMaxImageSize(20)//图片最大文件大小
                    .withIsMirror(false)
                    .withImageEngine(new Glide4Engine());
            recyclerImages.setVisibility(View.VISIBLE);
            if (images != null) {
                mData.addAll(images);
            }
            // Must run after mData is filled, because it starts uploads for the entries that are
            // already there.
            initRecyclerImages();
        }
        // Tabs are requested for every type. Until they arrive, listAdapter stays null and
        // sendCommunity refuses to send.
        getTabNum();
    }

    private void initRecyclerImages() {
        // Uploads start before the adapter exists. The success callback calls notifyItemChanged,
        // which relies on the adapter being assigned a few lines below before any upload finishes.
        uploadImg(mData);
        rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        communitySendImageAdapter = new CommunitySendImageAdapter(R.layout.item_community_img, mData, rotateAnimation);
        // Three columns, so the nine-image limit fills at most three rows.
        recyclerImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerImages.setNestedScrollingEnabled(false);
        final OnItemDragListener itemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // keep the "add image" placeholder at the end of the list
                for (int i = 0; i < mData.size(); i++) {
                    // Bubbles the placeholder to the end by successive swaps. For example, [A, +,
                    // B, C] swaps (1,2) then (2,3) to give [A, B, C, +], and the adapter is told
                    // about a single move from 1 to 3.
                    if (mData.get(i).isUploadImage() && i != mData.size() - 1) {
                        for (int j = i; j < mData.size() - 1; j++) {
                            Collections.swap(mData, j, j + 1);
                        }
                        communitySendImageAdapter.notifyItemMoved(i, mData.size() - 1);
                        break;
                    }
                }
            }
        };
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(communitySendImageAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerImages);
        // Dragging starts from the picture view of each cell; the placeholder can also be dragged,
        // which is why onItemDragEnd moves it back.
        communitySendImageAdapter.enableDragItem(helper, R.id.iv_pic, true);
        communitySendImageAdapter.setOnItemDragListener(itemDragListener);
        communitySendImageAdapter.setOnClickListener(new CommunitySendImageAdapter.onClickListener() {
            @Override
            public void onClick(View view, final Image image, int position) {
                // The placeholder opens the picker. Any other cell opens the browser with the
                // whole list, placeholder included, positioned at the tapped index.
                if (mData.get(position).isUploadImage()) {
                    gotoPhoto();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("images", (Serializable) mData);
                    bundle.putInt("position", position);
                    bundle.putInt("img_path_type", 1);
                    startActivityScaleUpAnim(ImgBrowseActivity.class, bundle, view, "transition_img");
                }
            }

            @Override
            public void onDelect(View view, Image image, int position) {
                // After removal the last entry must again be the placeholder. A full grid of nine
                // has none, so deleting one leaves eight and a fresh placeholder is appended.
                mData.remove(position);
                if (!mData.get(mData.size() - 1).isUploadImage()) {
                    Image image2 = new Image();
                    image2.setPath("");
                    image2.setUploadImage(true);
                    image2.setProgress(0);
                    mData.add(image2);
                }
                communitySendImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void closeKeybord() {
                AppUtil.hideInput(activity);
            }
        });
        recyclerImages.setAdapter(communitySendImageAdapter);
    }

    /**
     * The parameter can be any of the three switches, told apart by view id. Each branch sets the
     * icon for the new state and then flips its own flag. For cml_not_comment the icons are
     * inverted because the switch means "forbid": openComment true shows the off icon.
     */
    private void upUiTextSwitch(CustomMenuLayout cmlSend) {
        if (cmlSend.getId() == R.id.cml_send) {
            if (isAnonymity) {
                cmlSend.setIvArrowsId(R.mipmap.ic_switch_guanbi);
            } else {
                cmlSend.setIvArrowsId(R.mipmap.ic_swith_ckaiqi);
            }
            isAnonymity = !isAnonymity;
        }
        if (cmlSend.getId() == R.id.cml_alltab) {
            if (isAll) {
                cmlSend.setIvArrowsId(R.mipmap.ic_switch_guanbi);
            } else {
                cmlSend.setIvArrowsId(R.mipmap.ic_swith_ckaiqi);
            }
            isAll = !isAll;
        }
        if (cmlSend.getId() == R.id.cml_not_comment) {
            if (openComment) {
                cmlSend.setIvArrowsId(R.mipmap.ic_swith_ckaiqi);
            } else {
                cmlSend.setIvArrowsId(R.mipmap.ic_switch_guanbi);
            }
            openComment = !openComment;
        }
    }

    private void getTabNum() {
        Map<String, String> params = new HashMap<>();
        // Fixed filter sent with the tab request. Errors are ignored, so a failed request leaves
        // listAdapter null.
        params.put("isAll", "false");
        params.put("type", "2");
        OkUtil.postRequestResult(ApiConstant.COMMUNITY_TAB, "获取社区tab", params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String method) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "获取社区tab");
                tabBean = GsonUtil.getGsonInstance().fromJson(method, TabBean.class);
                initTab2();
            }

            @Override
            public void onError(String des, String method) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 发布社区
     */
    private void sendCommunity() {
        // Text-only posts need a non-blank description. Every early return dismisses the dialog
        // that onViewClicked showed first.
        if(communityType.equals("6")){
            if(StringUtils.isBlank(etDetail.getText())){
                ToastUtil.showShort(getActivity(), "请输入内容");
                dismissDialog();
                return;
            }
        }
        if (listAdapter == null || listAdapter.getData().size() == 0) {
            ToastUtil.showShort(activity, "类别不能为空，请退出重试");
            dismissDialog();
            return;
        }
        // The first checked tab is used. Because tagsCategoryId is a field, the chosen id is also
        // available to onRefrensh after sending.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (listAdapter.getData().get(i).isCheck()) {
                tagsCategoryId = listAdapter.getData().get(i).getId();
                break;
            }
        }
        if (StringUtils.isBlank(tagsCategoryId)) {
            ToastUtil.showShort(activity, "请选择发布类别");
            dismissDialog();
            return;
        }
        String sendType = communityType;
        // sendType is derived from mData's size, which includes the placeholder: 2 means one
        // image, 4 means three, and 5 means four. Every other size, including nine images with no
        // placeholder, maps to "4".
        if (communityType.equals("1")) {
            pictureUrls = "";
            if (mData.size() == 2) {
                sendType = "1";
            } else if (mData.size() == 4) {
                sendType = "2";
            } else if (mData.size() == 5) {
                sendType = "3";
            } else {
                sendType = "4";
            }
            for (int i = 0; i < mData.size(); i++) {
                // Any real image still without a cover blocks sending. This covers uploads that
                // are still running and uploads that failed with progress -1.
                if (!mData.get(i).isUploadImage() && StringUtil.isEmpty(mData.get(i).getCover())) {
                    ToastUtil.showShort(activity, "资源上传中，稍后重试");
                    dismissDialog();
                    return;
                }
                if (!StringUtil.isEmpty(mData.get(i).getCover()) && !mData.get(i).isUploadImage()) {
                    if (StringUtils.isBlank(pictureUrls)) {
                        pictureUrls = mData.get(i).getCover();
                    } else {
                        pictureUrls = pictureUrls + "," + mData.get(i).getCover();
                    }
                }
            }
            if (StringUtils.isBlank(pictureUrls)) {
                ToastUtil.showShort(activity, "请重新选择资源后重试");
                dismissDialog();
                return;
            }
        }
        // Booleans are sent as the strings "true" and "false". For type "5", pictureUrls already
        // holds the uploaded video URL and sendType stays "5".
        Map param = new HashMap<>();
        param.put("citiesId", AppGlobal.getCurrentCity().getId());
        param.put("communityType", sendType);
        param.put("description", etDetail.getText().toString());
        param.put("pictureUrls", pictureUrls);
        param.put("isAll", isAll + "");
        param.put("isAnonymity", isAnonymity + "");
        param.put("openComment", openComment + "");
        param.put("tagsCategoryId", tagsCategoryId + "");
        OkUtil.postRequestResult(ApiConstant.COMMUNITY_ADD, "发布社区", param, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String method) {
                // The draft is cleared only once the server accepts the post, so a failed send
                // keeps any saved draft.
                Hawk.delete("communityType");
                Hawk.delete("description");
                Hawk.delete("pictureUrls");
                Hawk.delete("video");
                LogUtil.d("OkGoUtil---------method post-------------------" + "发布社区");
                CommunityAddJson communityAddJson = GsonUtil.getGsonInstance().fromJson(method, CommunityAddJson.class);
                String title = "华人168";
                String describe = StringUtils.isBlank(communityAddJson.getData().getDescription()) ? title : communityAddJson.getData().getDescription();
                String image = "";
                // The share image is the first picture for the image types 1–4 and the video cover
                // for type 5. Any other type shares with an empty image, and an empty description
                // falls back to the title.
                if (communityAddJson.getData().getCommunityType() == 1 || communityAddJson.getData().getCommunityType() == 2 || communityAddJson.getData().getCommunityType() == 3 || communityAddJson.getData().getCommunityType() == 4) {
                    image = communityAddJson.getData().getPictureUrls().split(",")[0];
                } else if (communityAddJson.getData().getCommunityType() == 5) {
                    image = communityAddJson.getData().getVideoCoverUrl();
                }
                // The screen stays open after sharing; it closes when onRefrensh receives the
                // "cmmnuity_share" event.
                WfUtil.toShareCommunity(activity, ApiConstant.WEB_SHARE_DETAIL + "?id=" + communityAddJson.getData().getId() + "&modulesCode=detail_communityDetail", image, title, describe);
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onError(String des, String method) {
            }
        });
    }

    /**
     * Lays the tags out as wrapping rows aligned to the start. The adapter keeps each tag's check
     * state, which sendCommunity reads.
     */
    private void initTab2() {
        List<TabBean.DataBean> list = tabBean.getData();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//子项按行排列
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//启用多行
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);//子项在交叉轴上居中
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//子项与容器的起始位置对齐
        recyclerTab.setLayoutManager(flexboxLayoutManager);
        listAdapter = new CommunitySendTabAdapter(R.layout.item_send_tab, list);
        recyclerTab.setAdapter(listAdapter);
    }

    @OnClick({R.id.btn_save, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                showDialog();
                // Videos take the longer path compressVideo → uploadVideo → sendCommunity, while
                // other types send right away. In both cases the dialog shown here is dismissed by
                // whichever step ends the chain.
                if (communityType.equals("5")) {
                    compressVideo(video);
                } else {
                    sendCommunity();
                }
                break;
            case R.id.tv_left:
                // The left button behaves like back and offers to save a draft.
                isSeveDraft();
                break;
        }
    }

    protected void gotoPhoto() {
        LogUtil.i("图片-->gotoPhoto-->图片相册");
        // The plus one accounts for the placeholder in mData. For example, three images plus the
        // placeholder gives size 4, so 9 − 4 + 1 = 6 more can be picked.
        builder.withMaxImageSelectable(maxImg - mData.size() + 1);
        builder.withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                .build().show();
    }

    private void uploadImg(List<Image> data) {
        for (int i = 0; i < data.size(); i++) {
            // Only entries with a local path and no cover are uploaded. Covered entries and the
            // placeholder (empty path) are skipped.
            if (StringUtils.isNotBlank(data.get(i).getPath()) && StringUtils.isBlank(data.get(i).getCover())) {
                final File file = new File(data.get(i).getPath());
                new QiniuUtil().uploadFile(file, QiniuUtil.getKey(file, QiniuUtil.FILE_NAME_03), new QiniuUtil.OnUploadCallBack() {
                    @Override
                    public void onSuccess(String key, String path) {
                        LogUtil.i("qiniu-->onSuccess-````````->" + key);
                        if (path == null) return;
                        if (activity == null || activity.isFinishing())
                            return;
                        // The result is matched back by local path to the first entry that still
                        // lacks a cover. If two entries share a path, each success fills the next
                        // uncovered one.
                        for (int i = 0; i < mData.size(); i++) {
                            if (StringUtils.isBlank(mData.get(i).getCover())) {
                                if (path.equals(mData.get(i).getPath())) {
                                    mData.get(i).setSuccess(true);
                                    // Storing the cover URL marks the image as uploaded;
                                    // sendCommunity and isSeveDraft both treat a non-empty cover
                                    // as done.
                                    mData.get(i).setCover(ApiConstant.IMG + key);
                                    communitySendImageAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg, String path) {
                        // The toast is shown before the finishing check, so it can appear even
                        // while the activity is closing.
                        ToastUtil.showShort(activity, msg);
                        LogUtil.i("qiniu-->onFail-````````->" + msg + "--" + path);
                        if (activity == null || activity.isFinishing())
                            return;
                        for (Image image : mData) {
                            if (path.equals(image.getPath())) {
                                // A progress of -1 marks a failed upload for the adapter. The
                                // entry still has no cover, so it keeps blocking sendCommunity
                                // until it is deleted.
                                image.setProgress(-1);
                            }
                        }
                        communitySendImageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void progress(String key, double percent, String path) {
                    }
                });
            }
        }
    }

    private void uploadVideo(String videoPath, boolean isCompress) {
        if (StringUtils.isNotBlank(videoPath)) {
            File file = new File(videoPath);
            new QiniuUtil().uploadFile(file, QiniuUtil.getKey(file, QiniuUtil.FILE_NAME_03), new QiniuUtil.OnUploadCallBack() {
                @Override
                public void onSuccess(String key, String path) {
                    LogUtil.i("qiniu-->onSuccess-````````->" + key);
                    if (path == null) return;
                    if (activity == null || activity.isFinishing())
                        return;
                    // The video URL travels to sendCommunity through the shared pictureUrls field,
                    // so this assignment must come before the call below.
                    pictureUrls = ApiConstant.IMG + key;
                    if (isCompress) {
                        // Only files produced by compressVideo are deleted; the user's own video
                        // is never removed here.
                        FileUtil.deleteFile(videoPath);
                    }
                    sendCommunity();
                }

                @Override
                public void onFail(String msg, String path) {
                    ToastUtil.showShort(activity, msg);
                    LogUtil.i("qiniu-->onFail-````````->" + msg + "--" + path);
                    if (activity == null || activity.isFinishing())
                        return;
                    // The send chain ends on failure, so the dialog is dismissed here and the
                    // temporary compressed file is discarded.
                    dismissDialog();
                    if (isCompress) {
                        FileUtil.deleteFile(videoPath);
                    }
                    ToastUtil.showShort(getActivity(), "视频上传失败请重试");
                }

                @Override
                public void progress(String key, double percent, String path) {
                }
            });
        }
    }

    /**
     * 视频压缩
     */
    private void compressVideo(final String videoPath) {
        boolean isCompress;
        // Paths containing "video_" are uploaded as they are. Any other path is re-encoded first
        // on a background thread.
        if (videoPath.contains("video_")) {//原视频不需要压缩
            isCompress = false;
            uploadVideo(videoPath, isCompress);
        } else {//原素材视频需要压缩
            showDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(videoPath);
                        int originWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        int originHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        // parseInt throws when a metadata value is missing, and the catch below
                        // then dismisses the dialog.
                        int bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                        // Output dimensions are halved, for example 1920×1080 becomes 960×540, and
                        // the bitrate is fixed at 2,800,000 whatever the source bitrate is.
                        int outWidth = originWidth / 2;
                        int outHeight = originHeight / 2;
                        Log.e("视频信息：-----", "originWidth=" + originWidth + " originHeight==" + originHeight + " bitrate==" + bitrate);
                        // A timestamped name keeps each compressed file separate; uploadVideo
                        // deletes it once the upload has finished.
                        String videoOutCompressPath = Environment.getExternalStorageDirectory().getPath() + "/" + FileUtil.DST_FOLDER_NAME + "/wfwl_" + System.currentTimeMillis() + ".mp4";
                        VideoProcessor.processor(getActivity())
                                .input(videoPath)
                                .bitrate(2800000)
                                .dropFrames(false)
                                .outWidth(outWidth)
                                .outHeight(outHeight)
                                .output(videoOutCompressPath)
                                .progressListener(new VideoProgressListener() {
                                    @Override
                                    public void onProgress(float v) {
                                        // Only a progress that truncates to 100, meaning v ≥ 1.0,
                                        // triggers the upload. It hops to the UI thread and waits
                                        // one second before uploading the finished file.
                                        if ((int) (v * 100) == 100) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    tvLeft.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            uploadVideo(videoOutCompressPath, true);
                                                        }
                                                    }, 1000);
                                                }
                                            });
                                        }
                                    }
                                }).process();
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    } finally {
                        try {
                            // Released in finally so the retriever is freed on both success and
                            // failure; errors during release are only logged.
                            retriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<String> filePath = SmartMediaPicker.getResultData(SendCommunityActivity.this, requestCode, resultCode, data);
        // Only image results are handled; anything else leaves mData unchanged.
        if (filePath != null && filePath.size() > 0 && SmartMediaPicker.getFileType(filePath.get(0)).contains("image")) {
            // Drops the trailing placeholder before appending. For example, [A, B, +] with two
            // picks becomes [A, B, C, D, +]; the placeholder is re-added only if the size is not
            // maxImg.
            mData.remove(mData.size() - 1);
            if (filePath == null) return;
            for (int i = 0; i < filePath.size(); i++) {
                Image image = new Image();
                image.setPath(filePath.get(i));
                image.setProgress(0);
                mData.add(image);
                LogUtil.i("图片-->finishCall-->图片相册-->" + filePath.get(i));
            }

            if (mData.size() != maxImg) {
                Image image2 = new Image();
                image2.setPath("");
                image2.setUploadImage(true);
                image2.setProgress(0);
                mData.add(image2);
            }
            communitySendImageAdapter.notifyDataSetChanged();
            // Re-runs over the whole list, which starts uploads for the new paths, the only
            // uncovered entries with a path.
            uploadImg(mData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CommnuityEvent event) {
        // Only "cmmnuity_share" closes the screen. Without a flag the general list refresh carries
        // the chosen tag id and isAll; with a flag the user's own list is refreshed instead.
        if ("cmmnuity_share".equals(event.getCode())) {
            if (StringUtils.isBlank(flag)) {
                EventBus.getDefault().post(new CommnuityEvent("list_refresh", "刷新社区列表", tagsCategoryId + "", isAll));
            } else {
                EventBus.getDefault().post(new CommnuityEvent("refrensh_community", "刷新我的社区列表"));
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish so that leaving by back always goes through the draft
        // prompt.
        isSeveDraft();
    }

    private void isSeveDraft() {
        // Rebuilt on each call. Type "6" keeps it empty, so its draft is offered only when there
        // is text.
        savePictureUrls = "";
        if (communityType.equals("5")) {
            savePictureUrls = video;
        } else if (!communityType.equals("6")) {
            for (int i = 0; i < mData.size(); i++) {
                if (!StringUtil.isEmpty(mData.get(i).getCover()) && !mData.get(i).isUploadImage()) {
                    if (StringUtils.isBlank(savePictureUrls)) {
                        savePictureUrls = mData.get(i).getCover();
                    } else {
                        savePictureUrls = savePictureUrls + "," + mData.get(i).getCover();
                    }
                }
            }
        }
        // The prompt appears only when there is text or media; otherwise the screen closes with no
        // draft written.
        if (StringUtils.isNotBlank(etDetail.getText().toString()) || StringUtils.isNotBlank(savePictureUrls)) {
            CustomDialog dialog = new CustomDialog(activity);
            dialog.setOkText("保留");
            dialog.setCancelText("不保留");
            dialog.setTile("是否保留，下次继续编辑？");
            dialog.setOnOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < mData.size(); i++) {
                        // Saving is refused while any image lacks a cover, because only cover URLs
                        // go into the draft.
                        if (!mData.get(i).isUploadImage() && StringUtils.isBlank(mData.get(i).getCover())) {
                            ToastUtil.showShort(activity, "资源上传中，稍后重试");
                            return;
                        }
                    }
                    // All four keys are cleared first so values from an older draft of another
                    // type cannot remain.
                    Hawk.delete("communityType");
                    Hawk.delete("description");
                    Hawk.delete("pictureUrls");
                    Hawk.delete("video");
                    dialog.dismiss();
                    Hawk.put("communityType", communityType);
                    Hawk.put("description", etDetail.getText().toString());
                    Hawk.put("pictureUrls", savePictureUrls);
                    // The same value goes under both keys; onInit reads "video" only for type "5"
                    // and "pictureUrls" only for type "1".
                    Hawk.put("video", savePictureUrls);
                    finish();
                }
            });
            dialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Discarding deletes any stored draft as well, not just the current edits.
                    dialog.dismiss();
                    Hawk.delete("communityType");
                    Hawk.delete("description");
                    Hawk.delete("pictureUrls");
                    Hawk.delete("video");
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in initContentView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        rotateAnimation = null;
    }

}
