/*
 * Connects BusinessTimeActivity's annotated fields to views in a given root and routes clicks on
 * the four clickable rows to its onViewClicked. Each clickable view is kept in a field so that
 * unbind can detach its listener. unbind nulls every bound field on the activity and can run only
 * once per binding.
 */
package com.pridalix.wfus.activity.publish;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

public class BusinessTimeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null here to detect a second call.
     */
    private BusinessTimeActivity target;

    /**
     * Kept only so that unbind can remove the listeners set on these views.
     */
    private View view2131362170;
    private View view2131362133;
    private View view2131362129;
    private View view2131362718;

    @UiThread
    public BusinessTimeActivity_ViewBinding(BusinessTimeActivity target) {
        // Searches the activity's whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessTimeActivity_ViewBinding(final BusinessTimeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description if the id is missing from the root
        // or the view has another type.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
        // Clickable rows are found once and used both as the field value and as the listener's
        // host.
        view = Utils.findRequiredView(source, R.id.cml_start, "field 'cmlStart' and method 'onViewClicked'");
        target.cmlStart = Utils.castView(view, R.id.cml_start, "field 'cmlStart'", CustomMenuLayout.class);
        view2131362170 = view;
        // The debouncing listener forwards a click to onViewClicked, which switches on the view
        // id, and collapses rapid repeats of that click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_end, "field 'cmlEnd' and method 'onViewClicked'");
        target.cmlEnd = Utils.castView(view, R.id.cml_end, "field 'cmlEnd'", CustomMenuLayout.class);
        view2131362133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_day, "field 'cmlDay' and method 'onViewClicked'");
        target.cmlDay = Utils.castView(view, R.id.cml_day, "field 'cmlDay'", CustomMenuLayout.class);
        view2131362129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        view2131362718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llContainer is bound as a field only and gets no listener.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessTimeActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding no longer refers to the activity.
        this.target = null;

        target.rlTitle = null;
        target.recyclerPage = null;
        target.cmlStart = null;
        target.cmlEnd = null;
        target.cmlDay = null;
        target.llAdd = null;
        target.llContainer = null;

        // Removing the listeners drops the activity references held by the anonymous click
        // handlers.
        view2131362170.setOnClickListener(null);
        view2131362170 = null;
        view2131362133.setOnClickListener(null);
        view2131362133 = null;
        view2131362129.setOnClickListener(null);
        view2131362129 = null;
        view2131362718.setOnClickListener(null);
        view2131362718 = null;
    }
}
