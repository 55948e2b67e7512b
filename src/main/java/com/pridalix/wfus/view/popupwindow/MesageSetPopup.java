/*
 * Shows a bottom sheet of chat settings for a private conversation with the user whose id is given
 * at construction. On creation it asks the RongCloud IM client for the blacklist and pin states
 * and marks the two toggle views selected to match; tapping a toggle sends the opposite request
 * and changes the view only when the client reports success. Two rows open web pages through
 * WfUtil, one for the chat history between the current user and the target and one for filing a
 * complaint. setUserStatus and getUserStatus reach a server endpoint for the block state with
 * targetUserId in the request body.
 */
package com.pridalix.wfus.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.RongyunUserStatus;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.WfUtil;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class MesageSetPopup extends BottomPopupView {
       /**
        * Target of every IM and web request here; stays null when the one-argument constructor is
        * used.
        */
       private String userId;

    public MesageSetPopup(Context context) {
        super(context);
    }


    private ImageView image_close;
    private LinearLayout ll_complaint,ll_search;
    private MesageSetPopup.OnPopupItemClickListener onPopupItemClickListener;
    /**
     * Also keeps the context for the complaint link, which reads this field rather than
     * getContext().
     */
    public MesageSetPopup(Context context,String userId) {
        super(context);
        this.userId =userId;
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_message_set;
    }

    private Context context;

    @Override
    protected void onCreate() {
        super.onCreate();
        image_close = findViewById(R.id.image_close);
        ll_complaint = findViewById(R.id.ll_complaint);
        btn_tab = (TextView) findViewById(R.id.btn_tab);
        btn_top = (TextView) findViewById(R.id.btn_top);
        ll_search = findViewById(R.id.ll_search);
        // 黑名单状态
        RongIMClient.getInstance().getBlacklistStatus(userId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                if (blacklistStatus.getValue() == 1) { //0 或 1，0 代表在黑名单中，1 表示不在黑名单中。
                    btn_tab.setSelected(false);
                } else if (blacklistStatus.getValue() == 0){
                    btn_tab.setSelected(true);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        // 置顶状态
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, userId,
                new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        // A missing conversation leaves the pin toggle as it is.
                        if(conversation != null){
                            btn_top.setSelected(conversation.isTop());
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });

        // 黑名单开关
        btn_tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selected state decides the request: selected means blacklisted, so
                // the tap removes the user, otherwise it adds them. The state flips only in
                // onSuccess, so a failed call leaves the toggle showing the previous state.
                if(btn_tab.isSelected()){
                    RongIMClient.getInstance().removeFromBlacklist(userId, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            btn_tab.setSelected(false);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });

                }else {
                    RongIMClient.getInstance().addToBlacklist(userId, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            btn_tab.setSelected(true);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        });

        // 置顶开关
        btn_top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setUserTop();
            }
        });

        // 会话记录
        ll_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the popup's context to Activity, so the popup must be built with an
                // Activity. The query string is appended directly to the constant, with the
                // current user as source and the target as the other party.
                WfUtil.toMyWeb((Activity)getContext(), ApiConstant.WEB_CHATTING_RECORDS
                                                            + "sourceUserId=" + AppGlobal.getUser().getId() + "&targetUserId="+userId , false, "");
                dismiss();
            }
        });
        image_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_complaint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Example: target 42 and current user 7 give the constant followed by
                // ?modualsID=0&dimfield=42&userId=7&detail=0&moduals=5. The popup is dismissed
                // before the page opens.
                WfUtil.toMyWeb((Activity)context,ApiConstant.WEB_COMPLAIN+"?modualsID=0"+"&dimfield="+userId+"&userId="+AppGlobal.getUser().getId()+"&detail=0&moduals=5");
            }
        });

    }

    /**
     * Posts targetUserId in the request body to the block switch endpoint and only logs on
     * success; errors are ignored.
     */
    private void setUserStatus(String targetUserId) {
        Map<String, String> params = new HashMap<>();

        /* 待操作的用户 Id，必传字段。 */
        params.put("targetUserId", targetUserId);

        OkUtil.postRequestResult(ApiConstant.RONGYUN_OPERATIONBLOCK, "拉黑开关",params,null,
                ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------拉黑开关");

            }

            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Posts the same body to the status endpoint, parses the reply into RongyunUserStatus and sets
     * the blacklist toggle from its status flag.
     */
    private void getUserStatus(String targetUserId) {
        Map<String, String> params = new HashMap<>();

        /* 待操作的用户 Id，必传字段。 */
        params.put("targetUserId", targetUserId);

        OkUtil.postRequestResult(ApiConstant.RONGYUN_GETSTATUS, getContext(),params,null,
                ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil---------method post-------------------获取好友状态");
                        RongyunUserStatus personalInfoBeen = GsonUtil.getGsonInstance().fromJson(result, RongyunUserStatus.class);
                        btn_tab.setSelected(personalInfoBeen.getData().isStatus());

                    }

                    @Override
                    public void onError(String code, String msg) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    // 切换会话置顶
    private void setUserTop() {
        // Requests the opposite of the current pin state; the toggle is updated only when the
        // client succeeds, so repeated taps before a reply all ask for the same state.
        String targetId= userId;
        boolean isTop = !btn_top.isSelected();
        IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, isTop, true, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                btn_top.setSelected(isTop);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });

    }

    /**
     * Looked up in onCreate before any listener or IM callback that uses them is set up.
     */
    private TextView btn_tab;
    private TextView btn_top;

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "评论 onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("tag", "评论 onDismiss");
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 90 percent of screen height, e.g. 1800 pixels on a 2000-pixel screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .9f);
    }

    public void setOnPopupItemClickListener(MesageSetPopup.OnPopupItemClickListener onPopupItemClickListener){
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    public interface OnPopupItemClickListener{
        void onItemClick(View view);
    }
}
