/*
 * Binds each GoogleMapsList.ResultsBean to a row of the given layout: the btn_tab view's selected
 * state follows the item's select flag, tv_name shows the vicinity and tv_content shows the name.
 */
package com.pridalix.wfus.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.GoogleMapsList;

import java.util.List;

public class MapsAddressAdapter extends BaseQuickAdapter<GoogleMapsList.ResultsBean, BaseViewHolder> {

    public MapsAddressAdapter(int layoutResId, List<GoogleMapsList.ResultsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoogleMapsList.ResultsBean item) {
        // Selection is read from the item on every bind, so a changed isSelect value shows only
        // after that row is bound again.
        helper.getView(R.id.btn_tab).setSelected(item.isSelect());
        TextView name=(TextView) helper.getView(R.id.tv_name);
        name.setText(item.getVicinity());
        TextView address=(TextView) helper.getView(R.id.tv_content);
        address.setText(item.getName());
    }

}
