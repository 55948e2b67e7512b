/*
 * Turns a ScrollView into a row picker. setItems pads the list with blank rows and builds one
 * TextView per entry inside a single vertical LinearLayout, and layoutItems sizes those rows once
 * the view has a height. onScrollChanged tracks the row nearest the middle and recolors it. After
 * a touch ends, a polling task waits for scrolling to stop, then snap centres that row and
 * notifies the listener. offset, itemHeight and selectedIndex are shared by all these steps;
 * setOffset only takes effect at the next setItems, which reads it to pad the list.
 */
package com.pridalix.wfus.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: offset blank rows above and below the items, offset * 2 + 1 rows in
 * view, and the middle row is the selection. The view's height is shared out between the visible
 * rows. OnWheelViewListener.onSelected gets the index counted with the leading blank rows (with
 * offset 1 the first item is 1) once the wheel settles on a row.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");

    /**
     * Single child of the ScrollView; child i shows items.get(i), and refreshColors and snap rely
     * on that matching index.
     */
    private final LinearLayout views;
    /** The items with offset empty strings before and after. */
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    /**
     * Row height in pixels; it stays 0 until the view has a height, and the scroll and snap
     * handlers do nothing while it is 0.
     */
    private int itemHeight;
    /**
     * Index into items with the blanks counted; onScrollChanged keeps it between offset and
     * items.size() - offset - 1, which are the real items.
     */
    private int selectedIndex = 1;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Scroll position seen at the last poll; settleTask compares the current position against it
     * to tell whether the wheel is still moving.
     */
    private int lastScrollY;
    private final Runnable settleTask = new Runnable() {
        @Override
        public void run() {
            // Still moving, as a fling can run on after the finger lifts: remember the position
            // and look again in 50 ms. Snap runs only when two readings in a row are equal.
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            snap();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        // The first real item starts selected, which matches the scroll position 0 set below.
        selectedIndex = offset;
        views.removeAllViews();
        for (String item : items) {
            views.addView(createItem(item));
        }
        // This returns early while the height is 0; onSizeChanged sizes these rows later.
        layoutItems();
        scrollTo(0, 0);
        refreshColors();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createItem(String text) {
        TextView tv = new TextView(getContext());
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }

    private int displayCount() {
        return offset * 2 + 1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutItems();
    }

    /** Every row gets an equal share of the view's height. */
    private void layoutItems() {
        int height = getHeight();
        if (height == 0) {
            return;
        }
        // Integer share of the height: 310 px with offset 1 gives 3 rows of 103 px, and the
        // leftover pixel stays unused.
        itemHeight = height / displayCount();
        for (int i = 0; i < views.getChildCount(); i++) {
            views.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Posted so the scroll runs after the new row heights are laid out; scrolling down by
        // (selectedIndex - offset) rows keeps the current item in the middle.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, (selectedIndex - offset) * itemHeight);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight == 0) {
            return;
        }
        // Nearest row to the middle: with offset 1, itemHeight 100 and scrollY 160, round(1.6) = 2
        // gives index 3. The clamp then keeps the index off the blank rows at either end.
        int index = offset + Math.round((float) t / itemHeight);
        index = Math.max(offset, Math.min(index, items.size() - offset - 1));
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            // Dropping any pending check first keeps just one settle task queued for each gesture.
            removeCallbacks(settleTask);
            postDelayed(settleTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    /** Moves the nearest row to the middle and reports it. */
    private void snap() {
        // Skips when the rows are not yet sized or the list held no real items, so a blank row is
        // never reported.
        if (itemHeight == 0 || items.size() <= offset * 2) {
            return;
        }
        // Row selectedIndex sits in the middle after scrolling by (selectedIndex - offset) rows:
        // index 3 with offset 1 and 100 px rows scrolls to 200.
        smoothScrollTo(0, (selectedIndex - offset) * itemHeight);
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void refreshColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * Velocity is cut to a third, so 3000 px/s becomes 1000.
     */
    @Override
    public void fling(int velocityY) {
        // A slower fling keeps the wheel from flying past many rows.
        super.fling(velocityY / 3);
    }
}
