/*
 * Connects ApproveBackConfirmActivity's title layout, close and confirm buttons and title text to
 * views found under a root view, and sends clicks on both buttons to the activity's one onClick
 * method. The constructor does all lookups and listener setup at once, and unbind reverses them.
 * Each binding instance can be unbound only once.
 */
package com.pridalix.wfus.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ApproveBackConfirmActivity_ViewBinding implements Unbinder {
  private ApproveBackConfirmActivity target;

  /**
   * Keeps the close button after construction so that unbind can remove its click listener.
   */
  private View view2131361996;

  private View view2131362001;

  /**
   * Uses the activity window's decor view as the root, so every id is looked up in the whole
   * window.
   */
  public ApproveBackConfirmActivity_ViewBinding(ApproveBackConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so a layout
   * change shows up when the binding is created rather than later as a null field.
   */
  public ApproveBackConfirmActivity_ViewBinding(final ApproveBackConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view2131361996 = view;
    // The debouncing listener drops clicks that follow too closely after one already handled, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ApproveBackConfirmActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind is caught rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.btnClose = null;
    target.btnConfirm = null;
    target.tv_title = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
  }
}
