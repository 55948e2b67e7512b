/*
 * Binds each Home item to one row, loading its icon through GlideUtil into iv_pic and its name
 * into tv_name, and toggles a divider by position. setDataList swaps the whole backing list and
 * redraws every row.
 */
package com.pridalix.wfus.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.List;

public class Home6Adapter extends BaseQuickAdapter<Home, BaseViewHolder> {

    public Home6Adapter(int layoutResId, @Nullable List<Home> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home item) {
        GlideUtil.showCommonImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_name, item.getName());
        // The first two adapter positions (0 and 1) hide tv_line and every later position shows
        // it. Both branches set visibility because recycled holders keep the state of the row they
        // last showed.
        if (helper.getAdapterPosition() != 0 && helper.getAdapterPosition() != 1) {
            helper.setVisible(R.id.tv_line, true);
        }else {
            helper.setVisible(R.id.tv_line, false);
        }
    }

    public void setDataList(List<Home> list) {
        // The adapter keeps a reference to the caller's list, so later changes to that list show
        // up on the next redraw.
        mData = list;
        notifyDataSetChanged();
    }

}
