/*
 * Shows a small menu attached beside an anchor view, offering complaint and delete entries. The
 * visibility mode chosen in the constructor decides in onCreate which entries appear. In mode 1
 * the delete entry is revealed only for admins or when the current user's id equals the id passed
 * in. A click on either entry goes to the one listener with the clicked view and then closes the
 * popup, so callers tell the two entries apart by the view's id.
 */
package com.pridalix.wfus.view.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;

import org.apache.commons.lang3.StringUtils;

/**
 * 投诉与删除弹框
 */
@SuppressLint("ViewConstructor")
public class CustomAttachPopup extends HorizontalAttachPopupView {

    private RelativeLayout rl_complaint;
    private TextView textView;
    /**
     * 0 shows complaint only, 1 shows complaint plus delete when permitted, and 2 shows delete
     * only; any other value leaves the layout's default visibility.
     */
    private int visibleType = 0;
    private RelativeLayout rl_del;
    private TextView tv_del;
    /**
     * Compared with the current user's id in setEmployee to decide whether delete is offered in
     * mode 1.
     */
    private String id;
    private View view_del;
    private OnPopupItemClickListener onPopupItemClickListener;

    public CustomAttachPopup(@NonNull Context context) {
        super(context);
    }

    public CustomAttachPopup(@NonNull Context context, int visibleType) {
        this(context);
        this.visibleType = visibleType;
    }

    public CustomAttachPopup(@NonNull Context context, int visibleType, String id) {
        this(context);
        this.visibleType = visibleType;
        this.id = id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rl_complaint = findViewById(R.id.rl_complaint);
        textView = findViewById(R.id.tv_complaint);

        view_del = findViewById(R.id.view_del);
        rl_del = findViewById(R.id.rl_del);
        tv_del = findViewById(R.id.tv_del);

        // In mode 1 the delete row keeps whatever visibility the layout defines unless setEmployee
        // reveals it.
        if (visibleType == 1) {//投诉，有权限时可删除
            setEmployee();
        } else if (visibleType == 0) {//投诉
            view_del.setVisibility(View.GONE);
            rl_del.setVisibility(View.GONE);
            tv_del.setVisibility(View.GONE);
        } else if (visibleType == 2) {//删除
            view_del.setVisibility(View.GONE);
            rl_complaint.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            rl_del.setVisibility(View.VISIBLE);
            tv_del.setVisibility(View.VISIBLE);
        }

        //投诉
        findViewById(R.id.rl_complaint).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the popup still dismisses.
                if (onPopupItemClickListener != null) {
                    onPopupItemClickListener.onPopupItemClick(v);
                }
                dismiss();
            }
        });
        //删除
        findViewById(R.id.rl_del).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupItemClickListener != null) {
                    onPopupItemClickListener.onPopupItemClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Must run after onCreate has looked up the delete views; it only makes them visible and never
     * hides them.
     */
    public void setEmployee() {
        if (AppGlobal.isAdminAndInfoAdmin()
                || StringUtils.equals(AppGlobal.getUser().getId(), id)) {
            view_del.setVisibility(View.VISIBLE);
            rl_del.setVisibility(View.VISIBLE);
            tv_del.setVisibility(View.VISIBLE);
        }
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
        this.onPopupItemClickListener = onPopupItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }

    public interface OnPopupItemClickListener {
        void onPopupItemClick(View v);
    }
}
