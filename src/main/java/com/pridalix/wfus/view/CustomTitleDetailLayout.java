/*
 * Builds a title bar by inflating the part_custom_detail_title layout into itself and keeping
 * references to its text, image, progress and container views. Each content setter first makes its
 * target view VISIBLE and then applies text, colour, image or click listener, so parts never
 * touched keep whatever visibility the layout gives them. Colours passed as int are colour
 * resource ids resolved through getResources(), and in the title setters -1 means keep the current
 * value. Background calls on the bar are routed to an inner container, and the getters hand out
 * the inner views for further changes.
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

public class CustomTitleDetailLayout extends RelativeLayout {

    /**
     * Child views looked up once in iniView; the setters below rely on them being assigned, which
     * the three-argument constructor does for every creation path.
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
    private ImageView ivStartRight;
    private ImageView ivShareRight;

    public CustomTitleDetailLayout(Context context) {
        this(context, null);

    }

    public CustomTitleDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleDetailLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after super so the children attach to an initialized RelativeLayout; until it
        // returns, every view field is still null.
        iniView(context);
    }

    private void iniView(Context context) {
        // With attachToRoot true the inflated views are added to this layout and inflate returns
        // this, so the lookups below search this bar's own children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.part_custom_detail_title, this, true);
        tvLeft = inflate.findViewById(R.id.tv_title_left);
        tvTitle = inflate.findViewById(R.id.tv_title_content);
        ivRight = inflate.findViewById(R.id.iv_title_right);
        ivRight2 = inflate.findViewById(R.id.iv_title_right_2);
        ivShareRight = inflate.findViewById(R.id.iv_share_right);
        ivStartRight = inflate.findViewById(R.id.iv_start_right);
        tvRight = inflate.findViewById(R.id.tv_title_right);
        llRight = inflate.findViewById(R.id.ll_title_right);
        ivLeft = inflate.findViewById(R.id.iv_title_left);
        rlContainer = inflate.findViewById(R.id.rl_title_container);
        progress = inflate.findViewById(R.id.progress_title);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies it to the progress bar alone.
     */
    public void setRightProgress(int visibility) {
        progress.setVisibility(visibility);
    }

    public void setRightProgressClick(OnClickListener listener) {
        progress.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        // Example: setTitle("Home") becomes setTitle("Home", -1, -1), which shows the title and
        // sets its text but leaves colour and size unchanged.
        setTitle(title, -1);
    }

    public void setTitle(String title, int color) {
        setTitle(title, color, -1);
    }

    public void setTitle(String title, int color, float size) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);

        // Any value other than -1 is read as a colour resource id, and getColor is given a null
        // theme.
        if (color != -1) tvTitle.setTextColor(getResources().getColor(color, null));
        // setTextSize(float) takes the value in scaled pixels (sp).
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
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; the next call also clears any left, top or bottom drawable on the
        // title.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The listener is passed straight through, so a null one replaces any earlier listener instead
     * of keeping it.
     */
    public void setIvLeft(int id, OnClickListener OnClickListener) {
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setImageResource(id);
        ivLeft.setOnClickListener(OnClickListener);
    }

    public void setIvLeft(int id, int color, OnClickListener OnClickListener) {
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setImageResource(id);
        // The colour resource is applied as a colour filter, tinting the image.
        ivLeft.setColorFilter(getResources().getColor(color, null));
        ivLeft.setOnClickListener(OnClickListener);
    }

    public void setIvRight(int id, OnClickListener OnClickListener) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(id);
        // Only a non-null listener is installed; null leaves whatever listener was set before.
        if (OnClickListener != null)
            ivRight.setOnClickListener(OnClickListener);
    }

    public void setIvRight2(int id, OnClickListener OnClickListener) {
        ivRight2.setVisibility(VISIBLE);
        ivRight2.setImageResource(id);
        if (OnClickListener != null)
            ivRight2.setOnClickListener(OnClickListener);
    }

    public void setIvStart(int id, OnClickListener OnClickListener) {  //收藏按钮
        ivStartRight.setVisibility(VISIBLE);
        ivStartRight.setImageResource(id);
        if (OnClickListener != null)
            ivStartRight.setOnClickListener(OnClickListener);
    }

    public void setIvShare(int id, OnClickListener OnClickListener) {  //分享按钮
        ivShareRight.setVisibility(VISIBLE);
        ivShareRight.setImageResource(id);
        if (OnClickListener != null)
            ivShareRight.setOnClickListener(OnClickListener);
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
        // The background resource is applied last; passing 0 removes the text view's background.
        tvRight.setBackgroundResource(resID);
    }

    public void setTvRight(String text, int color, int left, OnClickListener OnClickListener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setTextColor(getResources().getColor(color, null));
        tvRight.setText(text);
        // Loads the drawable by resource id with no theme and sizes it like the title drawable
        // before placing it at the start of the text; the other three compound slots are cleared.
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
        // The caller's own drawable object gets its bounds changed here.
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
        // Padding is set after the background because setBackground can replace the view's padding
        // with the drawable's own; the values are raw pixels, 30 left and right, 10 top and
        // bottom.
        tvRight.setPadding(30,10,30,10);
        if (OnClickListener != null)
            tvRight.setOnClickListener(OnClickListener);
    }

    /**
     * Swaps the image only; it neither makes the view visible nor changes its listener.
     */
    public void setIvStartRightBg(int resId) {
        ivStartRight.setImageResource(resId);
    }

    /**
     * Shows the right-hand container together with its image and text, and attaches the listener
     * to llRight rather than to ivRight or tvRight; a null listener is passed through.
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
     * Accepts any View visibility constant, so it can hide the right text that the other setters
     * make visible.
     */
    public void setTvRightVisibility(int visibility) {
        tvRight.setVisibility(visibility);
    }

    public void setTvLeft(String text, OnClickListener OnClickListener) {
        tvLeft.setText(text);
        tvLeft.setVisibility(VISIBLE);
        // Unlike the right-side setters, the listener is always set, null included.
        tvLeft.setOnClickListener(OnClickListener);

    }

    public void setTvLeft(String text) {
        tvLeft.setText(text);
        tvLeft.setVisibility(VISIBLE);

    }

    /**
     * The getters return the live child views, so changes made through them skip the visibility
     * handling done by the setters.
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
     * Only the reference changes: the inflated title view stays in the layout, while later
     * setTitle calls and getTvTitle act on the passed view.
     */
    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    @Override
    public void setBackgroundResource(int backgroundResource) {
        // Routes the background to the inner container, so the outer RelativeLayout's own
        // background is left unchanged.
        rlContainer.setBackgroundResource(backgroundResource);
    }

    @Override
    public void setBackground(Drawable background) {
        // View's constructor can call setBackground while applying attributes, before iniView has
        // assigned rlContainer; in that case the outer view takes the background.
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
     * Returns the container that receives all background calls, for callers that need to style it
     * directly.
     */
    public View getBackgroundView() {
        return rlContainer;
    }
}
