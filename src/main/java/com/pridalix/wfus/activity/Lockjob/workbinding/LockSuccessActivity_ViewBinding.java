/*
 * Binds LockSuccessActivity's close icon and both info texts from the activity's layout.
 * Close-icon clicks go to onViewClicked without the clicked view, since that method takes no
 * argument. unbind clears the fields and the listener, and it may be called only once.
 */
package com.pridalix.wfus.activity.Lockjob.workbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class LockSuccessActivity_ViewBinding implements Unbinder {
  private LockSuccessActivity target;

  private View ivCloseView;

  public LockSuccessActivity_ViewBinding(LockSuccessActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public LockSuccessActivity_ViewBinding(final LockSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so unbind can detach the listener, which captures the activity.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_info_02 = Utils.findRequiredViewAsType(source, R.id.tv_info_02, "field 'tv_info_02'", TextView.class);
  }

  @Override
  public void unbind() {
    LockSuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tv_info = null;
    target.tv_info_02 = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
