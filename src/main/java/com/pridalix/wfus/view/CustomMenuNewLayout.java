/*
 * Builds one menu row by inflating a fixed layout into this RelativeLayout, then switching it
 * between a read-only text mode and an input mode through the init overloads. The short init
 * overloads fill in defaults and forward to a few full versions. Those set image resources, texts,
 * hints and the visibility of the child views held in the fields. The optional single-choice
 * option and the input box exclude each other: selecting the option empties the box, and typing
 * into the box clears the option. The setters and getters after the init methods change or read
 * the same child views.
 */
package com.pridalix.wfus.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.GravityInt;

import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.DensityUtil;
import com.pridalix.wfus.utils.GlideUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 菜单行控件：左侧图标与标题，中间内容或输入框，右侧提示、图片和箭头，底部可选横线
 */
public class CustomMenuNewLayout extends RelativeLayout {
    /**
     * Context kept for resource lookups in changeTvSelectUi; set once when the layout is inflated.
     */
    private Context ctx;
    /**
     * Only set through the init overload that takes an Activity; while it is null, selecting the
     * option does not hide the keyboard.
     */
    private Activity activity;
    //右侧图片
    private ImageView ivImgRight;
    //左侧标题图
    private ImageView ivImg;
    /**
     * Read-only content text; the text-mode init overloads show it only for non-empty content, and
     * the input-mode ones always hide it.
     */
    private TextView tvContent;
    //左侧标题
    private TextView tvTitle;
    //右侧箭头图标
    private ImageView ivArrows, iv_arrows02;
    //输入框
    private EditText etContent;
    /**
     * Right-side hint text: the text-mode init overloads put the remark into its hint, while
     * setRemark writes its actual text.
     */
    private TextView tvRemark;
    /**
     * Second hint line; only the init overload taking remark2 shows it, and nothing in this class
     * hides it again.
     */
    private TextView tvRemark2;
    private TextView tv_hint1;
    private TextView tvSelectAddress;
    private LinearLayout linearEdit;
    private TextView tvMenuLine;//横线
    private TextView tv_select;//单选项

    public CustomMenuNewLayout(Context context) {
        this(context, null);
    }

    public CustomMenuNewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMenuNewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The whole view tree is built during construction, so every field is set before any init
        // or setter call.
        iniView(context);
    }

    /**
     * 初始化布局，并隐藏右侧图片和输入框
     */
    private void iniView(Context context) {
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // the inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_menu_restaurant_layout, this, true);
        this.ctx = context;
        ivImg = inflate.findViewById(R.id.iv_img);
        tvContent = inflate.findViewById(R.id.tv_content);
        tvTitle = inflate.findViewById(R.id.tv_title);
        tvSelectAddress = inflate.findViewById(R.id.tv_select_address);
        tvRemark = inflate.findViewById(R.id.tv_remark);
        tvRemark2 = inflate.findViewById(R.id.tv_remark2);
        ivImgRight = inflate.findViewById(R.id.iv_img_right);
        etContent = inflate.findViewById(R.id.et_content);
        ivArrows = inflate.findViewById(R.id.iv_arrows);
        iv_arrows02 = inflate.findViewById(R.id.iv_arrows02);
        tv_hint1 = inflate.findViewById(R.id.tv_hint1);
        tvMenuLine = inflate.findViewById(R.id.tv_menu_line);
        tv_select = inflate.findViewById(R.id.tv_select);
        linearEdit = inflate.findViewById(R.id.linearEdit);
        // Empty defaults, with the right image and input box gone, so a row that never gets an
        // init call shows only the layout's fixed parts.
        tvTitle.setText("");
        tvContent.setText("");
        tvRemark.setText("");
        ivImgRight.setVisibility(GONE);
        etContent.setVisibility(GONE);

        tv_select.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles the option; the new state decides which branch runs below.
                tv_select.setSelected(!tv_select.isSelected());
                if (tv_select.isSelected()) {
                    //选中时清空输入框并收起键盘
                    etContent.setText("");
                    if (activity != null) {
                        AppUtil.hideInput(activity);
                    }
                    changeTvSelectUi(true);

                } else {
                    changeTvSelectUi(false);
                }
            }
        });
        // Runs after every change to the input box, including setEt and the clearing done by the
        // option.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s1, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s1) {
                    //有输入内容时取消单选项
                    if (s1.toString().length()>0){
                        if (tv_select.getVisibility() == View.VISIBLE) {
                            tv_select.setSelected(false);
                            changeTvSelectUi(false);
                        }
                    }
            }
        });


    }

    public void init(@DrawableRes int imgRes, String Title, String content, int maxLength, Activity activity) {
        // Stored before forwarding so the option's click handler can hide the keyboard for this
        // activity; the call goes to the five-int input-mode overload with no arrow.
        this.activity = activity;
        init(imgRes, Title, content, maxLength, 0);
    }

    public void init(@DrawableRes int imgRes, String Title, String content, int arrowRes) {
        // Input mode with no length limit, since a maxLength of 0 skips the filter.
        init(imgRes, Title, content, 0, arrowRes);
    }

    /**
     * 输入框模式：content 为输入框提示，maxLength 大于0时限制输入长度
     */
    public void init(@DrawableRes int imgRes, String Title, String content, int maxLength, int arrowRes, int rightRes) {
        // Same steps as the five-int input-mode overload, but this one also sets the right image
        // and leaves the bottom line as it was.
        if (imgRes != 0) {
            ivImg.setImageResource(imgRes);
            ivImg.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
        }
        if (Title != null) {
            tvTitle.setText(Title);
        }
        tvContent.setVisibility(GONE);
        // Non-null content switches to input mode and becomes the box's hint; null hides the box
        // and shows the remark text instead.
        if (content != null) {
            etContent.setVisibility(VISIBLE);
            tvRemark.setVisibility(GONE);

            etContent.setHint(content);

            if (maxLength > 0) {
                // setFilters replaces all filters on the box, so maxLength 20 cuts typed or pasted
                // text at 20 characters. A maxLength of 0 or less keeps whatever filters an
                // earlier call set.
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
                }});

            }
        } else {
            etContent.setVisibility(GONE);
            tvRemark.setVisibility(VISIBLE);
        }
        if (arrowRes != 0) {
            ivArrows.setImageResource(arrowRes);
            ivArrows.setVisibility(VISIBLE);
        } else {
            ivArrows.setVisibility(GONE);
        }
        if (rightRes != 0) {
            ivImgRight.setImageResource(rightRes);
            ivImgRight.setVisibility(VISIBLE);
        } else {
            ivImgRight.setVisibility(GONE);
        }
    }

    /**
     * 输入框模式，不显示横线
     *
     * @param arrowRes 右侧箭头图片
     */
    public void init(@DrawableRes int imgRes, String Title, String content, int maxLength, int arrowRes) {
        if (imgRes != 0) {
            ivImg.setImageResource(imgRes);
            ivImg.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
        }
        if (Title != null) {
            tvTitle.setText(Title);
        }
        tvContent.setVisibility(GONE);
        if (content != null) {
            etContent.setVisibility(VISIBLE);
            tvRemark.setVisibility(GONE);

            etContent.setHint(content);

            if (maxLength > 0) {
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
                }});
            }
        } else {
            etContent.setVisibility(GONE);
            tvRemark.setVisibility(VISIBLE);
        }
        if (arrowRes != 0) {
            ivArrows.setImageResource(arrowRes);
            ivArrows.setVisibility(VISIBLE);
        } else {
            ivArrows.setVisibility(GONE);
        }
        //这时候恰恰不需要横线
        tvMenuLine.setVisibility(GONE);
    }

    public void setTvSelectAddressVisibility(int visibility) {
        // The cast requires the arrow's parent in the inflated layout to be a LinearLayout,
        // otherwise it throws ClassCastException. The margin of 3 is in pixels and is applied
        // whatever visibility is passed.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivArrows.getLayoutParams();
        lp.rightMargin = 3;
        ivArrows.setLayoutParams(lp);
        tvSelectAddress.setVisibility(visibility);
    }

    public TextView getTvSelectAddress() {
        return tvSelectAddress;
    }

    public void init(@DrawableRes int imgRes, String Title, String content, String remark) {

        // Resolves to the overload with rightRes 0, so this chain ends in the full text-mode init
        // with right gravity, no line and the default grey arrow.
        init(imgRes, Title, content, 0, remark);

    }

    public void init(@DrawableRes int imgRes, String Title, String content, String remark, @GravityInt int remarkLeft, boolean showMenuLine) {

        // No right image; forwards to the seven-argument version, which adds the default grey
        // arrow.
        init(imgRes, Title, content, 0, remark, remarkLeft, showMenuLine);

    }

    public void init(@DrawableRes int imgRes, String Title, String content, String remark, @GravityInt int remarkLeft) {

        init(imgRes, Title, content, 0, remark, remarkLeft, false);

    }

    public void init(@DrawableRes int imgRes, String Title, String content, @DrawableRes int rightRes, String remark) {

        // Defaults: remark aligned right and no bottom line.
        init(imgRes, Title, content, rightRes, remark, Gravity.RIGHT, false);

    }

    public void init(@DrawableRes int imgRes, String Title, String content, @DrawableRes int rightRes, String remark, @GravityInt int remarkLeft, boolean showMenuLine) {

        // Supplies the default grey arrow; call the eight-argument version with arrowRes 0 to hide
        // the arrow.
        init(imgRes, Title, content, rightRes, remark, remarkLeft, R.mipmap.ic_arrows_right_grey, showMenuLine);

    }

    public void init(@DrawableRes int imgRes, String Title, String content, @DrawableRes int rightRes, String remark, @GravityInt int remarkLeft, @DrawableRes int arrowRes,
                     boolean showMenuLine) {
        // Full text-mode set-up; it never touches the input box, so a box shown by an earlier
        // input-mode init stays visible.
        if (arrowRes != 0) {
            ivArrows.setImageResource(arrowRes);
            ivArrows.setVisibility(VISIBLE);
        } else {
            ivArrows.setVisibility(GONE);
        }
        if (imgRes != 0) {
            ivImg.setImageResource(imgRes);
            ivImg.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
        }
        if (Title != null) {
            tvTitle.setText(Title);
        }
        // Null and empty content both hide the content text instead of showing an empty view.
        if (null == content || TextUtils.isEmpty(content)) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(VISIBLE);
        }
        if (rightRes != 0) {
            ivImgRight.setImageResource(rightRes);
            ivImgRight.setVisibility(VISIBLE);
        } else {
            ivImgRight.setVisibility(GONE);
        }
        // The remark goes into the hint, so getRemark keeps returning the displayed text, which is
        // empty until setRemark is called. Gravity is only applied together with a remark.
        if (remark != null) {
            tvRemark.setHint(remark);
            tvRemark.setGravity(remarkLeft);
        }
        tvMenuLine.setVisibility(showMenuLine ? VISIBLE : GONE);
    }

    //remark2 不为空时显示第二行提示
    public void init(@DrawableRes int imgRes, String Title, String content, @DrawableRes int rightRes, String remark, String remark2, @GravityInt int remarkLeft, @DrawableRes int arrowRes) {
        // Same steps as the full text-mode init, except that the bottom line is left as it was and
        // a second hint line may be added.
        if (arrowRes != 0) {
            ivArrows.setImageResource(arrowRes);
            ivArrows.setVisibility(VISIBLE);
        } else {
            ivArrows.setVisibility(GONE);
        }
        if (imgRes != 0) {
            ivImg.setImageResource(imgRes);
            ivImg.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
        }
        if (Title != null) {
            tvTitle.setText(Title);
        }
        if (null == content || TextUtils.isEmpty(content)) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(VISIBLE);
        }
        if (rightRes != 0) {
            ivImgRight.setImageResource(rightRes);
            ivImgRight.setVisibility(VISIBLE);
        } else {
            ivImgRight.setVisibility(GONE);
        }
        if (remark != null) {
            tvRemark.setHint(remark);
            tvRemark.setGravity(remarkLeft);
        }
        // A blank remark2 (null, empty or whitespace) leaves the second line in its previous state
        // instead of hiding it.
        if (StringUtils.isNotBlank(remark2)){
            tvRemark2.setVisibility(VISIBLE);
            tvRemark2.setText(remark2);
        }
    }

    /**
     * 右侧图片通过 imageUrl 加载
     */
    public void init(@DrawableRes int imgRes, String Title, String content, String imageUrl, String remark, @DrawableRes int arrowRes) {
        if (arrowRes != 0) {
            ivArrows.setImageResource(arrowRes);
            ivArrows.setVisibility(VISIBLE);
        } else {
            ivArrows.setVisibility(GONE);
        }
        if (imgRes != 0) {
            ivImg.setImageResource(imgRes);
            ivImg.setVisibility(VISIBLE);
        } else {
            ivImg.setVisibility(GONE);
        }
        if (Title != null) {
            tvTitle.setText(Title);
        }
        if (content == null || TextUtils.isEmpty(content)) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(VISIBLE);
        }
        // The right image is made visible before loading imageUrl, so it takes up space while the
        // load runs; the remark's gravity is not changed here.
        ivImgRight.setVisibility(VISIBLE);

        GlideUtil.showCommonImage(imageUrl, ivImgRight);
        if (remark != null) {
            tvRemark.setHint(remark);
        }
    }

    //---------------------- 数据改动部分

    /**
     * 设置输入框内容
     */
    public void setEt(String mString) {
        // Null is ignored; any other text goes through the watcher, so non-empty text also
        // deselects the option.
        if (mString != null)
            etContent.setText(mString);
    }

    /**
     * 设置右侧提示文字
     */
    public void setRemark(String mString) {
        if (mString != null)
            tvRemark.setText(mString);
    }

    public void setRemark(String mString, @ColorRes int res) {
        if (mString != null) {
            tvRemark.setText(mString);
            // getColor with a null theme resolves the colour resource without theme attributes.
            tvRemark.setTextColor(getContext().getResources().getColor(res, null));
        }
    }

    public String getRemark() {
        // Reads the text, not the hint set by init, so a row that only has a hint returns an empty
        // string.
        return tvRemark.getText().toString();
    }

    public void setImgRightUrl(String mStrung) {
        if (mStrung != null)

            GlideUtil.showCommonImage(mStrung, ivImgRight);
    }

    public void setImgRightBitmap(Bitmap bitmap) {
        if (bitmap != null)
            ivImgRight.setImageBitmap(bitmap);
    }

    /**
     * 更换右侧箭头图片
     */
    public void setIvArrowsId(@DrawableRes int drawableRes) {
        // 0 is ignored and keeps the current arrow; the arrow's visibility is not changed, so a
        // hidden arrow stays hidden.
        if (drawableRes != 0)
            ivArrows.setImageResource(drawableRes);
    }

    /**
     * 改变提示文字的对齐方式
     */
    public void setRemarkLeft(boolean LeftGra) {
        if (LeftGra) {
            tvRemark.setGravity(Gravity.LEFT);
        } else {
            tvRemark.setGravity(Gravity.RIGHT);
        }
    }

    public void setEtContentLeft(boolean LeftGra) {
        if (LeftGra) {
            // LEFT replaces the whole gravity and drops vertical centring, while the right branch
            // keeps it.
            etContent.setGravity(Gravity.LEFT);
        } else {
            etContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
    }

    /**
     * 显示右侧的第二张图片
     */
    public void setIv_arrows02(@DrawableRes int arrowRes) {
        // Always makes the second image visible; nothing in this class hides it again.
        iv_arrows02.setImageResource(arrowRes);
        iv_arrows02.setVisibility(VISIBLE);
    }

    public ImageView getIv_arrows02() {
        return iv_arrows02;
    }

    //---------------------数据获取

    public String getEtContent() {
        return etContent.getText().toString();
    }

    public EditText getEt() {
        return etContent;
    }

    public ImageView getIvArrows() {
        return ivArrows;
    }

    //----------------  Visibility 一些布局控制

    /**
     * 显示底部横线
     */
    public void showLine() {
        tvMenuLine.setVisibility(VISIBLE);
    }

    public void hideLine() {
        tvMenuLine.setVisibility(GONE);
    }

    //---------------------View控制

    public void setVisableHint(boolean flag) {
        if (flag) {
            tv_hint1.setVisibility(VISIBLE);
        } else {
            tv_hint1.setVisibility(GONE);
        }
    }

    public void setVisableTvSelect(boolean flag) {
        if (flag) {
            tv_select.setVisibility(VISIBLE);
        } else {
            tv_select.setVisibility(GONE);
        }
    }

    /**
     * The selection is the option's view state, so it reflects both clicks and setTvSelectStatus.
     */
    public boolean getTvSelectStatus() {
        return tv_select.isSelected();
    }

    public void setTvSelectStatus(boolean flag) {
        // Unlike a click, this sets the state directly without emptying the input box or hiding
        // the keyboard.
        tv_select.requestFocus();
        tv_select.setSelected(flag);
        changeTvSelectUi(flag);
    }

    /**
     * The checked state uses the green colour and check icon, the unchecked state the dark colour
     * and the other icon; both get a 2dp gap between icon and text.
     */
    private void changeTvSelectUi(boolean b) {
        if (b) {
            tv_select.setTextColor(ctx.getResources().getColor(R.color.color_72C031));
            Drawable drawable = ctx.getResources().getDrawable(R.mipmap.icon_menu_check);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_select.setCompoundDrawablePadding(DensityUtil.dipToPix(ctx, 2));
            tv_select.setCompoundDrawables(drawable, null, null, null);
        } else {
            tv_select.setTextColor(ctx.getResources().getColor(R.color.color_333333));
            Drawable drawable = ctx.getResources().getDrawable(R.mipmap.icon_menu_uncheck);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_select.setCompoundDrawablePadding(DensityUtil.dipToPix(ctx, 2));
            tv_select.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Left empty, so calling clearFocus on this row does nothing and a focused child such as the
     * input box keeps its focus.
     */
    @Override
    public void clearFocus() {
    }
}
