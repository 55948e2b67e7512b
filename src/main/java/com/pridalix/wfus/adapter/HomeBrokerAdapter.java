/*
 * Binds each broker detail to one image-only row. It loads the value of getPictureUrls into iv_pic
 * through GlideUtil.showImage rather than showCommonImage.
 */
package com.pridalix.wfus.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Broker;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.List;

public class HomeBrokerAdapter extends BaseQuickAdapter<Broker.BrokerDetail, BaseViewHolder> {

    public HomeBrokerAdapter(int layoutResId, @Nullable List<Broker.BrokerDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Broker.BrokerDetail item) {
        // The whole picture-URL value is passed to GlideUtil as one string and is not split here.
        GlideUtil.showImage(item.getPictureUrls(), (ImageView) helper.getView(R.id.iv_pic));
    }

}
