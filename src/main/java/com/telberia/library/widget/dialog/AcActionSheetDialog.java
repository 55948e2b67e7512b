/*
 * Builds a bottom sheet dialog entirely in code. builder() creates the root layout, a scrolling
 * white block for the options, the cancel row and the Dialog itself. show() then fills that block
 * from the items gathered by addSheetItem. The fields created in builder() are shared by every
 * later call, so builder() must run first. Closing through the cancel path runs both the cancel
 * and dismiss listeners, while choosing an option only dismisses the dialog and calls that
 * option's listener.
 */
package com.telberia.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telberia.library.utils.AcDisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom action sheet: a white block of options and a separate "取消" block below it. Use
 * new AcActionSheetDialog(context).builder(), then the setters and addSheetItem, then show().
 * Choosing an option or cancel closes the sheet. The view is built in code, so no layout is
 * needed.
 */
public class AcActionSheetDialog {
    /**
     * With more than this many options, the options block is capped at half the screen height so
     * that it scrolls.
     */
    private static final int MAX_VISIBLE_ITEMS = 7;
    /**
     * Height of each option row and of the cancel row, in dp.
     */
    private static final int ITEM_HEIGHT_DP = 50;

    private final Context context;
    /**
     * Created in builder(). setCancelable, setCanceledOnTouchOutside and show() all dereference
     * it, so calling any of them before builder() throws a NullPointerException.
     */
    private Dialog dialog;
    private LinearLayout itemsLayout;
    private ScrollView scrollView;
    private OnCancelClickListener cancelClickListener;
    private OnDialogDismissListener dialogDismissListener;
    /**
     * Options in the order they were added. Rows are made from this list only when show() runs.
     */
    private final List<SheetItem> sheetItemList = new ArrayList<>();

    public AcActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns this so the setters can be chained. Each call builds a new dialog and new layouts
     * and replaces the fields, while options already added stay in sheetItemList.
     */
    public AcActionSheetDialog builder() {
        int margin = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);
        // A minimum width equal to the full screen width in pixels stops the sheet from shrinking
        // to the width of its longest text.
        root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setBackground(roundRect(Color.WHITE));
        scrollView.addView(itemsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = itemView("取消", Color.parseColor("#037BFF"));
        cancel.setTypeface(Typeface.DEFAULT_BOLD);
        // The pressed state swaps in a grey rounded rectangle, so the press highlight keeps the
        // cancel row's rounded corners.
        cancel.setBackground(pressable(roundRect(Color.WHITE), roundRect(Color.parseColor("#E5E5E5"))));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ITEM_HEIGHT_DP));
        // An 8 dp gap separates the cancel row from the options block, the same size as the root
        // padding.
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        dialog = new Dialog(context);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Back, touch outside and the cancel row all end here.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                }
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDismiss();
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the root's padding show as a margin around the
            // rounded blocks instead of as a filled strip.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            // Match-parent width with wrap-content height spans the screen while keeping the sheet
            // only as tall as its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        return this;
    }

    public AcActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AcActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Called when the sheet is closed without choosing an option.
     */
    public AcActionSheetDialog setCancelClickListener(OnCancelClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    /**
     * Also called only when the sheet is closed without choosing an option (a chosen option
     * closes the sheet without it), so a caller can release what it held for the choice.
     */
    public AcActionSheetDialog setOnDialogDismissListener(OnDialogDismissListener listener) {
        this.dialogDismissListener = listener;
        return this;
    }

    /**
     * Adds an option below the ones already added. The listener gets the option's 0-based
     * position in the order of adding.
     */
    public AcActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Rows are rebuilt on each show(), so options added after an earlier show() appear too.
        setSheetItems();
        dialog.show();
    }

    private void setSheetItems() {
        // Clearing first means a second show() does not duplicate rows.
        itemsLayout.removeAllViews();
        int size = sheetItemList.size();
        // Long lists scroll inside a fixed height instead of pushing cancel off the screen.
        if (size > MAX_VISIBLE_ITEMS) {
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            // Example: on a screen 1920 px tall, 8 options set the block to 960 px, while 7
            // options keep wrap-content.
            params.height = context.getResources().getDisplayMetrics().heightPixels / 2;
            scrollView.setLayoutParams(params);
        }
        for (int i = 0; i < size; i++) {
            final int index = i;
            final SheetItem item = sheetItemList.get(i);
            // A 1 px grey divider goes before every row but the first, so n options get n − 1
            // dividers.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                itemsLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // An item added with a null colour falls back to the same blue as SheetItemColor.Blue.
            TextView textView = itemView(item.name, item.color == null ? Color.parseColor("#037BFF") : item.color.color);
            // The normal state is transparent so the scroll view's rounded white background shows
            // through each row.
            textView.setBackground(pressable(new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(Color.parseColor("#E5E5E5"))));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss() rather than cancel() keeps the OnCancelListener from firing, which
                    // is how choosing an option skips the cancel and dismiss listeners. The dialog
                    // closes before the option's listener runs.
                    dialog.dismiss();
                    if (item.itemClickListener != null) {
                        item.itemClickListener.onClick(index);
                    }
                }
            });
            itemsLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ITEM_HEIGHT_DP)));
        }
    }

    private TextView itemView(String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        return textView;
    }

    /**
     * Corner radius of 10 dp, converted to pixels through the display density on each call.
     */
    private GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private StateListDrawable pressable(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        // The pressed entry must be added before the empty state set, because a StateListDrawable
        // uses the first entry that matches and the empty set matches every state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    /**
     * Rounds dp to pixels with AcDisplayUtil.dip2px. For example, 8 dp at density 3.0 gives 24 px.
     */
    private int dp(float dp) {
        return AcDisplayUtil.dip2px(context, dp);
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public interface OnCancelClickListener {
        void onClick();
    }

    public interface OnDialogDismissListener {
        void onDismiss();
    }

    /**
     * Each colour string is parsed once, when the enum constants are created.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final int color;

        SheetItemColor(String color) {
            this.color = Color.parseColor(color);
        }
    }

    /**
     * Holds one added option until show() turns it into a row. All fields are fixed at
     * construction.
     */
    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }
}
