/*
 * A dialog anchored to the bottom that offers two choices plus a remark row, with ButterKnife
 * binding the views and sending every click to onViewClicked. Either choice dismisses the dialog
 * and reports type 0 or 1 to the listener along with the current remark. The remark row opens
 * RemarkActivity tagged "remark_ban". The remark only reaches this dialog when the host calls
 * setRemark.
 */
package com.pridalix.wfus.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.home.RemarkActivity;
import com.pridalix.wfus.utils.StringUtil;

public class BanDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_ban_ban)
    TextView tvBanBan;
    @BindView(R.id.tv_ban_normal)
    TextView tvBanNormal;
    @BindView(R.id.tv_ban_remark)
    TextView tvBanRemark;

    private Activity activity;
    /**
     * Starts empty, so the listener receives "" rather than null when setRemark was never called.
     */
    private String remark = "";

    public BanDialog(Activity activity) {
        // initView runs in the constructor, so the bound fields exist before any setRemark call.
        super(activity, R.style.Mydialog);
        this.activity = activity;
        initView();
    }

    @OnClick({R.id.iv_cancel, R.id.tv_ban_ban, R.id.tv_ban_normal, R.id.tv_ban_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_ban_ban:
                // The dialog is dismissed before the listener runs, so a callback that opens
                // another dialog does not stack on this one.
                dismiss();
                if (listener != null) {
                    listener.onClick(0,remark);
                }
                break;
            case R.id.tv_ban_normal:
                dismiss();
                if (listener != null) {
                    listener.onClick(1,remark);
                }
                break;
            case R.id.tv_ban_remark:
                // The dialog stays open while RemarkActivity is shown, so a returned remark can be
                // applied with setRemark.
                Intent intent = new Intent(this.activity, RemarkActivity.class);
                intent.putExtra("from","remark_ban");
                this.activity.startActivity(intent);
                break;
        }
    }


    private OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onClick(int type,String remark);
    }

    private void initView() {
        View inflate = View.inflate(this.getContext(), R.layout.dialog_ban, null);
        this.setContentView(inflate);
        // Binding targets the inflated view, which holds every bound id, after it is set as
        // content.
        ButterKnife.bind(this, inflate);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ac_anim_popup_dir);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full screen width with height wrapping the content, applied through setLayout so the
        // window picks it up.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(wlp.width, wlp.height);
    }

    public void setRemark(String remark) {
        this.remark = remark;
        // An empty remark restores the placeholder label, but the empty value is still stored and
        // later passed to the listener.
        if (StringUtil.isEmpty(remark)) {
            tvBanRemark.setText("备注");
        } else {
            tvBanRemark.setText(remark);
        }
    }

}
