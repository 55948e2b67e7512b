package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;

import java.util.List;

/**
 * Description tags offered above the publish text; the screen appends the tapped one.
 */
public class PublishJobDescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PublishJobDescAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
