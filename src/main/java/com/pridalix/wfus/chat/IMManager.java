/*
 * Sets up the app's instant-messaging layer on the io.rong IM kit and reacts to what arrives
 * through it. init configures push and server, registers the custom message types with their view
 * providers, then installs the user-info provider, the conversation and conversation-list
 * behaviour, the notification interceptor, the connection listener and finally the receive
 * listener. After login, initRyToken connects with the stored token and records the outcome in
 * AppGlobal flags, which isChatStatus and conversation clicks read to decide whether to reconnect.
 * Incoming SYSTEM messages are routed by object name: dialog messages become popups over the
 * current activity, inform messages post unread counts on EventBus, and news messages raise a
 * local notification.
 */
package com.pridalix.wfus.chat;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.JobWantedActivity;
import com.pridalix.wfus.activity.Lockjob.workbinding.EditWorkCodeActivity;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.activity.approve.ApproveActivity;
import com.pridalix.wfus.activity.approve.ApproveAlreadyActivity;
import com.pridalix.wfus.activity.message.BoundMsgListActivity;
import com.pridalix.wfus.activity.message.CommentListActivity;
import com.pridalix.wfus.activity.message.MsgScoreAndSystemListActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.activity.news.NewsDetailActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.been.MessageNotifyBean;
import com.pridalix.wfus.been.NewsMessageIdBean;
import com.pridalix.wfus.been.NotifyMsgBean;
import com.pridalix.wfus.been.PopupCouponBean;
import com.pridalix.wfus.chat.message.CalmMsg;
import com.pridalix.wfus.chat.message.CommentsMessage;
import com.pridalix.wfus.chat.message.DialogMsg;
import com.pridalix.wfus.chat.message.ImageAndVideoMessage;
import com.pridalix.wfus.chat.message.InformAssistantMessage;
import com.pridalix.wfus.chat.message.ModuleMessage;
import com.pridalix.wfus.chat.message.NewsMsg;
import com.pridalix.wfus.chat.message.ResumeMessage;
import com.pridalix.wfus.chat.message.WarningMessage;
import com.pridalix.wfus.chat.message.WorkOrderMessage;
import com.pridalix.wfus.chat.provider.CalmMessageProvider;
import com.pridalix.wfus.chat.provider.CommentsMessageProvider;
import com.pridalix.wfus.chat.provider.CustomTextMessageItemProvider;
import com.pridalix.wfus.chat.provider.DialogMessageProvider;
import com.pridalix.wfus.chat.provider.ImageMessageItemProvider;
import com.pridalix.wfus.chat.provider.InformAssistantMessageProvider;
import com.pridalix.wfus.chat.provider.ModuleMessageItemProvider;
import com.pridalix.wfus.chat.provider.NewsMessageProvider;
import com.pridalix.wfus.chat.provider.ResumeMessageItemProvider;
import com.pridalix.wfus.chat.provider.WarningMessageItemProvider;
import com.pridalix.wfus.chat.provider.WorkOrderMessageProvider;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.RongYunLoginEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.view.popupwindow.ApproveMsgPopup;
import com.pridalix.wfus.view.popupwindow.CouponPopup;
import com.pridalix.wfus.view.popupwindow.MesageSetPopup;
import com.pridalix.wfus.view.popupwindow.MessageDisplayPopup;
import com.pridalix.wfus.view.popupwindow.MessageJobDisplayPopup;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton. The context field stays null until init(Application) runs, and both
 * sendNotify and the notification interceptor build intents from it, so init must come first.
 */
public class IMManager {
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an activity reference.
     */
    private Context context;
    public static final String rongyun_key_test = "YOUR_RONGYUN_TEST_APP_KEY";
    public static final String rongyun_key = "YOUR_RONGYUN_APP_KEY";
    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile IMManager instance;
    /**
     * WF168_PL and WF168_GZ are the target ids cleared when comment or work-order conversations
     * are clicked; WF168_TZ has the same value as the literal filtered out of the conversation
     * list.
     */
    public static final String WF168_TZ = "wf168_tz";
    public static final String WF168_PL = "wf168_pl";
    public static final String WF168_GZ = "wf168_gz";
    /**
     * Reset to false on every connection status change and set true only for
     * KICKED_OFFLINE_BY_OTHER_CLIENT; a conversation click that finds it true calls initRyToken to
     * reconnect.
     */
    private boolean isConnectStatuRongYun=false;


    private IMManager() {
    }

    public static IMManager getInstance() {
        // The first null check skips the lock once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    public void init(Application context) {
        // Stores the application context, not the argument itself, so a caller passing a subclass
        // still leaves a process-scoped context here.
        this.context = context.getApplicationContext();

        // Push configuration and server info are set before IMCenter.init further down, as the
        // comment on setServerInfo asks.
        initPush();
        // An empty navigation host here would throw IllegalArgumentException before the SDK is
        // initialised at all.
        setServerInfo("navsg01.cn.ronghub.com", "upload.qiniup.com");

        //初始化IM SDK
        initRongIM(context);
        // Registers the custom types right after the SDK is initialised; the casts to DialogMsg,
        // CalmMsg and NewsMsg in the receive listener and the interceptor depend on messages being
        // decoded into these classes.
        initMessageAndTemplate();
        //初始化拓展模块
        initExtensionModules(context);

        //设置用户信息提供者。 如果不设置 Rong IMLib SDK 本地就没有用户信息显示，所有消息的用户信息都会空。
        RongUserInfoManager.getInstance().setUserInfoProvider(new UserInfoProvider(), true);
        initConversation();
        initNotify();
        initConnectStateChangeListener();
        initConversationList();

        // The receive listener is attached last, after every type, provider and config it relies
        // on is in place.
        initOnReceiveMessage();
    }

    /**
     * 初始化推送渠道
     */
    private void initPush() {
        // The built config is handed to the push client before IMCenter.init runs in init.
        PushConfig config = new PushConfig.Builder()
                .enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
                .build();
        RongPushClient.setPushConfig(config);
    }

    /**
     * 先初始化服务器端信息。SDK 会优先从指定的服务器中获取导航，否则使用我们的默认服务器。
     *
     * @param naviServer
     * @param uploadServer
     */
    public static void setServerInfo(String naviServer, String uploadServer) {
        // TextUtils.isEmpty covers both null and "", so either throws; uploadServer is not checked
        // and is passed on as given.
        if (TextUtils.isEmpty(naviServer)) {
            throw new IllegalArgumentException("naviServer should not be null.");
        }

        RongIMClient.setServerInfo(naviServer, uploadServer);

    }

    /**
     * Each custom MessageContent class is registered with the client so incoming payloads can be
     * decoded, and each gets a provider so the conversation screen can render it; ten types are
     * registered and ten matching providers are added.
     */
    private void initMessageAndTemplate() {
        List<Class<? extends MessageContent>> myMessages = new ArrayList<>();
        myMessages.add(CalmMsg.class);
        myMessages.add(NewsMsg.class);
        myMessages.add(DialogMsg.class);
        myMessages.add(ImageAndVideoMessage.class);
        myMessages.add(WarningMessage.class);
        myMessages.add(ModuleMessage.class);
        myMessages.add(CommentsMessage.class);
        myMessages.add(InformAssistantMessage.class);
        myMessages.add(ResumeMessage.class);
        myMessages.add(WorkOrderMessage.class);

        RongIMClient.registerMessageType(myMessages);
        RongConfigCenter.conversationConfig().addMessageProvider(new CalmMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new NewsMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new DialogMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ImageMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new WarningMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ModuleMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ResumeMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new CommentsMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new InformAssistantMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new WorkOrderMessageProvider());

        // Swaps the kit's default text-message renderer, so plain text messages are drawn by
        // CustomTextMessageItemProvider instead.
        RongConfigCenter.conversationConfig().replaceMessageProvider(TextMessageItemProvider.class, new CustomTextMessageItemProvider());
    }

    private void initRongIM(Application context) {
        /**
         * 建议启动子线程执行 IMCenter 初始化。
         * 如果您的应用使用多进程（包括ush 进程），请注意 init method 和 setting method 放在各个子进程中执行。
         * 因为您可能会在 push 进程中接收消息并进行处理，如果不在该进程中调用 init 的话可能会收不到消息。
         */
        IMCenter.init(context, ApiConstant.getRongYunKey(), true);
    }

    /**
     * Connects the IM client with the token kept in AppGlobal; with a null or blank token it
     * returns without doing anything. Called after login, from conversation clicks after a
     * kick-off, and from isChatStatus when AppGlobal says the client is not connected.
     */
    public void initRyToken() {

        if (StringUtils.isBlank(AppGlobal.getTokenRyun())) {
            return;
        }
        // The voice message quality is set before connecting so it already applies to the first
        // session.
        RongIM.getInstance().setVoiceMessageType(IMCenter.VoiceMessageType.HighQuality);
        RongIMClient.connect(AppGlobal.getTokenRyun(), new RongIMClient.ConnectCallback() {

            @Override
            public void onSuccess(String userRongYun) {
                // These AppGlobal values are shared state: isChatStatus reads isConnectRongYun to
                // decide whether to reconnect, and connectRongYunCode holds 200 here or 31009
                // after the failure cases below.
                AppGlobal.isConnectRongYun = true;
                AppGlobal.connectRongYunCode = 200;
                AppGlobal.userRongYun = userRongYun;
                // Asks the server to show message details in push notifications; both outcomes are
                // ignored, so a failure leaves the server default in place.
                RongIMClient.getInstance().setPushContentShowStatus(true, new RongIMClient.OperationCallback() {

                    @Override
                    public void onSuccess() {//设置推送消息展示详细信息成功
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
                // The SYSTEM conversation "wf168" is cleared on login and again on every message
                // from it in the receive listener, and the list filter hides it, so it never
                // builds up an unread badge.
                RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "wf168", new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });

                // Subscribers get "200" as the code, the same value just stored in
                // connectRongYunCode.
                EventBus.getDefault().post(new RongYunLoginEvent("200", "登录成功"));
            }

            /**
             * 连接融云失败
             *
             * @param errorCode 错误码，可到官网 查看错误码对应的注释
             */
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // Only code 31009 changes state; any other connection error leaves
                // isConnectRongYun and connectRongYunCode at their previous values.
                if (errorCode.getValue() == 31009) {//连接融云失败31009
                    AppGlobal.isConnectRongYun = false;
                    AppGlobal.connectRongYunCode = 31009;
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }
        });
    }

    private void initOnReceiveMessage() {
        // The callback returns true on exactly two paths, an InformMsg whose type is "1" and a
        // NewsMsg; every other path falls through to false.
        IMCenter.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {

                // Non-SYSTEM messages, such as private chats, only trigger a MESSAGE_UPDATE event
                // at the else branch below.
                if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {

                    LogUtil.i("longyun--message-->onSuccess-````````->" + message.getContent());

                    // Each message from "wf168" immediately clears that conversation's unread
                    // count; the result of the clear is ignored.
                    if (message.getTargetId().equals("wf168")){
                    RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "wf168", new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    }
                    // 如果是DialogMsg 消息，
                    if (message.getObjectName().equals("RC:DialogMsg")) {
                        // The cast relies on messages with this object name being registered as
                        // DialogMsg in initMessageAndTemplate.
                        DialogMsg dialogMsg = (DialogMsg) message.getContent();

                        // The popup is built one second later against whichever activity is
                        // current at that moment, not the one showing when the message arrived;
                        // the Handler uses the Looper of the thread that creates it.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                LogUtil.i("DialogMsg-->onSuccess-````````->" + message.getContent());

                                MessageDisplayPopup messagePopup;
                                MessageJobDisplayPopup messageJobDisplayPopup;
                                CouponPopup couponPopup;
                                // skipPage chooses the popup: "2" or "3" gives the approval popup,
                                // "1" or "5" the job popup, "6" the coupon popup, and anything
                                // else, "4" included, the generic popup. For example "3" opens
                                // ApproveAlreadyActivity on click, while "2" opens
                                // ApproveActivity.
                                if (dialogMsg.getSkipPage().equals("3") || dialogMsg.getSkipPage().equals("2")) {
                                    ApproveMsgPopup approveMsgPopup = new ApproveMsgPopup(ActivityStackManager.getInstance().getCurrentActivity(), dialogMsg);
                                    approveMsgPopup.setOnPopupItemClickListener(new ApproveMsgPopup.OnPopupItemClickListener() {
                                        @Override
                                        public void onItemClick(View v) {
                                            if (dialogMsg.getSkipPage().equals("3")) {
                                                ActivityStackManager.getInstance().getCurrentActivity().startActivity(new Intent(ActivityStackManager.getInstance().getCurrentActivity(), ApproveAlreadyActivity.class), null);
                                            } else {
                                                ActivityStackManager.getInstance().getCurrentActivity().startActivity(new Intent(ActivityStackManager.getInstance().getCurrentActivity(), ApproveActivity.class), null);
                                            }
                                        }
                                    });

                                    // isDestroyOnDismiss(true) discards the popup when it closes,
                                    // so each message gets a freshly built one.
                                    new XPopup.Builder(ActivityStackManager.getInstance().getCurrentActivity()).isDestroyOnDismiss(true)
                                            .asCustom(approveMsgPopup).show();
                                } else if (dialogMsg.getSkipPage().equals("5") || dialogMsg.getSkipPage().equals("1")) {
                                    // For skipPage "1" and "5" the extra holds one NotifyMsgBean
                                    // object; its isBoss and id are forwarded to JobWantedActivity
                                    // when the popup is clicked.
                                    NotifyMsgBean msg=GsonUtil.getGsonInstance().fromJson(dialogMsg.getExtra(),NotifyMsgBean.class);
                                    messageJobDisplayPopup = new MessageJobDisplayPopup(ActivityStackManager.getInstance().getCurrentActivity(), dialogMsg,msg);
                                    messageJobDisplayPopup.setOnPopupItemClickListener(new MessageJobDisplayPopup.OnPopupItemClickListener() {
                                        @Override
                                        public void onItemClick(View v) {
                                            Intent intent=new Intent(ActivityStackManager.getInstance().getCurrentActivity(),JobWantedActivity.class);
                                            intent.putExtra("isBoss",msg.getIsBoss());
                                            intent.putExtra("id",msg.getId());
                                            ActivityStackManager.getInstance().getCurrentActivity().startActivity(intent);
                                        }
                                    });

                                    new XPopup.Builder(ActivityStackManager.getInstance().getCurrentActivity()).isDestroyOnDismiss(true)
                                            .asCustom(messageJobDisplayPopup).show();
                                } else if (dialogMsg.getSkipPage().equals("6")) {
                                    // The anonymous TypeToken subclass keeps the generic type
                                    // List<PopupCouponBean> at runtime; passing List.class alone
                                    // would make Gson produce a list of maps.
                                    Type founderType = new TypeToken<List<PopupCouponBean>>() {
                                    }.getType();
                                    List<PopupCouponBean> couponBean = GsonUtil.getGsonInstance().fromJson(dialogMsg.getExtra(), founderType);
                                    couponPopup = new CouponPopup(ActivityStackManager.getInstance().getCurrentActivity(), couponBean);

                                    new XPopup.Builder(ActivityStackManager.getInstance().getCurrentActivity()).isDestroyOnDismiss(true)
                                            .asCustom(couponPopup).show();
                                } else {
                                    messagePopup = new MessageDisplayPopup(ActivityStackManager.getInstance().getCurrentActivity(), dialogMsg);
                                    messagePopup.setOnPopupItemClickListener(new MesageSetPopup.OnPopupItemClickListener() {
                                        @Override
                                        public void onItemClick(View v) {
                                            // Only skipPage "4" does anything on click; for other
                                            // unmatched values the generic popup just shows the
                                            // message.
                                            if (dialogMsg.getSkipPage().equals("4")) {
                                                Intent intent = new Intent();
                                                intent.setClass(ActivityStackManager.getInstance().getCurrentActivity(), EditWorkCodeActivity.class);
                                                intent.putExtra("visableType", 1);
                                                intent.putExtra("lockCode", "");
                                                ActivityStackManager.getInstance().getCurrentActivity().startActivity(intent);
                                            }
                                        }
                                    });

                                    new XPopup.Builder(ActivityStackManager.getInstance().getCurrentActivity()).isDestroyOnDismiss(true)
                                            .asCustom(messagePopup).show();
                                }

                            }
                        }, 1000);

                    } else if (message.getObjectName().equals("RC:InformMsg")) {
                        // 如果是InformMsg 消息，type 为 1 时是互动消息
                        CalmMsg msg = (CalmMsg) message.getContent();
                        // Type "1" posts a COMMUNITY count and returns true; any other type, null
                        // included, posts a MESSAGE count and falls through to false. Both copy
                        // the content into the message's extra first. For example, type "2" with
                        // number 5 posts MESSAGE with 5.
                        if ("1".equals(msg.getType())) {
                            MessageNotifyBean notify = new MessageNotifyBean(MessageNotifyBean.COMMUNITY, msg.getNumber());
                            EventBus.getDefault().post(notify);
                            message.setExtra(msg.getContent());
                            return true;
                        } else {
                            MessageNotifyBean notify = new MessageNotifyBean(MessageNotifyBean.MESSAGE, msg.getNumber());
                            EventBus.getDefault().post(notify);
                            message.setExtra(msg.getContent());
                        }
                    } else if (message.getObjectName().equals("RC:NewsMsg")) {
                        // 如果是NewsMsg 消息,就发送一个通知
                        NewsMsg newsMsg = (NewsMsg) message.getContent();
                        // News messages get a local notification built by sendNotify, and the
                        // listener returns true for them.
                        sendNotify(newsMsg);
                        return true;
                    } else {
                        //通知更新未读消息数
                        MessageNotifyBean notify = new MessageNotifyBean(MessageNotifyBean.MESSAGE_UPDATE);
                        // Other SYSTEM object names post MESSAGE_UPDATE with no count, so
                        // subscribers refresh unread totals themselves.
                        EventBus.getDefault().post(notify);
                    }

                } else {
                    MessageNotifyBean notify = new MessageNotifyBean(MessageNotifyBean.MESSAGE_UPDATE);
                    EventBus.getDefault().post(notify);
                }
                return false;
            }
        });
    }

    private void initExtensionModules(Context context) {
        // The context parameter is not used; the extension setup comes entirely from
        // MyExtensionConfig.
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());
    }

    //Interface to listen to the connection status
    private void initConnectStateChangeListener() {
        IMCenter.getInstance().addConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                // The flag is cleared on every change, so it stays true only until the next status
                // event after a kick-off.
                isConnectStatuRongYun=false;
                RongNotificationManager.getInstance().getNotificationQuietHours(null);
                if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                    isConnectStatuRongYun=true;

                } else if (connectionStatus.equals(ConnectionStatus.TOKEN_INCORRECT)) {
                    // token 错误时不做处理
                } else if (connectionStatus.equals(ConnectionStatus.CONN_USER_BLOCKED)) {
                    // A blocked user is recorded with the same two values the connect callback
                    // stores for error 31009.
                    AppGlobal.isConnectRongYun = false;
                    AppGlobal.connectRongYunCode = 31009;
                }
            }
        });
    }

    public void setTypingStatusListener(RongIMClient.TypingStatusListener listener) {
        // Passes the listener straight to the client; there is one static registration, so a later
        // call replaces what an earlier one set.
        RongIMClient.setTypingStatusListener(listener);
    }

    /**
     * 开启会话页面的新消息提醒和未读消息提醒
     */
    private void initConversation() {
        // 会话页面顶部新消息提醒的状态，默认false，不开启。
        // 新的消息过来会有悬浮提示，需要接收OnReceiveUnreadCountChangedListener
        RongIM.getInstance().enableNewComingMessageIcon(true);
        // 会话列表显示未读消息数目，默认false，不开启。
        RongIM.getInstance().enableUnreadMessageIcon(true);
    }

    private void initConversationList() {
        // The list configuration gains a custom provider, a replaced private-chat provider, custom
        // activities, a data filter and a click handler. All of this is set once during init.
        ProviderManager<BaseUiConversation> providerManager = RongConfigCenter.conversationListConfig().getProviderManager();
        //主要替换框架提供的type和provider的对应关系
        providerManager.addProvider(new CustomConversationProvider());
        // Private conversations in the list are rendered by CustomPrivateConversationProvider in
        // place of the kit's default provider.
        providerManager.replaceProvider(PrivateConversationProvider.class, new CustomPrivateConversationProvider());

        // Routes the kit's conversation and conversation-list screens to the app's own activities.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationListActivity, MyConversationListActivity.class);
        //设置数据提供过滤器，决定会话列表显示那些类型的会话，以及每种类型以哪种方式进行聚合
        RongConfigCenter.conversationListConfig().setDataProcessor(new DataProcessor<Conversation>() {
            @Override
            public Conversation.ConversationType[] supportedTypes() {
                //设置需要显示的会话类型
                Conversation.ConversationType[] conversationTypeArrays = new Conversation.ConversationType[2];
                conversationTypeArrays[0] = Conversation.ConversationType.PRIVATE;
                conversationTypeArrays[1] = Conversation.ConversationType.SYSTEM;
                return conversationTypeArrays;
            }

            @Override
            public List<Conversation> filtered(List<Conversation> data) {
                // Removes entries in place through the iterator, which avoids
                // ConcurrentModificationException, and returns the same list.
                Iterator<Conversation> iterator = data.iterator();
                while (iterator.hasNext()) {
                    Conversation conversation = iterator.next();
                    // Conversations with no object name are always dropped first.
                    if (StringUtils.isBlank(conversation.getObjectName())) {
                        iterator.remove();
                        // continue is needed after each removal: a second iterator.remove() on the
                        // same element would throw IllegalStateException.
                        continue;
                    }
                    if ((conversation.getConversationType().equals(Conversation.ConversationType.SYSTEM)
                            || conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE))) {
                        // "wf168_tz" is hidden for both PRIVATE and SYSTEM, whereas "wf168" is
                        // hidden only as SYSTEM. So a PRIVATE "wf168" conversation stays visible
                        // while a SYSTEM one is removed.
                        if (conversation.getTargetId().equals("wf168_tz")) {
                            iterator.remove();
                            continue;
                        }
                    }

                    if (conversation.getConversationType().equals(Conversation.ConversationType.SYSTEM)
                            && (conversation.getTargetId().equals("wf168"))) {
                        iterator.remove();
                    }
                }
                return data;
            }

            // Returning false for every type means no conversation type is collapsed into a single
            // aggregated row.
            @Override
            public boolean isGathered(Conversation.ConversationType type) {
                // 会话列表里系统类型消息是否折叠显示。
                return false;
            }
        });

        RongConfigCenter.conversationListConfig().setBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation uiConversation) {
                boolean isDoIntent = false;

                // A user who is not logged in is sent to LoginActivity before anything else, so
                // the later steps always run with a logged-in user.
                if (!AppGlobal.isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    isDoIntent = true;
                    return isDoIntent;
                }
                // Reconnects only after a KICKED_OFFLINE_BY_OTHER_CLIENT event, since that status
                // is the only one that sets the flag.
                if (isConnectStatuRongYun) {
                    initRyToken();
                }

                //跳转评论列表
                if (uiConversation.mCore.getObjectName().equals("RC:Comments@")) {
                    context.startActivity(new Intent(context, CommentListActivity.class));
                    RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, WF168_PL, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    isDoIntent = true;
                    //跳转绑定信息
                } else if (uiConversation.mCore.getObjectName().equals("RC:WorkOrder")) {
                    context.startActivity(new Intent(context, BoundMsgListActivity.class));
                    RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, WF168_GZ, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    isDoIntent = true;
                } else {
                    isDoIntent = false;
                }

                if (!isDoIntent) {
                    // For every other conversation the kit opens the chat, and isChatStatus runs
                    // alongside it, reconnecting if AppGlobal says the client is offline.
                    IMManager.getInstance().isChatStatus();
                }

                return isDoIntent;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation uiConversation) {
                return false;
            }

            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                return false;
            }
        });
    }

    public String getCurrentId() {
        // Returns the user id the client is connected as.
        return RongIMClient.getInstance().getCurrentUserId();
    }

    /**
     * Posts the logged-in user's id with modulesCode "home" to the status endpoint and ignores the
     * response body. It reconnects only on success and only when AppGlobal says the client is
     * offline; errors are swallowed. AppGlobal.getUser() must be non-null, which the click path
     * ensures by checking isLogin first.
     */
    public void isChatStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("targetUserId", AppGlobal.getUser().getId());
        params.put("modulesCode", "home");

        OkUtil.postRequestResult(ApiConstant.RONGYUN_GETSTATUS, "", params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String methedName) {
                LogUtil.d("OkGoUtil---------method " + "post" + "-------------------");

                if (!AppGlobal.isConnectRongYun) {
                    IMManager.getInstance().initRyToken();
                }
            }

            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public static void setSystemUser() {

        // Caches a UserInfo whose id and display name are both "wf168" and whose portrait is
        // parsed from an empty string, so that sender's conversations have a name to show.
        UserInfo userInfo = new UserInfo("wf168", "wf168", Uri.parse(""));
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    private void initNotify() {
        // The interceptor suppresses kit notifications for DialogMsg with skipPage "1" to "5".
        // Those messages are shown as in-app popups by the receive listener instead, while "6" and
        // any other value still produce a notification.
        RongConfigCenter.notificationConfig().setInterceptor(new NotificationConfig.Interceptor() {
            @Override
            public boolean isNotificationIntercepted(Message message) {
                //如果是DialogMsg 消息，达到通知拦截的目的
                boolean isreturn = false;
                if (message.getObjectName().equals("RC:DialogMsg")) {
                    DialogMsg dialogMsg = (DialogMsg) message.getContent();
                    // For example skipPage "4" returns true and no notification is shown, while
                    // "6", which also gets a coupon popup, returns false and is notified as well.
                    if (dialogMsg.getSkipPage().equals("5") || dialogMsg.getSkipPage().equals("1")
                            || dialogMsg.getSkipPage().equals("2") || dialogMsg.getSkipPage().equals("3") || dialogMsg.getSkipPage().equals("4")) {
                        isreturn = true;
                    }
                }
                return isreturn;
            }

            // Only SYSTEM messages are redirected; other conversation types keep the SDK's
            // PendingIntent. News redirects use the message id as request code, the others use 1,
            // all with FLAG_UPDATE_CURRENT. Extras are not part of a PendingIntent's identity, so
            // intents with the same request code and activity share one PendingIntent and carry
            // the latest extras.
            public PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent) {

                // The tapped message is read back from the intent's "message" extra.
                Message message = intent.getParcelableExtra("message");
                Intent targetIntent;
                if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
                    if (message.getObjectName() != null && StringUtils.equals("RC:NewsMsg", message.getObjectName())) {
                        // News taps read the article id from the content's extra JSON.
                        NewsMessageIdBean bean = GsonUtil.getGsonInstance().fromJson(((NewsMsg) message.getContent()).getExtra(), NewsMessageIdBean.class);
                        targetIntent = new Intent();
                        // FLAG_ACTIVITY_NEW_TASK is required because these activities are started
                        // from a notification tap, outside any existing activity task.
                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        targetIntent.putExtra("id", bean.getId());
                        targetIntent.setClass(context, NewsDetailActivity.class);
                        return PendingIntent.getActivity(context, message.getMessageId(), targetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else if (message.getObjectName() != null && message.getObjectName().equals("RC:WorkOrder")) {
                        targetIntent = new Intent(context, BoundMsgListActivity.class);
                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // FLAG_IMMUTABLE is required on Android 12 and later, which reject
                        // PendingIntents created without a mutability flag.
                        return PendingIntent.getActivity(context, 1, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else if (message.getObjectName() != null && message.getObjectName().equals("RC:InformAssistant")) {
                        targetIntent = new Intent(context, MsgScoreAndSystemListActivity.class);
                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        return PendingIntent.getActivity(context, 1, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        targetIntent = new Intent(context, MainActivity.class);
                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        targetIntent.putExtra("isMessage", true);
                        return PendingIntent.getActivity(context, 1, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    }
                } else {
                    return pendingIntent;
                }
            }

            public boolean isHighPriorityMessage(Message message) {
                // No message is treated as high priority.
                return false;
            }

            public NotificationChannel onRegisterChannel(NotificationChannel notificationChannel) {
                // The kit's channel is kept unchanged.
                return notificationChannel;
            }

        });
    }

    /**
     * Builds and shows a notification for a news message: the extra JSON yields the article id,
     * which NewsDetailActivity receives as "id". The title is the message's id and the text is its
     * content.
     */
    private void sendNotify(NewsMsg newsMsg) {
        NewsMessageIdBean messageBean = GsonUtil.getGsonInstance().fromJson(newsMsg.getExtra(), NewsMessageIdBean.class);
        Intent intent = new Intent();
        intent.putExtra("id", messageBean.getId());
        intent.setClass(context, NewsDetailActivity.class);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "mchannel";
            String CHANNEL_ONE_NAME = "通道1";
            // Creating a channel whose id already exists does not create a second one, so calling
            // this for every news message is harmless. IMPORTANCE_LOW shows the notification
            // without sound.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(context.getApplicationContext(), CHANNEL_ONE_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                    .setSmallIcon(R.mipmap.logo)
                    .setContentText(newsMsg.getContent())
                    .setContentTitle(newsMsg.getId()).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context.getApplicationContext(), 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Before Android O there is no channel and no large icon; only the small icon, text,
            // title and tap intent are set.
            notification = new Notification.Builder(context.getApplicationContext())
                    .setSmallIcon(R.mipmap.logo)
                    .setContentText(newsMsg.getContent())
                    .setContentTitle(newsMsg.getId()).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context.getApplicationContext(), 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build();
        }

        // Notification id 0 is fixed, so each news message replaces the previous news notification
        // instead of stacking.
        nm.notify(0, notification);
    }
}
