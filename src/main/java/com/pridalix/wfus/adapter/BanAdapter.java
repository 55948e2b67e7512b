/*
 * Binds each BanRecord to one line of text in tv_content, made of a label, the record's start time
 * and either a permanent-ban note or a ban length in days. setDataList swaps the whole backing
 * list and redraws every row.
 */
package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.BanRecord;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BanAdapter extends BaseQuickAdapter<BanRecord, BaseViewHolder> {

    public BanAdapter(int layoutResId, List<BanRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanRecord item) {
        // A seal-days value of exactly "0" marks a permanent ban. StringUtils.equals is null-safe,
        // so a null value goes to the day-count branch.
        if(StringUtils.equals("0", item.getSealDays())){
//            永久禁言
            helper.setText(R.id.tv_content, "    " + "禁言记录" + "    " + item.getStartTimeText() + "  " + "永久禁言");
        }else {
//            普通禁言
            helper.setText(R.id.tv_content, "    " + "禁言记录" + "    " + item.getStartTimeText() + "  " + "禁言" + item.getSealDays() + "天");
        }
    }

    /**
     * @param mData 与Adapter绑定的数据源，更新Adapter并刷新效果
     */
    public void setDataList(List<BanRecord> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}
