/*
 * Binds each string to tv_tag, and setDataList replaces the backing list and redraws.
 */
package com.pridalix.wfus.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;

import java.util.List;

public class SearchTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchTagAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag, item);
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show after the next notify.
     */
    public void setDataList(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
}
