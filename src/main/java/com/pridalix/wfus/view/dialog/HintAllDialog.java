/*
 * Shows a centered hint with a short text and an animated image, and runs the animation only while
 * the dialog is shown. The animation is taken from ivShow's background, started after show() and
 * stopped after dismiss(). Closing through iv_close also stores false under "hint5_home" through
 * SPUtils before dismissing.
 */
package com.pridalix.wfus.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.SPUtils;

public class HintAllDialog extends Dialog {
    @BindView(R.id.tv_hint3_content)
    TextView tvHint3Content;
    @BindView(R.id.iv_hint3_close)
    ImageView ivHint3Close;
    @BindView(R.id.ll_hint3_hint)
    LinearLayout llHint3Hint;
    @BindView(R.id.ll_hint3_container)
    LinearLayout llHint3Container;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Activity activity;
    /**
     * Null if ivShow has no background, in which case show and dismiss skip the animation.
     */
    private AnimationDrawable animationDrawable;

    @OnClick({R.id.iv_close, R.id.iv_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Written only from the close icon; dismissing the dialog any other way leaves the
                // flag unchanged.
                SPUtils.putBoolean(activity, "hint5_home", false);
                dismiss();
                break;
            // Taps on the animated image are received but change nothing.
            case R.id.iv_show:

                break;
        }
    }

    public HintAllDialog(Activity activity) {
        super(activity, R.style.Mydialog);
        this.activity = activity;
        initView();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.dialog_hint_all, null); //获取弹出层布局控件实例对象
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        Window dialogWindow = getWindow();
        //根据需求修改显示位子
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvHint3Content.setText("点击”全部可查看全美信息~\n（可同时选择5个地区）");

        // The cast requires an AnimationDrawable background; any other drawable type throws here.
        animationDrawable = (AnimationDrawable) ivShow.getBackground();
    }

    @Override
    public void show() {
        // Started after super.show() so the frames run once the window is visible.
        super.show();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stopped on every path that goes through dismiss(), including the close icon.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }
}
