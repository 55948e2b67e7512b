/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that plays a frame animation while the
 * user pulls down. The refresh layout calls onStateChanged on each state change. Entering the
 * pull-down state loads the animation into the image and starts it. When the refresh ends,
 * onFinish stops any running animation. The header moves with the content and ignores drag
 * progress and horizontal drags.
 */
package com.pridalix.wfus.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.pridalix.wfus.R;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {
    private ImageView mImage;
    private AnimationDrawable pullDownAnim;
    private AnimationDrawable refreshingAnim;
    // 是否已经设置动画
    private boolean hasSetPullDownAnim = false;

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // View.inflate with this as the root attaches the layout and returns this, so the image
        // lookup searches its children.
        View view = View.inflate(context, R.layout.part_refresh_header_new, this);

        mImage = view.findViewById(R.id.iv_refresh_head);
    }

    public CustomRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public CustomRefreshHeader(Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public void setPrimaryColors(int... colors) {//获取主题颜色的方法，有时想自定义主题颜色会用到

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Both animations are null until first assigned, so each is checked before stopping;
        // stopping them keeps frames from running after the header is hidden.
        if (pullDownAnim != null && pullDownAnim.isRunning()) {
            pullDownAnim.stop();
        }

        if (refreshingAnim != null && refreshingAnim.isRunning()) {
            refreshingAnim.stop();
        }
        // Cleared on every finish, so the flag starts false for the next pull.
        hasSetPullDownAnim = false;
        return 0;//延迟0毫秒之后再弹回
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                //下拉时开始播放刷新动画
                mImage.setImageResource(R.drawable.anim_refresh_header);
                // The cast assumes the drawable resource is an animation list; start runs its
                // frames until onFinish stops them.
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.start();

                break;
            default:
                break;
        }

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // With horizontal drag unsupported, onHorizontalDrag is left empty.
        return false;//不支持水平拖动
    }
}
