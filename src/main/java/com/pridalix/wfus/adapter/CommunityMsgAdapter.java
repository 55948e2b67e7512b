/*
 * Binds message records to list rows. Each row shows the sender's avatar, nickname and time, then
 * a preview chosen by the record's belong type, and finally a like icon, comment or reply text
 * chosen by its type. A flag passed to the constructor picks which detail screen a tap opens. The
 * same flag picks which belong-type codes map to an image, a play-overlay preview or plain
 * description text. The base adapter reuses row views, so convert resets each view's visibility
 * and background on every bind.
 */
package com.pridalix.wfus.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.community.CommunityDetailActivity;
import com.pridalix.wfus.activity.news.NewsDetailActivity;
import com.pridalix.wfus.been.MsgReadListJson;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.List;

public class CommunityMsgAdapter extends BaseQuickAdapter<MsgReadListJson.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Set once at construction and read both by the click handler and by the preview branches, so
     * one adapter instance never mixes the two mappings.
     */
    boolean isNews = false;
    public CommunityMsgAdapter(int layoutResId, List<MsgReadListJson.DataBean.RecordsBean> data, boolean isNews) {
        super(layoutResId, data);
        this.isNews = isNews;
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgReadListJson.DataBean.RecordsBean item) {

        // A new listener is attached on every bind, so the captured item always matches the record
        // the row currently shows.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNews){  //新闻详情
                    Intent intent = new Intent();
                    intent.setClass(mContext, NewsDetailActivity.class);
                    // Both branches send the same extras: the record's belong id under "id" and
                    // isCommentTop as true. Only the target activity class differs.
                    intent.putExtra("id", item.getBelongId());
                    intent.putExtra("isCommentTop", true);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    intent.setClass(mContext, CommunityDetailActivity.class);
                    intent.putExtra("id", item.getBelongId());
                    intent.putExtra("isCommentTop", true);
                    mContext.startActivity(intent);
                }

            }
        });
        GlideUtil.showCommonImage(item.getSourceHead(), (ImageView)holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getSourceNickName());
        holder.setText(R.id.tv_time, item.getCreateTimeText());
        holder.setText(R.id.tv_description, item.getComment());

        // Every branch sets all three of iv_pic, iv_play and tv_description, so a reused row never
        // keeps visibility left over from a previous record.
        if(isNews){
            if(item.getBelongType() == 1 || item.getBelongType() == 2){
                // Only the first entry of the comma-separated URL list is loaded, e.g.
                // "a.jpg,b.jpg" shows a.jpg.
                GlideUtil.showImage(item.getPictureUrls().split(",")[0], (ImageView)holder.getView(R.id.iv_pic));
                holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_description).setVisibility(View.GONE);
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
            }else if(item.getBelongType() == 3){
                // For this code the whole pictureUrls string is loaded without splitting, and the
                // play overlay is shown on top of it.
                holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                GlideUtil.showImage(item.getPictureUrls(), (ImageView)holder.getView(R.id.iv_pic));
                holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_description).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                holder.getView(R.id.iv_pic).setVisibility(View.GONE);
                holder.getView(R.id.tv_description).setVisibility(View.VISIBLE);
                // Replaces the comment text set before the branches with the record's description.
                holder.setText(R.id.tv_description, item.getDescription());
            }
        }else{
            // The non-news mapping treats codes 1 to 4 as image previews and 5 as the play-overlay
            // preview, unlike the news mapping above.
            if(item.getBelongType() == 1 || item.getBelongType() == 2 || item.getBelongType() == 3 || item.getBelongType() == 4){
                GlideUtil.showImage(item.getPictureUrls().split(",")[0], (ImageView)holder.getView(R.id.iv_pic));
                holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_description).setVisibility(View.GONE);
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
            }else if(item.getBelongType() == 5){
                holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                GlideUtil.showImage(item.getPictureUrls(), (ImageView)holder.getView(R.id.iv_pic));
                holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_description).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                holder.getView(R.id.iv_pic).setVisibility(View.GONE);
                holder.getView(R.id.tv_description).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_description, item.getDescription());
            }
        }

        // The like branch clears the text and shows only a drawable. The comment and reply
        // branches set the background to null, so a reused row drops any like drawable it carried.
        if(item.getType() == 3){  //点赞
            ((TextView)holder.getView(R.id.tv_comment)).setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_select));
            ((TextView)holder.getView(R.id.tv_comment)).setText("");
        }else if(item.getType() == 1){  //评论
            ((TextView)holder.getView(R.id.tv_comment)).setBackground(null);
            // Encoding before Html.fromHtml makes markup inside the comment display as literal
            // text, e.g. "<b>" appears as typed instead of turning the text bold.
            holder.setText(R.id.tv_comment, Html.fromHtml(TextUtils.htmlEncode(item.getComment())));
        }else if(item.getType() == 2){  //回复
            ((TextView)holder.getView(R.id.tv_comment)).setBackground(null);
            // The reply prefix is drawn grey (#929292) through Html.fromHtml, so the nickname and
            // comment text are HTML-encoded first.
            holder.setText(R.id.tv_comment, Html.fromHtml("<font color=\"#929292\">回复@"+ TextUtils.htmlEncode(String.valueOf(item.getTargetNickName())) +":</font>" + TextUtils.htmlEncode(String.valueOf(item.getComment()))));
        }
    }
}
