/*
 * Fills each chat-record row with an avatar, the sender's nickname, a timestamp and the message
 * text. The content field holds JSON, which is parsed into ContentText to get the text shown.
 */
package com.pridalix.wfus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.ChatRecordList;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;

import java.util.List;

public class ChatRecordAdapter extends BaseQuickAdapter<ChatRecordList.DataBean.RecordsBean, BaseViewHolder> {

    public ChatRecordAdapter(int layoutResId, List<ChatRecordList.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRecordList.DataBean.RecordsBean item) {
        // When the logged-in user sent the message, the sender's avatar is shown; otherwise the
        // recipient's is shown. AppGlobal.getUser() and its id must be non-null for this
        // comparison.
        if(AppGlobal.getUser().getId().equals(item.getFromUserId())){
            GlideUtil.showCommonImage(item.getFromHead(), (ImageView) helper.getView(R.id.iv_head));
        }else {
            GlideUtil.showCommonImage(item.getToHead(), (ImageView) helper.getView(R.id.iv_head));
        }
        helper.setText(R.id.tv_name, item.getFromNickname());
        helper.setText(R.id.tv_time, item.getMsgTimestamp());
        // Gson parses the content again on each bind, including when a recycled row is rebound.
        ChatRecordList.DataBean.RecordsBean.ContentText contentText = GsonUtil.getGsonInstance().fromJson(item.getContent(), ChatRecordList.DataBean.RecordsBean.ContentText.class);
        helper.setText(R.id.tv_content, contentText.getContent());
    }
}
