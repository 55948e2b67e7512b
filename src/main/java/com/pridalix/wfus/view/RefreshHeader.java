package com.pridalix.wfus.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.liaoinstan.springview.container.BaseHeader;
import com.pridalix.wfus.R;

/**
 * The app's SpringView pull-down header: a frame animation that runs while the header is pulled or
 * refreshing. The OnRefreshListener hears when a pull starts (onPress) and when the header has gone
 * back out of sight (onUp), so screens can hide a floating bar that would overlap it meanwhile.
 */
public class RefreshHeader extends BaseHeader {

    public interface OnRefreshListener {
        void onPress();

        void onUp();
    }

    private final Context context;
    private OnRefreshListener onRefreshListener;
    private ImageView mImage;
    private AnimationDrawable animation;
    private boolean pressed;

    public RefreshHeader(Context context) {
        this.context = context;
    }

    public void setOnRefreshListene(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // SpringView hides the header view once the content is back at the top: that ends the pull.
        LinearLayout root = new LinearLayout(context) {
            @Override
            public void setVisibility(int visibility) {
                super.setVisibility(visibility);
                if (visibility != VISIBLE) {
                    onHidden();
                }
            }
        };
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        View.inflate(context, R.layout.part_refresh_header_new, root);
        mImage = root.findViewById(R.id.iv_refresh_head);
        ((LinearLayout) mImage.getParent()).setGravity(Gravity.CENTER_HORIZONTAL);
        return root;
    }

    @Override
    public void onDragStart(View rootView) {
        startAnimation();
        if (!pressed) {
            pressed = true;
            if (onRefreshListener != null) {
                onRefreshListener.onPress();
            }
        }
    }

    @Override
    public void onRefreshStart() {
        startAnimation();
    }

    @Override
    public void onRefreshFinish() {
        stopAnimation();
    }

    private void onHidden() {
        stopAnimation();
        if (pressed) {
            pressed = false;
            if (onRefreshListener != null) {
                onRefreshListener.onUp();
            }
        }
    }

    private void startAnimation() {
        if (mImage == null) {
            return;
        }
        if (animation == null) {
            mImage.setImageResource(R.drawable.anim_refresh_header);
            animation = (AnimationDrawable) mImage.getDrawable();
        }
        if (!animation.isRunning()) {
            animation.start();
        }
    }

    private void stopAnimation() {
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
    }
}
