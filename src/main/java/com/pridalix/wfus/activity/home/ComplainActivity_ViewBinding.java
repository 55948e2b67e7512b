/*
 * Connects ComplainActivity's six annotated fields to views under a root view, and forwards clicks
 * on the submit button to onViewClicked through a debouncing listener. That button is also held in
 * view2131362022 so unbind can detach its listener. unbind clears the activity's fields and may
 * run only once; a second call throws IllegalStateException.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.MyGridView;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View view2131362022;

  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // lacking any of these views fails at bind time.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", MyGridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131362022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvImgNum = null;
    target.gw = null;
    target.etContent = null;
    target.tvContentNum = null;
    target.btnOk = null;

    // Detaching the listener removes the button's reference to the activity.
    view2131362022.setOnClickListener(null);
    view2131362022 = null;
  }
}
