/*
 * Shows ResumeMessage items as a centred resume card with no portrait and no bubble, while keeping
 * the sender name in the summary. Binding copies the name title, age, work years and header image
 * into the item_message_resume layout. A tap passes the resume URL to WfUtil.toMyWeb with a fixed
 * title, and the summary is a fixed label.
 */
package com.pridalix.wfus.chat.provider;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.chat.message.ResumeMessage;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.WfUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ResumeMessageItemProvider extends BaseMessageItemProvider<ResumeMessage> {

    {
        mConfig.showSummaryWithName = true; // 是否显示名字
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_resume, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ResumeMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        holder.setText(R.id.tv_name,content.getNameTitle());
        // isNotBlank rejects null, empty and whitespace-only ages: "25" becomes "25岁", while null
        // or "  " shows "---".
        if ( StringUtils.isNotBlank(content.getAgeStr())){
            holder.setText(R.id.tv_age,content.getAgeStr() + "岁");
        }else{
            holder.setText(R.id.tv_age,"---");
        }
        // Work years are shown as given, with no unit or fallback.
        holder.setText(R.id.tv_workyear,content.getWorkYear());
        GlideUtil.showImage(content.getHeaderUrl(),(ImageView) holder.getView(R.id.image_head));
    }

    @Override
    protected boolean onItemClick(ViewHolder parentHolder, ResumeMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Casts the row's context to Activity, so the list must be hosted by an Activity context;
        // returning true marks the click as handled.
        WfUtil.toMyWeb((Activity) parentHolder.getContext(),content.getResumeUrl(),true,"个人简历");
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ResumeMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ResumeMessage data) {
        // A fixed label; no resume field appears in the summary.
        return new SpannableString("[简历]");
    }

}
