/*
 * Shows WarningMessage items as a centred notice with no portrait or bubble, using
 * item_message_warning as inflated. A tap builds a complaint page URL from the conversation's
 * target id and the id of the user from AppGlobal.getUser(), then opens it on the activity from
 * ActivityStackManager.getCurrentActivity(). The summary is a fixed label.
 */
package com.pridalix.wfus.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.chat.message.WarningMessage;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.utils.WfUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

//自定义消息界面
public class WarningMessageItemProvider extends BaseMessageItemProvider<WarningMessage> {

    {
        mConfig.showSummaryWithName = false; // 是否显示名字
        mConfig.showContentBubble = false;
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_warning, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Nothing is bound, so the layout's own content is the whole notice.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, WarningMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

    }

    /**
     * Example: target id u42 and user id 7 give WEB_COMPLAIN +
     * "?modualsID=0&dimfield=u42&userId=7&detail=0&moduals=5"; the other parameters are fixed. The
     * activity comes from the stack manager, not from the holder's context.
     */
    @Override
    protected boolean onItemClick(ViewHolder parentHolder, WarningMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // 打开投诉页面
        WfUtil.toMyWeb(ActivityStackManager.getInstance().getCurrentActivity(),ApiConstant.WEB_COMPLAIN + "?modualsID=0&dimfield="+ uiMessage.getTargetId()+"&userId="+AppGlobal.getUser().getId()+"&detail=0&moduals=5");
        // The tap is always handled.
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof WarningMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, WarningMessage data) {
        return new SpannableString("[提醒]");
    }
}
