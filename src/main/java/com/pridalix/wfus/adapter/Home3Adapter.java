/*
 * Binds Home entries to cells with an icon and a name split over two lines. The icon is loaded
 * from its address when set and otherwise from the local resource id. setDataList replaces the
 * list and redraws.
 */
package com.pridalix.wfus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.List;

public class Home3Adapter extends BaseQuickAdapter<Home, BaseViewHolder> {
    public Home3Adapter(int layoutResId, List<Home> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home item) {
        if (StringUtil.isEmpty(item.getIcon())) {
            helper.setImageResource(R.id.iv_pic, item.getImgId());
        } else {
            GlideUtil.showCommonImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
        }

        String name = item.getName();
        // Names longer than two characters get a line break after the second one; for example,
        // "ABCD" becomes "AB\nCD" and "ABC" becomes "AB\nC". A name of exactly two characters
        // stays on one line.
        if (name.length() > 2) {
            StringBuffer s = new StringBuffer(name).insert(2, "\n");
            helper.setText(R.id.tv_name, s.toString());
        } else {
            helper.setText(R.id.tv_name, name);
        }
    }

    public void setDataList(List<Home> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}
