/*
 * Shows a bottom sheet with a comment box capped at wordLimitNum characters. onCreate applies an
 * optional hint and installs a watcher that trims input past the cap and warns at the cap, and
 * onShow wires the save and close buttons. Save rejects blank text; otherwise it passes the text
 * to the listener and dismisses.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.Imp.PopupOnClickListener;
import com.pridalix.wfus.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 带输入框带评论页面
 */
public class CustomEditTextBottomPopup extends BottomPopupView {
    private EditText et;
    private String hint;
    private PopupOnClickListener popupOnClickListener;
    /**
     * Counts characters, not words, and is compared with the text length after each edit.
     */
    private int wordLimitNum = 400;

    public CustomEditTextBottomPopup(@NonNull Context context) {
        super(context);
    }

    public CustomEditTextBottomPopup(@NonNull Context context, String hint) {
        super(context);
        this.hint = hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et = findViewById(R.id.et_detail);
        if (StringUtils.isNotBlank(hint)) {
            et.setHint(hint);
        }
        et.addTextChangedListener(new TextWatcher() {
            private int enteredWords;
            private int selectionStart;
            private int selectionEnd;
            private CharSequence enterWords;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so that afterTextChanged can compare its length with the
                // cap.
                enterWords = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = wordLimitNum - s.length();
                selectionStart = et.getSelectionStart();
                selectionEnd = et.getSelectionEnd();

                // Over the cap, for example 401 characters with the cursor at 401, the character
                // just before the cursor is removed (range 400 to 401). The text is then set again
                // and the cursor moved to the end, which brings the length back to 400.
                if (enterWords.length() > wordLimitNum) {
                    s.delete(selectionStart - 1, selectionEnd);
                    et.setText(s);
                    et.setSelection(et.getText().length());
                    ToastUtil.showShort(getContext(), "最多评论" + wordLimitNum + "字");
                } else if (enterWords.length() == wordLimitNum) {
                    ToastUtil.showShort(getContext(), "最多评论" + wordLimitNum + "字");
                }
            }

        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The listeners are set on each show and replace the earlier ones, so showing the popup
        // again does not stack handlers.
        findViewById(R.id.btn_save).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isBlank(et.getText().toString())) {
                    ToastUtil.showShort(getContext(), "请输入评论内容");
                    return;
                }
                if (popupOnClickListener != null) {
                    popupOnClickListener.onClickOrReturn(v, et.getText().toString());
                }
                dismiss();
            }
        });
        findViewById(R.id.image_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Valid only after onCreate has assigned et.
     */
    public String getComment() {
        return et.getText().toString();
    }

    public void setCommentHint(String hint) {
        // Looks the field up again instead of using et, and sets the hint directly without
        // changing the stored hint that onCreate applies.
        EditText et = findViewById(R.id.et_detail);
        et.setHint(hint);
    }

    public void setPopupOnClickListener(PopupOnClickListener popupOnClickListener) {
        this.popupOnClickListener = popupOnClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

}
