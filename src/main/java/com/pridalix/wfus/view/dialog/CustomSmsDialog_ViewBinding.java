/*
 * Connects CustomSmsDialog's tvCancel and recycle fields to views under a source view and forwards
 * cancel clicks to onViewClicked; unbind clears them again. Both views are required, so binding
 * fails at once if the layout lacks either id.
 */
package com.pridalix.wfus.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class CustomSmsDialog_ViewBinding implements Unbinder {
  private CustomSmsDialog target;

  private View tvCancelView;

  @UiThread
  public CustomSmsDialog_ViewBinding(CustomSmsDialog target) {
    // Searches the whole dialog window when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomSmsDialog_ViewBinding(final CustomSmsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The listener is debounced, so a burst of taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Throws if recycle is missing or is not a RecyclerView.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSmsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.tvCancel = null;
    target.recycle = null;

    // Removes the click forwarder, so the view no longer holds a reference to the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
