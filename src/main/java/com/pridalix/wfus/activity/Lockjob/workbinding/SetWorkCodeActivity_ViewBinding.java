/*
 * Connects SetWorkCodeActivity's view fields to the matching views in its layout and sends taps on
 * btn_ok to onViewClicked. unbind undoes both and may be called only once.
 */
package com.pridalix.wfus.activity.Lockjob.workbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.open.SplitEditTextView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class SetWorkCodeActivity_ViewBinding implements Unbinder {
    private SetWorkCodeActivity target;
    /**
     * Holds the confirm button so unbind can later detach its click listener.
     */
    private View view7f0a00e6;

    public SetWorkCodeActivity_ViewBinding(SetWorkCodeActivity target) {
        // Searches from the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public SetWorkCodeActivity_ViewBinding(final SetWorkCodeActivity target, View source) {
        this.target = target;

        View view;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.splitEdit1 = Utils.findRequiredViewAsType(source, R.id.splitEdit1, "field 'splitEdit1'", SplitEditTextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // The view is looked up untyped first so the same reference can be kept in view7f0a00e6
        // and given a listener after the cast.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view7f0a00e6 = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
    }

    @Override
    public void unbind() {
        SetWorkCodeActivity target = this.target;
        // The first call sets target to null, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.tv_tip = null;
        target.splitEdit1 = null;
        target.tvHint = null;
        target.btnOk = null;
        target.image_view = null;

        // Removing the listener releases the anonymous listener's hold on the activity.
        view7f0a00e6.setOnClickListener(null);
        view7f0a00e6 = null;
    }
}
