/*
 * Builds a general-purpose confirm dialog from one of two layouts, chosen by the type passed at
 * construction. Type 0 can show an icon and type 1 adds a text input. The constructors chain down
 * to the three-argument one, which stores type and icon and then inflates the views at once, so
 * every setter can be called right after construction and before show(). Setters for the titles
 * and the input text return the dialog for chaining; the button setters return nothing.
 */
package com.pridalix.wfus.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridalix.wfus.R;

/**
 * 通用的提示弹窗,可自定义布局
 */
public class CustomDialog extends Dialog {

    private TextView title;
    private TextView tv_title;
    private TextView btnCancle;
    private TextView btnSure;
    private ImageView ivIcon;

    Context mContext;

    private int type;
    private EditText edittext;
    /**
     * Zero means no icon; any other value is used as a drawable resource id.
     */
    private int iconId = 0;//dialog上的icon

    public CustomDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * 默认的
     *
     * @param type    布局样式,目前只有0和1两种样式
     */
    public CustomDialog(@NonNull Context context, int type) {
        // Defaults the icon to 0, so a type 0 layout hides its icon.
        this(context, type, 0);
    }

    /**
     * @param iconId  dialog上边的icon
     */
    public CustomDialog(@NonNull Context context, int type, int iconId) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.type = type;
        this.iconId = iconId;
        // Must run after type and iconId are stored, because initView reads both to pick and fill
        // the layout.
        initView();
    }

    public void initView() {
        View view = null;
        // Only 0 and 1 inflate a layout; with any other type, view stays null and the lookups
        // below throw.
        if (type == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom0, null);
            ivIcon = view.findViewById(R.id.iv_icon);
            // For example, iconId 0 sets the ImageView to GONE so it takes no space, while a
            // nonzero id shows that image.
            if (iconId != 0) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(iconId);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom1, null);
            // Only type 1 sets edittext; in type 0 it stays null, which setEditMessage and
            // getEditText both depend on.
            edittext = view.findViewById(R.id.edittext);
        }

        // These ids are read from whichever layout was inflated, so both layouts must define them.
        title = view.findViewById(R.id.scoresTitle);
        tv_title = view.findViewById(R.id.tv_title);
        btnSure = view.findViewById(R.id.dialog_confirm_sure);
        btnCancle = view.findViewById(R.id.dialog_confirm_cancle);
        super.setContentView(view);
    }

    /**
     * 设置title
     */
    public CustomDialog setTile(String message) {
        title.setText(message);
        return this;
    }

    /**
     * 设置tvtitle
     */
    public CustomDialog setTvTitle(String message) {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(message);
        return this;
    }

    /**
     * 设置输入框中的信息,目前只在样式1下设置有效
     */
    public CustomDialog setEditMessage(String message) {
        // Does nothing for type 0 dialogs, where edittext is null.
        if (edittext != null) {
            edittext.setText(message);
            if (message != null) {
                // Moves the cursor to the end of the new text, for example to index 3 for "abc";
                // this step is skipped for null.
                edittext.setSelection(message.length());
            }
        }
        return this;
    }

    /**
     * 输入框
     *
     * @return 输入框的view
     */
    public View getEditText() {
        // Returns null for type 0 dialogs.
        return edittext;
    }


    /**
     * 点击确定的监听
     *
     * @param onClickListener 监听
     */
    public void setOnOkListener(View.OnClickListener onClickListener) {
        // Only attaches the listener and nothing here dismisses the dialog, so the listener must
        // call dismiss() if that is wanted.
        btnSure.setOnClickListener(onClickListener);
    }

    /**
     * 设置确定的字体
     */
    public void setOkText(String str) {
        btnSure.setText(str);
    }

    /**
     * 设置ok的字体颜色
     */
    public void setOkColor(int color) {
        btnSure.setTextColor(color);
    }


    /**
     * 点击取消的监听
     *
     * @param onClickListener 监听
     */
    public void setOnCancelListener(View.OnClickListener onClickListener) {
        btnCancle.setOnClickListener(onClickListener);
    }

    /**
     * 设置取消的字体
     */
    public void setCancelText(String str) {
        btnCancle.setText(str);
    }

    /**
     * 设置取消的字体颜色
     */
    public void setCancelColor(int color) {
        btnCancle.setTextColor(color);
    }

    /**
     * 设置取消的字体可见性
     *
     * @param boo true 可见 false隐藏
     */
    public void setCancelVisibility(boolean boo) {
        // GONE removes the cancel button from the layout rather than leaving an empty gap.
        if (boo) {
            btnCancle.setVisibility(View.VISIBLE);
        } else {
            btnCancle.setVisibility(View.GONE);
        }
    }


}
