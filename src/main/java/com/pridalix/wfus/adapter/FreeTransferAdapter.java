/*
 * Binds CommonList01 items to rows showing an image, title, money text, city text and a pinned
 * label, and passes the row's delete button to the owner's click handling.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.List;

public class FreeTransferAdapter extends BaseQuickAdapter<CommonList01, BaseViewHolder> {
    public FreeTransferAdapter(int layoutResId, List<CommonList01> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonList01 item) {
        GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_price, item.getMoney());
        helper.setText(R.id.tv_tag1, item.getCitiesIdChineseText());
        if ("true".equals(item.getIfTop())) {
            helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
        }
        // Registers tv_del as a child-click target, so taps on it reach the item-child-click
        // listener set on the adapter instead of being handled in this class.
        helper.addOnClickListener(R.id.tv_del);

    }
}
