/*
 * Binds each shop activity to tv_activity_content, and setDataList swaps in a new list and redraws
 * it.
 */
package com.pridalix.wfus.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Details;

import java.util.List;

public class ShopDetailActivityAdapter extends BaseQuickAdapter<Details.ActivityAO, BaseViewHolder> {
    public ShopDetailActivityAdapter(int layoutResId, @Nullable List<Details.ActivityAO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Details.ActivityAO item) {
        helper.setText(R.id.tv_activity_content, item.getAvtivityDetail());
    }

    /**
     * Keeps the passed list by reference as the backing data and redraws every row.
     */
    public void setDataList(List<Details.ActivityAO> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
}
