/*
 * Shows the common tools grid, where each cell gets an icon, an optional corner badge image and
 * the tool name.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.MyFrgDetailBean;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.List;

public class MyUtilsAdapter extends BaseQuickAdapter<MyFrgDetailBean.DataBean.WorkInfoBean.CommonToolsBean, BaseViewHolder> {

    public MyUtilsAdapter(int layoutResId, List<MyFrgDetailBean.DataBean.WorkInfoBean.CommonToolsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFrgDetailBean.DataBean.WorkInfoBean.CommonToolsBean item) {
        // The first cell always shows the bundled icon_my_zdgj image and ignores its item's icon
        // URL. Every later cell loads its icon through GlideUtil.
        if (helper.getLayoutPosition() == 0) {
            helper.setImageResource(R.id.iv_util_icon, R.mipmap.icon_my_zdgj);
        } else {
            GlideUtil.showCommonImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_util_icon));
        }

        ImageView ivCorner = helper.getView(R.id.ivCorner);
        // Both branches set visibility because holders are reused. INVISIBLE hides the badge but
        // keeps its space, so the cell layout stays the same with or without a badge.
        if(item.isIsShowCornerMark()){
            ivCorner.setVisibility(View.VISIBLE);
            GlideUtil.showCommonImage(item.getCornerMark(), ivCorner);
        }else {
            ivCorner.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_util_name, item.getToolsName());
    }

}
