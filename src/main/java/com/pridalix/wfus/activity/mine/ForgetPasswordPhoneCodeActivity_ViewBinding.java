/*
 * Connects ForgetPasswordPhoneCodeActivity's seven view fields to views found by id in its layout.
 * Clicks on the get-code label and the OK button go through debounced listeners to the activity's
 * onViewClicked. Only those two views get listeners, so only they are kept in fields of this
 * binding for unbind to detach. unbind clears the activity's fields first, then the listeners, and
 * fails if called again.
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

/**
 * Binds ForgetPasswordPhoneCodeActivity's views.
 */
public class ForgetPasswordPhoneCodeActivity_ViewBinding implements Unbinder {
  private ForgetPasswordPhoneCodeActivity target;

  private View tvGetCodeView;

  private View btnOkView;

  public ForgetPasswordPhoneCodeActivity_ViewBinding(ForgetPasswordPhoneCodeActivity target) {
    // The one-argument form uses the decor view as root, so it must be called after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordPhoneCodeActivity_ViewBinding(final ForgetPasswordPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the untyped
    // View for both the listener and the typed field.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordPhoneCodeActivity target = this.target;
    // The null check makes unbind single-use: target is cleared on the first call and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.btnOk = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
