/*
 * Renders each reason item as a CheckBox labelled "#" and its name, checked from the item's own
 * flag. Handling of taps is left to the owner.
 */
package com.pridalix.wfus.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.DelReasonBean;

import java.util.List;

public class DelAndOffReasonAdapter extends BaseQuickAdapter<DelReasonBean.DataBean, BaseViewHolder> {

    public DelAndOffReasonAdapter(int layoutResId, @Nullable List<DelReasonBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DelReasonBean.DataBean item) {

        ((CheckBox) helper.getView(R.id.btn_tab)).setText("#" + item.getName());
        ((CheckBox) helper.getView(R.id.btn_tab)).setChecked(item.isCheck());

        // Registering the child click hands taps to the owner's item-child click listener. This
        // adapter changes no check flags itself, so any selection rule has to live there.
        helper.addOnClickListener(R.id.btn_tab);
    }

}
