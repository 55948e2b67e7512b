/*
 * Draws flow steps as a vertical timeline. Each row shows the step's title, description, date and
 * time, and convert picks the connector lines and circle colour from the row's position against
 * the item count. setDataList swaps in a new list and redraws every row, which also refreshes the
 * first and last decoration that depends on that count.
 */
package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.MsgDetails;

import java.util.List;

public class MsgBoundDetailAdapter extends BaseQuickAdapter<MsgDetails.FlowList, BaseViewHolder> {

    private String id;
    public MsgBoundDetailAdapter(int layoutResId, List<MsgDetails.FlowList> data) {
        super(layoutResId, data);
        id = id;
    }
    @Override
    protected void convert(BaseViewHolder helper, MsgDetails.FlowList item) {
        helper.setText(R.id.tv_bound_title, item.getTitle());
        helper.setText(R.id.tv_bound_content, item.getDescription());
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_time, item.getTime());
        // Example with three items: position 0 hides the upper line and keeps a grey circle,
        // position 1 shows both lines in grey, and position 2 hides the lower line and turns its
        // circle green.
        if (getItemCount() > 1) { //有超过一条的流程信息
            if (helper.getAdapterPosition() == 0) { //第一条流程信息
                helper.setVisible(R.id.tv_bound_line_up, false);
                helper.setVisible(R.id.tv_bound_line_down, true);
                helper.setBackgroundRes(R.id.tv_bound_circle, R.drawable.shape_grey_fill_circle);
            } else if (helper.getAdapterPosition() == getItemCount() - 1) { //最后一条流程信息
                helper.setVisible(R.id.tv_bound_line_up, true);
                helper.setVisible(R.id.tv_bound_line_down, false);
                helper.setBackgroundRes(R.id.tv_bound_circle, R.drawable.shape_green_fill_circle);
            } else { //中间的
                helper.setVisible(R.id.tv_bound_line_up, true);
                helper.setVisible(R.id.tv_bound_line_down, true);
                helper.setBackgroundRes(R.id.tv_bound_circle, R.drawable.shape_grey_fill_circle);

            }
        } else { //只有一条流程信息
            // A lone step gets no connector lines and the green circle, matching the last step of
            // a longer flow.
            helper.setVisible(R.id.tv_bound_line_up, false);
            helper.setVisible(R.id.tv_bound_line_down, false);
            helper.setBackgroundRes(R.id.tv_bound_circle, R.drawable.shape_green_fill_circle);
        }

    }
    /**
     * Keeps the passed list reference itself as the data and redraws all rows, so a row that stops
     * being last is restyled too.
     */
    public void setDataList(List<MsgDetails.FlowList> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

}
