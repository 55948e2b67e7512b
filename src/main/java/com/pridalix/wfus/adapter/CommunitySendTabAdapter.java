/*
 * Shows each tab as a CheckBox labelled "#" plus its name. A click clears the check flag on every
 * item, sets it on the clicked row and redraws the list, so after any click only that tab is
 * checked and the model, not the CheckBox's own toggle, decides what is shown.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.TabBean;

import java.util.List;

public class CommunitySendTabAdapter extends BaseQuickAdapter<TabBean.DataBean, BaseViewHolder> {


    public CommunitySendTabAdapter(int layoutResId, @Nullable List<TabBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean.DataBean item) {

        ((CheckBox)helper.getView(R.id.btn_tab)).setText("#"+item.getName());
        ((CheckBox)helper.getView(R.id.btn_tab)).setChecked(item.isCheck());


        ((CheckBox)helper.getView(R.id.btn_tab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setCheck(false);
                }

                // The row index is read when the click happens, not captured at bind time, so it
                // stays correct for a recycled holder.
                getData().get(helper.getLayoutPosition()).setCheck(true);
                notifyDataSetChanged();
            }
        });


    }
}
