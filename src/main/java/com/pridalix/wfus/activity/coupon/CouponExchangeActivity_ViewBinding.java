/*
 * Binds CouponExchangeActivity's title, code field, QR icon and OK button from the root view.
 * Clicks on the icon and the button both go to the activity's onClick, which chooses its action by
 * view id. The two clicked views are also stored here, so unbind can remove their listeners after
 * clearing the activity's fields. Calling unbind a second time throws.
 */
package com.pridalix.wfus.activity.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class CouponExchangeActivity_ViewBinding implements Unbinder {
  private CouponExchangeActivity target;

  private View viewIvQr;
  private View viewBtnOk;

  public CouponExchangeActivity_ViewBinding(CouponExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponExchangeActivity_ViewBinding(final CouponExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    // The field named editText is bound to the view with id tv_search, which must be an EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'ivQr' and method 'onClick'");
    target.ivQr = Utils.castView(view, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    viewIvQr = view;
    // Both listeners call the same onClick, and the view passed in tells it which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.editText = null;
    target.ivQr = null;
    target.btnOk = null;

    // Detaching the listeners releases the references they hold to the activity.
    viewIvQr.setOnClickListener(null);
    viewIvQr = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
