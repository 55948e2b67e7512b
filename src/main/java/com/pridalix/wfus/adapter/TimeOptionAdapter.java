/*
 * Shows time options as chips, with at most one highlighted by a different background and text
 * colour. The selection is a single index, where -1 means none. setSelectIndex only changes that
 * index and does not refresh any rows, so the caller must notify the adapter afterwards.
 */
package com.pridalix.wfus.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.TimeOption;

import java.util.List;

public class TimeOptionAdapter extends BaseQuickAdapter<TimeOption, BaseViewHolder> {
    private int selectIndex = -1;

    public TimeOptionAdapter(int layoutResId, @Nullable List<TimeOption> data) {
        super(layoutResId, data);
    }

    /**
     * Passing the index that is already selected clears it. With selectIndex at 2, passing 2 gives
     * -1 and passing 3 gives 3. The method returns the new value so the caller can act on it.
     */
    public int setSelectIndex(int index) {
        if (index == selectIndex) {
            selectIndex = -1;
        } else {
            this.selectIndex = index;
        }
        return selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeOption item) {
        TextView textView = (TextView) holder.getView(R.id.tvTimeOption);
        int position = holder.getLayoutPosition();
        if (position == selectIndex) {
            textView.setBackgroundResource(R.drawable.shape_effbe9_radius_13);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_54C21F));
        } else {
            textView.setBackgroundResource(R.drawable.shape_eeeeef_radius_13);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_141414));
        }
        textView.setText(item.getTimeName());
    }

    public void setDataList(List<TimeOption> data) {
        mData = data;
        notifyDataSetChanged();
    }
}
