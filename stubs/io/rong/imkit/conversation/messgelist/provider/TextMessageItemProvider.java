// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider):
// draws TextMessage rows. The content is the app's layout "rc_text_message_item" when it has one, else a
// TextView built in code; the text view carries the id named rc_text.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.ResIds;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layout = ResIds.layout(context, "rc_text_message_item");
        if (layout != 0) {
            return new ViewHolder(context, LayoutInflater.from(context).inflate(layout, parent, false));
        }
        TextView text = new TextView(context);
        text.setId(ResIds.id(context, "rc_text"));
        text.setTextSize(15);
        text.setTextColor(Color.BLACK);
        text.setMaxWidth(ResIds.dp(context, 240));
        return new ViewHolder(context, text);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage text, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView view = holder.getView(ResIds.id(holder.getContext(), "rc_text"));
        if (view != null) {
            view.setText(text.getContent());
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, TextMessage text, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof TextMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }
}
