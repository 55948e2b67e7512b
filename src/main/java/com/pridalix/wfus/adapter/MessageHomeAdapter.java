package com.pridalix.wfus.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Msg;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MessageHomeAdapter extends BaseQuickAdapter<Msg, MessageHomeAdapter.MyViewHolder> {

    public MessageHomeAdapter(int layoutResId, List<Msg> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(MyViewHolder helper, Msg msg) {
        // Icon priority is a remote icon through Glide, then a local resource id, and iv_img is
        // hidden when neither is set (iconId 0).
        if (msg.getIcon()!=null){
            GlideUtil.showImage(msg.getIcon(), (ImageView) helper.getView(R.id.iv_img));
        }else {
            if (msg.getIconId()!=0){
                helper.setImageResource(R.id.iv_img, msg.getIconId());
            }else {
                helper.getView(R.id.iv_img).setVisibility(View.GONE);
            }
        }

        // unread must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on null, empty or non-numeric text.
        helper.badge.setBadgeNumber(Integer.parseInt(msg.getUnread()));
        helper.setText(R.id.tv_title, msg.getTitle());
    }
    public class MyViewHolder extends  BaseViewHolder{
        public Badge badge;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Each holder gets one badge, bound to rl_msg once and reused on every bind.
            badge = new QBadgeView(itemView.getContext()).bindTarget(itemView.findViewById(R.id.rl_msg));
            badge.setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeTextSize(13, true).setBadgePadding(3, true);
        }
    }

    /**
     * Builds MyViewHolder so that convert receives the badge field.
     */
    @Override
    protected MyViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws all rows.
     */
    public void setDataList(List<Msg> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

}
