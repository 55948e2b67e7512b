/*
 * Binds share-coupon records into cards with a title, description, activity time and banner image.
 * Each bind sets every field, so a recycled card keeps nothing from the previous record.
 */
package com.pridalix.wfus.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.ShareCouponBean;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareCouponAdapter extends BaseQuickAdapter<ShareCouponBean.DataBean.RecordsBean, BaseViewHolder> {
    private List<Home> dataDialog = new ArrayList<>();

    public ShareCouponAdapter(int layoutResId, @Nullable List<ShareCouponBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareCouponBean.DataBean.RecordsBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_info = helper.getView(R.id.tv_info);
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_title.setText(item.getBannerTitle());
        tv_info.setText(item.getAssociationDescription());
        // The time text is always prefixed with a fixed label, so a null time shows the label
        // followed by "null".
        tv_time.setText("活动时间："+item.getAssociationTimeText());
        ImageView imageView = helper.getView(R.id.image_view);
        // The banner loads through GlideUtil with this adapter's context, which ties the image
        // request to that context.
        GlideUtil.showImage(mContext, item.getAssociationBanner(), imageView);
    }


}
