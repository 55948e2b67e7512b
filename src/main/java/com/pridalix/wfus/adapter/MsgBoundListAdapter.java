/*
 * Binds each Msg to a row showing its title, its content rendered from HTML markup and its
 * creation time text, with tv_bound_time hidden on every row; setDataList replaces the backing
 * list reference and redraws all rows.
 */
package com.pridalix.wfus.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Msg;

import java.util.List;

public class MsgBoundListAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {

    private String id;
    public MsgBoundListAdapter(int layoutResId, List<Msg> data) {
        super(layoutResId, data);
        id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg msg) {
       helper.setText(R.id.tv_title, msg.getTitle());
        TextView textView = (TextView)helper.getView(R.id.tv_bound_order);
        // Html.fromHtml turns the content's tags into styled spans, so markup displays as
        // formatting rather than raw text.
        textView.setText(Html.fromHtml(msg.getContent()));
        helper.setText(R.id.tv_time, msg.getCreateTimeText());
        helper.setVisible(R.id.tv_bound_time, false);
    }

    public void setDataList(List<Msg> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

}
