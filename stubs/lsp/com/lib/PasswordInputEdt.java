// Stand-in for PasswordInputEdt (lsp.com.lib): a password entry drawn as a row of boxes with a dot
// for each typed character. The number of boxes is the android:maxLength of the view (4 without
// it); once all boxes are filled the listener gets the password.
package lsp.com.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PasswordInputEdt extends AppCompatEditText {
    private static final int DEFAULT_LENGTH = 4;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int length;
    private onInputOverListener onInputOverListener;

    public interface onInputOverListener {
        void onInputOver(String text);
    }

    public PasswordInputEdt(Context context) {
        this(context, null);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        length = maxLength(getFilters());
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        setCursorVisible(false);
        setBackground(null);
        setLongClickable(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(0xFFCCCCCC);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputOverListener != null && s.length() == length) {
                    onInputOverListener.onInputOver(s.toString());
                }
            }
        });
    }

    private static int maxLength(InputFilter[] filters) {
        for (InputFilter filter : filters) {
            if (filter instanceof InputFilter.LengthFilter && ((InputFilter.LengthFilter) filter).getMax() > 0) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return DEFAULT_LENGTH;
    }

    public void setOnInputOverListener(onInputOverListener onInputOverListener) {
        this.onInputOverListener = onInputOverListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float box = Math.min(height, width / length);
        float left = getPaddingLeft() + (width - box * length) / 2f;
        float top = getPaddingTop() + (height - box) / 2f;
        int typed = getText() == null ? 0 : getText().length();
        dotPaint.setColor(getCurrentTextColor());
        canvas.drawRect(new RectF(left, top, left + box * length, top + box), boxPaint);
        for (int i = 0; i < length; i++) {
            float x = left + i * box;
            if (i > 0) {
                canvas.drawLine(x, top, x, top + box, boxPaint);
            }
            if (i < typed) {
                canvas.drawCircle(x + box / 2f, top + box / 2f, 5 * density, dotPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // New characters always go to the end, box after box.
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
