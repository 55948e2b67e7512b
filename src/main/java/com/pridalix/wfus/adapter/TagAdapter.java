/*
 * Shows category tags with an optional icon and a highlighted background for selected tags. A row
 * is highlighted when its adapter position equals positionSelect or when its item is in
 * positionSelectList, so single and multiple selection can be used together. Each selection change
 * calls notifyDataSetChanged so every row rebinds its background.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telberia.library.utils.AcDisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseQuickAdapter<TypeClassify, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until another position is set.
     */
    private int positionSelect = 0;
    /**
     * Membership uses TypeClassify equality through contains and remove; this list must not be
     * null, because convert and choicePosition call contains on it.
     */
    private List<TypeClassify> positionSelectList = new ArrayList<>();

    public TagAdapter(int layoutResId, @Nullable List<TypeClassify> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeClassify item) {
        if (StringUtil.isEmpty(item.getIcon())) {
            helper.getView(R.id.iv_icon).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            GlideUtil.showCommonImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
        }
        helper.setText(R.id.tv_name, item.getName());
        // The position test runs first; a row whose position differs can still be highlighted
        // through positionSelectList.
        if (positionSelect == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.ll_container, R.mipmap.choose_item_selected);
        } else {
            if (positionSelectList.contains(item)) {
                helper.setBackgroundRes(R.id.ll_container, R.mipmap.choose_item_selected);
            } else {
                helper.setBackgroundRes(R.id.ll_container, R.drawable.selector_default_bg);
            }
        }
        // The left padding is reset to 20dp on every bind, with the other sides at 0, overriding
        // any padding the background drawable brings.
        helper.getView(R.id.ll_container).setPadding(AcDisplayUtil.dip2px(mContext, 20), 0, 0, 0);
    }

    public void setDataList(List<TypeClassify> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setPositionSelect(int position) {
        this.positionSelect = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection list with the caller's object; later changes made through
     * choicePosition modify that same list.
     */
    public void setPositionSelect(List<TypeClassify> data) {
        positionSelectList = data;
        notifyDataSetChanged();
    }

    /**
     * Toggles one tag: an item already in the list is removed, otherwise it is added. Toggling the
     * same tag twice leaves the list unchanged.
     */
    public void choicePosition(TypeClassify data) {
        if (positionSelectList.contains(data)) {
            positionSelectList.remove(data);
        } else {
            positionSelectList.add(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller also change which rows are
     * highlighted.
     */
    public List<TypeClassify> getPositionSelectList() {
        return positionSelectList;
    }
}
