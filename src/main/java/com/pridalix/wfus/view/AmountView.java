/*
 * Quantity stepper, built as a compound view inflated from a layout with a decrease button, an
 * amount label and an increase button. Button clicks move the amount by one, staying within 1 and
 * the stock limit. showDialog1 lets the user type a value that is capped at the stock. Both paths
 * update the label and notify the registered OnAmountChangeListener, while setAmount and getAmount
 * give the host direct access without bounds.
 */
package com.pridalix.wfus.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telberia.library.utils.AcToastUtil;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.dialog.CustomDialog;

/**
 * 商品数量修改的控件
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "AmountView";
    private TextView tvAmount;
    private Button btnDecrease;
    private Button btnIncrease;
    /**
     * Current quantity; starts at 1 and is the value written to tvAmount whenever this class
     * changes it.
     */
    private int amount = 1;
    /**
     * Upper bound for button clicks and typed input; it keeps this large default until
     * setGoods_storage is called.
     */
    private int goods_storage = 1000000;//商品库存
    /**
     * Single listener; a later setOnAmountChangeListener call replaces it.
     */
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        super(context);

        init(context, null, 0, 0);
    }


    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0, 0);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);

    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 对View初始化的统一操作。涉及获取View、初始化View等操作
     *
     * @param context      上下文
     * @param attrs        引用View的xml文件所设置的属性值
     * @param defStyleAttr 引用View的xml文件所设置的主题风格
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        //通过layoutInflater的inflater()方法，创建需要引用的布局文件
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // returned view is this view itself.
        View viewContent = layoutInflater.inflate(R.layout.part_modified_view, this, true);

        tvAmount = (TextView) viewContent.findViewById(R.id.tv_amount);
        btnDecrease = (Button) viewContent.findViewById(R.id.btn_decrease);
        btnIncrease = (Button) viewContent.findViewById(R.id.btn_increase);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        tvAmount.setOnClickListener(this);

        //指定AmountView的资源文件（values目录下的attrs.xml文件）
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);

        // The btnWidth and btnTextSize values are read and discarded.
        typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label width defaults to 80 pixels when the attribute is absent, and a text size of 0
        // marks that attribute as unset.
        int amountWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        int amountTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);

        typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        // The TypedArray must be recycled once the values have been read.
        typedArray.recycle();

        //设置数量文本的宽高
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(amountWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // The label fills the view's height at the resolved width.
        tvAmount.setLayoutParams(tvParams);

        //设置中间数量字体大小
        if (amountTextSize != 0) {
            tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountTextSize);
        }
    }

    /**
     * 设置商品的库存
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }


    @Override
    public void onClick(View view) {
        // Clicks on the label also land here; they change nothing but still clear focus and notify
        // the listener.
        int id = view.getId();
        if (id == R.id.btn_decrease) {
            // Decrease stops at 1, so the buttons never take the amount below 1.
            if (amount > 1) {
                amount = amount - 1;
                tvAmount.setText(amount + "");
            }
        } else if (id == R.id.btn_increase) {
            // Example: with stock 3 and amount 3, increase changes nothing and the listener
            // receives 3 again.
            if (amount < goods_storage) {
                amount = amount + 1;
                tvAmount.setText(amount + "");
            }
        }
        //防止输入框获取焦点
        tvAmount.clearFocus();

        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }


    /**
     * Opens a CustomDialog prefilled with count. OK on an empty field shows a short toast and
     * keeps the dialog open; otherwise the typed number, capped at goods_storage, becomes the
     * amount.
     */
    public void showDialog1(int count) {
        final CustomDialog customDialog = new CustomDialog(getContext(), 1);
        final EditText editText = (EditText) customDialog.getEditText();
        customDialog.setOnOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String value = editText.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    AcToastUtil.showShort(getContext(), "\u8bf7\u8f93\u5165\u4e2a\u6570");
                } else {
                    int input = Integer.parseInt(value);
                    // Example: with stock 50, input 80 sets the amount to 50, while input 20 is
                    // kept as typed, with no lower bound applied.
                    if (input > goods_storage) {
                        amount = goods_storage;
                    } else {
                        amount = input;
                    }
                    tvAmount.setText(amount + "");
                    customDialog.dismiss();
                    customDialog.cancel();
                    if (mListener != null) {
                        // Here the label, not this view, is passed as the changed view.
                        mListener.onAmountChange(tvAmount, amount);
                    }
                }
            }
        });
        customDialog.setOnCancelListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                customDialog.cancel();
            }
        });
        customDialog.setTile("\u8bf7\u8f93\u5165\u5546\u54c1\u7684\u4e2a\u6570");
        customDialog.setEditMessage(count + "");
        customDialog.show();
    }


    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /**
     * Stores the value without checking it against 1 or goods_storage, and does not notify the
     * listener.
     */
    public void setAmount(int amount) {
        this.amount = amount;
        tvAmount.setText(amount + "");
    }

    public int getAmount() {
        return amount;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

}
