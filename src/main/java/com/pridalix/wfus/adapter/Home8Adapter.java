/*
 * Binds each Home item to one image-only row by loading its icon through GlideUtil into iv_pic.
 * setDataList replaces the backing list and redraws every row.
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

public class Home8Adapter extends BaseQuickAdapter<Home, BaseViewHolder> {

    public Home8Adapter(int layoutResId, @Nullable List<Home> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home item) {
        // Only the icon is bound, so any text fields in the layout are left as the layout defines
        // them.
        GlideUtil.showCommonImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
    }

    public void setDataList(List<Home> list) {
        mData = list;
        notifyDataSetChanged();
    }

}
