/*
 * Animates a view's height with a ValueAnimator, writing each frame's value into
 * LayoutParams.height. After the last frame, the view keeps the target height.
 */
package com.pridalix.wfus.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * View animations of the app (not android.view.animation.AnimationUtils).
 */
public class AnimationUtils {

    private static final long DURATION = 300;

    /**
     * Animates the height of view from from to to (px).
     */
    public static void changeViewHeightAnimatorStart(final View view, int from, int to) {
        if (view == null) {
            return;
        }
        // For example, from 0 to 200 gives heights rising from 0 to 200 px over 300 ms.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // A view with no layout params, for example one not yet added to a parent, skips
                // the frame instead of crashing.
                if (params == null) {
                    return;
                }
                params.height = (int) animation.getAnimatedValue();
                // Writing the params back requests a new layout; changing the height field alone
                // would not redraw the view.
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
