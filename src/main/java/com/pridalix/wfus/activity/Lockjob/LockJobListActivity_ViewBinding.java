/*
 * Connects LockJobListActivity's annotated fields to views found under a given root and routes
 * clicks on rl_left, ll_staff and ll_boss to onViewClicked. The constructor must run after the
 * activity's layout is set, because every lookup is required. unbind reverses all of it and may be
 * called only once.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class LockJobListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private LockJobListActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View viewRlLeft;
  private View viewLlStaff;
  private View viewLlBoss;

  public LockJobListActivity_ViewBinding(LockJobListActivity target) {
    // Uses the window's decor view as root, so any view in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LockJobListActivity_ViewBinding(final LockJobListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field when the id is missing, instead of
    // leaving the field null.
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    viewRlLeft = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    target.viewStaff = Utils.findRequiredView(source, R.id.view_staff, "field 'viewStaff'");
    view = Utils.findRequiredView(source, R.id.ll_staff, "field 'llStaff' and method 'onViewClicked'");
    target.llStaff = Utils.castView(view, R.id.ll_staff, "field 'llStaff'", LinearLayout.class);
    viewLlStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBoss = Utils.findRequiredViewAsType(source, R.id.tv_boss, "field 'tvBoss'", TextView.class);
    target.viewBoss = Utils.findRequiredView(source, R.id.view_boss, "field 'viewBoss'");
    view = Utils.findRequiredView(source, R.id.ll_boss, "field 'llBoss' and method 'onViewClicked'");
    target.llBoss = Utils.castView(view, R.id.ll_boss, "field 'llBoss'", LinearLayout.class);
    viewLlBoss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    LockJobListActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.rlLeft = null;
    target.tvStaff = null;
    target.viewStaff = null;
    target.llStaff = null;
    target.tvBoss = null;
    target.viewBoss = null;
    target.llBoss = null;
    target.viewPager2 = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewLlStaff.setOnClickListener(null);
    viewLlStaff = null;
    viewLlBoss.setOnClickListener(null);
    viewLlBoss = null;
  }
}
