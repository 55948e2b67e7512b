// Stand-in for SpringView (com.liaoinstan.springview): the row DefaultHeader and DefaultFooter show,
// a spinner beside a status text.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds a density-scaled row in code: at least 60dp tall, with a 20dp spinner that stays hidden
 * until show is called with busy true.
 */
final class StatusRow {

    final LinearLayout root;
    final ProgressBar progress;
    final TextView text;

    StatusRow(Context context, ViewGroup parent, String initialText) {
        float density = context.getResources().getDisplayMetrics().density;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        root.setMinimumHeight((int) (60 * density));
        progress = new ProgressBar(context);
        int size = (int) (20 * density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = (int) (8 * density);
        progress.setLayoutParams(lp);
        progress.setVisibility(View.GONE);
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setTextSize(14);
        text.setText(initialText);
        root.addView(progress);
        root.addView(text);
    }

    void show(String status, boolean busy) {
        text.setText(status);
        progress.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
