/*
 * A centered coupon prompt. Its go button closes the popup and opens the stored link, tagged with
 * the current user's id, through WfUtil.toMyWeb, while the close icon only dismisses.
 */
package com.pridalix.wfus.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.utils.WfUtil;

public class ShareGetCouponPopup extends CenterPopupView {

    private TextView tvGo;
    /**
     * The link is passed in at construction and is expected to already carry a query string, since
     * the user id is appended with '&'.
     */
    private String text;
    private ImageView iv_close;

    public ShareGetCouponPopup(Context context,String text) {
        super(context);
        this.text = text;
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        tvGo = (TextView) findViewById(R.id.tv_go);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tvGo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // For example, text "...?a=1" with user id 42 becomes "...?a=1&userId=42". The
                // context is cast to Activity, so the popup must be created with one.
                WfUtil.toMyWeb((Activity)getContext(), text+"&userId="+ AppGlobal.getUser().getId(),false,"");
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
        return R.layout.popup_share_get_coupon;
    }


}
