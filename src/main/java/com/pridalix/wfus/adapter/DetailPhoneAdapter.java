/*
 * Shows a read-only list of phone number strings, one per row in tvPhone, and lets the owner swap
 * in a new list.
 */
package com.pridalix.wfus.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;

import java.util.List;

public class DetailPhoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public DetailPhoneAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {

        helper.setText(R.id.tvPhone,item);

    }

    /**
     * Replaces the list reference without copying it and redraws all rows. Later changes made by
     * the owner to that same list appear on the next redraw.
     */
    public void setDataList(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }


}
