/*
 * Connects ResumeHonorActivity's annotated fields to the views of its layout and wires the click
 * handlers for the time row and btnOk. The constructor looks up each required view by id, checks
 * its type and stores it in the activity. The two clickable views are also kept here so that
 * unbind can detach their listeners. unbind then clears every field, and a second call throws.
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

public class ResumeHonorActivity_ViewBinding implements Unbinder {
  private ResumeHonorActivity target;

  private View cmlTimeView;

  private View btnOkView;

  public ResumeHonorActivity_ViewBinding(ResumeHonorActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeHonorActivity_ViewBinding(final ResumeHonorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.cmlName = Utils.findRequiredViewAsType(source, R.id.cml_name, "field 'cmlName'", CustomMenuLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_time, "field 'cmlTime' and method 'onViewiClicked'");
    target.cmlTime = Utils.castView(view, R.id.cml_time, "field 'cmlTime'", CustomMenuLayout.class);
    cmlTimeView = view;
    // The debouncing listener ignores a click that closely follows another, so a quick double tap
    // opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewiClicked();
      }
    });
    target.cmlStartTime = Utils.findRequiredViewAsType(source, R.id.cml_start_time, "field 'cmlStartTime'", CustomMenuLayout.class);
    target.cmlEndTime = Utils.findRequiredViewAsType(source, R.id.cml_end_time, "field 'cmlEndTime'", CustomMenuLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResumeHonorActivity target = this.target;
    // Clearing target first makes any later unbind throw; removing the listeners stops the views
    // from calling into the finished activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.cmlName = null;
    target.cmlTime = null;
    target.cmlStartTime = null;
    target.cmlEndTime = null;
    target.btnOk = null;

    cmlTimeView.setOnClickListener(null);
    cmlTimeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
