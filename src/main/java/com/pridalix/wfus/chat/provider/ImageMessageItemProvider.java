/*
 * Shows ImageAndVideoMessage items as a media thumbnail, and the type field chooses between image
 * and video both when binding and when clicked. A type of "1" means an image: its URL is loaded
 * into iv_video and a tap opens an XPopup image viewer. Any other value is handled as video: it
 * shows a play icon and a tap starts video playback. The bubble and summary-name flags are off.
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

import com.lxj.xpopup.XPopup;
import com.pridalix.wfus.R;
import com.pridalix.wfus.chat.message.ImageAndVideoMessage;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.WfUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageAndVideoMessage> {

    {
        mConfig.showSummaryWithName = false; // 是否显示名字
        mConfig.showContentBubble = false;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_image, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageAndVideoMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        if( content.getType().equals("1") ){//图片
            GlideUtil.showCommunityImage(content.getImageUrl(),(ImageView) holder.getView(R.id.iv_video));
            // Visibility is set in both branches, so the play icon matches this message whatever
            // the holder showed before.
            holder.getView(R.id.iv_play).setVisibility(View.GONE);
        }else{
            // Video rows load the video URL into the same iv_video ImageView.
            GlideUtil.showImage(content.getVideoUrl(),(ImageView) holder.getView(R.id.iv_video));
            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected boolean onItemClick(ViewHolder parentHolder, ImageAndVideoMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        if( content.getType().equals("1") ){//图片
            // Built from parentHolder, so iv_video is looked up in the whole row and passed as the
            // source view the viewer opens from.
            new XPopup.Builder(parentHolder.getContext())
                    .asImageViewer((ImageView) parentHolder.getView(R.id.iv_video),content.getImageUrl(), new GlideUtil.ImageLoader())
                    .show();
        }else{
            // Casts the row's context to Activity, so the list must be hosted by an Activity
            // context.
            WfUtil.toVideoPlay((Activity) parentHolder.getContext(),content.getVideoUrl(),"","视频");
        }

        // Both branches handle the tap, so true is returned either way.
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ImageAndVideoMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageAndVideoMessage data) {
        // The same fixed label is used for images and videos.
        return new SpannableString("[图片]");
    }

}
