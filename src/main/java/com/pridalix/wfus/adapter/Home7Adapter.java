/*
 * Binds each Home item to one row with an image and a name. A nonzero local image id takes
 * precedence over the remote icon. setDataList swaps the backing list and redraws all rows.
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

public class Home7Adapter extends BaseQuickAdapter<Home, BaseViewHolder> {

    public Home7Adapter(int layoutResId, @Nullable List<Home> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home item) {

        // A nonzero imgId is a bundled drawable set directly. Zero means no local image, so the
        // icon value is loaded through GlideUtil instead.
        if (item.getImgId() != 0) {
            helper.setImageResource(R.id.iv_pic, item.getImgId());
        } else {
            GlideUtil.showCommonImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
        }
        helper.setText(R.id.tv_name, item.getName());
    }

    public void setDataList(List<Home> list) {
        mData = list;
        notifyDataSetChanged();
    }

}
