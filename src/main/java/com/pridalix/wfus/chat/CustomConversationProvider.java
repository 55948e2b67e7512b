/*
 * Customizes the conversation-list row for SYSTEM conversations. The kit's base provider first
 * builds and binds the standard row. The bind step then overrides the title, the portrait and two
 * badge views based on the conversation's object name. Three object names get a fixed title and a
 * bundled icon; any other system conversation keeps the base title and loads its portrait URL.
 */
package com.pridalix.wfus.chat;

import android.view.View;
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

public class CustomConversationProvider extends BaseConversationProvider {

    @Override
    public boolean isItemViewType(BaseUiConversation baseUiConversation) {
        // Claims only conversations whose type is SYSTEM, so this provider renders those rows and
        // no others.
        return baseUiConversation.mCore.getConversationType().equals(Conversation.ConversationType.SYSTEM);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        ViewHolder holder = super.onCreateViewHolder(group, i);
        return holder;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation data, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        // The base binding runs first so the overrides below replace its default title and
        // portrait rather than being replaced by them.
        super.bindViewHolder(holder, data, position, list, listener);
        // Both badges are hidden before branching because view holders are recycled. Without this
        // reset, a row reused from an official conversation would keep showing its badges.
        holder.getView(R.id.tv_official).setVisibility(View.GONE);
        holder.getView(R.id.tv_system_notify).setVisibility(View.GONE);
        // The branch is picked by the conversation's object name. For example,
        // "RC:InformAssistant" gets its own title, both badges and its icon, while the other two
        // named cases show only the official badge.
        if(data.mCore.getObjectName().equals("RC:Comments@")){
            holder.setText(R.id.rc_conversation_title,"评论和@");
            holder.getView(R.id.tv_official).setVisibility(View.VISIBLE);

            GlideUtil.showCirImage(R.mipmap.icon_xx_pl,(ImageView) holder.getView(R.id.rc_conversation_portrait));
        }else if(data.mCore.getObjectName().equals("RC:InformAssistant")){
            holder.setText(R.id.rc_conversation_title,"通知助手");
            holder.getView(R.id.tv_official).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_system_notify).setVisibility(View.VISIBLE);
            GlideUtil.showCirImage(R.mipmap.icon_xx_tzzs,(ImageView) holder.getView(R.id.rc_conversation_portrait));
        }else if(data.mCore.getObjectName().equals("RC:WorkOrder")){
            holder.setText(R.id.rc_conversation_title,"工作通知");
            holder.getView(R.id.tv_official).setVisibility(View.VISIBLE);
            GlideUtil.showCirImage(R.mipmap.icon_xx_gztz,(ImageView) holder.getView(R.id.rc_conversation_portrait));
        }else{
            // Any other object name keeps the title set by the base binding and loads the
            // conversation's own portrait URL as a circular image.
            GlideUtil.showCirImage(data.mCore.getPortraitUrl(),(ImageView) holder.getView(R.id.rc_conversation_portrait));
        }
    }
}
