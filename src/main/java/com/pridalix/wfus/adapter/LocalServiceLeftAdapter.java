/*
 * Renders module entries as selectable tabs. Each item's checked flag drives the tab's selected
 * state, its bold text and the visibility of an indicator view. The adapter keeps no selection of
 * its own, so callers flip the flags on the items and then rebind.
 */
package com.pridalix.wfus.adapter;

import android.text.TextPaint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.ModulesServicesJson;

import java.util.List;

public class LocalServiceLeftAdapter extends BaseQuickAdapter<ModulesServicesJson.DataBean.ListBean, BaseViewHolder> {

    public LocalServiceLeftAdapter(int layoutResId, @Nullable List<ModulesServicesJson.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModulesServicesJson.DataBean.ListBean item) {

        ((TextView) helper.getView(R.id.btn_tab)).setSelected(item.isCheck());
        ((TextView) helper.getView(R.id.btn_tab)).setText(item.getName());

        // The paint belongs to the recycled view, so both branches are needed. Otherwise a tab
        // that was once bold would stay bold after being bound to an unchecked item.
        TextPaint paint=((TextView) helper.getView(R.id.btn_tab)).getPaint();

        if (item.isCheck()){
            paint.setFakeBoldText(true);
        }else {
            paint.setFakeBoldText(false);
        }


        ((TextView) helper.getView(R.id.btn_tab)).postInvalidate();


        // An unchecked item makes the indicator invisible rather than gone, so the tab's width
        // stays the same.
        helper.setVisible(R.id.view, item.isCheck());

    }

}
