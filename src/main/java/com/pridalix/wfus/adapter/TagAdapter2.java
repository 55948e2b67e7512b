/*
 * Shows a list of strings, one text view per row, and marks a single row as selected by giving it
 * a different background. The selected position is one field that starts at row zero. Each setter
 * replaces its value and rebinds every row.
 */
package com.pridalix.wfus.adapter;

import com.telberia.library.utils.AcDisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;

import java.util.List;

public class TagAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    private int positionSelect = 0;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        if (positionSelect == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.tv_name, R.mipmap.choose_item_selected);
        } else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.selector_default_bg);
        }
        // The 20dp left padding is converted to pixels for the screen density, so a density of 3
        // gives 60px. The top, right and bottom padding are set to zero.
        helper.getView(R.id.tv_name).setPadding(AcDisplayUtil.dip2px(mContext, 20f), 0, 0, 0);
    }

    public TagAdapter2(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setDataList(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setPositionSelect(int positionSelect) {
        this.positionSelect = positionSelect;
        notifyDataSetChanged();
    }
}
