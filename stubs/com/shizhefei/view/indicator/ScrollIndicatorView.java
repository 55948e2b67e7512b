// Stand-in for shizhefei ViewPagerIndicator (com.shizhefei.view.indicator): tabs at their own widths
// in a horizontally scrolling row that keeps the selected tab in view.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final FixedIndicatorView strip;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new FixedIndicatorView(context);
        strip.splitEvenly = false;
        strip.owner = this;
        addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        strip.setAdapter(adapter);
    }

    @Override
    public void setCurrentItem(int item, final boolean anim) {
        strip.setCurrentItem(item, anim);
        post(new Runnable() {
            @Override
            public void run() {
                scrollToSelected(anim);
            }
        });
    }

    /** Scrolls so that the selected tab is centred, as far as the row allows. */
    private void scrollToSelected(boolean anim) {
        View tab = strip.getChildAt(strip.getCurrentItem());
        if (tab == null) {
            return;
        }
        int x = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
        if (anim) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    @Override
    public int getCurrentItem() {
        return strip.getCurrentItem();
    }

    @Override
    public void setScrollBar(ColorBar scrollBar) {
        strip.setScrollBar(scrollBar);
    }

    @Override
    public void setOnTransitionListener(OnTransitionTextListener onTransitionListener) {
        strip.setOnTransitionListener(onTransitionListener);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener) {
        strip.setOnItemSelectListener(onItemSelectedListener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        strip.onPageScrolled(position, positionOffset);
    }
}
