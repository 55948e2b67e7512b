/*
 * Shows share targets as rows of a name and a drawable icon resource, and setDataList swaps the
 * whole backing list and refreshes the rows.
 */
package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.MyShare;

import java.util.List;

public class MyShareAdapter extends BaseQuickAdapter<MyShare, BaseViewHolder> {

    public MyShareAdapter(int layoutResId, List<MyShare> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShare item) {
        helper.setText(R.id.tvContent, item.getShareName());
        helper.setImageResource(R.id.imgIcon, item.getShareIcon());
    }

    /**
     * Keeps the caller's list instance rather than a copy, then calls notifyDataSetChanged so
     * every visible row is bound again.
     */
    public void setDataList(List<MyShare> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

}
