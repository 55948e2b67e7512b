/*
 * Shows a centered dialog explaining why a coupon failed: the constructor stores a title and a
 * reason, onCreate renders both as HTML into the layout's text views, and the OK button closes the
 * dialog.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;

/**
 * 优惠券失败原因提示弹框
 */
public class CouponRemindPopup extends CenterPopupView {
    private String text;
    private String remind;
    private TextView tv_remind;
    private TextView tv_title;

    public CouponRemindPopup(@NonNull Context context, String text, String remind) {
        super(context);
        this.text = text;
        this.remind = remind;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_remind = findViewById(R.id.tv_remind);
        tv_title = findViewById(R.id.tv_title);
        // The reason is parsed as HTML and then joined to a fixed label as a plain string, so any
        // markup styling is lost and only its text remains.
        tv_remind.setText("失败原因：" + Html.fromHtml(remind));
        tv_title.setText(Html.fromHtml(text));

        findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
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

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ban_coupon_remind;
    }

}
