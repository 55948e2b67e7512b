/*
 * Shows text at full length once, measures its line count after layout, and only then decides
 * whether a toggle link is needed. setContent resets the state and posts that measurement;
 * applyState then sets the line limit, the ellipsis and the link label from the expanded and
 * foldable flags, which the link's click flips back and forth.
 */
package com.pridalix.wfus.view.expandabletextView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A comment text that shows at most MAX_LINES lines; longer text gets a "展开" link that shows it
 * all, then "收起" to fold it again.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int MAX_LINES = 4;
    private static final String EXPAND = "展开";
    private static final String COLLAPSE = "收起";

    private final TextView tvContent;
    private final TextView tvToggle;
    /**
     * expanded is whether foldable text is fully shown; foldable is true only when the full text
     * runs past MAX_LINES.
     */
    private boolean expanded;
    private boolean foldable;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(Color.parseColor("#333333"));
        tvContent.setLineSpacing(0, 1.2f);
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvToggle = new TextView(context);
        tvToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvToggle.setTextColor(Color.parseColor("#72C031"));
        tvToggle.setVisibility(GONE);
        addView(tvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyState();
            }
        });
    }

    /** Shows the text folded; a recycled row starts folded again. */
    public void setContent(String content) {
        expanded = false;
        foldable = false;
        // The limit is lifted before the new text is set, so the posted line count measures the
        // whole text and not the four lines left from the last state.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvContent.setEllipsize(null);
        tvContent.setText(content == null ? "" : content);
        tvToggle.setVisibility(GONE);
        // The line count exists only after layout, so the check is posted; if getLayout is still
        // null then, the text is treated as short and shows no link.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // Measured once on the full text: only text longer than MAX_LINES can fold.
                foldable = tvContent.getLayout() != null && tvContent.getLineCount() > MAX_LINES;
                applyState();
            }
        });
    }

    /**
     * Text that is not foldable always shows in full with the link hidden; foldable text switches
     * between four ellipsized lines with "展开" and the full text with "收起".
     */
    private void applyState() {
        if (!foldable) {
            tvToggle.setVisibility(GONE);
            return;
        }
        tvToggle.setVisibility(VISIBLE);
        if (expanded) {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvContent.setEllipsize(null);
            tvToggle.setText(COLLAPSE);
        } else {
            tvContent.setMaxLines(MAX_LINES);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);
            tvToggle.setText(EXPAND);
        }
    }
}
