/*
 * Works the same as the points checkbox list, except the label joins the day count and score with
 * a full-width comma and adds no unit, so 3 and 30 give "3天，30".
 */
package com.pridalix.wfus.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Top;

import java.util.List;

public class TopPointsCallingAdapter extends BaseQuickAdapter<Top, BaseViewHolder> {


    public TopPointsCallingAdapter(int layoutResId, @Nullable List<Top> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Top item) {
        ((CheckBox) helper.getView(R.id.btn_tab)).setText(item.getTopDate() + "天，"+item.getTopScores());
        ((CheckBox) helper.getView(R.id.btn_tab)).setChecked(item.isCheck());
        // Sends checkbox taps to the item-child click listener. The shown checked state comes only
        // from item.isCheck(), so the host must change that flag and rebind.
        helper.addOnClickListener(R.id.btn_tab);
    }
}
