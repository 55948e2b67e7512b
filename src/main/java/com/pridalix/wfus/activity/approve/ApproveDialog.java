/*
 * Builds a styled dialog whose layout depends on an integer type, then lets callers attach
 * handlers to its OK and cancel buttons. The constructor inflates the chosen layout right away, so
 * the setters work as soon as the dialog exists. Only type 1 adds clickable blue links to its two
 * text views, and each link opens a web page through WfUtil.toWeb.
 */
package com.pridalix.wfus.activity.approve;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.utils.WfUtil;

public class ApproveDialog extends Dialog {

    private Activity mContext;
    private Button btnOk, btnCancle;
    private TextView approve1tv1, approve1tv2;
    /**
     * Chooses the layout: 0 basic, 1 restart with links, 2 overdue, 3 cancel. Only these four
     * values lead to a layout.
     */
    private int type;

    public ApproveDialog(Activity context) {
        // The one-argument form always gives type 0.
        this(context, 0);
    }

    public ApproveDialog(Activity context, int type) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.type = type;
        // Runs after type is stored, because initView chooses the layout from it.
        initView();
    }


    /**
     * The chosen layout must contain btn_ok and btn_cancel. Only types 0 and 1 also look up the
     * two text views, so they stay null for types 2 and 3.
     */
    public void initView() {
        View view = null;
        if (type == 0){
            view = LayoutInflater.from(mContext).inflate(R.layout.dialog_approve, null);
            approve1tv1 = view.findViewById(R.id.approve1tv1);
            approve1tv2 = view.findViewById(R.id.approve1tv2);
        }
        else if (type == 1){
            view = LayoutInflater.from(mContext).inflate(R.layout.dialog_approve_restart, null);
            approve1tv1 = view.findViewById(R.id.approve1tv1);
            approve1tv2 = view.findViewById(R.id.approve1tv2);

            SpannableString span = new SpannableString("保证金是为了约束餐馆老板放员工鸽" +
                    "\n子行为。(什么是餐馆认证)");
            ClickableSpan clickableSpan =
                    new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            WfUtil.toWeb(mContext, ApiConstant.WEB_DEPOSIT_WHAT);
                        }
                    };
            // The span starts 8 characters from the end of the text. That is the seven characters
            // inside the parentheses plus the closing parenthesis. The opening one is left out.
            span.setSpan(clickableSpan, "保证金是为了约束餐馆老板放员工鸽\n子行为。(什么是餐馆认证)".length() - 8,
                    "保证金是为了约束餐馆老板放员工鸽\n子行为。(什么是餐馆认证)".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Uses the same range as the clickable span, so exactly the clickable text turns blue.
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.BLUE);
            span.setSpan(colorSpan1, "保证金是为了约束餐馆老板放员工鸽\n子行为。(什么是餐馆认证)".length() - 8,
                    "保证金是为了约束餐馆老板放员工鸽\n子行为。(什么是餐馆认证)".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            approve1tv1.setText(span);
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan,
            // and the link would do nothing.
            approve1tv1.setMovementMethod(LinkMovementMethod.getInstance());

            SpannableString span1 = new SpannableString("餐馆认证的优势（认证优势）");
            ClickableSpan clickableSpan1 =
                    new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            WfUtil.toWeb(mContext, ApiConstant.WEB_APPROVE_EXPLAN);
                        }
                    };
            // Here the last 6 characters are the full-width parenthesised part, so the link covers
            // both brackets and the four characters inside them.
            span1.setSpan(clickableSpan1, "餐馆认证的优势（认证优势）".length() - 6,
                    "餐馆认证的优势（认证优势）".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.BLUE);
            span1.setSpan(colorSpan2, "餐馆认证的优势（认证优势）".length() - 6,
                    "餐馆认证的优势（认证优势）".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            approve1tv2.setText(span1);
            approve1tv2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else if (type == 2){
            view = LayoutInflater.from(mContext).inflate(R.layout.dialog_approve_overdue, null);
        }
        else if (type == 3){
            view = LayoutInflater.from(mContext).inflate(R.layout.dialog_approve_cancel, null);
        }
        // If type is not 0 to 3, view is still null here and this call throws a
        // NullPointerException.
        btnOk = (Button) view.findViewById(R.id.btn_ok);
        btnCancle = (Button) view.findViewById(R.id.btn_cancel);
        super.setContentView(view);
    }

    /**
     * Valid only after construction, since btnOk is set in initView, which the constructor calls.
     */
    public void setOnOkListener(View.OnClickListener onOkListener) {
        btnOk.setOnClickListener(onOkListener);
    }

    /**
     * The parameter is named onOkListener, but it is attached to the cancel button.
     */
    public void setOnCancelListener(View.OnClickListener onOkListener) {
        btnCancle.setOnClickListener(onOkListener);
    }
}
