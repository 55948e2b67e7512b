// Stand-in for shizhefei ViewPagerIndicator (com.shizhefei.view.indicator): tabs sharing the width
// equally, with the selected tab marked by a ColorBar and an OnTransitionTextListener.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout implements Indicator {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable rebuild = new Runnable() {
        @Override
        public void run() {
            buildTabs();
        }
    };
    /** false when the tabs keep their own widths (inside a ScrollIndicatorView). */
    boolean splitEvenly = true;
    /** The indicator that receives tab clicks: this one, or the ScrollIndicatorView around it. */
    Indicator owner = this;

    private IndicatorAdapter adapter;
    private ColorBar scrollBar;
    private OnTransitionTextListener transition;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(rebuild);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(rebuild);
        }
        buildTabs();
    }

    private void buildTabs() {
        int count = adapter == null ? 0 : adapter.getCount();
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, i < old.length ? old[i] : null, this);
            LayoutParams lp = splitEvenly
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, a click only informs the listener and leaves the
                    // selection to it, and setCurrentItem never calls the listener; in the
                    // library, setCurrentItem reports each change of selection to this listener.
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(v, position, currentItem);
                    } else {
                        owner.setCurrentItem(position, true);
                    }
                }
            });
            addView(tab, lp);
        }
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollPosition = currentItem;
        scrollOffset = 0;
        applyState();
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        int count = getChildCount();
        if (count > 0 && (item < 0 || item >= count)) {
            return;
        }
        currentItem = item;
        scrollPosition = item;
        scrollOffset = 0;
        applyState();
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionTextListener onTransitionListener) {
        this.transition = onTransitionListener;
        applyState();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        applyState();
    }

    /** Marks the selected tab and blends the text of the tabs the pager is between. */
    private void applyState() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == currentItem);
            if (transition != null) {
                float percent = 0;
                if (i == scrollPosition) {
                    percent = 1 - scrollOffset;
                } else if (i == scrollPosition + 1) {
                    percent = scrollOffset;
                }
                transition.onTransition(tab, i, percent);
            }
        }
        invalidate();
    }

    /** The bar's centre x and width now, moving between tab scrollPosition and the next one. */
    float[] barCenterAndWidth() {
        View from = getChildAt(scrollPosition);
        if (from == null) {
            return null;
        }
        float center = (from.getLeft() + from.getRight()) / 2f;
        float width = from.getWidth();
        View to = getChildAt(scrollPosition + 1);
        if (to != null && scrollOffset > 0) {
            float toCenter = (to.getLeft() + to.getRight()) / 2f;
            center += (toCenter - center) * scrollOffset;
            width += (to.getWidth() - width) * scrollOffset;
        }
        return new float[]{center, width};
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null) {
            return;
        }
        float[] bar = barCenterAndWidth();
        if (bar == null) {
            return;
        }
        float half = scrollBar.getWidth((int) bar[1]) / 2f;
        barPaint.setColor(scrollBar.getColor());
        // The bar always lies along the bottom edge, with its width taken from ColorBar for the
        // blended tab width; in the library, a ScrollBar's gravity can instead place it at the top
        // or centre.
        canvas.drawRect(bar[0] - half, getHeight() - scrollBar.getHeight(), bar[0] + half, getHeight(), barPaint);
    }
}
