package com.pridalix.wfus.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.RongyunUserOnline;
import com.pridalix.wfus.chat.message.ModuleMessage;
import com.pridalix.wfus.chat.plugin.CameraPlugin;
import com.pridalix.wfus.chat.plugin.ImagePlugin;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.ConversationEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.popupwindow.MesageSetPopup;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bzcoder.mediapicker.SmartMediaPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's conversation screen (registered with RouteUtils by IMManager): the kit's conversation
 * (RouteUtils.TARGET_ID, RouteUtils.CONVERSATION_TYPE) under a title with the other user's name and
 * online state, with the card of the listing it was opened from. For a private chat the title's
 * right action opens the chat settings (MesageSetPopup: blacklist, pin, history, complaint). The image and camera plugins announce
 * themselves with ConversationEvent before they open the picker; the picked files are handed back
 * to that plugin to upload and send.
 */
public class ConversationActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;

    private String targetId;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String name;
    private ImagePlugin imagePlugin;
    private CameraPlugin cameraPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_conversation);
    }

    @Override
    protected void onInit() {
        targetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        String type = getIntent().getStringExtra(RouteUtils.CONVERSATION_TYPE);
        if (type != null) {
            try {
                conversationType = Conversation.ConversationType.valueOf(type);
            } catch (IllegalArgumentException ignored) {
            }
        }
        name = getIntent().getStringExtra(RouteUtils.TITLE);
        if (StringUtil.isEmpty(name) && targetId != null) {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (info != null) {
                name = info.getName();
            }
        }
        initTitleView();
        // After a re-creation the fragment manager has put the conversation back already.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ConversationFragmentEx())
                    .commit();
            insertListingCard();
        }
        queryOnline();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle(StringUtil.isEmpty(name) ? "" : name, R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            rlTitle.setTvRight("设置", R.color.black_txt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppGlobal.isLogin()) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    new XPopup.Builder(activity)
                            .asCustom(new MesageSetPopup(activity, targetId))
                            .show();
                }
            });
        }
    }

    /**
     * Opened from a listing's chat button (BaseDetailActivity.isChatStatus hands over details, type and
     * modualsId): the listing's card goes into the conversation, not sent yet, so that the module message
     * provider shows it with its send and close buttons.
     */
    private void insertListingCard() {
        Serializable details = getIntent().getSerializableExtra("details");
        String type = getIntent().getStringExtra("type");
        if (!(details instanceof Details) || StringUtil.isEmpty(type) || StringUtil.isEmpty(targetId)) {
            return;
        }
        ModuleMessage card = ModuleMessage.obtain(type, GsonUtil.getGsonInstance().toJson(details),
                getIntent().getStringExtra("modualsId"), "1");
        RongIMClient.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENT, card, null);
    }

    /**
     * Adds the other user's online state to the title of a private chat.
     */
    private void queryOnline() {
        if (conversationType != Conversation.ConversationType.PRIVATE || StringUtil.isEmpty(targetId)) {
            return;
        }
        OkUtil.getRequestResult(ApiConstant.RYUN_GET_USER_ONLINE_STATUS + targetId, this, new HashMap<String, String>(), new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                RongyunUserOnline online = GsonUtil.getGsonInstance().fromJson(result, RongyunUserOnline.class);
                if (isFinishing() || rlTitle == null) {
                    return;
                }
                String state = online != null && online.isData() ? "(在线)" : "(离线)";
                rlTitle.setTitle((StringUtil.isEmpty(name) ? "" : name) + state, R.color.black_txt);
            }

            @Override
            public void onError(String msg, String code) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationEvent(ConversationEvent event) {
        // The plugins post their msg as the kind of pick they start.
        if (ConversationEvent.SEND_IMAGE.equals(event.getMsg()) && event.getImagePlugin() != null) {
            imagePlugin = event.getImagePlugin();
            cameraPlugin = null;
        } else if (ConversationEvent.SEND_CAMERA.equals(event.getMsg()) && event.getCameraPlugin() != null) {
            cameraPlugin = event.getCameraPlugin();
            imagePlugin = null;
        }
    }

    /**
     * The picker's answer (it was started from the conversation fragment): videos are sent one by
     * one, images together, by the plugin that opened the picker.
     */
    void onPickerResult(int requestCode, int resultCode, @Nullable Intent data) {
        List<String> paths = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
        if (paths == null || paths.isEmpty() || (imagePlugin == null && cameraPlugin == null)) {
            return;
        }
        List<Image> images = new ArrayList<>();
        for (String path : paths) {
            String fileType = SmartMediaPicker.getFileType(path);
            if (fileType != null && fileType.contains("video")) {
                if (imagePlugin != null) {
                    imagePlugin.uploadVideo(path);
                } else {
                    cameraPlugin.uploadVideo(path);
                }
            } else {
                Image image = new Image();
                image.setPath(path);
                images.add(image);
            }
        }
        if (!images.isEmpty()) {
            if (imagePlugin != null) {
                imagePlugin.uploadImg(images);
            } else {
                cameraPlugin.uploadImg(images);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The kit's conversation, handing activity results (the plugins' picker) to this screen.
     */
    public static class ConversationFragmentEx extends ConversationFragment {

        public ConversationFragmentEx() {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            FragmentActivity host = getActivity();
            if (host instanceof ConversationActivity) {
                ((ConversationActivity) host).onPickerResult(requestCode, resultCode, data);
            }
        }
    }
}
