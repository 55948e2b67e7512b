/*
 * Attaches the select-coupon screen's views to the activity's fields and wires the confirm button
 * to its onClick. Lookups run under the decor view unless a root view is given, and they fail with
 * a message naming the field when an id is missing or the view has the wrong type. unbind clears
 * every field and the button listener, and may run only once.
 */
package com.pridalix.wfus.activity.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  /**
   * Kept so that unbind can detach the listener after the activity's field has been nulled.
   */
  private View btnOkView;

  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.llRecycle01 = Utils.findRequiredViewAsType(source, R.id.ll_recycle01, "field 'llRecycle01'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_not_available, "field 'tvNotAvailable'", TextView.class);
    target.llRecycle02 = Utils.findRequiredViewAsType(source, R.id.ll_recycle02, "field 'llRecycle02'", LinearLayout.class);
    target.recycler02 = Utils.findRequiredViewAsType(source, R.id.recycler02, "field 'recycler02'", RecyclerView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onClick, so one tap
    // posts one event and calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCouponActivity target = this.target;
    // Calling unbind twice throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvAvailable = null;
    target.llRecycle01 = null;
    target.recycler = null;
    target.tvNotAvailable = null;
    target.llRecycle02 = null;
    target.recycler02 = null;
    target.tvDiscount = null;
    target.btnOk = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
