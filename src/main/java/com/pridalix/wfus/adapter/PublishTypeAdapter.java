/*
 * Shows TypeClassify entries as single-choice buttons whose selected state and text colour come
 * from each item's check flag. A tap clears every flag, checks the tapped item, redraws all rows
 * and then reports the position to MySelectListener if one is set. showUiUnSelect clears all flags
 * without reporting anything.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.view.custom.TypeSelectView;

import java.util.List;

public class PublishTypeAdapter extends BaseQuickAdapter<TypeClassify, BaseViewHolder> {

    /**
     * Optional; while it is null, taps still update the selection but nobody is told.
     */
    private TypeSelectView.MySelectListener mySelectListener;

    public void setMySelectListener(TypeSelectView.MySelectListener mySelectListener) {
        this.mySelectListener = mySelectListener;
    }

    public PublishTypeAdapter(int layoutResId, List<TypeClassify> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TypeClassify item) {
        TextView textView = helper.getView(R.id.btn_tab);
        textView.setText(item.getName());
        // The selected state comes from the model flag, so a recycled view never keeps the
        // previous item's selection.
        textView.setSelected(item.isCheck());

        if (textView.isSelected())
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_72C031));
        else
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_141414));


        // Built on each bind; it reads getLayoutPosition when the tap happens, so it uses the
        // row's current position.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置list为全部未选
                for (int i = 0; i < getData().size(); i++) {
                    // Clearing every flag first keeps at most one item checked: tapping row 2
                    // after row 0 leaves only row 2 checked.
                    getData().get(i).setCheck(false);
                }
                //设置点击为选中
                getData().get(helper.getLayoutPosition()).setCheck(true);

                notifyDataSetChanged();
                // Called after the redraw, with the same layout position that was just checked.
                if (mySelectListener != null)
                    mySelectListener.onItemClick(helper.getLayoutPosition());

            }
        });
    }


    /**
     * Clears the selection for every row, for example when the choice is reset from outside,
     * without calling the listener.
     */
    public void showUiUnSelect() {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setCheck(false);
        }
        notifyDataSetChanged();
    }
}
