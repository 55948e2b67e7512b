/*
 * Full-screen popup that shows the approval image examples layout and closes when its close icon
 * is tapped.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.pridalix.wfus.R;

public class ApproveImageExamplesPopup extends FullScreenPopupView {

    private ImageView iv_close;
    public ApproveImageExamplesPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through the inherited dialog that hosts this full-screen view.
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
        return R.layout.popup_approve_image_examples;
    }
}
