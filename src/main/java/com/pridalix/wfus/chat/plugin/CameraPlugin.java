/*
 * Lets a chat user take photos or record a short video with the camera and post them into the
 * current conversation as ImageAndVideoMessage content. onClick stores the conversation's
 * RongExtension and the host Activity, posts an EventBus ConversationEvent tagged "send_camera"
 * that carries this plugin, then opens a SmartMediaPicker in camera mode. uploadImg and
 * uploadVideo read those stored fields when an upload finishes, so onClick must have run on the
 * same instance first. Each file goes up through QiniuUtil, and a successful upload turns the
 * returned file name into a URL that RongIM sends to the extension's target.
 */
package com.pridalix.wfus.chat.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.chat.message.ImageAndVideoMessage;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ConversationEvent;
import com.pridalix.wfus.http.QiniuUtil;
import com.pridalix.wfus.utils.Glide4Engine;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.List;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CameraPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    /**
     * A new builder is made on every click; the field only holds the last one.
     */
    private SmartMediaPicker.Builder builder;
    /**
     * The host Activity, set in onClick. Upload callbacks use it for the push text and failure
     * toasts, so it stays null until the first click.
     */
    private Context context;
    /**
     * The conversation this plugin was last clicked in. Upload callbacks read its target id and
     * conversation type to address each outgoing message.
     */
    RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_recognizer_take_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.camera_plugin_recognize);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Both fields must be set before any upload finishes, because the upload callbacks
        // dereference them.
        this.extension = extension;
        context = currentFragment.getActivity();
        // The event carries this instance, so its subscriber can reach uploadImg or uploadVideo on
        // the plugin that holds the current conversation.
        EventBus.getDefault().post(new ConversationEvent("", "send_camera", this));
        // 15 * 1000 gives a 15000 ms (15 second) video cap. The CAMERA type opens a capture screen
        // instead of the gallery chooser that ImagePlugin opens with the same limits.
        builder = SmartMediaPicker.builder(currentFragment)
                .withMaxImageSelectable(9)                                                 //最大图片选择数量  int
                .withMaxVideoSelectable(1)                                                 //最大视频选择数量  int
                .withCountable(true)                                                       //显示选择的数量
                .withMaxVideoLength(15 * 1000)                                            //可选视频最大时长  毫秒
                .withMaxVideoSize(10)                                                      //可选视频最大文件大小  M
                .withMaxHeight(100000)                                                       //图片最大选择高度 像素
                .withMaxWidth(100000)                                                        //图片最大选择宽度 像素
                .withMaxImageSize(20)                                                   //可选图片最大文件大小  M
                .withIsMirror(false)                                                       //前置摄像头拍照是否反转屏幕，默认不反转
                .withImageEngine(new Glide4Engine())
                .withMediaPickerType(MediaPickerEnum.CAMERA);
        SmartMediaPicker picker = builder.build();
        picker.show();
    }

    /**
     * Uploads each usable image on its own and sends one message per successful upload. An entry
     * is used only when its path is not blank and its cover is blank. For [A with path and no
     * cover, B with path and cover, C without path], only A is uploaded. An empty list sends
     * nothing.
     */
    public void uploadImg(List<Image> imgS) {
        for (int j = 0; j < imgS.size(); j++) {
            if (StringUtils.isNotBlank(imgS.get(j).getPath())) {
                if (StringUtils.isBlank(imgS.get(j).getCover())) {
                    File file = new File(imgS.get(j).getPath());
                    QiniuUtil qiniuUtil = new QiniuUtil();
                    qiniuUtil.uploadFile(file, QiniuUtil.getKey(file, QiniuUtil.FILE_NAME_03), new QiniuUtil.OnUploadCallBack() {
                        @Override
                        public void onSuccess(String fileName, String json) {
                            LogUtil.i("qiniu-->onSuccess-````````->" + fileName);
                            // When the response body is null, the file name is still logged but no
                            // message is sent.
                            if (json == null) return;
                            // The URL is ApiConstant.IMG followed by the stored file name. This
                            // image path passes "1" and an empty third argument, where uploadVideo
                            // passes "2" and repeats the URL.
                            ImageAndVideoMessage content = ImageAndVideoMessage.obtain("1", ApiConstant.IMG + fileName, "");
                            String targetId = extension.getTargetId(); //会话id
                            // The second argument is the push notification text. The send callback
                            // leaves every outcome unhandled.
                            RongIM.getInstance().sendMessage(Message.obtain(targetId, extension.getConversationType(), content),
                                    context.getString(R.string.notif_rc_plugin_recognize), null, new IRongCallback.ISendMessageCallback() {
                                        @Override
                                        public void onAttached(Message message) {

                                        }

                                        @Override
                                        public void onSuccess(Message message) {

                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                        }

                        @Override
                        public void onFail(String fileName, String e) {
                            // The toast shows the file name. The error text only goes to the log.
                            ToastUtil.showShort(context, fileName);
                            LogUtil.i("qiniu-->onFail-````````->" + fileName + "--" + e);
                        }

                        @Override
                        public void progress(String key, double percent, String e) {
                        }
                    });
                }
            }
        }

    }

    /**
     * Uploads one video and sends it as a single message. A blank or null path does nothing.
     */
    public void uploadVideo(String path) {
        if (StringUtils.isNotBlank(path)) {
            File file = new File(path);
            QiniuUtil qiniuUtil = new QiniuUtil();
            qiniuUtil.uploadFile(file, QiniuUtil.getKey(file, QiniuUtil.FILE_NAME_03), new QiniuUtil.OnUploadCallBack() {
                @Override
                public void onSuccess(String fileName, String json) {
                    LogUtil.i("qiniu-->onSuccess-````````->" + fileName);
                    if (json == null) return;
                    String videoUrl = ApiConstant.IMG + fileName;
                    // The video URL fills both the second and third arguments, so the same address
                    // is sent twice.
                    ImageAndVideoMessage content = ImageAndVideoMessage.obtain("2", videoUrl, videoUrl);
                    String targetId = extension.getTargetId(); //会话id
                    RongIM.getInstance().sendMessage(Message.obtain(targetId, extension.getConversationType(), content),
                            context.getString(R.string.notif_rc_plugin_recognize), null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {

                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                }
                            });
                }

                @Override
                public void onFail(String fileName, String e) {
                    ToastUtil.showShort(context, fileName);
                    LogUtil.i("qiniu-->onFail-````````->" + fileName + "--" + e);
                }

                @Override
                public void progress(String key, double percent, String e) {
                }
            });
        }

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int
            requestCode, String[] permissions, int[] grantResults) {
        // Shows the denied-permission alert only when some requested permission is still missing.
        // When all are granted, nothing is started here.
        if (!PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), permissions, grantResults);
        }
        // Returns true whatever the outcome, so the result is always reported as handled.
        return true;
    }
}
