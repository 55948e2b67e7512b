// Stand-in for RongCloud IMKit 5.x (io.rong.imkit.conversation.extension.RongExtension): the input panel of
// the conversation screen, built in code: a text box with a send button, and below it one button per plugin.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.utils.ResIds;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Unlike RongCloud IMKit's own input panel, which also offers voice and emoji input, this panel
 * has only typed text and plugin buttons. Send does nothing when the text is blank after trimming;
 * otherwise it passes the untrimmed text to OnSendListener and leaves the box as it is until
 * clearInput. Each plugin gets its position in the given list as its index.
 */
public class RongExtension extends LinearLayout {

    /** What the panel does with the typed text. */
    public interface OnSendListener {
        void onSend(String text);
    }

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final EditText input;

    public RongExtension(Context context, Fragment fragment, Conversation.ConversationType conversationType, String targetId,
                         List<IPluginModule> plugins, OnSendListener onSend) {
        super(context);
        this.conversationType = conversationType;
        this.targetId = targetId;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        int pad = ResIds.dp(context, 6);
        setPadding(pad, pad, pad, pad);

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setId(ResIds.id(context, "rc_edit_text"));
        inputRow.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setId(ResIds.id(context, "input_panel_send_btn"));
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!TextUtils.isEmpty(text.trim())) {
                onSend.onSend(text);
            }
        });
        inputRow.addView(send);
        addView(inputRow);

        LinearLayout pluginRow = new LinearLayout(context);
        for (int i = 0; i < plugins.size(); i++) {
            final IPluginModule plugin = plugins.get(i);
            final int index = i;
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(plugin.obtainDrawable(context));
            int size = ResIds.dp(context, 48);
            item.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(context);
            title.setText(plugin.obtainTitle(context));
            title.setTextSize(12);
            title.setTextColor(Color.DKGRAY);
            item.addView(title);
            item.setOnClickListener(v -> plugin.onClick(fragment, this, index));
            pluginRow.addView(item);
        }
        addView(pluginRow);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void clearInput() {
        input.setText("");
    }
}
