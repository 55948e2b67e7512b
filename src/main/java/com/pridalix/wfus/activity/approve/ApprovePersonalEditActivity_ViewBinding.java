/*
 * Looks up the title bar, the phone editor and the WeChat and email rows by id from a source view
 * and stores them on ApprovePersonalEditActivity; no click listeners are bound. The one-argument
 * constructor uses the window's decor view. unbind nulls the four fields and throws
 * IllegalStateException if called a second time.
 */
package com.pridalix.wfus.activity.approve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.PhoneEditView;

public class ApprovePersonalEditActivity_ViewBinding implements Unbinder {
    private ApprovePersonalEditActivity target;

    public ApprovePersonalEditActivity_ViewBinding(ApprovePersonalEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApprovePersonalEditActivity_ViewBinding(final ApprovePersonalEditActivity target, final View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the source or the view has another type.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.tvPhones = Utils.findRequiredViewAsType(source, R.id.tv_phones, "field 'tvPhones'", PhoneEditView.class
        );
        target.cmlWeixin = Utils.findRequiredViewAsType(source, R.id.cml_weixin, "field 'cmlWeixin'", CustomMenuLayout.class
        );
        target.cmlEmail = Utils.findRequiredViewAsType(source, R.id.cml_email, "field 'cmlEmail'", CustomMenuLayout.class
        );
    }

    @Override
    public void unbind() {
        ApprovePersonalEditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlTitle = null;
        target.tvPhones = null;
        target.cmlWeixin = null;
        target.cmlEmail = null;
    }
}
