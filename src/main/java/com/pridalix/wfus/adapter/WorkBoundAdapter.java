/*
 * Lists work-binding records with a title, order number and time, a status label, an optional
 * remark and a lost-validity marker. Status "1" reads as bound successfully and "2" as unbound;
 * any other value leaves the label blank. setDataList replaces the list and rebinds all rows.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Work;
import com.pridalix.wfus.utils.StringUtil;

import java.util.List;

public class WorkBoundAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {


    public WorkBoundAdapter(int layoutResId, @Nullable List<Work> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Work item) {
        helper.setText(R.id.tv_title, item.getBingdingTitle());
        helper.setText(R.id.tv_num, "绑定单号：" + item.getOrderNo());
        helper.setText(R.id.tv_time, "绑定时间：" + item.getCreateTimeText());
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.tv_state, "绑定成功");

        } else if ("2".equals(item.getStatus())) {
            helper.setText(R.id.tv_state, "被取消绑定");
        } else {
            // The label must be cleared because rows are recycled; otherwise a previous row's
            // status would stay visible.
            helper.setText(R.id.tv_state, "");
        }
        TextView tv_remark = helper.getView(R.id.tv_remark);
        if (StringUtil.isEmpty(item.getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setText("备注：" + item.getRemark());
            tv_remark.setVisibility(View.VISIBLE);
        }
        // Only the exact text "false" shows the marker. Null or any other value hides it.
        if ("false".equals(item.getValid())) {
            helper.setVisible(R.id.iv_lose, true);
        } else {
            helper.setVisible(R.id.iv_lose, false);
        }
    }

    public void setDataList(List<Work> data) {
        mData = data;
        notifyDataSetChanged();
    }
}
