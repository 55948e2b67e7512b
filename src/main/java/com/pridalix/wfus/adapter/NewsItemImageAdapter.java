/*
 * Renders each image of a community post: it hides placeholder entries, sizes images from their
 * stored dimensions when those are known, and reports taps on the picture as child clicks.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.utils.GlideUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Description: 社群列表图片
 */
public class NewsItemImageAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {
    public NewsItemImageAdapter(int layoutResId, List<Image> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Image item) {
        // Resets the view to visible first, because a reused holder may still be hidden from an
        // earlier "@null" entry.
        helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
        // A cover equal to the literal "@null" keeps its cell space but shows nothing.
        if (item.getCover() != null && item.getCover().equals("@null")) {
            helper.getView(R.id.iv_pic).setVisibility(View.INVISIBLE);
        } else if (StringUtils.isNotBlank(item.getPictureAttr())) {
            String pictureAttr = item.getPictureAttr();
            // pictureAttr holds "width,height" as integers. The shorter side is fixed at 224 and
            // the longer side is scaled to keep the ratio, with integer division rounding down.
            // For example, "448,224" gives 448x224, "300,600" gives 224x448, and a square gives
            // 224x224.
            String[] split = pictureAttr.split(",");
            int width = Integer.parseInt(split[0]);
            int height = Integer.parseInt(split[1]);
            int newWidth = 224;
            int newHeight = 224;
            //原图横图
            if (width > height) {
                newWidth = newHeight * width / height;
            } else {
                newHeight = newWidth * height / width;
            }
            GlideUtil.showCommunityMoreImage(item.getCover(), (ImageView) helper.getView(R.id.iv_pic), newWidth, newHeight);
        } else {
            // Without dimensions, the cover loads at its default size through GlideUtil.showImage.
            GlideUtil.showImage(item.getCover(), (ImageView) helper.getView(R.id.iv_pic));
        }
        helper.addOnClickListener(R.id.iv_pic);
    }


}
