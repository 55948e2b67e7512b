/*
 * Binds image thumbnails for a community post, sizing each one from a stored "width,height"
 * attribute when present. Clicks on the image go to the adapter's child-click callback.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.LogUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommunityImageAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {


    public CommunityImageAdapter(int layoutResId, List<Image> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Image item) {

        LogUtil.d("iamge—url-------------------"+item.getCover());
        // Visibility is reset first because a recycled holder may have been hidden by an earlier
        // "@null" item.
        helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
        if(item.getCover()!=null&&item.getCover().equals("@null")){
            // "@null" marks an empty slot; INVISIBLE keeps its space while showing nothing.
            helper.getView(R.id.iv_pic).setVisibility(View.INVISIBLE);
        }else if (StringUtils.isNotBlank(item.getPictureAttr())) {
            String picA = item.getPictureAttr();
            // The shorter side is set to 224 and the other is scaled by the ratio using integer
            // division. For example, "800,400" gives 448x224 and "300,600" gives 224x448.
            String picASplit[] = picA.split(",");
            int mWidth = Integer.parseInt(picASplit[0]);
            int mHeight = Integer.parseInt(picASplit[1]);
            int w = 224;
            int h = 224;
            if (mWidth > mHeight) {
                h = 224;
                w = mWidth * h / mHeight;
            } else {
                w = 224;
                h = mHeight * w / mWidth;
            }
            GlideUtil.showCommunityMoreImage(item.getCover(), (ImageView) helper.getView(R.id.iv_pic), w, h);

        } else {
            // Without size data, the image loads with the default community style.
            GlideUtil.showCommunityImage(item.getCover(), (ImageView) helper.getView(R.id.iv_pic));
        }
        helper.addOnClickListener(R.id.iv_pic);
    }
}
