/*
 * Lets a chat user send their resume as a card into the current conversation, or steers them to
 * the resume screens when it is not ready to send. A click sends one request to
 * ApiConstant.RESUME_GET_INFO and parses the reply into ResumeResultJson. The decision is made on
 * the data's position value. Position "3" or "4" opens a dialog whose confirm button sends a
 * ResumeMessage through RongIM to the extension's target. Anything else opens a dialog whose
 * confirm button starts ResumeStep01Activity, ResumeStep02Activity or ResumeCompleteActivity,
 * chosen by that same position.
 */
package com.pridalix.wfus.chat.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.resume.ResumeCompleteActivity;
import com.pridalix.wfus.activity.resume.ResumeStep01Activity;
import com.pridalix.wfus.activity.resume.ResumeStep02Activity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.ResumeResultJson;
import com.pridalix.wfus.chat.message.ResumeMessage;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.view.dialog.CustomDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class RecognizePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_recognizer_resume_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_recognize);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // The host Activity is used as the Context for the request, the dialogs and startActivity.
        // The fragment supplies the message's push text.
        getJsonResume(currentFragment.getActivity(), currentFragment, extension);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int
            requestCode, String[] permissions, int[] grantResults) {
        // A successful permission result goes on to startRecognize; otherwise the denial alert is
        // shown. Either way the method returns true.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            startRecognize(fragment, extension);
        } else {
            PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), permissions, grantResults);
        }
        return true;
    }

    private void startRecognize(Fragment fragment, RongExtension extension) {

    }

    private void getJsonResume(Context context, Fragment currentFragment, RongExtension extension) {

        // The request carries no parameters; the server picks the resume to return.
        HashMap<String, String> params = new HashMap<String, String>();
        OkUtil.getRequestResult(ApiConstant.RESUME_GET_INFO, context, params, new JsonResultCallback() {
            @Override
            public void onError(String s, String e) {

            }

            @Override
            public void onSuccess(String s) {
                LogUtil.d("OkGoUtil---------method post-------------------获取简历信息");
                // A null getData() is treated like an unready resume and leads to the creation
                // dialog.
                ResumeResultJson resumeJson = GsonUtil.getGsonInstance().fromJson(s, ResumeResultJson.class);
                // The send dialog appears only when data exists and its position is exactly the
                // string "3" or "4".
                if(resumeJson.getData()!=null && ("4".equals(resumeJson.getData().getPosition()) || "3".equals(resumeJson.getData().getPosition()))){
                    CustomDialog dialog = new CustomDialog(context);
                    dialog.setOkText("立即投递");
                    dialog.setTile("投递简历");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The card carries name, head, age and work-year text, plus a share
                            // link made of ApiConstant.WEB_SHARE_DETAIL, "_10_1?userId=" and the
                            // logged-in user's id. For user id 42, the link ends
                            // "_10_1?userId=42".
                            ResumeMessage content = ResumeMessage.obtain(resumeJson.getData().getUsername(), resumeJson.getData().getHead(),resumeJson.getData().getAge(),resumeJson.getData().getWorkYearText(), ApiConstant.WEB_SHARE_DETAIL+"_10_1?userId="+ AppGlobal.getUser().getId());
                            String targetId = extension.getTargetId(); //会话id
                            // Sends to the conversation the plugin was clicked in, with the
                            // fragment's string as push text. No send outcome is acted on.
                            RongIM.getInstance().sendMessage(Message.obtain(targetId, extension.getConversationType(), content),
                                    currentFragment.getString(R.string.notif_rc_plugin_recognize), null, new IRongCallback.ISendMessageCallback() {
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
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();


                        }
                    });
                    dialog.show();
                }else{

                    // Reached when there is no data or the position is not "3" or "4".
                    CustomDialog dialog = new CustomDialog(context);
                    dialog.setOkText("立即创建");
                    dialog.setTile("您还未创建简历");
                    dialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                            Intent intent = new Intent();
                            // With no data, the first step opens without any resume extra.
                            if(resumeJson.getData()==null){
                                intent.setClass(context, ResumeStep01Activity.class);
                                context.startActivity(intent);
                            }else{
                                if(resumeJson.getData()!=null){
                                    // The existing resume is attached under "resume" for whichever
                                    // screen is opened.
                                    intent.putExtra("resume", resumeJson.getData());
                                    // A blank position restarts at step one, keeping the attached
                                    // data.
                                    if(StringUtils.isBlank(resumeJson.getData().getPosition())){
                                        intent.setClass(context, ResumeStep01Activity.class);
                                        context.startActivity(intent);
                                    }else{
                                        // Positions 1 and 2 go to step two, and 3 and 4 go to the
                                        // complete screen. Any other number only closes the
                                        // dialog, because the default case opens no screen.
                                        switch (Integer.parseInt(resumeJson.getData().getPosition())) {
                                            case 1:
                                            case 2:
                                                intent.setClass(context, ResumeStep02Activity.class);
                                                context.startActivity(intent);
                                                break;
                                            case 3:
                                            case 4:
                                                intent.setClass(context, ResumeCompleteActivity.class);
                                                context.startActivity(intent);
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                }

                            }


                        }
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
