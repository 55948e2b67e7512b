/*
 * Binds Home entries as image-only cells. The icon address is always loaded, with no fallback to
 * the local resource id that the other Home adapters use. setDataList replaces the list and
 * redraws.
 */
package com.pridalix.wfus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.List;

public class Home4Adapter extends BaseQuickAdapter<Home, BaseViewHolder> {
    public Home4Adapter(int layoutResId, List<Home> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home item) {
        GlideUtil.showCommonImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
    }

    public void setDataList(List<Home> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}
