/*
 * Binds three views of a ShareCouponActivity (a tab indicator, a pager and a title bar) to its
 * fields, and clears those fields again on unbind. Each lookup throws if the view is missing or
 * has another type.
 */
package com.pridalix.wfus.activity.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ShareCouponActivity_ViewBinding implements Unbinder {
  private ShareCouponActivity target;

  @UiThread
  public ShareCouponActivity_ViewBinding(ShareCouponActivity target) {
    // With no source given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCouponActivity_ViewBinding(ShareCouponActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", FixedIndicatorView.class);
    target.moretabViewPager = Utils.findRequiredViewAsType(source, R.id.moretab_viewPager, "field 'moretabViewPager'", ViewPager.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCouponActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a later unbind sees null
    // and fails.
    this.target = null;

    target.indicator = null;
    target.moretabViewPager = null;
    target.rlTitle = null;
  }
}
