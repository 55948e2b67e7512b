/*
 * Draws CommentsMessage items in the chat message list with the item_message_warning layout that
 * several sibling providers share. isMessageViewType claims the message and getSummarySpannable
 * supplies its title as the summary. Only the summary-name flag is changed, so the content bubble
 * and portrait keep the base class defaults.
 */
package com.pridalix.wfus.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalix.wfus.R;
import com.pridalix.wfus.chat.message.CommentsMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

//自定义消息界面
public class CommentsMessageProvider extends BaseMessageItemProvider<CommentsMessage> {

    {
        // Set during construction, after the base constructor has created mConfig.
        mConfig.showSummaryWithName = false; // 是否显示名字

    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_warning, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Binds nothing, so the content view keeps whatever the inflated layout shows.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CommentsMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
    }

    @Override
    protected boolean onItemClick(ViewHolder parentHolder, CommentsMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // False for null content.
        return messageContent instanceof CommentsMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CommentsMessage data) {
        // The summary is the message title rather than a fixed label, as plain text with no spans.
        return new SpannableString(data.getTitle());
    }
}
