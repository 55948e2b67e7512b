/*
 * Connects ResumeEducationActivity's annotated fields and click methods to its views. The
 * constructor finds each view by id, casts it to the field's type and assigns it to the target. It
 * also gives the three rows and the button listeners that forward to onViewiClicked(view) or
 * onViewClicked(), and keeps the views so unbind() can remove those listeners. unbind() clears the
 * fields, the listeners and the stored views, and may run only once.
 */
package com.pridalix.wfus.activity.resume;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ResumeEducationActivity_ViewBinding implements Unbinder {
  private ResumeEducationActivity target;

  private View view7f09009a;

  private View view7f090095;

  private View view7f090094;

  private View view7f090050;

  public ResumeEducationActivity_ViewBinding(ResumeEducationActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeEducationActivity_ViewBinding(final ResumeEducationActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.cmlName = Utils.findRequiredViewAsType(source, R.id.cml_name, "field 'cmlName'", CustomMenuLayout.class);
    // A required view throws when the id is missing; the message names the field and method to
    // help trace the failure.
    view = Utils.findRequiredView(source, R.id.cml_time, "field 'cmlTime' and method 'onViewiClicked'");
    target.cmlTime = Utils.castView(view, R.id.cml_time, "field 'cmlTime'", CustomMenuLayout.class);
    view7f09009a = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so rapid taps don't open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share one handler, which switches on the clicked view's id.
        target.onViewiClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_start_time, "field 'cmlStartTime' and method 'onViewiClicked'");
    target.cmlStartTime = Utils.castView(view, R.id.cml_start_time, "field 'cmlStartTime'", CustomMenuLayout.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewiClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_end_time, "field 'cmlEndTime' and method 'onViewiClicked'");
    target.cmlEndTime = Utils.castView(view, R.id.cml_end_time, "field 'cmlEndTime'", CustomMenuLayout.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewiClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f090050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResumeEducationActivity target = this.target;
    // A second unbind() hits this check because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.cmlName = null;
    target.cmlTime = null;
    target.cmlStartTime = null;
    target.cmlEndTime = null;
    target.btnOk = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
  }
}
