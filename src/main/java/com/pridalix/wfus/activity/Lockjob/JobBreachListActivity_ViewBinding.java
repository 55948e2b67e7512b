/*
 * Binds JobBreachListActivity's title bar from a source view, by default the window's decor view,
 * and clears it in unbind. A missing rl_title fails at bind time with a message naming the field.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class JobBreachListActivity_ViewBinding implements Unbinder {
    private JobBreachListActivity target;

    public JobBreachListActivity_ViewBinding(JobBreachListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JobBreachListActivity_ViewBinding(JobBreachListActivity target,
                                             View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'",
                CustomTitleLayout.class);
    }

    @Override
    public void unbind() {
        JobBreachListActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
    }
}
