/*
 * Feeds an Android grid of picked images followed by one extra "add" cell. getCount reports one
 * cell past the data unless that would go beyond nine. getView routes that extra position to the
 * item overload with a null image. The item overload draws either an image with a delete button
 * and upload state, or the add tile. Taps are forwarded to the listener set through
 * setOnClickListener, which is then asked to close the keyboard after each tap.
 */
package com.pridalix.wfus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import com.telberia.library.adapter.AcBaseAdapter;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.io.File;
import java.util.List;

public class GridViewAddImgesAdpter extends AcBaseAdapter<Image> {
    private onClickListener onClickListener;
    /**
     * Loaded once and shared by every spinning progress icon; the linear interpolator keeps the
     * rotation at a constant speed.
     */
    private Animation       rotateAnimation;

    public GridViewAddImgesAdpter(List<Image> data, Context context) {
        super(data, context);
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_circle_rotate);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Positions past the data, which means the trailing add cell, are bound with a null item.
        if (data != null && position < data.size())
            return getView(convertView, data.get(position), position);
        else
            return getView(convertView, null, position);
    }

    @Override
    public View getView(View convertView, final Image item, final int position) {
        ViewHolder  holder;
        View        view;
        // Inflates and caches the child views in a holder the first time; recycled views reuse the
        // tagged holder instead of looking the views up again.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_img, null);

            holder.ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            holder.ivPicProgress = (ImageView) view.findViewById(R.id.iv_pic_progress);
            holder.btnDel = (Button) view.findViewById(R.id.btn_del);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        if (data != null && position < data.size()) {

            LogUtil.i("图片-->" + item.getPath() + "--" + item.getCover());

            // A local file path takes priority over the cover address.
            if (!StringUtil.isEmpty(item.getPath())) {
                GlideUtil.showImage(new File(item.getPath()), holder.ivPic);
            } else if (!StringUtil.isEmpty(item.getCover())) {
                GlideUtil.showImage(item.getCover(), holder.ivPic);
            }

            holder.btnDel.setVisibility(View.VISIBLE);
            holder.btnDel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onDelect(v, item, position);
                        onClickListener.closeKeybord();
                    }
                }
            });


            // A recycled view may still be spinning from another item, so any animation is stopped
            // before the new state is chosen.
            holder.ivPicProgress.clearAnimation();

            // A progress of -1.0 shows the error icon. Any other value below 1.0 on an unfinished
            // upload shows the spinning icon; for example 0.4 spins. A value of 1.0 or more, or a
            // successful upload, hides the icon.
            if (item.getProgress() < 1.0 && !item.isSuccess()) {


                if (item.getProgress() == -1.0) {
                    holder.ivPicProgress.setVisibility(View.VISIBLE);
                    holder.ivPicProgress.setImageResource(R.drawable.ac_ic_error);

                } else {
                    holder.ivPicProgress.setVisibility(View.VISIBLE);
                    holder.ivPicProgress.setImageResource(R.mipmap.ic_progress);
                    holder.ivPicProgress.startAnimation(rotateAnimation);
                }
            } else {
                holder.ivPicProgress.setVisibility(View.GONE);
            }


        } else {
            GlideUtil.showImage(R.mipmap.ic_tianjiatupian, holder.ivPic);
            holder.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);

            holder.btnDel.setVisibility(View.GONE);
            holder.ivPicProgress.setVisibility(View.GONE);

            holder.ivPicProgress.clearAnimation();

        }


        // Bound for both kinds of cell; on the add cell the item is null, so the listener receives
        // a null image there.
        holder.ivPic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v, item, position);
                    onClickListener.closeKeybord();
                }
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        int count;
        if (data != null) {
            count = 1 + data.size();
        } else {
            count = 1;
        }
        // Caps the grid at nine cells. With 8 images the count is 9 and the add cell shows. With 9
        // images the count would be 10, so only the 9 images are returned.
        if (count > 9) {
            return data.size();
        }
        return count;
    }

    @Override
    public Image getItem(int position) {

        // Positions at or past the data size, such as the add cell, return null.
        if (position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    public void setOnClickListener(onClickListener d) {
        onClickListener = d;
    }

    public interface onClickListener {
        void onClick(View view, Image image, int position);

        void onDelect(View view, Image image, int position);

        void closeKeybord();
    }

    private final class ViewHolder {
        ImageView       ivPic;
        ImageView       ivPicProgress;
        Button          btnDel;
    }
}
