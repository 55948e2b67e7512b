/*
 * Binds each top-placement offer to a checkbox labelled with its day count and points, so 3 and 30
 * give "3天,30积分". The checked state comes from the item's check flag.
 */
package com.pridalix.wfus.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Top;

import java.util.List;

public class TopPointsAdapter extends BaseQuickAdapter<Top, BaseViewHolder> {


    public TopPointsAdapter(int layoutResId, @Nullable List<Top> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Top item) {
        ((CheckBox) helper.getView(R.id.btn_tab)).setText(item.getTopDate() + "天,"+item.getTopScores()+"积分");
        ((CheckBox) helper.getView(R.id.btn_tab)).setChecked(item.isCheck());
        // Sends taps on the checkbox to the adapter's item-child click listener, so the host can
        // update the check flags and rebind.
        helper.addOnClickListener(R.id.btn_tab);
    }
}
