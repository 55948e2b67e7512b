/*
 * Centered dialog listing the coupons passed to the constructor. onCreate picks a background image
 * and a list height from the coupon count, then binds PopupCouponAdapter to the list. Close
 * dismisses the dialog, and the list link opens CouponActivity before dismissing.
 */
package com.pridalix.wfus.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.coupon.CouponActivity;
import com.pridalix.wfus.adapter.PopupCouponAdapter;
import com.pridalix.wfus.been.PopupCouponBean;
import com.pridalix.wfus.utils.DensityUtil;

import java.util.List;

public class CouponPopup extends CenterPopupView {

    /**
     * Held by reference rather than copied and handed straight to the adapter; it must be non-null
     * because onCreate reads its size.
     */
    private List<PopupCouponBean> mData;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_coupon;
    }

    public CouponPopup(Context context, List<PopupCouponBean> data) {
        super(context);
        this.mData = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        RelativeLayout rlBg = findViewById(R.id.rl_bg);
        RelativeLayout rlList = findViewById(R.id.rl_list);
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvCouponList = findViewById(R.id.tv_coupon_list);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is the base class's host dialog; dismissing it closes the popup.
                dialog.dismiss();
            }
        });
        tvCouponList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), CouponActivity.class);
                getContext().startActivity(intent);
                dialog.dismiss();
            }
        });

        // The cast requires rl_list to sit inside a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rlList.getLayoutParams();

        // One coupon gets 180 dp, two get 255 dp and three or more get 330 dp, a 75 dp step per
        // row. With an empty list no branch runs and the layout's own background and height stay.
        if (mData.size() == 1) {
            rlBg.setBackground(getContext().getDrawable(R.mipmap.ic_banner_sy_bg));
            linearParams.height = DensityUtil.dp2px(getContext(), 180);
            rlList.setLayoutParams(linearParams);
        } else if (mData.size() == 2) {
            rlBg.setBackground(getContext().getDrawable(R.mipmap.ic_banner_sy_bg2));
            linearParams.height = DensityUtil.dp2px(getContext(), 255);
            rlList.setLayoutParams(linearParams);
        } else if (mData.size() >= 3) {
            rlBg.setBackground(getContext().getDrawable(R.mipmap.ic_banner_sy_bg3));
            linearParams.height = DensityUtil.dp2px(getContext(), 330);
            rlList.setLayoutParams(linearParams);
        }

        PopupCouponAdapter couponAdapter = new PopupCouponAdapter(R.layout.item_popup_coupon, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(couponAdapter);

    }

    @Override
    protected void onShow() {
        super.onShow();


    }


}
