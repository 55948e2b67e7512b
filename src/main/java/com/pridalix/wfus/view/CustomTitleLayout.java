/*
 * Turns itself into a title bar by inflating part_custom_title as its children and holding on to
 * the left, centre and right text and image views plus a progress bar and a container. Each
 * content setter switches its view to VISIBLE before setting text, colour, image or listener, so
 * untouched parts keep the visibility from the layout. Int colours are colour resource ids looked
 * up through getResources(), and -1 in the title setters means leave the current value alone.
 * Background calls are forwarded to the inner container, and getters expose the inner views.
 */
package com.pridalix.wfus.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalix.wfus.R;

public class CustomTitleLayout extends RelativeLayout {

    /**
     * Filled by iniView; every public method assumes this has happened, which all three
     * constructors ensure by chaining to the last one.
     */
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvTitle;
    private ImageView ivRight;
    private ImageView ivLeft;
    private ImageView ivRight2;
    private LinearLayout llRight;
    private RelativeLayout rlContainer;
    private ProgressBar progress;

    public CustomTitleLayout(Context context) {
        this(context, null);

    }

    public CustomTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must follow super so the children attach to an initialized RelativeLayout; the view
        // fields stay null until this returns.
        iniView(context);
    }

    private void iniView(Context context) {
        // attachToRoot true adds the inflated views to this layout and makes inflate return this,
        // so each lookup below finds this bar's own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.part_custom_title, this, true);
        tvLeft = inflate.findViewById(R.id.tv_title_left);
        tvTitle = inflate.findViewById(R.id.tv_title_content);
        ivRight = inflate.findViewById(R.id.iv_title_right);
        ivRight2 = inflate.findViewById(R.id.iv_title_right_2);
        tvRight = inflate.findViewById(R.id.tv_title_right);
        llRight = inflate.findViewById(R.id.ll_title_right);
        ivLeft = inflate.findViewById(R.id.iv_title_left);
        rlContainer = inflate.findViewById(R.id.rl_title_container);
        progress = inflate.findViewById(R.id.progress_title);
    }

    /**
     * Passes any View visibility constant to the progress bar only.
     */
    public void setRightProgress(int visibility){
        progress.setVisibility(visibility);
    }
    public void setRightProgressClick(OnClickListener listener){
        progress.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        // Example: setTitle("Back") turns into setTitle("Back", -1, -1), which shows and fills the
        // title while keeping its colour and size.
        setTitle(title, -1);
    }

    public void setTitle(String title, int color) {
        setTitle(title, color, -1);
    }

    public void setTitle(String title, int color, float size) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);

        // A value other than -1 is taken as a colour resource id and resolved with no theme.
        if (color != -1) tvTitle.setTextColor(getResources().getColor(color, null));
        // TextView.setTextSize(float) interprets the value as sp.
        if (size != -1) tvTitle.setTextSize(size);
    }

    /**
     * @param drawable 标题右边的图
     */
    public void setTitle(String title, int color, float size, Drawable drawable) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);

        if (color != -1) tvTitle.setTextColor(getResources().getColor(color, null));
        if (size != -1) tvTitle.setTextSize(size);
        // Bounds are set to the drawable's minimum size because setCompoundDrawables uses the
        // existing bounds; placing it on the right also clears the other three slots.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, drawable, null);
    }

    public void setIvLeft(int id, OnClickListener OnClickListener) {
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setImageResource(id);
        // The listener is set as given, so passing null removes an earlier one.
        ivLeft.setOnClickListener(OnClickListener);
    }

    public void setIvLeft(int id, int color, OnClickListener OnClickListener) {
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setImageResource(id);
        // The colour resource becomes a colour filter that tints the image.
        ivLeft.setColorFilter(getResources().getColor(color, null));
        ivLeft.setOnClickListener(OnClickListener);
    }

    public void setIvRight(int id, OnClickListener OnClickListener) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(id);
        // A null listener is ignored, keeping any listener installed earlier.
        if (OnClickListener != null)
            ivRight.setOnClickListener(OnClickListener);
    }

    public void setIvRight2(int id, OnClickListener OnClickListener) {
        ivRight2.setVisibility(VISIBLE);
        ivRight2.setImageResource(id);
        if (OnClickListener != null)
            ivRight2.setOnClickListener(OnClickListener);
    }

    public void setTvRight(String text, OnClickListener OnClickListener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
        if (OnClickListener != null)
            tvRight.setOnClickListener(OnClickListener);
    }

    public void setTvRight(String text, int color, OnClickListener OnClickListener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setTextColor(getResources().getColor(color, null));
        tvRight.setText(text);
        if (OnClickListener != null)
            tvRight.setOnClickListener(OnClickListener);
    }

    public void setTvRight(String text, int color, OnClickListener OnClickListener, int resID) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setTextColor(getResources().getColor(color, null));
        tvRight.setText(text);
        if (OnClickListener != null)
            tvRight.setOnClickListener(OnClickListener);
        // Background resource goes on last; 0 clears the text view's background.
        tvRight.setBackgroundResource(resID);
    }

    public void setTvRight(String text, int color, int left, OnClickListener OnClickListener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setTextColor(getResources().getColor(color, null));
        tvRight.setText(text);
        // The resource drawable is loaded with a null theme and sized to its minimum before it is
        // put at the start of the text, with the other compound slots cleared.
        Drawable drawable = getResources().getDrawable(left,null);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(drawable, null, null, null);
        if (OnClickListener != null)
            tvRight.setOnClickListener(OnClickListener);
    }

    public void setTvRight(String text, int color, Drawable left, OnClickListener OnClickListener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setTextColor(getResources().getColor(color, null));
        tvRight.setText(text);
        // Bounds are written onto the drawable the caller passed in.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        tvRight.setCompoundDrawables(left, null, null, null);
        if (OnClickListener != null)
            tvRight.setOnClickListener(OnClickListener);
    }

    public void setTvRightBackground(String text, int color, Drawable background, OnClickListener OnClickListener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setTextColor(getResources().getColor(color, null));
        tvRight.setText(text);
        tvRight.setBackground(background);
        // Must come after setBackground, which can reset padding from the drawable; values are raw
        // pixels, 30 at the sides and 10 above and below.
        tvRight.setPadding(30,10,30,10);
        if (OnClickListener != null)
            tvRight.setOnClickListener(OnClickListener);
    }

    /**
     * Makes the right container, its image and its text visible, and hangs the listener on llRight
     * instead of the image or text; null is passed through.
     */
    public void setLlRight(String text, int color, int id, OnClickListener OnClickListener) {
        llRight.setVisibility(VISIBLE);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(text);
        tvRight.setTextColor(getResources().getColor(color, null));
        ivRight.setImageResource(id);
        llRight.setOnClickListener(OnClickListener);
    }

    /**
     * Can hide the right text again after a setter has shown it.
     */
    public void setTvRightVisibility(int visibility) {
        tvRight.setVisibility(visibility);
    }

    public void setTvLeft(String text, OnClickListener OnClickListener) {
        tvLeft.setText(text);
        tvLeft.setVisibility(VISIBLE);
        // The listener is always set here, even when null.
        tvLeft.setOnClickListener(OnClickListener);

    }

    public void setTvLeft(String text) {
        tvLeft.setText(text);
        tvLeft.setVisibility(VISIBLE);

    }

    /**
     * These return the live child views; anything done through them bypasses the setters'
     * visibility handling.
     */
    public TextView getTvLeft() {
        return tvLeft;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Swaps only the field: the inflated title stays on screen, and later setTitle and getTvTitle
     * calls use the passed view.
     */
    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    @Override
    public void setBackgroundResource(int backgroundResource) {
        // Sends the background to the inner container, leaving the outer RelativeLayout's
        // background as it was.
        rlContainer.setBackgroundResource(backgroundResource);
    }

    @Override
    public void setBackground(Drawable background) {
        // View's constructor may apply a background attribute through setBackground before iniView
        // has assigned rlContainer, so that early call falls back to the outer view.
        if (rlContainer == null) {
            super.setBackground(background);
            return;
        }
        rlContainer.setBackground(background);
    }
    @Override
    public void setBackgroundColor(int color) {
        rlContainer.setBackgroundColor(color);
    }

    /**
     * Gives callers the container that all background calls end up on.
     */
    public View getBackgroundView() {
        return rlContainer;
    }
}
