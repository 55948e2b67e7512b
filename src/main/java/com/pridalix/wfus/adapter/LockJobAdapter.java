/*
 * Draws the steps of a binding flow as a vertical timeline. A step with a blank flow time is shown
 * as pending, with a grey circle and no time. The connector under each row is styled by looking
 * ahead at the next step's time, and it is hidden on the last row. When the flag is set, the first
 * row shows a phone icon whose clicks reach the host through item-child clicks.
 */
package com.pridalix.wfus.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Work;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LockJobAdapter extends BaseQuickAdapter<Work.BindingFlowList, BaseViewHolder> {


    /**
     * A separate reference to the list given at construction, used to look ahead to the next step.
     * If the base adapter's list were replaced, this field would still point to the old one.
     */
    private List<Work.BindingFlowList> data;
    private boolean isBreachList;

    public LockJobAdapter(int layoutResId, @Nullable List<Work.BindingFlowList> data, boolean isBreachList) {
        super(layoutResId, data);
        this.data = data;
        this.isBreachList = isBreachList;
    }

    @Override
    protected void convert(BaseViewHolder helper, Work.BindingFlowList item) {
        if (helper.getLayoutPosition() == data.size() - 1) {
            helper.setVisible(R.id.view_03, false);
        }

        if (helper.getLayoutPosition() != data.size() - 1) {
            // Example: if step 1 has a time and step 2 is blank, the connector under step 1 uses
            // line_vertical. If step 2 has a time, the connector is green instead.
            if (StringUtils.isBlank(data.get(helper.getLayoutPosition() + 1).getFlowTime())) {
                helper.getView(R.id.view_03).setBackground(this.mContext.getResources().getDrawable(R.drawable.line_vertical));
            } else {
                helper.getView(R.id.view_03).setBackground(this.mContext.getResources().getDrawable(R.color.lock_job_adapter_line_green));
            }
        }

        if (StringUtils.isBlank(item.getFlowTime())) {
            helper.getView(R.id.view_02).setBackground(this.mContext.getResources().getDrawable(R.drawable.shape_grey_circle));
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        }

        // The phone icon can appear only on position 0, and only when the constructor flag is
        // true.
        if (helper.getLayoutPosition() == 0 && isBreachList) {
            helper.getView(R.id.iv_phone).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_phone).setVisibility(View.GONE);
        }

        // The click is registered on every row, even when the icon is hidden, and is delivered to
        // whatever item-child listener the owner sets.
        helper.addOnClickListener(R.id.iv_phone);

        helper.setText(R.id.tv_title, item.getFlowTitle());
        helper.setText(R.id.tv_info, item.getFlowContent());
        helper.setText(R.id.tv_time, item.getFlowTimeText());
    }
}
