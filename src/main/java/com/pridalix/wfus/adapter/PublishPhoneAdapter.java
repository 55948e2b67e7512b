package com.pridalix.wfus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;

import java.util.List;

/**
 * Phone numbers used before, offered under the contact field; the screen fills the tapped one in.
 */
public class PublishPhoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PublishPhoneAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
