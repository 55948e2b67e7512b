/*
 * Binds the image grid of a post being composed, where items can be reordered by dragging. An item
 * either shows a chosen image with its upload state and a delete button, or, when isUploadImage is
 * true, acts as the add-image placeholder. Taps on the image or on the delete button go to the
 * listener given to setOnClickListener, each followed by closeKeybord.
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

public class CommunitySendImageAdapter extends BaseItemDraggableAdapter<Image, BaseViewHolder> {

    private onClickListener onClickListener;
    /**
     * Supplied by the caller and shared by every uploading row to spin its progress icon.
     */
    private Animation rotateAnimation;
    public int from;
    public int to;

    public CommunitySendImageAdapter(int layoutResId, List<Image> data, Animation rotateAnimation) {
        super(layoutResId, data);
        this.rotateAnimation = rotateAnimation;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Image item) {
        ImageView ivImg = helper.getView(R.id.iv_pic);

        Button btnDel = helper.getView(R.id.btn_del);

        ImageView ivPicProgress = helper.getView(R.id.iv_pic_progress);

        if (!item.isUploadImage()) {
            LogUtil.i("图片-->" + item.getPath() + "--" + item.getCover());

            // A local file path takes priority over the cover URL; when both are empty, nothing is
            // loaded.
            if (!StringUtil.isEmpty(item.getPath())) {
                GlideUtil.showImage(new File(item.getPath()), ivImg);
            } else if (!StringUtil.isEmpty(item.getCover())){
                GlideUtil.showImage(item.getCover(), ivImg);
            }

            btnDel.setVisibility(View.VISIBLE);
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // The position is read at click time, so it reflects any drag that
                        // happened after binding.
                        onClickListener.onDelect(view, item, helper.getLayoutPosition());
                        onClickListener.closeKeybord();
                    }

                }
            });

            // Cleared first because a recycled row may still be spinning for the item it showed
            // before.
            ivPicProgress.clearAnimation();

            // Progress of 1.0 or more, or success, hides the indicator. Exactly -1 shows the error
            // icon, and any other value, such as 0.4, shows the spinning icon.
            if (item.getProgress() >= 1.0 || item.isSuccess()) {

                ivPicProgress.setVisibility(View.GONE);

            } else if (item.getProgress() == -1) {

                ivPicProgress.setVisibility(View.VISIBLE);
                ivPicProgress.setImageResource(R.drawable.ac_ic_error);
            } else {

                ivPicProgress.setVisibility(View.VISIBLE);
                ivPicProgress.setImageResource(R.mipmap.ic_progress);
                ivPicProgress.startAnimation(rotateAnimation);

            }

        } else {
            // The placeholder gets neither a delete button nor a progress indicator.
            GlideUtil.showImage(R.mipmap.ic_tianjiatupian, ivImg);
            ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            btnDel.setVisibility(View.GONE);
            ivPicProgress.setVisibility(View.GONE);
            ivPicProgress.clearAnimation();

        }

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(view, item, helper.getLayoutPosition());
                    onClickListener.closeKeybord();
                }

            }
        });

    }

    public void setOnClickListener(CommunitySendImageAdapter.onClickListener clickListener) {
        this.onClickListener = clickListener;
    }

    /**
     * When no listener is set, taps do nothing, and closeKeybord is not called either.
     */
    public interface onClickListener {
        void onClick(View view, Image item, int position);

        void onDelect(View view, Image item, int position);

        void closeKeybord();
    }
}
