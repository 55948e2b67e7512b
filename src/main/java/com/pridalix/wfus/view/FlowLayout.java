/*
 * Lays out children left to right and wraps onto a new row when the next child would pass the
 * right padding edge. onMeasure measures every child, then compute walks the visible children
 * once, stores each child's final rectangle in its tag and returns the needed width and height;
 * onLayout only reads those tags back. onLayout therefore depends on a measure pass having run
 * first, and any tag set on a child elsewhere is overwritten.
 */
package com.pridalix.wfus.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Children get MarginLayoutParams, because compute casts to it.
 */
public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //添加主要的就是为了测量child View的宽和高，这样在下面onLayout中去使用
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;

        //获取测量宽度
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        //获取宽高的模式    MeasureSpec.UNSPECIFIED（未知的模式），AT_MOST（一般用WARP_CONTENT），EXACTLY（MATCH_PARENT 或给固定的值，如100dp）
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        //计算子view位置和大小
        Map<String, Integer> childPosition = compute(widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : selfWidth - getPaddingRight());
        //指定宽度为EXACTLY（即确定的），所以直接赋值过来
        if (widthMode != MeasureSpec.EXACTLY) {
            //指定宽度为at most(一般为WARP_CONTENT)或UNSPECIFIED(如可滚动的父布局)
            //所需要的宽度（即子view在一行上的总宽度）
            width = childPosition.get("allChildWidth");
        } else
            width = selfWidth;
        if (heightMode != MeasureSpec.EXACTLY) {
            //所需要的高度
            height = childPosition.get("allChildHeight");
        } else
            height = selfHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //按compute中保存在tag里的位置摆放子view
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) {
                continue;
            }
            // The Rect written by compute in the last measure, in this layout's own coordinates as
            // layout expects.
            Rect childPosition = (Rect) getChildAt(i).getTag();
            childView.layout(childPosition.left, childPosition.top, childPosition.right, childPosition.bottom);
        }

    }

    /**
     * 计算子view的位置，同时给view添加tag  Rect
     */
    private Map<String, Integer> compute(int width) {
        //父控件初始x坐标
        int left = getPaddingLeft();
        int top = getPaddingTop();

        //子view宽，高
        int childWidth;
        int childHeight;

        //存储一行上最大的高度，用来换行
        int lineMaxChildHeight = 0;
        //利用flag来判断allChildWidth的值（即确定是left还是父布局给的宽度）
        boolean allChildWidthFlag = true;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //相对于父控件左边的宽度，包括margin
            childWidth = childWidth + lp.leftMargin + lp.rightMargin;
            //高度，包括margin
            childHeight = childHeight + lp.topMargin + lp.bottomMargin;

            //如果当前横向上的子view超出了父布局给的宽度，换行
            if (left + childWidth > width) {
                //重新从横坐标左边界开始
                left = getPaddingLeft();
                // The next row starts below the tallest child of the finished one. If the first
                // child alone is too wide, lineMaxChildHeight is still 0, so it stays on the top
                // row but the width result switches to the given width.
                top += lineMaxChildHeight;
                //已换行，宽度取父布局给的宽度
                allChildWidthFlag = false;
                lineMaxChildHeight = childHeight;
            }

            //记录当前行的最大高度
            lineMaxChildHeight = Math.max(lineMaxChildHeight, childHeight);

            //在把每个block加到一行上之前，直接加到left后面
            left += childWidth;
            int bottom = top + childHeight - lp.bottomMargin;
            // Example: left 10 before this child, measured width 50, margins 5 and 5: childWidth
            // is 60, left becomes 70 and the rect spans 15 to 65; top and bottom are likewise
            // inset by the top and bottom margins.
            child.setTag(new Rect(left - childWidth + lp.leftMargin, top + lp.topMargin, left - lp.rightMargin , bottom));
        }
        Map<String, Integer> map = new HashMap<>();


        //只有一行时宽度取子view的总宽度，否则取给定的宽度
        if (allChildWidthFlag)
            map.put("allChildWidth", left);
        else
            map.put("allChildWidth", width);
        // Adds the last row's height, which the loop never folds into top, plus bottom padding;
        // top already contains the top padding.
        map.put("allChildHeight", top + lineMaxChildHeight + getPaddingBottom());
        return map;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get margin-capable ones, so the cast in compute holds.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When this returns false, ViewGroup converts the params through
        // generateLayoutParams(LayoutParams) as the child is added.
        return p instanceof MarginLayoutParams;
    }
}
