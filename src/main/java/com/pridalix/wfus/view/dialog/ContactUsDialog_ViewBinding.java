/*
 * Connects ContactUsDialog's two clickable views to its fields and to onViewClicked. Each view is
 * looked up under the source, cast into the dialog's field and given a debouncing listener that
 * forwards the click. unbind clears the fields, removes both listeners and throws if it runs
 * twice.
 */
package com.pridalix.wfus.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class ContactUsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ContactUsDialog target;

  /**
   * Kept so unbind can detach the listeners after the dialog's fields are cleared.
   */
  private View ivCancelView;
  private View tvOkView;

  @UiThread
  public ContactUsDialog_ViewBinding(ContactUsDialog target) {
    // Without an explicit root, lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsDialog_ViewBinding(final ContactUsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // The debouncing wrapper stops rapid repeated taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvOk = null;

    // Listeners are removed before references are dropped, so the views stop calling into the
    // dialog.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
