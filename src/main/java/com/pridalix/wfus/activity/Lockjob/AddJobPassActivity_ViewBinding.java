/*
 * Wires AddJobPassActivity's views with ButterKnife. The constructor looks up the title bar and
 * the OK button in the given root view and routes OK clicks to onViewClicked. unbind reverses this
 * once.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class AddJobPassActivity_ViewBinding implements Unbinder {
  private AddJobPassActivity target;

  private View btnOk;

  /**
   * With no explicit root, the activity window's decor view is searched, so the content view must
   * already be set.
   */
  public AddJobPassActivity_ViewBinding(AddJobPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddJobPassActivity_ViewBinding(final AddJobPassActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddJobPassActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;

    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
