/*
 * Connects ResumeLanguageActivity's annotated fields to the views of its layout and gives btnOk a
 * click handler that calls onViewClicked. Each required view is looked up by id and type-checked
 * before it is assigned. unbind clears the fields and the button listener, and a second call
 * throws.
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

public class ResumeLanguageActivity_ViewBinding implements Unbinder {
  private ResumeLanguageActivity target;

  private View btnOkView;

  public ResumeLanguageActivity_ViewBinding(ResumeLanguageActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeLanguageActivity_ViewBinding(final ResumeLanguageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this throw, naming the field in the message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.cmlName = Utils.findRequiredViewAsType(source, R.id.cml_name, "field 'cmlName'", CustomMenuLayout.class);
    target.cmlTime = Utils.findRequiredViewAsType(source, R.id.cml_time, "field 'cmlTime'", CustomMenuLayout.class);
    target.cmlLevel = Utils.findRequiredViewAsType(source, R.id.cml_level, "field 'cmlLevel'", CustomMenuLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener ignores a click that closely follows another, so a double tap starts
    // one delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResumeLanguageActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.cmlName = null;
    target.cmlTime = null;
    target.cmlLevel = null;
    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
