/*
 * Shows each saved search entry as one line of text taken from its content; setDataList swaps in a
 * new list and redraws all rows.
 */
package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.HistorySearch;

import java.util.List;

public class HistorySearchAdapter extends BaseQuickAdapter<HistorySearch, BaseViewHolder> {
    public HistorySearchAdapter(int layoutResId, List<HistorySearch> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistorySearch item) {
        helper.setText(R.id.tv_content, item.getContent());
    }


    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setDataList(List<HistorySearch> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}
