/*
 * Shows a full-screen guide overlay that closes when the background is tapped; constructing it
 * records in Hawk, under isShowGuide2Popup, that this guide has been shown.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;

/**
 *使用指南弹框
 */
public class CustomFullScreen2Popup extends FullScreenPopupView {

    private RelativeLayout ll_bg;

    public CustomFullScreen2Popup(@NonNull Context context) {
        super(context);
        // The flag is written at construction, before the popup is shown, so just creating the
        // object marks the guide as shown.
        Hawk.put("isShowGuide2Popup", true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll_bg = findViewById(R.id.ll_bg);
        ll_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_fullscreen_guide2;
    }

}
