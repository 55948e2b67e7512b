/*
 * Binds each Image row by loading its cover URL into the iv_pic view through GlideUtil.
 * setDataList swaps the whole backing list and redraws every row.
 */
package com.pridalix.wfus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {


    public ImageAdapter(int layoutResId, List<Image> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Image item) {
        GlideUtil.showImage(item.getCover(), (ImageView) helper.getView(R.id.iv_pic));
    }

    /**
     * Stores the caller's list itself as the backing list rather than a copy, so later edits to it
     * appear on the next refresh.
     */
    public void setDataList(List<Image> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

}
