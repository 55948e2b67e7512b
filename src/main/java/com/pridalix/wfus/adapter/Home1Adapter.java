/*
 * Binds Home entries to cells showing a name and an icon. The icon is loaded from its address when
 * one is set, or else taken from the item's local image resource id. setDataList replaces the list
 * and redraws every entry.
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

public class Home1Adapter extends BaseQuickAdapter<Home, BaseViewHolder> {
    public Home1Adapter(int layoutResId, List<Home> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home item) {
        // An empty icon address falls back to the bundled image resource id.
        if (StringUtil.isEmpty(item.getIcon())) {
            helper.setImageResource(R.id.iv_pic, item.getImgId());
        } else {
            GlideUtil.showCommonImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
        }
        helper.setText(R.id.tv_name, item.getName());
    }

    public void setDataList(List<Home> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}
