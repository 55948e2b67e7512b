/*
 * Wraps children into rows, filling each row left to right and starting a new one when the next
 * child's margin-inclusive width would pass the padded width. onMeasure measures each visible
 * child and sums row widths and heights to report its size, while onLayout recomputes the row
 * breaks from the laid-out width, stores the rows and their heights in mAllViews and mLineHeight,
 * then places each row below the one before. Both passes cast child params to MarginLayoutParams,
 * which the two generate overrides supply.
 */
package com.pridalix.wfus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout2 extends ViewGroup {

    //用来存储所有view，将一行的view保存到一个list，把每一行的list再保存到allViews里
    private List<List<View>> mAllViews = new ArrayList<List<View>>();
    //保存每一行的最大高度，用来进行换行的
    private List<Integer> mLineHeight = new ArrayList<Integer>();

    public FlowLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout2(Context context) {
        this(context, null);
    }

    /**
     * 测量子view，通过测量后的宽度和高度来确定自己的宽和高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The wrap test compares against selfWidth minus both paddings; a spec size of 0 therefore
        // puts every visible child of nonzero width on its own row.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //子view在每行上的宽度总和
        int allChildWidth = 0;
        int allChildHeight = 0;

        //每行的宽度，最大值保存到上面的两个值中
        int lineWidth = 0;
        //每行的最大高度，每加一个就要保存一次
        int lineMaxChildHeight = 0;
        int lineMaxWidth = 0;

        //得到内部元素的个数
        int childNum = getChildCount();

        for (int i = 0; i < childNum; i++) {
            View child = getChildAt(i);
            // GONE children are skipped here and in onLayout, so they take no space.
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            //测量子布局，这样下面的测量值才算数
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // Width of the row before this child, kept so a wrap can close that row and restart
            // with this child alone.
            int preAllChildWidth = lineWidth;

            //相对于父控件左边的宽度，包括margin
            lineWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            //高度，包括margin
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            //如果当前处理的child大于父控件能容忍的， 换行
            if (lineWidth > selfWidth - getPaddingLeft() - getPaddingRight()) {
                //重新统计宽，高
                lineMaxWidth = Math.max(lineMaxWidth, preAllChildWidth);
                allChildHeight += lineMaxChildHeight;
                // Example: 100 px available, children 40, 40 and 40 wide: the third makes
                // lineWidth 120, so 80 is recorded as a finished row and lineWidth restarts at 40.
                // A first child wider than the space adds height 0 here, so no empty row appears.
                lineWidth = lineWidth - preAllChildWidth;
                lineMaxChildHeight = childHeight;
            } else {
                //本行的最大高度
                lineMaxChildHeight = Math.max(lineMaxChildHeight, childHeight);
            }
        }
        //最后一行做个特殊处理
        lineMaxWidth = Math.max(lineWidth, lineMaxWidth);
        // Rows are only closed on a wrap, so the last row's width and height are folded in here;
        // with no visible children both stay 0.
        allChildHeight += lineMaxChildHeight;

        if (widthMode != MeasureSpec.EXACTLY) {
            // Wrapped content width is the widest row plus horizontal padding.
            allChildWidth = lineMaxWidth + getPaddingLeft() + getPaddingRight();
        } else {
            allChildWidth = selfWidth;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            allChildHeight += getPaddingTop() + getPaddingBottom();
        } else {
            allChildHeight = selfHeight;
        }

//确定自己的宽和高
        setMeasuredDimension(allChildWidth, allChildHeight);
    }

    /**
     * 按行摆放子view
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are rebuilt on every layout pass, so the lists are emptied first rather than
        // growing with rows from earlier passes.
        mAllViews.clear();
        mLineHeight.clear();

        //得到当前viewgroup的宽度
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        //记录某一行所有的view
        List<View> lineView = new ArrayList<>();

        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            //child的宽度
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            //如果已经需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // Closes the current row and starts a new one holding only this child's height. If
                // the first child is already too wide, an empty row of height 0 is stored first,
                // which places nothing and moves top by 0.
                mLineHeight.add(lineHeight);
                mAllViews.add(lineView);
                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineView = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            lineView.add(child);
        }
        // The loop never stores the row in progress, so it is added here; with no visible children
        // this leaves one empty row.
        mLineHeight.add(lineHeight);
        mAllViews.add(lineView);

        //设置子View的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();
        //行数
        int lineNum = mAllViews.size();
        for (int i = 0; i < lineNum; i++) {
            //当前行所有的View
            lineView = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);

            for (int j = 0; j < lineView.size(); j++) {
                View child = lineView.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                //改变top和left位置
                int cLeft = left + lp.leftMargin;
                int cTop = top + lp.topMargin;

                int cRight = cLeft + child.getMeasuredWidth();
                int cBottom = cTop + child.getMeasuredHeight();

                child.layout(cLeft, cTop, cRight, cBottom);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            // Rows begin again at the left padding, each lower by the height of its tallest
            // margin-inclusive child.
            top += lineHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // This and the default override below give inflated children and children added without
        // params MarginLayoutParams, which the casts in onMeasure and onLayout need.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
