/*
 * A centered notice popup that shows a rule message and a confirm button, which closes it and
 * reports the tap to a listener the caller supplies. The text is filled in during onCreate, so
 * popupContent has to come through the constructor before the popup is built.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;

public class PublishRulePopup extends CenterPopupView {


    private TextView tvConfirm;
    private OnPopupItemClickListener onPopupItemClickListener;
    /**
     * This is null when the one-argument constructor is used, and then the layout's own tvRemind
     * text is kept.
     */
    private String popupContent;
    private TextView tvRemind;

    public PublishRulePopup(Context context) {
        super(context);
    }

    public PublishRulePopup(Context context,String popupContent) {
        super(context);
        this.popupContent=popupContent;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        this.tvRemind = findViewById(R.id.tvRemind);
        this.tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        // Only a non-empty value is used, passed to String.format with the publish_rule_info
        // resource as the pattern.
        if (!TextUtils.isEmpty(popupContent)){
            tvRemind.setText(String.format(tvRemind.getContext().getString(R.string.publish_rule_info),popupContent));
        }
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is called without a null check, so setOnPopupItemClickListener must
                // be called before the user can confirm.
                onPopupItemClickListener.onItemClick(v);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_publish_rule;
    }


    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    public interface OnPopupItemClickListener {
        void onItemClick(View view);
    }
}
