/*
 * Shows a centered dialog announcing a limited number of free places, with a button that opens
 * StepFreeQuotaActivity and a close icon. When it is created it stores a per-user flag in Hawk
 * marking it as opened.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.StepFreeQuotaActivity;
import com.pridalix.wfus.app.AppGlobal;

/**
 * 免费名额弹框
 */
public class FreeQuotaPopup extends CenterPopupView {
    private String text;
    private TextView tvNum;
    private TextView tvGo;
    /**
     * Hawk key prefix; the current user's id is appended so that each user has a separate flag.
     */
    public static final String IS_NOT_OPEN_FREEACCESS = "isNotOpenFreeAccess";
    private ImageView iv_close;

    public FreeQuotaPopup(@NonNull Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvNum = findViewById(R.id.tv_title);
        tvGo = findViewById(R.id.tv_go);
        iv_close = findViewById(R.id.iv_close);
        // Written in onCreate, so the flag is set once the content is built, whether the user goes
        // on or closes the dialog.
        Hawk.put(IS_NOT_OPEN_FREEACCESS + AppGlobal.getUser().getId(), true);
        // The count is placed inside an HTML font tag within a fixed sentence; the text is
        // inserted as given.
        tvNum.setText(Html.fromHtml("限 <font size=\"25\">" + text + "</font> 个用户"));
        tvGo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before starting the activity.
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(getContext(), StepFreeQuotaActivity.class);
                getContext().startActivity(intent);
            }
        });

        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_freequota;
    }

}
