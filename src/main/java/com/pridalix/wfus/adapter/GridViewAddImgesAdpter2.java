/*
 * Drives a draggable grid of picked images that ends with an "add image" placeholder, which is an
 * Image whose upload-image flag is set. setNewData strips old placeholders, hands the list to the
 * base adapter and appends a fresh placeholder unless the list already holds maxImg images.
 * convert then draws each entry either as a real image with a delete button and upload state, or
 * as the add tile. Taps go to the listener from setOnClickListener, followed by a request to close
 * the keyboard.
 */
package com.pridalix.wfus.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.io.File;
import java.util.List;

public class GridViewAddImgesAdpter2 extends BaseItemDraggableAdapter<Image, BaseViewHolder> {
    private onClickListener onClickListener;
    private Animation       rotateAnimation;
    public int maxImg;
    public int from;
    public int to;

    /**
     * The rotate animation comes from the caller and is shared by every spinning progress icon;
     * maxImg is the image count at which no placeholder is added.
     */
    public GridViewAddImgesAdpter2(int layoutResId, List<Image> data, Animation rotateAnimation, int maxImg) {
        super(layoutResId, data);
        this.rotateAnimation = rotateAnimation;
        this.maxImg = maxImg;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Image item) {

        final ImageView ivPic = helper.getView(R.id.iv_pic);
        final Button btnDel = helper.getView(R.id.btn_del);
        final ImageView ivPicProgress = helper.getView(R.id.iv_pic_progress);

        if (!item.isUploadImage()) {

            LogUtil.i("图片-->" + item.getPath() + "--" + item.getCover());

            if (!StringUtil.isEmpty(item.getPath())) {
                GlideUtil.showImage(new File(item.getPath()), ivPic);
            } else if (!StringUtil.isEmpty(item.getCover())) {
                GlideUtil.showImage(item.getCover(), ivPic);
            }

            btnDel.setVisibility(View.VISIBLE);
            btnDel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // The position is read at click time rather than captured at bind time, so
                        // it reflects any drag reordering since the row was drawn.
                        onClickListener.onDelect(v, item, helper.getLayoutPosition());
                        onClickListener.closeKeybord();
                    }
                }
            });


            // A recycled row may still be spinning from another entry, so the animation is stopped
            // before the state is chosen.
            ivPicProgress.clearAnimation();

            // A progress of -1.0 shows the error icon and any other value below 1.0 spins, unless
            // the upload is marked successful; 1.0 or more hides the icon.
            if (item.getProgress() < 1.0 && !item.isSuccess()) {

                if (item.getProgress() == -1.0) {
                    ivPicProgress.setVisibility(View.VISIBLE);
                    ivPicProgress.setImageResource(R.drawable.ac_ic_error);

                } else {
                    ivPicProgress.setVisibility(View.VISIBLE);
                    ivPicProgress.setImageResource(R.mipmap.ic_progress);
                    ivPicProgress.startAnimation(rotateAnimation);
                }
            } else {
                ivPicProgress.setVisibility(View.GONE);
            }


        } else {
            GlideUtil.showImage(R.mipmap.ic_tianjiatupian, ivPic);
            ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);

            btnDel.setVisibility(View.GONE);
            ivPicProgress.setVisibility(View.GONE);
            ivPicProgress.clearAnimation();
        }

        ivPic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v, item, helper.getLayoutPosition());
                    onClickListener.closeKeybord();
                }
            }
        });

    }

    public void setOnClickListener(onClickListener d) {
        onClickListener = d;
    }

    public interface onClickListener {
        void onClick(View view, Image image, int position);

        void onDelect(View view, Image image, int position);

        void closeKeybord();
    }

    @Override
    public void setNewData(List<Image> data) {
        // Walks backwards so that removing an entry does not shift indexes still to be visited;
        // this drops any placeholder left from earlier data.
        for (int i = data.size() - 1; i > -1; i--) {
            if (data.get(i).isUploadImage()) {
                data.remove(i);
            }
        }
        super.setNewData(data);

        // append the "add image" placeholder unless the list is full
        if(data.size() == 0){
            Image image = new Image();
            image.setPath("");
            image.setUploadImage(true);
            image.setProgress(0);
            data.add(image);
        }else if(data.size() != maxImg && !data.get(data.size() -1).isUploadImage()){
            Image image = new Image();
            image.setPath("");
            image.setUploadImage(true);
            image.setProgress(0);
            data.add(image);
        }

        notifyDataSetChanged();

    }
}
