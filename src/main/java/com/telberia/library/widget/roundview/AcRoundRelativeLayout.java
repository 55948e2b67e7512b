/*
 * A RelativeLayout whose rounded background, corner radii and colour are handled by an
 * AcRoundViewDelegate built from the XML attributes. Measuring can force a square, and each layout
 * pass reapplies the background, either with a radius of half the height or through the delegate's
 * selector; the public setters forward straight to the delegate.
 */
package com.telberia.library.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 功能描述:圆角的RelativeLayout<br>
 */
public class AcRoundRelativeLayout extends RelativeLayout {
	private AcRoundViewDelegate delegate;

	public AcRoundRelativeLayout(Context context) {
		this(context, null);
	}

	public AcRoundRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		delegate = new AcRoundViewDelegate(this, context, attrs);
	}

	public AcRoundViewDelegate getDelegate() {
		return delegate;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getWidth and getHeight hold the previous layout's size, so the first pass keeps the
		// given specs; later, a view of 200 by 120 has both sides remeasured as exactly 200.
		if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
			int max = Math.max(this.getWidth(), this.getHeight());
			int measureSpec = MeasureSpec.makeMeasureSpec(max,
					MeasureSpec.EXACTLY);
			super.onMeasure(measureSpec, measureSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (delegate.isRadiusHalfHeight()) {
			delegate.setCornerRadius(getHeight() / 2);
		} else {
			delegate.setBgSelector();
		}
	}

	/**
	 * 设置背景颜色
	 */
	public void setRv_backgroundColor(int solidColor) {
		delegate.setBackgroundColor(solidColor);
	}

	/**
	 * 设置圆角的大小
	 */
	public void setCornerRadius(int topLeftRadius, int topRightRadius,
			int bottomLeftRadius, int bottomRightRadius) {
		delegate.setCornerRadius(topLeftRadius, topRightRadius,
				bottomLeftRadius, bottomRightRadius);
	}

	/**
	 * 设置圆角的大小
	 */
	public void setCornerRadius(int mCornerRadius) {
		delegate.setCornerRadius(mCornerRadius);
	}

}
