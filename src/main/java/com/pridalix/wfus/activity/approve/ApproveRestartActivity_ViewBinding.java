/*
 * Connects ApproveRestartActivity's annotated fields to views found under a root view, and routes
 * taps on the pay row to onViewClicked. unbind clears those fields and the click listener, and it
 * can run only once per binding object.
 */
package com.pridalix.wfus.activity.approve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ApproveRestartActivity_ViewBinding implements Unbinder {
  private ApproveRestartActivity target;

  private View llPayView;

  public ApproveRestartActivity_ViewBinding(ApproveRestartActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveRestartActivity_ViewBinding(final ApproveRestartActivity target, View source) {
    this.target = target;

    View view;
    target.ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'ivBgTop'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    // One lookup serves both the llPay field and the click binding, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // The view is kept so that unbind can remove the listener from the same view later.
    llPayView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApproveRestartActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgTop = null;
    target.rlTitle = null;
    target.llPay = null;

    llPayView.setOnClickListener(null);
    llPayView = null;
  }
}
