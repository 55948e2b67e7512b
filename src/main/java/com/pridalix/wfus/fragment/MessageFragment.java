/*
 * onInit builds the summary list, attaches the chat-list child fragment and calls refresh. refresh
 * swaps the logged-in and logged-out panes, loads the summaries and updates the badge. Summaries
 * come from one MSG_HOME request whose reply is rebuilt into four rows in a fixed order, each
 * tagged in modulesCode so a tap can route to the right list screen. EventBus is registered in
 * onCreate and unregistered in onDestroy, so events can arrive while the view is gone. Login
 * changes, explicit refresh requests and message notices re-run refresh or just the summary query.
 */
package com.pridalix.wfus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.activity.message.BoundMsgListActivity;
import com.pridalix.wfus.activity.message.CommentListActivity;
import com.pridalix.wfus.activity.message.MessageNotifySetActivity;
import com.pridalix.wfus.activity.message.MsgScoreAndSystemListActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.MessageHomeAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseFragment;
import com.pridalix.wfus.been.MessageNotifyBean;
import com.pridalix.wfus.been.Msg;
import com.pridalix.wfus.been.MsgHome;
import com.pridalix.wfus.chat.ConversationListFragmentEx;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.MsgFragmentEvent;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.view.popupwindow.OpenNotifyPopup;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息 tab of MainActivity: the message centre's summaries from MSG_HOME (comments and @,
 * binding orders, score changes, system messages; each with its unread count) above the chat
 * list. The tab's badge shows the unread count of the chats. A logged-out user sees a login
 * prompt instead.
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.recycler_msg)
    RecyclerView recyclerMsg;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_not_login)
    LinearLayout llNotLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * The same list object is handed to the adapter and is cleared and refilled in place. A click
     * position therefore indexes straight into it.
     */
    private final List<Msg> dataMsg = new ArrayList<>();
    private MessageHomeAdapter adapterMsg;

    @Override
    protected int getContentView() {
        return R.layout.fragment_message;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering the same subscriber twice makes EventBus throw, so a recreated onCreate
        // checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onInit() {
        adapterMsg = new MessageHomeAdapter(R.layout.item_message_home, dataMsg);
        recyclerMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerMsg.setNestedScrollingEnabled(false);
        recyclerMsg.setAdapter(adapterMsg);
        adapterMsg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a second tap arriving too soon, so one tap cannot open two list screens.
                if (ClickUtil.isFastDoubleClick()) return;
                openRow(dataMsg.get(position));
            }
        });
        // After the activity is recreated, the child fragment manager restores the chat list
        // itself; adding another one would stack a second instance in fl_conversation.
        // commitAllowingStateLoss lets the transaction run even after the state has been saved.
        if (getChildFragmentManager().findFragmentById(R.id.fl_conversation) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_conversation, new ConversationListFragmentEx())
                    .commitAllowingStateLoss();
        }
        // refresh needs the adapter created above, because the logged-out branch calls
        // notifyDataSetChanged on it.
        refresh();
        askNotify();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity shows and hides the tabs; coming back to this one reloads it.
        if (!hidden) {
            refresh();
        }
    }

    @OnClick({R.id.iv_set, R.id.btn_login})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_set://消息通知设置
                // Logged-out users are sent to login instead of the settings screen.
                if (AppGlobal.isLogin()) {
                    startActivity(MessageNotifySetActivity.class, null);
                } else {
                    startActivity(LoginActivity.class, null);
                }
                break;
            case R.id.btn_login:
                startActivity(LoginActivity.class, null);
                break;
        }
    }

    private void refresh() {
        // The subscriber outlives the view, because registration spans onCreate to onDestroy. An
        // event arriving before binding or after unbind would otherwise hit null views.
        if (llContent == null) {
            return;
        }
        boolean login = AppGlobal.isLogin();
        llContent.setVisibility(login ? View.VISIBLE : View.GONE);
        llNotLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        // On logout the rows are emptied, so the previous user's summaries and counts do not stay
        // on screen.
        if (login) {
            queryMsgHome();
        } else {
            dataMsg.clear();
            adapterMsg.notifyDataSetChanged();
        }
        // setNotReadCount also queries the summaries when the fragment is added and visible, so a
        // visible logged-in refresh reaches queryMsgHome from both places.
        setNotReadCount();
    }

    /**
     * Puts the chats' unread count on the tab's badge, and reloads the summaries.
     */
    public void setNotReadCount() {
        // With nobody logged in, the badge is reset to 0 and no chat client call is made.
        if (!AppGlobal.isLogin()) {
            setBadge(0);
            return;
        }
        // The count arrives asynchronously. On error the callback does nothing, so the badge keeps
        // its previous number.
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                setBadge(integer == null ? 0 : integer);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // Summaries are only reloaded while the fragment is attached and its tab is the one shown.
        if (isAdded() && !isHidden()) {
            queryMsgHome();
        }
    }

    private void setBadge(int count) {
        // instanceof is false for a null activity, so a detached fragment or another host leaves
        // the badge untouched.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setBadgeView(count);
        }
    }

    /**
     * 消息首页: the four summaries with their unread counts.
     */
    private void queryMsgHome() {
        // A logged-out user has no id to put in the URL, so the request is skipped.
        if (!AppGlobal.isLogin()) {
            return;
        }
        // The user id is appended directly to MSG_HOME, and the reply's data string is parsed a
        // second time into MsgHome.
        OkUtil.getRequets(ApiConstant.MSG_HOME + AppGlobal.getUser().getId(), this, null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                MsgHome msgHome = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<MsgHome>>() {
                });
                // The reply can land after the fragment has left or before onInit ran; a failed
                // parse also returns null. In these cases the current rows are kept.
                if (msgHome == null || adapterMsg == null || !isAdded()) {
                    return;
                }
                // Exactly four rows are always rebuilt, in the order comments, work notices,
                // score, system, because addRow fills in a missing summary instead of skipping it.
                dataMsg.clear();
                addRow(msgHome.getCommentAndAt(), "评论和@", R.mipmap.icon_xx_pl, ROW_COMMENT);
                addRow(msgHome.getBindingMsg(), "工作通知", R.mipmap.icon_xx_gztz, ROW_BINDING);
                addRow(msgHome.getScoreChangeMsg(), "积分变动", R.mipmap.icon_xx_jfbd, ROW_SCORE);
                addRow(msgHome.getSystemMsg(), "系统消息", R.mipmap.icon_xx_xtxx, ROW_SYSTEM);
                adapterMsg.setDataList(dataMsg);
            }
        });
    }

    /**
     * Row tags written into modulesCode by addRow and compared by openRow; changing one requires
     * changing both uses.
     */
    private static final String ROW_COMMENT = "comment";
    private static final String ROW_BINDING = "binding";
    private static final String ROW_SCORE = "score";
    private static final String ROW_SYSTEM = "system";

    /**
     * One summary row; the row kind is kept in modulesCode for the tap. The unread count must be
     * a number for the adapter's badge.
     */
    private void addRow(Msg msg, String title, int icon, String kind) {
        // A missing summary still becomes a row, using the default title and icon and an unread
        // count of "0".
        if (msg == null) {
            msg = new Msg();
        }
        if (StringUtil.isEmpty(msg.getTitle())) {
            msg.setTitle(title);
        }
        // With no server icon, the icon string is cleared to null and the bundled mipmap id passed
        // in is set instead.
        if (StringUtil.isEmpty(msg.getIcon())) {
            msg.setIcon(null);
            msg.setIconId(icon);
        }
        // parseInt throws NumberFormatException for null, "" or text such as "3+" or " 7", and
        // each of these becomes "0"; "7" is kept as is.
        try {
            Integer.parseInt(msg.getUnread());
        } catch (NumberFormatException e) {
            msg.setUnread("0");
        }
        // Set last, overwriting any modulesCode from the server, because openRow routes on this
        // value alone.
        msg.setModulesCode(kind);
        dataMsg.add(msg);
    }

    private void openRow(Msg msg) {
        // Checked again at tap time, because the login state may have changed since the rows were
        // built.
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class, null);
            return;
        }
        String kind = msg.getModulesCode();
        if (ROW_COMMENT.equals(kind)) {
            startActivity(CommentListActivity.class, null);
        } else if (ROW_BINDING.equals(kind)) {
            startActivity(BoundMsgListActivity.class, null);
        } else {
            startActivity(MsgScoreAndSystemListActivity.class, null);
        }
    }

    /**
     * Once, when notifications are off, asks the user to allow them.
     */
    private void askNotify() {
        // Nothing is shown without an activity or when notifications are already on. A stored
        // value of "0" under the popup's tag also stops it; when no value is stored, the default
        // "" lets the popup show.
        if (getActivity() == null || AppUtil.isNotificationEnabled(getActivity())
                || "0".equals(Hawk.get(OpenNotifyPopup.MESSAGE_POPUP_OPEN_TAG, ""))) {
            return;
        }
        new XPopup.Builder(getActivity()).asCustom(new OpenNotifyPopup(getActivity())).show();
    }

    /**
     * MAIN delivery is needed because every handler here touches views or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(MsgFragmentEvent event) {
        if ("refresh".equals(event.getCode())) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(MyFragmentEvent event) {
        // Both login and logout need a full refresh to swap the visible pane and the badge.
        if ("login".equals(event.getCode()) || "out".equals(event.getCode())) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(MessageNotifyBean bean) {
        // Only these two notice kinds reload the summaries. The badge is not updated here.
        if (MessageNotifyBean.MESSAGE.equals(bean.getNOTICE()) || MessageNotifyBean.MESSAGE_UPDATE.equals(bean.getNOTICE())) {
            if (isAdded() && !isHidden()) {
                queryMsgHome();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not in onDestroyView, pairs with onCreate; this is why refresh
        // guards against null views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
