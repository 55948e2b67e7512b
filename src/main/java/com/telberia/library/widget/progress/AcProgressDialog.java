/*
 * Shows a dialog with a progress view and an optional message from a fixed layout. The text sits
 * in messageText until onCreate finds the views and shows it, or hides the text view when it is
 * empty; subclasses reach the views through the protected getters.
 */
package com.telberia.library.widget.progress;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telberia.library.R;

/**
 * 加载中的显示框
 */

public class AcProgressDialog extends AlertDialog {
	/**
	 * Default text used by constructors that take none; a null or empty value hides the message
	 * view.
	 */
	protected String messageText = "正在加载中...";
	protected boolean canCancel = false;
	protected TextView msgTv;
	protected View progressBar;

	public AcProgressDialog(Context context) {
		this(context, R.style.AcDialogProgress);
	}

	public AcProgressDialog(Context context, boolean canCancel) {
		this(context, R.style.AcDialogProgress);
		this.canCancel = canCancel;
		setCancelable(canCancel);
	}

	public AcProgressDialog(Context context, String messageText) {
		this(context, R.style.AcDialogProgress);
		this.messageText = messageText;
	}

	public AcProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public AcProgressDialog(Context context, String messageText, int theme) {
		super(context, theme);
		this.messageText = messageText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ac_progress_dialog);
		msgTv = (TextView) findViewById(R.id.ac_msgTv);
		progressBar = findViewById(R.id.ac_loading_pb);
		if (!TextUtils.isEmpty(messageText)) {
			msgTv.setVisibility(View.VISIBLE);
			msgTv.setText(messageText);
		} else {
			msgTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Before onCreate only the field changes and is applied later; afterwards the text is set
	 * directly, but the view's visibility is not recomputed.
	 */
	public void setMsgText(String string) {
		messageText = string;
		if (msgTv != null) {
			msgTv.setText(string);
		}
	}

	protected TextView getMessageView() {
		return msgTv;
	}

	protected View getProgressView() {
		return progressBar;
	}

	@Override
	public void show() {
		super.show();
	}
}
