/*
 * Provides a reusable row: a RelativeLayout that inflates its child layout into itself and exposes
 * overloaded init methods that set it up either as an input row or as a display row. Input setups
 * (the etHint variants and initEdit) show the EditText and hide the remark text. Display setups
 * show optional content text, a right-hand image and a remark hint with a chosen gravity. Most
 * short init overloads delegate to longer ones, filling in zero ids, right gravity and a default
 * grey arrow. The remaining methods adjust single children after setup or hand them out to
 * callers.
 */
package com.pridalix.wfus.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.GlideUtil;

public class CustomMenuLayout extends RelativeLayout {

    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvRemark;
    private EditText etContent;
    private ImageView ivArrows;
    private TextView tv_red;
    private TextView tv_hint1;
    private TextView tvMenuLine;
    private ImageView iv_arrows02;
    private ImageView ivImgRight;
    private TextView tvSelectAddress;

    public CustomMenuLayout(Context context) {
        this(context, null);
    }

    public CustomMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniView(context);
    }

    /**
     * Runs from the three-argument constructor, which the shorter constructors chain to, so every
     * instance looks up its children once. It blanks the texts and hides the right image and the
     * edit field until an init call shows them.
     */
    private void iniView(Context context) {

        // With a non-null parent, View.inflate attaches the inflated layout to this view and
        // returns this view, so lookups through it find the inflated children.
        View view = View.inflate(context, R.layout.view_menu_layout, this);
        ivImg = view.findViewById(R.id.iv_img);
        tvContent = view.findViewById(R.id.tv_content);
        tv_red = view.findViewById(R.id.tv_red);

        tvTitle = view.findViewById(R.id.tv_title);
        tvSelectAddress = view.findViewById(R.id.tv_select_address);

        tvRemark = view.findViewById(R.id.tv_remark);
        ivImgRight = view.findViewById(R.id.iv_img_right);
        etContent = view.findViewById(R.id.et_content);
        ivArrows = view.findViewById(R.id.iv_arrows);
        iv_arrows02 = view.findViewById(R.id.iv_arrows02);
        tv_hint1 = view.findViewById(R.id.tv_hint1);
        tvMenuLine = view.findViewById(R.id.tv_menu_line);
        tvTitle.setText("");
        tvContent.setText("");
        tvRemark.setText("");
        ivImgRight.setVisibility(GONE);
        etContent.setVisibility(GONE);

    }

    public void init(int imgId, String title, String etHint, int arrowsId) {
        // Passes maxLength 0, so no length filter is installed.
        init(imgId, title, etHint, 0, arrowsId);
    }

    /**
     * Works like the five-argument input setup plus a right image, where 0 hides it. Unlike that
     * variant, it sets the title verbatim even when it contains "*".
     */
    public void init(int imgId, String title, String etHint, int maxLength, int arrowsId, int mImgRightId) {
        if (imgId != 0) {
            ivImg.setImageResource(imgId);
            ivImg.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
        }
        if (title != null) {
            tvTitle.setText(title);
        }
        tvContent.setVisibility(GONE);
        if (etHint != null) {
            etContent.setVisibility(VISIBLE);
            tvRemark.setVisibility(GONE);
            etContent.setHint(etHint);
            // setFilters replaces any earlier filters. With maxLength 0 or below, the previous
            // filters stay in place.
            if (maxLength > 0) {
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
                }});
            }
        } else {
            etContent.setVisibility(GONE);
            tvRemark.setVisibility(VISIBLE);
        }
        if (arrowsId != 0) {
            ivArrows.setImageResource(arrowsId);
            ivArrows.setVisibility(VISIBLE);
        } else {
            ivArrows.setVisibility(GONE);
        }
        if (mImgRightId != 0) {
            ivImgRight.setImageResource(mImgRightId);
            ivImgRight.setVisibility(VISIBLE);
        } else {
            ivImgRight.setVisibility(GONE);
        }
    }

    public void init(int imgId, String title, String etHint, int maxLength, int arrowsId) {
        if (imgId != 0) {
            ivImg.setImageResource(imgId);
            ivImg.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
        }
        if (title != null) {
            // Titles containing "*" are parsed as HTML so markup in them renders. Other titles are
            // shown as plain text, where any tags would appear literally.
            if (title.contains("*")) {
                tvTitle.setText(Html.fromHtml(title));
            } else {
                tvTitle.setText(title);
            }
        }
        tvContent.setVisibility(GONE);
        if (etHint != null) {
            etContent.setVisibility(VISIBLE);
            tvRemark.setVisibility(GONE);
            etContent.setHint(etHint);
            if (maxLength > 0) {
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
                }});
            }
        } else {
            etContent.setVisibility(GONE);
            tvRemark.setVisibility(VISIBLE);
        }
        if (arrowsId != 0) {
            ivArrows.setImageResource(arrowsId);
            ivArrows.setVisibility(VISIBLE);
        } else {
            ivArrows.setVisibility(GONE);
        }
    }

    public void initEdit(int imgId, String title, String etHint, int maxLength, int arrowsId, int gravity) {
        if (imgId != 0) {
            ivImg.setImageResource(imgId);
            ivImg.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
        }
        if (title != null) {
            if (title.contains("*")) {
                tvTitle.setText(Html.fromHtml(title));
            } else {
                tvTitle.setText(title);
            }
        }
        tvContent.setVisibility(GONE);
        if (etHint != null) {
            etContent.setVisibility(VISIBLE);
            tvRemark.setVisibility(GONE);
            etContent.setHint(etHint);
            // The caller's gravity is OR-ed with CENTER_VERTICAL, so the caller supplies the
            // horizontal part: for example, Gravity.LEFT gives LEFT|CENTER_VERTICAL.
            etContent.setGravity(Gravity.CENTER_VERTICAL | gravity);
            if (maxLength > 0) {
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
                }});
            }
        } else {
            etContent.setVisibility(GONE);
            tvRemark.setVisibility(VISIBLE);
        }
        if (arrowsId != 0) {
            ivArrows.setImageResource(arrowsId);
            ivArrows.setVisibility(VISIBLE);
        } else {
            ivArrows.setVisibility(GONE);
        }
    }

    public void setTvSelectAddressVisibility(int visibility) {
        // The cast requires ivArrows to sit inside a LinearLayout in the inflated layout,
        // otherwise it throws ClassCastException. The margin is in raw pixels and is set on every
        // call, whatever visibility is passed.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivArrows.getLayoutParams();
        layoutParams.rightMargin = 3;
        ivArrows.setLayoutParams(layoutParams);
        tvSelectAddress.setVisibility(visibility);
    }

    public TextView getTvSelectAddress() {
        return tvSelectAddress;
    }

    /**
     * Starts the display chain: this overload passes imgRightId 0, the next adds Gravity.RIGHT,
     * and the one after that adds the grey right arrow, ending in the seven-argument init.
     */
    public void init(int imgId, String title, String content, String remark) {
        init(imgId, title, content, 0, remark);
    }

    public void init(int imgId, String title, String content, String remark, int gravity) {
        init(imgId, title, content, 0, remark, gravity);
    }

    public void init(int imgId, String title, String content, int imgRightId, String remark) {
        init(imgId, title, content, imgRightId, remark, Gravity.RIGHT);

    }

    public void init(int imgId, String title, String content, int imgRightId, String remark, int gravity) {
        init(imgId, title, content, imgRightId, remark, gravity, R.mipmap.ic_arrows_right_grey);
    }

    public void init(int imgId, String title, String content, int imgRightId, String remark, int gravity, int arrowsId) {
        if (arrowsId != 0) {
            ivArrows.setImageResource(arrowsId);
            ivArrows.setVisibility(VISIBLE);
        } else {
            ivArrows.setVisibility(GONE);
        }
        if (imgId != 0) {
            ivImg.setImageResource(imgId);
            ivImg.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
        }
        if (title != null) {
            if (title.contains("*")) {
                tvTitle.setText(Html.fromHtml(title));
            } else {
                tvTitle.setText(title);
            }
        }
        // A null or empty content hides the text view rather than leaving an empty gap.
        if (content != null && !TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            tvContent.setVisibility(VISIBLE);
        } else {
            tvContent.setVisibility(GONE);
        }
        if (imgRightId != 0) {
            ivImgRight.setImageResource(imgRightId);
            ivImgRight.setVisibility(VISIBLE);
        } else {
            ivImgRight.setVisibility(GONE);
        }
        // The remark is set as a hint, not as text, so getRemark returns only text set through
        // setRemark. A null remark leaves the previous hint and gravity in place.
        if (remark != null) {
            tvRemark.setHint(remark);
            tvRemark.setGravity(gravity);
        }
    }

    /**
     * Unlike the other display setups, this one leaves the arrow and the remark gravity as they
     * were. It always shows the right image, loading it from imgRightUrl through GlideUtil.
     */
    public void init(int imgId, String title, String content, String imgRightUrl, String remark) {
        if (imgId != 0) {
            ivImg.setImageResource(imgId);
            ivImg.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
        }
        if (title != null) {
            tvTitle.setText(title);
        }
        if (content != null && !TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            tvContent.setVisibility(VISIBLE);
        } else {
            tvContent.setVisibility(GONE);
        }
        ivImgRight.setVisibility(VISIBLE);
        GlideUtil.showCommonImage(imgRightUrl, ivImgRight);
        if (remark != null) {
            tvRemark.setHint(remark);
        }

    }

    public void setEt(String etHint) {
        if (etHint != null) {
            etContent.setText(etHint);
        }
    }

    public void setRemark(String remark) {
        if (remark != null) {
            tvRemark.setText(remark);
        }
    }

    /**
     * color is a color resource id resolved against the current resources; the two-argument
     * getColor needs API level 23 or later.
     */
    public void setRemark(String remark, int color) {
        if (remark != null) {
            tvRemark.setText(remark);
            tvRemark.setTextColor(getContext().getResources().getColor(color, null));
        }
    }

    /**
     * Returns the remark's text, never the hint set by the display init methods.
     */
    public String getRemark() {
        return tvRemark.getText().toString();
    }

    /**
     * A null URL is ignored. The right image's visibility is not changed here, so the image stays
     * hidden unless an init call showed it.
     */
    public void setImgRightUrl(String imgRightUrl) {
        if (imgRightUrl != null) {
            GlideUtil.showCommonImage(imgRightUrl, ivImgRight);
        }
    }

    public ImageView getIvImgRight() {
        return ivImgRight;
    }

    public void setImgRightBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            ivImgRight.setImageBitmap(bitmap);
        }
    }

    /**
     * An id of 0 is ignored, and this method never changes the arrow's visibility.
     */
    public void setIvArrowsId(int id) {
        if (id != 0) {
            ivArrows.setImageResource(id);
        }
    }

    public void setRemarkLeft(boolean isLeft) {
        if (isLeft) {
            tvRemark.setGravity(Gravity.LEFT);
        } else {
            tvRemark.setGravity(Gravity.RIGHT);
        }
    }

    public void setEtContentLeft(boolean isLeft) {
        if (isLeft) {
            etContent.setGravity(Gravity.LEFT);
        } else {
            etContent.setGravity(Gravity.RIGHT | Gravity.CENTER);
        }
    }

    /**
     * There is no zero check: any id is applied and the second arrow is always made visible.
     */
    public void setIv_arrows02(int id) {
        iv_arrows02.setImageResource(id);
        iv_arrows02.setVisibility(VISIBLE);
    }

    public ImageView getIv_arrows02() {
        return iv_arrows02;
    }

    /**
     * Returns what the user typed; the hint is not included.
     */
    public String getEtContent() {
        return etContent.getText().toString();
    }

    public EditText getEt() {
        return etContent;
    }

    public ImageView getIvArrows() {
        return ivArrows;
    }

    public void showLine() {
        tvMenuLine.setVisibility(VISIBLE);
    }

    public void hideLine() {
        tvMenuLine.setVisibility(GONE);
    }

    public void setVisableHint(boolean isShow) {
        if (isShow) {
            tv_hint1.setVisibility(VISIBLE);
        } else {
            tv_hint1.setVisibility(GONE);
        }
    }

    /**
     * Toggles between VISIBLE and GONE, so a hidden hint or red marker takes no layout space.
     */
    public void setVisableRedCilcle(boolean isShow) {
        if (isShow) {
            tv_red.setVisibility(VISIBLE);
        } else {
            tv_red.setVisibility(GONE);
        }
    }
}
