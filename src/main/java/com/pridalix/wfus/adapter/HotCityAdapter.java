/*
 * Binds each City to a row by putting its state Chinese name into tv_content. setDataList swaps
 * the backing list and redraws every row.
 */
package com.pridalix.wfus.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.City;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public HotCityAdapter(int layoutResId, @Nullable List<City> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        // Only the state Chinese name is shown, and no other City field is bound.
        helper.setText(R.id.tv_content, item.getStateCnName());
    }

    public void setDataList(List<City> list) {
        // The caller's list becomes the backing data by reference before all rows redraw.
        mData = list;
        notifyDataSetChanged();
    }

}
