/*
 * Binds ApprovePayInfoActivity's views by id from a source view and wires tv_edit and btn_ok to
 * the activity's onClick through DebouncingOnClickListener. The one-argument constructor uses the
 * window's decor view as the source. unbind clears every bound field and both click listeners, and
 * it can succeed only once.
 */
package com.pridalix.wfus.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ApprovePayInfoActivity_ViewBinding implements Unbinder {
    private ApprovePayInfoActivity target;

    /**
     * These fields keep the two clickable views, tv_edit and btn_ok in that order, so that unbind
     * can remove their listeners.
     */
    private View view7f0a0780;
    private View view7f0a00e6;

    public ApprovePayInfoActivity_ViewBinding(ApprovePayInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApprovePayInfoActivity_ViewBinding(final ApprovePayInfoActivity target, final View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the source or the view has
        // another type, so the layout must contain every listed id.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.tvTipHint = Utils.findRequiredViewAsType(source, R.id.tv_tip_hint, "field 'tvTipHint'", TextView.class
        );
        // tv_edit is looked up once and used both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        view7f0a0780 = view;
        // The debouncing listener drops a click that follows another too closely, so a fast double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class
        );
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view7f0a00e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first call, so a second unbind finds null and throws.
        ApprovePayInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlTitle = null;
        target.tvTipHint = null;
        target.tvEdit = null;
        target.tvName = null;
        target.tvType = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.llInfo = null;
        target.btnOk = null;

        // Removing the listeners stops the views from calling into a target whose fields are now
        // cleared.
        view7f0a0780.setOnClickListener(null);
        view7f0a0780 = null;
        view7f0a00e6.setOnClickListener(null);
        view7f0a00e6 = null;
    }
}
