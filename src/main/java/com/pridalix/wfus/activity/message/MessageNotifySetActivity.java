/*
 * Shows two server-stored notification switches and saves each user change back. getRecordConfig
 * fills the switches at start; a user toggle posts the state of both switches as "1" or "0", and
 * the saved config in the reply is written back to the switches. showingConfig is raised around
 * these writes so the listeners do not post them again. A failed save reloads the config, and a
 * failed load hides the switches. The blacklist row opens FriendBlackListActivity.
 */
package com.pridalix.wfus.activity.message;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.MeaageConfigBean;
import com.pridalix.wfus.chat.FriendBlackListActivity;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.ItemSwitchSetView;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息通知设置
 */
public class MessageNotifySetActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_notify)
    CustomMenuLayout cmlNotify;
    @BindView(R.id.comments_view)
    ItemSwitchSetView commentsView;
    @BindView(R.id.integral_view)
    ItemSwitchSetView integralView;
    /** True while the switches are set to the server's settings, which is no change of the user's to post. */
    private boolean showingConfig;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_message_notify_set);
    }

    @Override
    protected void onInit() {
        initTitleView();
        cmlNotify.init(0, "微聊黑名单", "", "");
        // Either toggle by the user posts the current state of both switches, not just the one that changed.
        commentsView.setOnSwitchChangeListener(new ItemSwitchSetView.OnSwitchChangeListener() {
            @Override
            public void onCheckedChanged(Boolean isChecked) {
                if (!showingConfig) updateRecordConfig();
            }
        });
        integralView.setOnSwitchChangeListener(new ItemSwitchSetView.OnSwitchChangeListener() {
            @Override
            public void onCheckedChanged(Boolean isChecked) {
                if (!showingConfig) updateRecordConfig();
            }
        });
        // The load runs after the listeners are attached, which is why the writes in its callback
        // need the showingConfig guard.
        getRecordConfig();
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("消息设置", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    private void getRecordConfig() {
        HashMap<String, String> map = new HashMap<String, String>();
        OkUtil.getRequestResult(ApiConstant.MSG_GETRECORDCONFIG, this, map, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------通知设置");
                // The reply is parsed into MeaageConfigBean, and its data is read without a null
                // check.
                MeaageConfigBean messageBean = GsonUtil.getGsonInstance().fromJson(result, MeaageConfigBean.class);
                // While the flag is raised, any listener call caused by these two writes skips
                // updateRecordConfig, so loading never posts back.
                showingConfig = true;
                commentsView.setSwitchStatus(messageBean.getData().isCommentConfig());
                integralView.setSwitchStatus(messageBean.getData().isIntegralChangeConfig());
                // The flag is lowered right after, so later user taps post again.
                showingConfig = false;
            }

            // On error the switches are hidden, since they do not show the saved state.
            @Override
            public void onError(String error, String errmsg) {
                commentsView.setVisibility(View.GONE);
                integralView.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /***
     *  "commentConfig": 评论 "1" 开启 "0" 关闭
     * 	"integralChangeConfig": 积分变动 "1" 开启 "0" 关闭
     *
     *  */
    private void updateRecordConfig() {
        Map<String, String> map = new HashMap<>();
        // Comments on and points changes off give commentConfig "1" and integralChangeConfig "0".
        String commentState = commentsView.getSwitchStatus() ? "1" : "0";
        String integralChangeState = integralView.getSwitchStatus() ? "1" : "0";
        map.put("commentConfig", commentState);
        map.put("integralChangeConfig", integralChangeState);
        // Sent as a request body with no extra headers, by the POST_TYPE_BODY argument and the
        // null before it.
        OkUtil.postRequestResult(ApiConstant.MSG_UPDATERECORDCONFIG, this, map, null,
                ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil---------method post-------------------通知设置");
                        MeaageConfigBean messageBean = GsonUtil.getGsonInstance().fromJson(result, MeaageConfigBean.class);
                        showingConfig = true;
                        // The reply overwrites both switches, so they show what the server saved
                        // rather than what was tapped.
                        commentsView.setSwitchStatus(messageBean.getData().isCommentConfig());
                        integralView.setSwitchStatus(messageBean.getData().isIntegralChangeConfig());
                        showingConfig = false;
                    }

                    // On error the saved config is fetched again to reset the switches.
                    @Override
                    public void onError(String error, String errmsg) {
                        getRecordConfig();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Tapping the blacklist row opens its screen and does not touch the switch state.
     */
    @OnClick(R.id.cml_notify)
    public void onClick() {
        //微聊黑名单
        startActivity(FriendBlackListActivity.class);
    }
}
