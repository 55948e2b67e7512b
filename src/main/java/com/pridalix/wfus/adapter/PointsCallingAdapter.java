/*
 * Shows classification choices as check boxes whose label and checked state come from each
 * TypeClassify item.
 */
package com.pridalix.wfus.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.TypeClassify;

import java.util.List;

public class PointsCallingAdapter extends BaseQuickAdapter<TypeClassify, BaseViewHolder> {

    public PointsCallingAdapter(int layoutResId, List<TypeClassify> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeClassify item) {
        ((CheckBox) helper.getView(R.id.btn_tab)).setText(item.getName());
        ((CheckBox) helper.getView(R.id.btn_tab)).setChecked(item.isCheck());
        // Clicks go to the adapter's child click listener. Each bind resets the checked state from
        // item.isCheck, so that handler must update the item for a toggle to survive rebinding.
        helper.addOnClickListener(R.id.btn_tab); // 设置子item控件的监听事件
    }

}
