/*
 * Connects a JobWantedListActivity to the views in its layout and sends two of them to its
 * onClick(View). The constructor finds each view by id under a root view, casts it and stores it
 * in a field of the target. It keeps the more icon and the breach banner so that unbind() can
 * remove their click listeners. unbind() nulls every bound field and runs only once.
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

public class JobWantedListActivity_ViewBinding implements Unbinder {
    private JobWantedListActivity target;

    /**
     * Both kept views get a listener that passes the clicked view, so the target's switch on view
     * id can tell them apart.
     */
    private View view7f0a0328;
    private View view7f0a0450;

    public JobWantedListActivity_ViewBinding(JobWantedListActivity target) {
        // Looks up views from the window's decor view, so it needs the content view set first.
        this(target, target.getWindow().getDecorView());
    }

    public JobWantedListActivity_ViewBinding(final JobWantedListActivity target, View source) {
        this.target = target;

        View view;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        // The view is looked up once and used both as the field and as the listener's owner.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        view7f0a0328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_tabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'll_tabs'", LinearLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager2'", ViewPager2.class);
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MagicIndicator.class);
        target.tvViolationNum = Utils.findRequiredViewAsType(source, R.id.tv_violation_num, "field 'tvViolationNum'", TextView.class);
        // The breach banner is both a bound field and a click source, so it is found as a plain
        // View and then cast.
        view = Utils.findRequiredView(source, R.id.ll_violation_num, "field 'llViolationNum' and method 'onClick'");
        target.llViolationNum = Utils.castView(view, R.id.ll_violation_num, "field 'llViolationNum'", LinearLayout.class);
        view7f0a0450 = view;
        // Debounced: a second click while one is still being handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JobWantedListActivity target = this.target;
        // Calling unbind() twice throws, since the target reference was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.iv_more = null;
        target.ll_tabs = null;
        target.viewPager2 = null;
        target.tabIndicator = null;
        target.tvViolationNum = null;
        target.llViolationNum = null;

        // Removing both listeners drops their anonymous classes' references to the activity.
        view7f0a0328.setOnClickListener(null);
        view7f0a0328 = null;
        view7f0a0450.setOnClickListener(null);
        view7f0a0450 = null;
    }
}
