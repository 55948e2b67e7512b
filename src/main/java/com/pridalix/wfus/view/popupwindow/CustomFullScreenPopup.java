/*
 * Shows a full-screen guide overlay whose image is placed vertically from a height the caller
 * passes in. Constructing it records the isShowGuidePopup flag in Hawk, and tapping the background
 * closes it.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.DensityUtil;

/**
 *使用指南弹框
 */
public class CustomFullScreenPopup extends FullScreenPopupView {
    private ImageView image;
    private int heigth;
    private RelativeLayout ll_bg;

    public CustomFullScreenPopup(@NonNull Context context, int height) {
        super(context);
        this.heigth = height;
        Hawk.put("isShowGuidePopup", true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        image = findViewById(R.id.image);
        ll_bg = findViewById(R.id.ll_bg);
        ll_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Posted so that it runs after layout, when image.getHeight() returns the measured height
        // rather than 0.
        image.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
                // Places the image so that its bottom lands near heigth plus two status-bar
                // heights. For example, heigth 800, image height 200 and status bar 60 give a top
                // margin of 800 - 200 + 120 = 720.
                layoutParams.topMargin = heigth - image.getHeight() + DensityUtil.getStatusBarHeight(getContext()) * 2;
                layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 10);
                layoutParams.rightMargin = DensityUtil.dp2px(getContext(), 10);
                image.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_fullscreen_guide;
    }

}
