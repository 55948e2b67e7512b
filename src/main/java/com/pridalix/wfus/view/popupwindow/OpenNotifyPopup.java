/*
 * Shows a centered prompt with a close icon and a confirm control. Both store "0" in Hawk under
 * MESSAGE_POPUP_OPEN_TAG before closing, and the confirm control also calls AppUtil.gotoSet with
 * the popup's context.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.AppUtil;

/**
* Description 开启通知提示弹框
*
**/
public class OpenNotifyPopup extends CenterPopupView {

    private ImageView iv_close;
    private TextView btn_ok;
    /**
     * Key under which both handlers store "0". Because it is public, other classes can use the
     * same key.
     */
    public static final String MESSAGE_POPUP_OPEN_TAG = "message_popup_open_tag";

    public OpenNotifyPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        iv_close = findViewById(R.id.iv_close);
        btn_ok = findViewById(R.id.btn_ok);

        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Hawk.put(MESSAGE_POPUP_OPEN_TAG, "0");
                // Closing goes through the inherited dialog field rather than through this class's
                // dismiss method.
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Hawk.put(MESSAGE_POPUP_OPEN_TAG, "0");
                AppUtil.gotoSet(getContext());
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
        return R.layout.popup_open_notify;
    }
}
