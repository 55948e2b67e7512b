/*
 * Binds RegisterActivity's @BindView fields to views found under a source view and wires the code,
 * register, agreement and privacy views to onViewClicked. The privacy view with id tv_yszc has no
 * field, only a click binding, so it is kept only in tvYszcView for unbind(). unbind() nulls each
 * target field, removes every click listener, and throws if it runs a second time.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() uses its null state to detect a repeated call.
   */
  private RegisterActivity target;

  private View tvGetCodeView;

  private View btnRegisterView;

  private View tvProtocolView;

  private View tvYszcView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.ivTopBog01 = Utils.findRequiredViewAsType(source, R.id.iv_top_bog01, "field 'ivTopBog01'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // findRequiredView is used instead of the typed lookup because the raw view is needed for the
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Every click target goes to the same onViewClicked, which switches on the view id. The
    // debouncing wrapper drops a repeat click while the previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbPasswordOpen = Utils.findRequiredViewAsType(source, R.id.cb_password_open, "field 'cbPasswordOpen'", AppCompatCheckBox.class);
    // No field on the activity matches this id, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'onViewClicked'");
    tvYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivTopBog01 = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.etCode = null;
    target.btnRegister = null;
    target.tvProtocol = null;
    target.cbPasswordOpen = null;

    // Listeners are removed through the stored views because the target's own fields are already
    // null at this point.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvYszcView.setOnClickListener(null);
    tvYszcView = null;
  }
}
