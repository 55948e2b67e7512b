package com.telberia.library.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.telberia.library.R;

/**
 * 功能描述:圆角View的背景<br>
 * Builds the rounded background of its view from the rv_* attributes (styleable AcRoundView) and
 * the setters: a fill colour, an optional colour while pressed, one corner radius or four separate
 * ones (in px), and the two layout flags read by the view. Each setter rebuilds the background.
 */
public class AcRoundViewDelegate {
    private final View view;
    private int backgroundColor;
    /**
     * Colour while pressed; Integer.MAX_VALUE means no pressed colour.
     */
    private int backgroundPressColor;
    private int cornerRadius;
    private int cornerRadiusTL;
    private int cornerRadiusTR;
    private int cornerRadiusBL;
    private int cornerRadiusBR;
    private boolean isRadiusHalfHeight;
    private boolean isWidthHeightEqual;

    public AcRoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AcRoundView);
        backgroundColor = ta.getColor(R.styleable.AcRoundView_rv_backgroundColor, Color.TRANSPARENT);
        backgroundPressColor = ta.getColor(R.styleable.AcRoundView_rv_backgroundPressColor, Integer.MAX_VALUE);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.AcRoundView_rv_cornerRadius, 0);
        cornerRadiusTL = ta.getDimensionPixelSize(R.styleable.AcRoundView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = ta.getDimensionPixelSize(R.styleable.AcRoundView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = ta.getDimensionPixelSize(R.styleable.AcRoundView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = ta.getDimensionPixelSize(R.styleable.AcRoundView_rv_cornerRadius_BR, 0);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.AcRoundView_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.AcRoundView_rv_isWidthHeightEqual, false);
        ta.recycle();
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    /**
     * Same radius (px) for all corners; clears separate corner radii.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        cornerRadiusTL = cornerRadiusTR = cornerRadiusBL = cornerRadiusBR = 0;
        setBgSelector();
    }

    public void setCornerRadius(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        cornerRadiusTL = topLeftRadius;
        cornerRadiusTR = topRightRadius;
        cornerRadiusBL = bottomLeftRadius;
        cornerRadiusBR = bottomRightRadius;
        setBgSelector();
    }

    /**
     * Sets the view's background: the pressed colour while pressed (when one is set), the
     * background colour otherwise.
     */
    public void setBgSelector() {
        StateListDrawable bg = new StateListDrawable();
        if (backgroundPressColor != Integer.MAX_VALUE) {
            bg.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor));
        }
        bg.addState(new int[]{}, shape(backgroundColor));
        view.setBackground(bg);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            // Order: top-left, top-right, bottom-right, bottom-left, each as an x/y pair.
            drawable.setCornerRadii(new float[]{cornerRadiusTL, cornerRadiusTL, cornerRadiusTR, cornerRadiusTR,
                    cornerRadiusBR, cornerRadiusBR, cornerRadiusBL, cornerRadiusBL});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        return drawable;
    }
}
