package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;

import java.util.List;

/**
 * One piece of an applicant's info (the parts of information split on "|").
 */
public class JobWantedItemInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public JobWantedItemInfoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
