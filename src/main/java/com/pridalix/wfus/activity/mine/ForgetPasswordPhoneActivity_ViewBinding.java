/*
 * Finds the title, phone field, OK button and email text of ForgetPasswordPhoneActivity by id
 * under a root view, casts each to its field type and stores it on the activity. The two clickable
 * views get debouncing listeners that forward to the same onViewClicked method. unbind clears the
 * fields and detaches both listeners, and throws if it is called a second time.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ForgetPasswordPhoneActivity_ViewBinding implements Unbinder {
  private ForgetPasswordPhoneActivity target;

  /**
   * Holds the OK button so unbind can remove its listener.
   */
  private View view7f0a00e6;

  /**
   * Holds the email text view so unbind can remove its listener.
   */
  private View view7f0a0784;

  public ForgetPasswordPhoneActivity_ViewBinding(ForgetPasswordPhoneActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordPhoneActivity_ViewBinding(final ForgetPasswordPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f0a00e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The email view shares onViewClicked with the OK button, so the method tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'onViewClicked'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view7f0a0784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordPhoneActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.etPhone = null;
    target.btnOk = null;
    target.tvEmail = null;

    // Both listeners are detached so neither view calls back into the released activity.
    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
    view7f0a0784.setOnClickListener(null);
    view7f0a0784 = null;
  }
}
