/*
 * Connects ApprovePassActivity's title layout and sends clicks on btn_ok to onViewClicked, which
 * takes no arguments. The button is kept only in a private field here, so unbind can remove its
 * listener. The activity has no field for it.
 */
package com.pridalix.wfus.activity.approve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ApprovePassActivity_ViewBinding implements Unbinder {
  private ApprovePassActivity target;

  /**
   * Holds btn_ok so that unbind can remove the click listener set on it.
   */
  private View view2131362022;

  public ApprovePassActivity_ViewBinding(ApprovePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApprovePassActivity_ViewBinding(final ApprovePassActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    // The button is not cast or stored on the activity, because only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view2131362022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, matching the handler's empty parameter list.
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the title field and the button's listener in one pass. A second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    ApprovePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;

    view2131362022.setOnClickListener(null);
    view2131362022 = null;
  }
}
