/*
 * Clips the image content to a rounded rectangle the size of the view. The path is rebuilt on
 * every draw from the current width and height, so the corners follow any resize. The corner
 * radius is fixed in pixels when the view is created.
 */
package com.pridalix.commonlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 描述：圆角图片。
 * Draws its content clipped to a rectangle with rounded corners (6dp radius). Used from layouts,
 * so it has the XML constructors.
 */
public class OvalImageView extends AppCompatImageView {
    private static final float CORNER_RADIUS_DP = 6f;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted from dp once: at density 2.0 the radius is 6 × 2 = 12 px.
        radius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Restoring the canvas after the image draws keeps the clip from cutting anything drawn
        // after onDraw, such as scroll bars.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
