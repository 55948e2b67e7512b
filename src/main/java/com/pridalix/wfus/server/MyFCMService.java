/*
 * Handles Firebase Cloud Messaging callbacks. An incoming message with a notification part is
 * shown as a system notification, and tapping it opens MainActivity with pagePosition 2. Messages
 * that carry only data are logged and nothing more. When Firebase issues a new registration token,
 * it is stored in AppGlobal, and if AppGlobal holds a user with an id, the user id and token are
 * posted to the server.
 */
package com.pridalix.wfus.server;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

//谷歌消息推送服务
public class MyFCMService extends FirebaseMessagingService {

    private static final String TAG = "MyFCMService";

    public MyFCMService() {
        LogUtil.i("google-->MyFCMService new");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtil.i("google-->onMessageReceived  From: " + remoteMessage.getFrom());
        // Data payloads are only logged; nothing else handles them.
        if (remoteMessage.getData().size() > 0) {
            LogUtil.i("google-->onMessageReceived-->Message data payload: " + remoteMessage.getData());
        }

        // Only the notification part leads to a visible notification, using its body and title.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "google-->onMessageReceived-->Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getBody(),remoteMessage.getNotification().getTitle());
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification( String messageBody,String title) {
        LogUtil.i("google-->sendNotification" + messageBody + "--"+title);
        // An empty title falls back to a fixed default, so the notification never shows a blank
        // title.
        if (StringUtil.isEmpty(title)){
            title = "华人168";
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Every message uses channel "1" and, below, notification id 1, so each new notification
        // replaces the previous one instead of stacking.
        String channelId = "1";
        //8.0适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity receives pagePosition 2. CLEAR_TOP brings an existing MainActivity forward
        // by clearing the activities above it.
        intent.putExtra("pagePosition", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the PendingIntent fire once, and FLAG_IMMUTABLE sets the mutability
        // that Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        notificationManager.notify(1, builder.build());
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtil.i("google-->onNewToken");
        // The token is stored before the upload because queryDataGoogleToken reads it back from
        // AppGlobal.
        AppGlobal.setTokenGoogle(token);
        queryDataGoogleToken();
    }

    protected void queryDataGoogleToken() {
        User user = AppGlobal.getUser();
        // Without a user, a user id or a token no request is sent; a token that arrives before a
        // user exists stays in AppGlobal.
        if (user == null || StringUtil.isEmpty(user.getId()) || StringUtil.isEmpty(AppGlobal.getTokenGoogle())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The body is JSON holding userId and equipmentToken.
        map.put("userId","" + user.getId());
        map.put("equipmentToken", AppGlobal.getTokenGoogle());
        String json = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.GOOGLE_TOKEN, "上传推送token", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The result of parseNet2 is not used here.
                ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }


}
