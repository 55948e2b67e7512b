/*
 * Draws CalmMsg items in the chat message list. isMessageViewType claims the message,
 * onCreateMessageContentViewHolder inflates the shared item_message_warning layout, and
 * getSummarySpannable returns the message's content text as the summary. The display flags are set
 * once in the instance initializer, before any of these methods can run.
 */
package com.pridalix.wfus.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalix.wfus.R;
import com.pridalix.wfus.chat.message.CalmMsg;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

//自定义消息界面
public class CalmMessageProvider extends BaseMessageItemProvider<CalmMsg> {

    {
        // Runs after the base constructor, so it relies on mConfig already existing; these flags
        // then hold for every row this provider draws.
        mConfig.showSummaryWithName = false; // 是否显示名字
        mConfig.showContentBubble = false;//是否显示气泡
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout parameters and the list
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_warning, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Sets nothing on the content view, so the row shows the layout exactly as inflated.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CalmMsg content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
    }

    @Override
    protected boolean onItemClick(ViewHolder parentHolder, CalmMsg content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // False for null, true for CalmMsg and any subclass.
        return messageContent instanceof CalmMsg;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CalmMsg data) {
        return new SpannableString(data.getContent());
    }
}
