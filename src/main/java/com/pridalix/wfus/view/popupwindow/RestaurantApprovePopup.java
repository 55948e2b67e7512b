/*
 * A centered prompt with a confirm button and a close link. Confirming closes the popup and
 * notifies a listener typed as MesageSetPopup.OnPopupItemClickListener, while closing only
 * dismisses it.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;

import java.util.Calendar;

public class RestaurantApprovePopup extends CenterPopupView {


    private MesageSetPopup.OnPopupItemClickListener onPopupItemClickListener;

    public RestaurantApprovePopup(Context context) {
        super(context);
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        // The current time in milliseconds is stored under this Hawk key as soon as the content is
        // built, whether or not the user later taps either button.
        Hawk.put("restaurant_approve_popup_visable_time", Calendar.getInstance().getTimeInMillis());
        findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // There is no null check here, so setOnPopupItemClickListener must be called
                // before the user can confirm.
                onPopupItemClickListener.onItemClick(v);
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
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
        return R.layout.popup_restaurant_approve;
    }


    public void setOnPopupItemClickListener(MesageSetPopup.OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    public interface OnPopupItemClickListener {
        void onItemClick(View view);
    }
}
