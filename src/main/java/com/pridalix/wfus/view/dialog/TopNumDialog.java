/*
 * Shows a full-width dialog anchored to the bottom of the screen, where the user types a value and
 * confirms it from the keyboard. initView inflates and binds the layout and positions the window.
 * It also sets the edit field's Go action to hide the keyboard, pass the typed text to the
 * OnListener, and dismiss. The close icon dismisses the dialog without calling the listener.
 */
package com.pridalix.wfus.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.AppUtil;

public class TopNumDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.et_day)
    EditText etDay;
    /**
     * Kept so AppUtil.hideInput can close the keyboard when the value is confirmed.
     */
    private Activity activity;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    private OnListener listener;


    public TopNumDialog(Activity activity) {
        super(activity, R.style.Mydialog);
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.dialog_top_num, null);
        // The content is set before binding and before the window layout calls, so the bound
        // fields and the window sizing apply to this view.
        this.setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
        dialogWindow.setWindowAnimations(R.style.ac_anim_popup_dir);//动画
        //让dialog充满屏幕
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Sets the keyboard's action key to Go, which the editor action listener below checks for.
        etDay.setImeOptions(EditorInfo.IME_ACTION_GO);
        etDay.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The first test matches the Go action key. The second matches an Enter key-down
                // event and checks event for null, because the action-key callback can pass a null
                // event. Every other action returns false so the system handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    AppUtil.hideInput(activity);
                    if (listener != null) {
                        // The text is passed as typed, with no parsing or checking, so an empty
                        // field sends "". Example: typing 7 and pressing Go calls onClick("7"),
                        // then closes the dialog.
                        listener.onClick(etDay.getText().toString());

                    }
                    dismiss();
                    return true;
                } else
                    return false;
            }

        });
    }

    @OnClick(R.id.iv_cancel)
    public void onViewClicked() {
        this.dismiss();
    }

    public interface OnListener {
        void onClick(String day);
    }
}
