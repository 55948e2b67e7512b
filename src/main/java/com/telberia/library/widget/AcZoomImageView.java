/*
 * An image view that pans with one finger and pinch-zooms with two by editing a single Matrix.
 * When a bitmap or resource is set, or on the first global layout, adjustImageMatrix fits the
 * image inside the view, centers it, and stores that fit scale as minScale along with a snapshot
 * of the starting matrix. Move events then go to handleDragEvent or handleScaleEvent, which post a
 * translation or scale onto the shared matrix and reapply it. drag and scale do nothing until that
 * matrix exists.
 */
package com.telberia.library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telberia.library.utils.AcLogUtil;
import com.telberia.library.utils.AcSystemUtil;

public class AcZoomImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Multiplier on the pinch change measured against the view diagonal: spreading the fingers by
     * one full diagonal adds 9 to the scale.
     */
    private static final int SCALE_RATE = 9;
    private final float MAX_SCALE = 10.0f;
    private int screenWidth;
    private int screenHeight;
    private float currentScale;
    private float minScale;
    private Matrix matrix;
    private float preDistance;
    private PointF scalePointF;
    private PointF dragPointF;
    private float[] mMatrixValues = new float[9];
    private float[] initMatrixValues = new float[9];
    private int viewWidth;
    private int viewHeight;
    /**
     * View diagonal in pixels, set in adjustImageMatrix and used as the divisor in
     * handleScaleEvent.
     */
    private int distance;
    /**
     * Makes sure only the first global layout refits the image; later fits come from
     * setImageResource or setImageBitmap.
     */
    private boolean isOnce = true;

    public AcZoomImageView(Context context) {
        super(context);
        init();
    }

    public AcZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AcZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        DisplayMetrics displayMetrics = AcSystemUtil.getScreenRelatedInformation(getContext());
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        setScaleType(ImageView.ScaleType.MATRIX);
        setFocusable(true);
        // Asks the parent not to intercept touches so scrolling containers keep out of the
        // gesture; this does nothing while there is no parent yet.
        catchTouchEvent(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added here and removed on detach, so the listener lasts only while the view is attached.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                catchTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The count includes the pointer being lifted, so lifting one of two fingers gives
                // 2 and clears the anchors; the remaining finger then starts a fresh drag instead
                // of jumping.
                if (event.getPointerCount() != 1) {
                    scalePointF = null;
                    preDistance = 0;
                    dragPointF = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2) {
                    handleScaleEvent(event);
                }
                if (event.getPointerCount() == 1) {
                    handleDragEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                dragPointF = null;
                break;
        }
        // Consuming every event keeps the later move events coming to this view.
        return true;
    }

    private void handleDragEvent(MotionEvent event) {
        // The first move only records an anchor; each later move translates by the offset from the
        // previous point.
        if (dragPointF == null) {
            dragPointF = new PointF(event.getX(), event.getY());
        } else {
            float nextX = event.getX();
            float nextY = event.getY();
            drag(nextX - dragPointF.x, nextY - dragPointF.y);
            dragPointF = new PointF(nextX, nextY);
        }
    }

    private void handleScaleEvent(MotionEvent event) {
        dragPointF = null;
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        float distance = (float) Math.sqrt(Math.pow(x0 - x1, 2) + Math.pow(y0 - y1, 2));
        // The first two-finger move fixes the midpoint as the zoom center for the whole pinch and
        // records the starting finger distance.
        if (scalePointF == null) {
            scalePointF = new PointF((x0 + x1) / 2, (y0 + y1) / 2);
            preDistance = distance;
        } else {
            // Example: with a 1000 px diagonal, fingers moving 50 px apart give 50 / 1000 * 9 =
            // 0.45 added to the scale.
            float tempScale = (distance - preDistance) / this.distance * SCALE_RATE;
            float nextScale = currentScale + tempScale;
            // 将缩放限制在 minScale 与 MAX_SCALE 之间
            if (!(nextScale <= MAX_SCALE && nextScale >= minScale)) {
                // Example: at 9.8, a step of 0.45 would reach 10.25, so the step is cut to 0.2 and
                // the scale lands exactly on 10.
                if (nextScale > MAX_SCALE) {
                    tempScale = MAX_SCALE - currentScale;
                } else {
                    tempScale = minScale - currentScale;
                }
            }
            nextScale = currentScale + tempScale;
            currentScale = nextScale;
            // This equals the scale before the step, so scale() gets a relative ratio: going from
            // 2 to 2.45 posts a factor of 1.225.
            float preScale = nextScale - tempScale;
            scale(preScale, nextScale, scalePointF);
        }
        // Moving the baseline forward on every move makes each step incremental rather than
        // measured from the pinch start.
        preDistance = distance;
    }

    /**
     * 移动操作
     */
    private void drag(float deltaX, float deltaY) {
        if (matrix == null) return;
        matrix.postTranslate(deltaX, deltaY); // 相对移动
        setImageMatrix(matrix);
        matrix.getValues(mMatrixValues);
    }

    /**
     * 缩放操作
     */
    private void scale(float preScale, float nextScale, PointF center) {
        if (matrix == null) return;
        // matrix.postScale使用的是相对值
        matrix.postScale(nextScale / preScale, nextScale / preScale, center.x, center.y);
        matrix.getValues(mMatrixValues);
        // Once zoomed down to the fit scale, the matrix snaps back to the initial snapshot and
        // drops any pan, so zooming out always returns to the centered fit.
        if (currentScale <= minScale) {
            matrix.setValues(initMatrixValues);
        }
        setImageMatrix(matrix);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        adjustImageMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        adjustImageMatrix();
    }

    public void catchTouchEvent(boolean on) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(on);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (isOnce) {
            isOnce = false;
            adjustImageMatrix();
        }
    }

    // 按控件尺寸重置图片的初始矩阵
    private void adjustImageMatrix() {
        viewWidth = getWidth();
        viewHeight = getHeight();

        // This is computed before the drawable check, so the diagonal is updated even when there
        // is no image.
        distance = (int) Math.sqrt(Math.pow(viewWidth, 2) + Math.pow(viewHeight, 2));
        Drawable drawable = getDrawable();
        if (null == drawable) return;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // 缩放前提是保持完整显示
        currentScale = Math.min(viewWidth * 1.0f / intrinsicWidth, viewHeight * 1.0f / intrinsicHeight);
        minScale = currentScale;
        matrix = new Matrix();
        // 将显示的图片移动到控件的中间位置
        matrix.preTranslate((viewWidth - intrinsicWidth) / 2f, (viewHeight - intrinsicHeight) / 2f);
        // 将要显示的图片缩放到控件的宽度/高度
        matrix.postScale(currentScale, currentScale, viewWidth / 2f, viewHeight / 2f);
        matrix.getValues(mMatrixValues);
        // Kept for the reset in scale() when the user zooms out to minScale.
        matrix.getValues(initMatrixValues);
        setImageMatrix(matrix);
        AcLogUtil.i("BigImageView-->" + currentScale + "--" + minScale + "--" + intrinsicWidth + "--" + intrinsicHeight + "--==--" + viewWidth + "--" + viewHeight);
    }
}
