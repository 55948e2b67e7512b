/*
 * Shows a centred message whose title and body come from a DialogMsg and are rendered as HTML. The
 * ok button dismisses and passes the tapped view to the registered listener; the close text,
 * forced visible, only dismisses.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.chat.message.DialogMsg;

public class MessageDisplayPopup extends CenterPopupView {

    private DialogMsg dialogMsg;
    private TextView tv_close,tv_remind,tv_title;

    /**
     * Typed with MesageSetPopup's listener interface, so callers pass that interface to the setter
     * rather than the one declared below.
     */
    private MesageSetPopup.OnPopupItemClickListener onPopupItemClickListener;

    public MessageDisplayPopup(Context context, DialogMsg dialogMsg) {
        super(context);
        this.dialogMsg = dialogMsg;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_massage;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        tv_remind = findViewById(R.id.tv_remind);
        tv_title = findViewById(R.id.tv_title);
        tv_close = findViewById(R.id.tv_close);
        tv_close.setVisibility(VISIBLE);
        // HTML tags in the message are turned into styled text rather than shown literally.
        tv_remind.setText(Html.fromHtml(dialogMsg.getContent()));
        tv_title.setText(Html.fromHtml(dialogMsg.getTitle()));
        // The listener is called without a null check, so one must be set before ok can be tapped.
        findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onPopupItemClickListener.onItemClick(v);
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    @Override
    protected void onShow() {
        super.onShow();

    }

    public void setOnPopupItemClickListener(MesageSetPopup.OnPopupItemClickListener onPopupItemClickListener){
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    public interface OnPopupItemClickListener{
        void onItemClick(View view);
    }
}
