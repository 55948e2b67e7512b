/*
 * Centered notice popup that renders the ban message passed to the constructor as HTML and closes
 * on its single OK button.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;

public class BanUserRemindPopup extends CenterPopupView {

    private TextView tv_remind;
    private String text;

    public BanUserRemindPopup(Context context, String ban) {
        super(context);
        this.text = ban;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_remind = findViewById(R.id.tv_remind);

        // The constructor string is stored unchanged and only parsed here, so HTML markup in it
        // becomes styled text.
        tv_remind.setText(Html.fromHtml(text));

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
        return R.layout.popup_ban_user_remind;
    }

}
