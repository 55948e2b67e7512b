/*
 * Binds each tab entry from MyPublishTabsBean into a row, showing its name in tv_tab and coloring
 * the text by the entry's selected flag.
 */
package com.pridalix.wfus.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.MyPublishTabsBean;

import java.util.List;

public class MyPublishTabsAdapter extends BaseQuickAdapter<MyPublishTabsBean.DataBean, BaseViewHolder> {

    public MyPublishTabsAdapter(int layoutResId, List<MyPublishTabsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublishTabsBean.DataBean item) {
        helper.setText(R.id.tv_tab, item.getName());
        // Both branches set a color, so a recycled row never keeps the color of the entry it
        // showed before. Selected entries get fragment_tab_bg and all others get
        // fragment_tab_unselect_bg.
        if (item.isSelect()) {
            ((TextView) helper.getView(R.id.tv_tab)).setTextColor(mContext.getColor(R.color.fragment_tab_bg));
        } else {
            ((TextView) helper.getView(R.id.tv_tab)).setTextColor(mContext.getColor(R.color.fragment_tab_unselect_bg));
        }
    }

}
