/*
 * Binds ApprovePhoneEditActivity's title bar and phone editor by id, with no click listeners,
 * using the window's decor view when only the activity is given. unbind clears both fields and
 * throws IllegalStateException on a second call, because target is nulled the first time.
 */
package com.pridalix.wfus.activity.approve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.PhoneEditView;

public class ApprovePhoneEditActivity_ViewBinding implements Unbinder {
    private ApprovePhoneEditActivity target;

    public ApprovePhoneEditActivity_ViewBinding(ApprovePhoneEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApprovePhoneEditActivity_ViewBinding(final ApprovePhoneEditActivity target, final View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view type differs.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.tvPhones = Utils.findRequiredViewAsType(source, R.id.tv_phones, "field 'tvPhones'", PhoneEditView.class
        );
    }

    @Override
    public void unbind() {
        ApprovePhoneEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlTitle = null;
        target.tvPhones = null;
    }
}
