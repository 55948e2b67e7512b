/*
 * Draws a row of tag chips from MyPublishTabsBean.DataBean names and highlights the one at
 * selectIndex with its own background and green text, drawing the rest in the plain style.
 * setSelectUi moves the highlight and setDataList swaps the list; both redraw every row.
 */
package com.pridalix.wfus.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.MyPublishTabsBean;

import java.util.List;

public class PublishTagAdapter extends BaseQuickAdapter<MyPublishTabsBean.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first chip is highlighted until setSelectUi is called; an index past the
     * end highlights none.
     */
    private int selectIndex;

    public PublishTagAdapter(int layoutResId, List<MyPublishTabsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublishTabsBean.DataBean item) {
        helper.setText(R.id.tv_content, item.getName());
        TextView textView = helper.getView(R.id.tv_content);
        // Matched against layout position, not item identity, so after setDataList the same index
        // highlights whichever item now sits there.
        if (selectIndex == helper.getLayoutPosition()) {
            textView.setBackgroundResource(R.drawable.shape_ffeeffe6_radius_14);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_64CE31));
        } else {
            textView.setBackgroundResource(R.drawable.shape_fff4f5f6_radius_14);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_141414));
        }
    }

    public void setSelectUi(int index) {
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    public void setDataList(List<MyPublishTabsBean.DataBean> dataList) {
        // The adapter keeps the caller's list object itself, so later edits to that list show on
        // the next notify.
        this.mData = dataList;
        notifyDataSetChanged();
    }
}
