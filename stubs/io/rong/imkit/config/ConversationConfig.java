// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.config): settings of the conversation screen, chiefly the
// message providers (the kit's TextMessageItemProvider plus the app's); a message no provider claims is
// drawn as "[object name]".
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.Collections;
import java.util.List;

public class ConversationConfig {
    /**
     * Only the text provider is built in. The kit's own config also registers image, voice, file
     * and other message providers, so here those messages fall to the unknown provider and show as
     * "[object name]".
     */
    private final ProviderManager<UiMessage> providerManager = new ProviderManager<>(
            Collections.singletonList(new TextMessageItemProvider()), new UnknownMessageItemProvider());

    public void addMessageProvider(BaseMessageItemProvider<? extends MessageContent> provider) {
        providerManager.addProvider(provider);
    }

    public void replaceMessageProvider(Class<?> oldProviderClass, BaseMessageItemProvider<? extends MessageContent> provider) {
        providerManager.replaceProvider(oldProviderClass, provider);
    }

    public ProviderManager<UiMessage> getMessageProviderManager() {
        return providerManager;
    }

    /** Summary of a message through its provider. */
    public CharSequence getSummary(Context context, Message message) {
        UiMessage item = new UiMessage(message);
        IViewProvider<UiMessage> provider = providerManager.getProvider(providerManager.getItemViewType(item));
        return ((BaseMessageItemProvider<?>) provider).getConversationSummary(context, message);
    }

    /** Summary of a conversation's latest message, or null when it holds none. */
    public CharSequence getSummary(Context context, Conversation conversation) {
        if (conversation.getObjectName() == null) {
            return null;
        }
        Message latest = Message.obtain(conversation.getTargetId(), conversation.getConversationType(), conversation.getLatestMessage());
        latest.setSenderUserId(conversation.getSenderUserId());
        return getSummary(context, latest);
    }

    private static class UnknownMessageItemProvider extends BaseMessageItemProvider<MessageContent> {
        @Override
        protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(parent.getContext(), new TextView(parent.getContext()));
        }

        @Override
        protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
            ((TextView) holder.itemView).setText(getSummarySpannable(holder.getContext(), content));
        }

        @Override
        protected boolean onItemClick(ViewHolder holder, MessageContent content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
            return false;
        }

        @Override
        protected boolean isMessageViewType(MessageContent messageContent) {
            return true;
        }

        @Override
        public Spannable getSummarySpannable(Context context, MessageContent content) {
            String name = content == null ? null : Message.objectNameOf(content.getClass());
            return new SpannableString("[" + (name == null ? "?" : name) + "]");
        }
    }
}
