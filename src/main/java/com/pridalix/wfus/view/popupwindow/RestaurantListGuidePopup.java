/*
 * A full-layout guide popup with a single button that closes it, plus a persisted flag written
 * when the popup is built.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;

public class RestaurantListGuidePopup extends BasePopupView {


    public RestaurantListGuidePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The flag is set in onCreate rather than in the tap handler, so it is true even if tv_yes
        // is never tapped.
        Hawk.put("restaurant_guide", true);
        findViewById(R.id.tv_yes).setOnClickListener(new OnClickListener() {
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
    protected int getPopupLayoutId() {
        return R.layout.popup_restaurant_guide;
    }

}
