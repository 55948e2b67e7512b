/*
 * Binds ApplyJobActivity's title bar and its two text actions. Each action view is stored on the
 * activity and also given a debouncing click listener that calls the shared onClick with the
 * clicked view. unbind clears the fields and the listeners.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ApplyJobActivity_ViewBinding implements Unbinder {
  private ApplyJobActivity target;

  private View tvOkView;

  private View tvContactView;

  /**
   * Uses the window decor view as the search root, so binding must happen after setContentView.
   */
  public ApplyJobActivity_ViewBinding(ApplyJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyJobActivity_ViewBinding(final ApplyJobActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    // The looked-up view is cast for the activity field and also kept in tvOkView, so unbind can
    // detach its listener after the activity field has been nulled.
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyJobActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvOk = null;
    target.tvContact = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
  }
}
