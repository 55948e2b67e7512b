/*
 * Butter Knife binding for ResumeSkillActivity that assigns the title bar, the three
 * CustomMenuLayout fields and the delete button from the root view. Clicks on the button go to the
 * activity's no-argument onViewClicked. Only the button gets a listener, so it is the only view
 * kept for detaching in unbind.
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

public class ResumeSkillActivity_ViewBinding implements Unbinder {
  private ResumeSkillActivity target;

  private View btnOkView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public ResumeSkillActivity_ViewBinding(ResumeSkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeSkillActivity_ViewBinding(final ResumeSkillActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has a different class.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.cmlName = Utils.findRequiredViewAsType(source, R.id.cml_name, "field 'cmlName'", CustomMenuLayout.class);
    target.cmlTime = Utils.findRequiredViewAsType(source, R.id.cml_time, "field 'cmlTime'", CustomMenuLayout.class);
    target.cmlLevel = Utils.findRequiredViewAsType(source, R.id.cml_level, "field 'cmlLevel'", CustomMenuLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResumeSkillActivity target = this.target;
    // Binding is single-use: after unbind, target is null and another unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.cmlName = null;
    target.cmlTime = null;
    target.cmlLevel = null;
    target.btnOk = null;

    // Removing the listener stops the retained button from keeping the activity reachable through
    // the anonymous class.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
