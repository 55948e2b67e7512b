/*
 * Shows each City as a single text line holding its Chinese state name. setDataList replaces the
 * backing list and calls notifyDataSetChanged to redraw.
 */
package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.City;

import java.util.List;

/**
 * 城市 适配器
 */
public class CitySelectAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public CitySelectAdapter(int layoutResId, List<City> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.tv_content, item.getStateCnName());
    }

    /**
     * @param mData 与Adapter绑定的数据源，更新Adapter并刷新效果
     */
    public void setDataList(List<City> mData) {
        // Keeps the caller's list itself, not a copy.
        this.mData = mData;
        notifyDataSetChanged();
    }
}
