/*
 * Shows transfer listings with a picture, title, price, a pinned badge, an optional area tag and a
 * selection marker for multi-select mode. Two fields control the mode. A type of 0 hides the
 * marker and any other value shows it. selectId holds the ids whose marker shows the chosen image.
 * Each setter replaces its field and rebinds every row.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.TransferList;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TransferListAdapter extends BaseQuickAdapter<TransferList, BaseViewHolder> {
    private int type = 0;
    /**
     * setSelectId stores the list by reference, so later changes to the caller's list appear on
     * the next bind.
     */
    private List<String> selectId = new ArrayList<>();

    public TransferListAdapter(int layoutResId, @Nullable List<TransferList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferList item) {
        GlideUtil.showImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
        ImageView iv_selector = helper.getView(R.id.iv_selector);
        if (type == 0) {
            iv_selector.setVisibility(View.GONE);
        } else {
            iv_selector.setVisibility(View.VISIBLE);
            if (selectId.contains(item.getId())) {
                iv_selector.setImageResource(R.mipmap.ic_selector_02);
            } else {
                iv_selector.setImageResource(R.mipmap.ic_selector_01);
            }
        }

        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_price, item.getTransferMoney());

        // The value is compared as text, so only the exact string "true" shows the badge. Null or
        // "TRUE" hides it.
        if ("true".equals(item.getIfTop())) {
            helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
        }
        // tv_yan is hidden on every bind, and so is tv_tag2 further down.
        helper.getView(R.id.tv_yan).setVisibility(View.GONE);

        if (item.getAreasName() == null) {
            helper.getView(R.id.tv_tag1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_tag1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag1, item.getAreasName());
        }

        helper.getView(R.id.tv_tag2).setVisibility(View.GONE);
    }

    public void setDataList(List<TransferList> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setSelectId(List<String> selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }
}
