/*
 * Renders private, one-to-one conversation rows with the kit's default layout and binding, then
 * replaces the portrait with a circular image loaded from the conversation's portrait URL. Rows
 * are claimed by conversation type, so this provider and the system-row provider never handle the
 * same row.
 */
package com.pridalix.wfus.chat;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.GlideUtil;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class CustomPrivateConversationProvider extends BaseConversationProvider {

    @Override
    public boolean isItemViewType(BaseUiConversation baseUiConversation) {
        // Only PRIVATE conversations are handled here; every other type is left to other
        // providers.
        return baseUiConversation.mCore.getConversationType().equals(Conversation.ConversationType.PRIVATE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        ViewHolder holder = super.onCreateViewHolder(group, i);
        return holder;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation data, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        super.bindViewHolder(holder, data, position, list, listener);
        // Runs after the base binding, so the circular portrait load replaces whatever the base
        // placed in the portrait view.
        GlideUtil.showCirImage(data.mCore.getPortraitUrl(),(ImageView) holder.getView(R.id.rc_conversation_portrait));
    }
}
