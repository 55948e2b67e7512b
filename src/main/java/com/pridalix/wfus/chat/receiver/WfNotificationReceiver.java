/*
 * Handles taps on push notifications. A tap on a system-conversation notification opens one of two
 * screens: the news detail screen, for an id carried as JSON in the push data, or the main screen
 * marked as a message entry when the push data is blank. Arrival is reported as unhandled, and
 * third-party push state changes go straight to the base receiver.
 */
package com.pridalix.wfus.chat.receiver;

import android.content.Context;
import android.content.Intent;

import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.activity.news.NewsDetailActivity;
import com.pridalix.wfus.been.NewNotifyIdBean;
import com.pridalix.wfus.utils.GsonUtil;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import org.apache.commons.lang3.StringUtils;

public class WfNotificationReceiver extends PushMessageReceiver {
    /**
     * 处理推送消息
     *
     * @param context           应用上下文
     * @param pushType          第三方推送平台
     * @param pushNotificationMessage 推送的消息内容
     * @return true，消息已被处理；false，消息未被处理
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {

        // Returning false reports the arrival as not handled by this receiver, so nothing custom
        // is done when a message arrives.
        return false;//返回false即可；
    }
    /**
     * 点击推送消息时执行
     *
     * @param context 应用上下文
     * @param pushType 第三方推送平台
     * @param pushNotificationMessage 推送的消息内容
     * @return true，消息已被处理；false，消息未被处理。
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Only system-conversation notifications are routed here; any other conversation type
        // falls through to the final return false.
        if (pushNotificationMessage.getConversationType().equals(RongPushClient.ConversationType.SYSTEM)) {//系统消息
            if (pushNotificationMessage.getPushData() != null && StringUtils.isNotBlank(pushNotificationMessage.getPushData())) {
                //跳转到内容详情
                NewNotifyIdBean bean = GsonUtil.getGsonInstance().fromJson(pushNotificationMessage.getPushData(), NewNotifyIdBean.class);
                // The id parsed from the push data JSON is passed to the detail screen as the "id"
                // extra.
                Intent intent = new Intent();
                // NEW_TASK is needed because the receiver's context is not an activity, and
                // Android requires this flag to start an activity from such a context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", bean.getId());
                intent.setClass(context, NewsDetailActivity.class);
                context.startActivity(intent);
                return true;
            } else {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Blank or missing push data lands here; the isMessage extra marks this launch for
                // MainActivity.
                intent.putExtra("isMessage", true);
                context.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
    }
}
