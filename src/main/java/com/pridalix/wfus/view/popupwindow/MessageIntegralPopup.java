/*
 * Shows a centered popup whose body is the DialogMsg content rendered from HTML, with one confirm
 * button and one close control. The constructor stores the message and onCreate reads it, looks up
 * the views and wires the click handlers. The confirm handler calls the listener given to
 * setOnPopupItemClickListener and then dismisses. The close control only dismisses.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.chat.message.DialogMsg;

/**
* Description 消息管理弹框弹框类
*
**/
public class MessageIntegralPopup extends CenterPopupView {

    private TextView tv_remind;
    private MesageSetPopup.OnPopupItemClickListener onPopupItemClickListener;
    private DialogMsg dialogMsg;
    public MessageIntegralPopup(Context context, DialogMsg dialogMsg) {
        super(context);
        this.dialogMsg = dialogMsg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_remind = (TextView) findViewById(R.id.tv_remind);
        // Html.fromHtml turns tags in the content into styled spans, so markup in the message
        // shows as formatting rather than as literal text.
        tv_remind.setText(Html.fromHtml(dialogMsg.getContent()));
        findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss starts, so it runs while the popup is
                // still showing.
                onPopupItemClickListener.onItemClick(v);
                dismiss();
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



    public void setOnPopupItemClickListener(
            MesageSetPopup.OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_massage_integral;
    }

    /**
     * Replaces the base class's maximum width with 0.
     */
    @Override
    protected int getMaxWidth(){
        return 0;
    }

    public interface OnPopupItemClickListener {
        public void onItemClick(View v);
    }

}
