/*
 * Shows a loading dialog with a progress view and an optional message line. The message text can
 * be given at construction or through setMsgText. onCreate runs when the dialog is first shown. It
 * inflates the layout, looks up both views, and shows the message only when the text is non-empty.
 */
package com.pridalix.wfus.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pridalix.wfus.R;

public class ProgressDialog extends AlertDialog {
    protected TextView msgTv;
    protected String messageText = "正在加载中...";
    protected View progressBar;
    protected boolean canCancel = false;

    public ProgressDialog(Context context) {
        this(context, R.style.Mydialog);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ProgressDialog(Context context, String messageText) {
        this(context, R.style.Mydialog);
        this.messageText = messageText;
    }

    public ProgressDialog(Context context, String messageText, int themeResId) {
        super(context);
        this.messageText = messageText;
    }

    public ProgressDialog(Context context, boolean canCancel) {
        this(context, R.style.Mydialog);
        this.canCancel = canCancel;
        setCancelable(canCancel);
    }

    /**
     * Returns null until onCreate has run, because msgTv is assigned there.
     */
    protected TextView getMessageView() {
        return this.msgTv;
    }

    protected View getProgressView() {
        return this.progressBar;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_progressdialog_circle_progress);
        this.msgTv = ((TextView) findViewById(R.id.msgTv));
        this.progressBar = findViewById(R.id.loading_pb);
        // A null or empty message hides the TextView with GONE, so the line takes no space next to
        // the progress view.
        if ((this.messageText != null) && (!TextUtils.isEmpty(this.messageText))) {
            this.msgTv.setVisibility(View.VISIBLE);
            this.msgTv.setText(this.messageText);
        } else {
            this.msgTv.setVisibility(View.GONE);
        }
    }

    /**
     * Before onCreate this only stores the text for onCreate to use. Afterwards it also updates
     * the TextView but leaves its visibility alone, so a view hidden for an empty message stays
     * hidden.
     */
    public void setMsgText(String messageText) {
        this.messageText = messageText;

        if (this.msgTv != null)
            this.msgTv.setText(messageText);
    }

    public void show() {
        super.show();
    }
}
