// Stand-in for SpringView (com.liaoinstan.springview): a pull-to-refresh container. Its one content
// child (from XML) is pulled down past the header's height to refresh and pulled up past the
// footer's height to load more; onFinishFreshAndLoad() springs it back.
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseFooter;
import com.liaoinstan.springview.container.BaseHeader;

public class SpringView extends FrameLayout {

    /** FOLLOW: the header and footer move with the content. OVERLAP: they stay put behind it. */
    public enum Type { OVERLAP, FOLLOW }

    public interface OnFreshListener {
        /** The header was pulled past its height and released (or callFresh()). */
        void onRefresh();

        /** The footer was pulled past its height and released. */
        void onLoadmore();
    }

    /**
     * A header or footer: supplies its view and is told how the pull goes. The pull has to pass
     * getDragLimitHeight to start a refresh or load.
     */
    public abstract static class DragHandler {

        public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** Pull distance in px that starts the refresh/load on release; the view's height by default. */
        public int getDragLimitHeight(View rootView) {
            return rootView.getMeasuredHeight();
        }

        /** A pull towards this view began. */
        public void onDragStart(View rootView) {
        }

        /** The pull is now {@code offset} px (always positive) long. */
        public void onDragging(View rootView, int offset) {
        }

        /** The pull crossed the limit: {@code beyond} true when it is now past it. */
        public void onLimitReached(View rootView, boolean beyond) {
        }

        /** The refresh/load started; the view stays shown until it finishes. */
        public void onRefreshStart() {
        }

        /** onFinishFreshAndLoad() ended the refresh/load. */
        public void onRefreshFinish() {
        }
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAG_HEADER = 1;
    private static final int STATE_DRAG_FOOTER = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;
    /** Finger travel is halved, so the content lags behind the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private Type type = Type.OVERLAP;
    private OnFreshListener listener;
    private BaseHeader header;
    private BaseFooter footer;
    private View headerView;
    private View footerView;
    private boolean enable = true;
    private boolean enableFooter = true;

    private int state = STATE_IDLE;
    private float offset;
    private boolean beyondLimit;
    private float downY;
    private float lastY;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        this.type = type;
        placeViews();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(BaseHeader header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        addView(headerView, 0, edgeParams(headerView, Gravity.TOP));
        placeViews();
    }

    public void setFooter(BaseFooter footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer.getView(LayoutInflater.from(getContext()), this);
        addView(footerView, 0, edgeParams(footerView, Gravity.BOTTOM));
        placeViews();
    }

    /** Full width at the top or bottom edge, keeping the height the view was inflated with. */
    private static LayoutParams edgeParams(View view, int gravity) {
        ViewGroup.LayoutParams own = view.getLayoutParams();
        int height = own != null ? own.height : LayoutParams.WRAP_CONTENT;
        return new LayoutParams(LayoutParams.MATCH_PARENT, height, gravity);
    }

    /** false stops all pulling (a running refresh/load still finishes normally). */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** false stops pulling up to load more. */
    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
    }

    /** Starts a refresh as if the header had been pulled and released. */
    public void callFresh() {
        if (header == null || state == STATE_REFRESHING || state == STATE_LOADING) {
            return;
        }
        header.onDragStart(headerView);
        startRefresh();
    }

    /** Ends a refresh or load and springs the content back. */
    public void onFinishFreshAndLoad() {
        if (state == STATE_REFRESHING) {
            header.onRefreshFinish();
        } else if (state == STATE_LOADING) {
            footer.onRefreshFinish();
        } else if (state != STATE_IDLE) {
            return;
        }
        state = STATE_IDLE;
        animateTo(0);
    }

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private boolean canContentScroll(int direction) {
        View content = contentView();
        return content != null && content.canScrollVertically(direction);
    }

    /** Starts a pull if {@code dy} (finger travel since down) goes in a direction that may be pulled. */
    private boolean tryStartDrag(float dy) {
        if (!enable || state != STATE_IDLE || Math.abs(dy) <= touchSlop) {
            return false;
        }
        if (dy > 0 && header != null && !canContentScroll(-1)) {
            cancelAnimation();
            state = STATE_DRAG_HEADER;
            beyondLimit = false;
            header.onDragStart(headerView);
            return true;
        }
        if (dy < 0 && footer != null && enableFooter && !canContentScroll(1)) {
            cancelAnimation();
            state = STATE_DRAG_FOOTER;
            beyondLimit = false;
            footer.onDragStart(footerView);
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (tryStartDrag(ev.getY() - downY)) {
                    lastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                return enable;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_DRAG_HEADER && state != STATE_DRAG_FOOTER) {
                    if (!tryStartDrag(ev.getY() - downY)) {
                        return true;
                    }
                    lastY = ev.getY();
                }
                float next = offset + (ev.getY() - lastY) * DRAG_RATE;
                lastY = ev.getY();
                drag(state == STATE_DRAG_HEADER ? Math.max(0, next) : Math.min(0, next));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void drag(float newOffset) {
        setOffset(newOffset);
        if (state == STATE_DRAG_HEADER) {
            header.onDragging(headerView, (int) offset);
            checkLimit(header, headerView, offset);
        } else if (state == STATE_DRAG_FOOTER) {
            footer.onDragging(footerView, (int) -offset);
            checkLimit(footer, footerView, -offset);
        }
    }

    private void checkLimit(DragHandler handler, View view, float distance) {
        boolean beyond = distance >= handler.getDragLimitHeight(view);
        if (beyond != beyondLimit) {
            beyondLimit = beyond;
            handler.onLimitReached(view, beyond);
        }
    }

    private void release() {
        if (state == STATE_DRAG_HEADER) {
            if (offset > 0 && offset >= header.getDragLimitHeight(headerView)) {
                startRefresh();
                return;
            }
        } else if (state == STATE_DRAG_FOOTER) {
            if (offset < 0 && -offset >= footer.getDragLimitHeight(footerView)) {
                state = STATE_LOADING;
                animateTo(-footer.getDragLimitHeight(footerView));
                footer.onRefreshStart();
                if (listener != null) {
                    listener.onLoadmore();
                }
                return;
            }
        } else {
            return;
        }
        state = STATE_IDLE;
        animateTo(0);
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        animateTo(header.getDragLimitHeight(headerView));
        header.onRefreshStart();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void animateTo(float target) {
        cancelAnimation();
        if (offset == target) {
            placeViews();
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float newOffset) {
        offset = newOffset;
        placeViews();
    }

    /** Moves the content by the pull offset and shows the header/footer the pull reveals. */
    private void placeViews() {
        View content = contentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            headerView.setTranslationY(type == Type.FOLLOW ? offset - headerView.getHeight() : 0);
        }
        if (footerView != null) {
            footerView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            footerView.setTranslationY(type == Type.FOLLOW ? offset + footerView.getHeight() : 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
