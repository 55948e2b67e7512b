// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): moves indicators to a page that
// was chosen without a pager scroll (e.g. picked from a list).
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class FragmentContainerHelper {

    private final MagicIndicator[] indicators;
    private int lastSelectedIndex;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator... indicators) {
        this.indicators = indicators;
    }

    /** Selects {@code selectedIndex} on every indicator, sliding there when {@code smooth}. */
    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        int from = lastSelectedIndex;
        lastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
        }
        if (!smooth || from == selectedIndex) {
            scrolled(selectedIndex, 0);
            return;
        }
        // This stub never calls onPageScrollStateChanged on the indicators, while the
        // MagicIndicator library reports a settling state when the slide starts and an idle state
        // when it ends.
        animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(150);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                scrolled(position, value - position);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scrolled(selectedIndex, 0);
            }
        });
        animator.start();
    }

    private void scrolled(int position, float offset) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrolled(position, offset, 0);
        }
    }
}
