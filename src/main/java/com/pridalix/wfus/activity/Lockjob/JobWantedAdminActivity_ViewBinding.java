/*
 * Connects a JobWantedAdminActivity to the views in its layout and takes them apart again. The
 * constructor looks up each view by id under a root view, casts it to the expected type and stores
 * it in a field of the target. It also gives the more icon a click listener that calls the
 * target's no-argument onClick. unbind() must come after construction and runs only once: it nulls
 * the same fields and removes the listener.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class JobWantedAdminActivity_ViewBinding implements Unbinder {
    private JobWantedAdminActivity target;

    /**
     * Holds the more icon so that unbind() can remove the click listener it was given.
     */
    private View view7f0a0328;

    public JobWantedAdminActivity_ViewBinding(JobWantedAdminActivity target) {
        // Uses the window's decor view as the root for lookups, so the activity's content view
        // must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public JobWantedAdminActivity_ViewBinding(final JobWantedAdminActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has a different type, so a
        // layout mismatch fails here and not later on first use.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        // One lookup serves both the field and the listener, and it is cast separately so the same
        // View object can be kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        view7f0a0328 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so rapid taps run onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.ll_tabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'll_tabs'", LinearLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager2'", ViewPager2.class);
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MagicIndicator.class);
        target.tvViolationNum = Utils.findRequiredViewAsType(source, R.id.tv_violation_num, "field 'tvViolationNum'", TextView.class);
        target.llViolationNum = Utils.findRequiredViewAsType(source, R.id.ll_violation_num, "field 'llViolationNum'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JobWantedAdminActivity target = this.target;
        // A second unbind() fails fast instead of running on a target that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.iv_more = null;
        target.ll_tabs = null;
        target.viewPager2 = null;
        target.tabIndicator = null;
        target.tvViolationNum = null;
        target.llViolationNum = null;

        // Removing the listener drops the anonymous class's reference to the target activity.
        view7f0a0328.setOnClickListener(null);
        view7f0a0328 = null;
    }
}
