/*
 * Shows ordinary text messages through the stock text provider it extends, changing only the text
 * colour. Most overrides forward to super with the same arguments, so layout, binding, click
 * handling, type matching and summaries stay as the base class does them. bindViewHolder runs the
 * full base binding first and then recolours the rc_text view according to message direction.
 */
package com.pridalix.wfus.chat.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridalix.wfus.R;

import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

//自定义消息界面
public class CustomTextMessageItemProvider extends TextMessageItemProvider {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateMessageContentViewHolder(parent, viewType);
    }

    /**
     * 绑定内容布局
     *
     * @param holder 融云ViewHolder对象
     * @param parentHolder 父级holder
     * @param text 消息实体
     * @param message uimessage
     * @param position position
     * @param list 消息列表
     * @param listener 事件监听器
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage text, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        super.bindMessageContentViewHolder(holder, parentHolder, text, message, position, list, listener);
    }

    /**
     * 内部组件点击事件
     *
     * @param holder 融云ViewHolder对象
     * @param text 消息实体
     * @param message uimessage
     * @param position position
     * @param list 消息列表
     * @param listener 事件监听器
     * @return boolean
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, TextMessage text, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        boolean res = super.onItemClick(holder, text, message, position, list, listener);
        return res;
    }

    /**
     * 判断消息是否是文本消息
     *
     * @param messageContent 消息实体
     * @return boolean
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return super.isMessageViewType(messageContent);
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage data) {
        return super.getSummarySpannable(context, data);
    }
    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage data, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Must come first, so the colour set below is the last one applied in this call, whatever
        // the base binding set.
        super.bindViewHolder(holder, data, position, list, listener);
        // Only SEND counts as outgoing and gets white text; every other direction, such as
        // received, falls to black. Both branches set a colour, so a holder that last showed a
        // sent row does not keep white text for a received one.
        if( data.getMessageDirection() == Message.MessageDirection.SEND){
            // Relies on the base text layout containing a TextView with the id rc_text.
            TextView textView = holder.getView(R.id.rc_text);
            textView.setTextColor(holder.getContext().getColor(R.color.white));
        }else{
            TextView textView = holder.getView(R.id.rc_text);
            textView.setTextColor(holder.getContext().getColor(R.color.black));
        }
    }
}
