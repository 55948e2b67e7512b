/*
 * Shows a centered consent dialog whose remind text carries two tappable ranges that open the
 * service agreement and privacy pages. onCreate fills the text, attaches the link spans, then
 * wires OK to the optional callback and the exit button to closing the app. Callers only supply
 * that callback through setOnClickListenter before showing.
 */
package com.pridalix.wfus.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.WfUtil;

public class AgreementConfirPopup extends CenterPopupView {

    private TextView tv_remind;
    private OnBtnClickListenter onClickListenter;

    public AgreementConfirPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_remind = findViewById(R.id.tv_remind);
        String text = "感谢您对168一直以来的信任，我们非常重视您的个人信息和隐私保护。为了更好的提供服务，我们会向您获取定位等信息和权限，请在使用华人168之前，查阅并同意《服务协议》和《隐私条款》。我们会尽全力保护您的个人信息安全\n" +
                "为了提供分享功能，我们的产品集成了友盟+SDK，SDK将收集您的设备标识和您需要分享的社交账户。";
        tv_remind.setText(text.replace(" ", ""));

        // 《服务协议》 and 《隐私条款》 are clickable links
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Span ranges are fixed character offsets into text, so any change to the wording must
        // move these offsets with it or the links cover the wrong characters.
        ssb.setSpan(new TextAgreementClick(), 76, 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TextPrivacyClick(), 83, 89, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView ignores taps on a ClickableSpan, so neither link
        // would open.
        tv_remind.setMovementMethod(LinkMovementMethod.getInstance());

        // A transparent highlight hides the colored box drawn behind a pressed link.
        tv_remind.setHighlightColor(getContext().getResources().getColor(R.color.transparent));
        tv_remind.setText(ssb);

        findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; with none set, OK just closes the popup.
                if (onClickListenter != null) onClickListenter.onClick();
                dismiss();
            }
        });

        findViewById(R.id.btn_exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the app exit is requested, and the exit call gets the
                // application context rather than the popup's.
                dismiss();
                AppUtil.exitApp(getContext().getApplicationContext());
            }
        });
    }

    /**
     * Agreement link style: red text without the default underline; a click opens the service
     * protocol page.
     */
    private class TextAgreementClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xffff0000);    //设置文字颜色
            ds.setUnderlineText(false);      //去掉下划线
        }

        /**
         * The cast requires the popup to be created with an Activity context; any other context
         * throws ClassCastException on tap.
         */
        @Override
        public void onClick(View widget) {
            //这里处理点击回调.
            WfUtil.toWeb((Activity) getContext(), ApiConstant.WEB_SERVICE_PROTOCOL);
        }
    }

    /**
     * Same red, underline-free style as the agreement link, but opens the privacy page through
     * toMyWeb with its page title passed in.
     */
    private class TextPrivacyClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xffff0000);    //设置文字颜色
            ds.setUnderlineText(false);      //去掉下划线
        }

        @Override
        public void onClick(View widget) {
            //这里处理点击回调.
            WfUtil.toMyWeb((Activity) getContext(), ApiConstant.WEB_PRIVACY, true, "隐私条款");
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_agreement_confir;
    }

    public void setOnClickListenter(OnBtnClickListenter onClickListenter) {
        this.onClickListenter = onClickListenter;
    }

    public interface OnBtnClickListenter {
        void onClick();
    }
}
