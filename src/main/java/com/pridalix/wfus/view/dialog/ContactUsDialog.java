/*
 * A dialog with a cancel icon and a confirm button, with views and clicks bound through
 * ButterKnife. Cancel only dismisses. Confirm dismisses, calls OtherAppUtil.openWeixin, passes a
 * fixed string to AcAppUtil.copy and shows a short toast, all with the dialog's context.
 */
package com.pridalix.wfus.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcAppUtil;
import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.OtherAppUtil;
import com.pridalix.wfus.utils.ToastUtil;

public class ContactUsDialog extends Dialog {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private Activity mContext;

    public ContactUsDialog(@NonNull Activity context) {
        // Uses the CustomDialog style, whereas the ban dialogs use Mydialog.
        super(context, R.style.CustomDialog);
        this.mContext = context;
        initView();
    }

    public void initView() {
        // Inflated with no parent and bound before setContentView; this works because binding
        // searches the inflated view, not the window.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_contact_us, null);
        ButterKnife.bind(this, view);
        super.setContentView(view);
    }

    @OnClick({R.id.iv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                this.dismiss();
                break;
            case R.id.tv_ok:
                // Dismissing first still leaves getContext usable for the calls that follow.
                dismiss();

                OtherAppUtil.openWeixin(getContext());
                AcAppUtil.copy("contact_example", getContext());
                ToastUtil.showShort(getContext(), "复制成功");
                break;
        }
    }
}
