/*
 * Wires CustomPhoneDialog's annotated fields and its cancel click to views found under a source
 * view, and undoes that in unbind. The one-argument constructor searches the dialog window's decor
 * view. CustomPhoneDialog itself binds against its inflated layout through the two-argument form.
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

public class CustomPhoneDialog_ViewBinding implements Unbinder {
  private CustomPhoneDialog target;

  private View tvCancelView;

  @UiThread
  public CustomPhoneDialog_ViewBinding(CustomPhoneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomPhoneDialog_ViewBinding(final CustomPhoneDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_cancel is absent from source; the message names the field and the method it
    // serves.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Clicks pass through a debouncing listener, so rapid repeat taps do not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPhoneDialog target = this.target;
    // Rejects a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.recycle = null;

    // The view was kept so that its click listener can be detached here.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
