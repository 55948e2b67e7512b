// Stand-in for BadgeView (q.rorbin.badgeview): draws a round number badge on the overlay of the view
// it is bound to, so the target keeps its place in the layout.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView implements Badge {

    private final Context context;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private float padding;

    public QBadgeView(Context context) {
        this.context = context;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(toPx(11, TypedValue.COMPLEX_UNIT_SP));
        offsetX = toPx(1, TypedValue.COMPLEX_UNIT_DIP);
        offsetY = offsetX;
        padding = toPx(4, TypedValue.COMPLEX_UNIT_DIP);
    }

    /** Draws this badge over {@code targetView} (moving it off any view it was bound to before). */
    public Badge bindTarget(final View targetView) {
        if (target != null) {
            target.getOverlay().remove(drawable);
        }
        target = targetView;
        // A null target here only unbinds the badge, whereas the library's bindTarget throws
        // IllegalStateException for null.
        if (targetView == null) {
            return this;
        }
        drawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.getOverlay().add(drawable);
        targetView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v == target) {
                    drawable.setBounds(0, 0, right - left, bottom - top);
                }
            }
        });
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        drawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        drawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        int unit = isDpValue ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX;
        this.offsetX = toPx(offsetX, unit);
        this.offsetY = toPx(offsetY, unit);
        drawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(toPx(size, isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX));
        drawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = toPx(padding, isDpValue ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_PX);
        drawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        drawable.invalidateSelf();
        return this;
    }

    private float toPx(float value, int unit) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    /** Paints the badge inside the target's bounds; nothing while the number is 0. */
    private class BadgeDrawable extends Drawable {

        private final Rect container = new Rect();
        private final Rect badge = new Rect();
        private final RectF badgeF = new RectF();

        @Override
        public void draw(Canvas canvas) {
            // Negative numbers draw nothing here, and every positive number is written out in
            // full. The library draws a plain dot for a negative number and shows 99+ above 99
            // unless exact mode is set.
            if (number <= 0) {
                return;
            }
            String text = String.valueOf(number);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            int height = (int) (textHeight + padding * 2);
            int width = Math.max(height, (int) (textPaint.measureText(text) + padding * 2));
            container.set(getBounds());
            int layoutDirection = target == null ? View.LAYOUT_DIRECTION_LTR : target.getLayoutDirection();
            Gravity.apply(gravity, width, height, container, (int) offsetX, (int) offsetY, badge, layoutDirection);
            badgeF.set(badge);
            float radius = height / 2f;
            canvas.drawRoundRect(badgeF, radius, radius, backgroundPaint);
            float baseline = badgeF.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, badgeF.centerX(), baseline, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
