/*
 * Binds a TopNumDialog's title, close icon and edit field by id, and wires the close icon to
 * onViewClicked through a debounced click listener. unbind clears the fields and the icon's
 * listener, and can run only once.
 */
package com.pridalix.wfus.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class TopNumDialog_ViewBinding implements Unbinder {
  private TopNumDialog target;

  private View view7f0a0308;

  /**
   * With no source view given, views are looked up from the dialog window's decor view, so the
   * content view must already be set.
   */
  public TopNumDialog_ViewBinding(TopNumDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopNumDialog_ViewBinding(TopNumDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    // Kept only so unbind can remove the click listener.
    view7f0a0308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
  }

  @Override
  public void unbind() {
    TopNumDialog target = this.target;
    // After the first unbind, target is null, so a repeat call throws instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCancel = null;
    target.etDay = null;

    view7f0a0308.setOnClickListener(null);
    view7f0a0308 = null;
  }
}
