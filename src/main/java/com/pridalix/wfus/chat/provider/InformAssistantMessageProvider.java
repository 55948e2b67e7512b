/*
 * Draws InformAssistantMessage items in the chat message list using the shared
 * item_message_warning layout. isMessageViewType claims the message and getSummarySpannable gives
 * its title as the summary. Only showSummaryWithName is changed in the initializer, so the bubble
 * and portrait keep the base defaults, and binding and clicks add nothing.
 */
package com.pridalix.wfus.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalix.wfus.R;
import com.pridalix.wfus.chat.message.InformAssistantMessage;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

//自定义消息界面
public class InformAssistantMessageProvider extends BaseMessageItemProvider<InformAssistantMessage> {

    {
        // Set at construction, after the base class has set up mConfig.
        mConfig.showSummaryWithName = false; // 是否显示名字

    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // The parent provides only layout parameters; attaching the view is left to the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_warning, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * No message fields are bound, so every such row looks the same.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, InformAssistantMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

    }

    @Override
    protected boolean onItemClick(ViewHolder parentHolder, InformAssistantMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Null content does not match.
        return messageContent instanceof InformAssistantMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, InformAssistantMessage data) {
        return new SpannableString(data.getTitle());
    }
}
