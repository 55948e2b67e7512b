/*
 * Binds the same tab entries as MyPublishTabsAdapter, but marks the selected entry with a rounded
 * background drawable as well as a text color.
 */
package com.pridalix.wfus.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.MyPublishTabsBean;

import java.util.List;

public class MyPublishTabsNewAdapter extends BaseQuickAdapter<MyPublishTabsBean.DataBean, BaseViewHolder> {

    public MyPublishTabsNewAdapter(int layoutResId, List<MyPublishTabsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublishTabsBean.DataBean item) {
        helper.setText(R.id.tv_tab, item.getName());
        TextView tvTab = helper.getView(R.id.tv_tab);
        // Each branch sets the background and the text color together, so a recycled row that
        // switches between selected and unselected never mixes the two styles.
        if (item.isSelect()) {
            tvTab.setBackgroundResource(R.drawable.shape_ffeeffe6_radius_14);
            tvTab.setTextColor(tvTab.getContext().getResources().getColor(R.color.color_64CE31));
        } else {
            tvTab.setBackgroundResource(R.drawable.shape_fff4f5f6_radius_14);
            tvTab.setTextColor(tvTab.getContext().getResources().getColor(R.color.color_141414));
        }

    }

}
