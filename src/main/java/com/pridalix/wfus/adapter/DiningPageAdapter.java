/*
 * Binds CommonList01 items to rows showing up to three thumbnails from a comma-separated icon
 * string, the title, a distance-and-time line and a pinned label. setDataList replaces the whole
 * backing list and redraws every row.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.util.List;

public class DiningPageAdapter extends BaseQuickAdapter<CommonList01, BaseViewHolder> {
    public DiningPageAdapter(int layoutResId, List<CommonList01> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CommonList01 item) {
        String icon = item.getIcon();
        if (!StringUtil.isEmpty(icon)) {
            // For an icon of "a,b", "a" goes to iv_pic1, "b" to iv_pic2, and iv_pic3 stays hidden.
            // With more than three entries, each extra one is loaded into iv_pic3 in turn, so the
            // last one wins.
            String[] list03 = icon.split(",");

            // Rows are recycled, so the second and third slots are reset first; INVISIBLE rather
            // than GONE keeps their space in the layout.
            helper.getView(R.id.iv_pic2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_pic3).setVisibility(View.INVISIBLE);

            for (int i = 0; i < list03.length; i++) {
                if(i == 0 ){
                    GlideUtil.showImage(list03[i], (ImageView) helper.getView(R.id.iv_pic1));
                    helper.getView(R.id.iv_pic1).setVisibility(View.VISIBLE);
                }else if (i == 1){
                    GlideUtil.showImage(list03[i], (ImageView) helper.getView(R.id.iv_pic2));
                    helper.getView(R.id.iv_pic2).setVisibility(View.VISIBLE);
                }else {
                    GlideUtil.showImage(list03[i], (ImageView) helper.getView(R.id.iv_pic3));
                    helper.getView(R.id.iv_pic3).setVisibility(View.VISIBLE);
                }
            }

        } else {
            helper.getView(R.id.iv_pic1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_pic2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.iv_pic3).setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_name, item.getTitle());
        // Builds text such as "2mile | 30min" for a scope of 2 and a time of 30.
        helper.setText(R.id.tv_distance, item.getDeliveryScope() + "mile" + " | "  + item.getDeliveryTime() + "min");

        // Only the exact string "true" shows the label; null or any other value hides it.
        if ("true".equals(item.getIfTop())) {
            helper.getView(R.id.tv_top).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
        }
    }

    public void setDataList(List<CommonList01> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }
}
