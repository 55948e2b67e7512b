/*
 * Shows each blocked UserInfo as a round avatar and a name. It registers child clicks on the
 * avatar, the name and the remove control, so the host's item-child-click listener can tell them
 * apart by view id.
 */
package com.pridalix.wfus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.GlideUtil;

import io.rong.imlib.model.UserInfo;

import java.util.List;

public class BlackFriendAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public BlackFriendAdapter(int layoutResId, List<UserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        // The portrait URI must be non-null here, since toString is called on it directly.
        GlideUtil.showCirImage(item.getPortraitUri().toString(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tvRemove);
    }
}
