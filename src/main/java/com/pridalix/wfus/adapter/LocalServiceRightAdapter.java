/*
 * Shows the child entries of a module entry as a plain list of labels, setting only each child's
 * name; it adds no selection state or click handling.
 */
package com.pridalix.wfus.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.ModulesServicesJson;

import java.util.List;

public class LocalServiceRightAdapter extends BaseQuickAdapter<ModulesServicesJson.DataBean.ListBean.ChildrenBean, BaseViewHolder> {

    public LocalServiceRightAdapter(int layoutResId, @Nullable List<ModulesServicesJson.DataBean.ListBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModulesServicesJson.DataBean.ListBean.ChildrenBean item) {
        ((TextView) helper.getView(R.id.btn_tab)).setText(item.getName());
    }

}
