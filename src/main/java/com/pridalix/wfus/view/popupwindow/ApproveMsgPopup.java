/*
 * Centered popup that presents a DialogMsg: its HTML content fills the body, its title the header,
 * and the title also picks the OK button label. OK closes the popup and then hands the tapped view
 * to the listener, while the close icon only dismisses.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.NotifyMsgBean;
import com.pridalix.wfus.chat.message.DialogMsg;

public class ApproveMsgPopup extends CenterPopupView {

    private TextView tv_remind;
    private TextView tv_title;
    private ImageView iv_close;
    private Button btn_ok;
    private NotifyMsgBean msg;
    private DialogMsg dialogMsg;
    private OnPopupItemClickListener onPopupItemClickListener;

    public ApproveMsgPopup(Context context, DialogMsg dialogMsg) {
        super(context);
        this.dialogMsg = dialogMsg;
        this.msg = msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_remind = findViewById(R.id.tv_remind);
        tv_title = findViewById(R.id.tv_title);
        iv_close = findViewById(R.id.iv_close);
        btn_ok = findViewById(R.id.btn_ok);
        // getContent is parsed as HTML, so tags in the message render as styling instead of
        // literal text.
        tv_remind.setText(Html.fromHtml(dialogMsg.getContent()));

        tv_title.setText(dialogMsg.getTitle());
        // Only an exact title match switches the button to the edit label; any other title,
        // including null, gets the view-details label.
        if ("认证不通过".equals(dialogMsg.getTitle())) {
            btn_ok.setText("去修改");
        } else {
            btn_ok.setText("查看详情");
        }


        findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // No null check here, so setOnPopupItemClickListener must be called before the
                // popup is shown or tapping OK throws NullPointerException after dismissing.
                onPopupItemClickListener.onItemClick(v);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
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

    /**
     * 设置选项监听
     *
     * @param onPopupItemClickListener
     */
    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_msg_approve;
    }

    /**
     * popup 选项点击回调
     */
    public interface OnPopupItemClickListener {
        void onItemClick(View view);
    }
}
