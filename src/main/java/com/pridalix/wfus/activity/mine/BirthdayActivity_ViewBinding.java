/*
 * Finds BirthdayActivity's back button, date picker and finish button under a given root view, and
 * sends clicks on both buttons to onViewClicked(View) through debouncing listeners. The two button
 * views are also kept in private fields so that unbind can detach their listeners. unbind may be
 * called once: it nulls the three fields and removes both listeners, and a second call throws
 * IllegalStateException.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

/**
 * Binds BirthdayActivity's views.
 */
public class BirthdayActivity_ViewBinding implements Unbinder {
  private BirthdayActivity target;

  private View ivBackView;

  private View btnFinishView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public BirthdayActivity_ViewBinding(BirthdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BirthdayActivity_ViewBinding(final BirthdayActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout has no iv_back, or if that view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the field can be nulled first; a repeated call then sees null and
    // throws.
    BirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.datePicker = null;
    target.btnFinish = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
