/*
 * Binds DelectDialog's title, OK, wheel and remark fields to views under a source view, and sends
 * OK and remark clicks to onViewClicked; unbind reverses this. All four views are required, so a
 * layout missing any of those ids fails at bind time. DelectDialog later gives tv_ok its own
 * listener, which replaces the forwarder set here.
 */
package com.pridalix.wfus.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.WheelView;

public class DelectDialog_ViewBinding implements Unbinder {
  private DelectDialog target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View tvOkView;

  private View tvBanRemarkView;

  @UiThread
  public DelectDialog_ViewBinding(DelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelectDialog_ViewBinding(final DelectDialog target, View source) {
    this.target = target;

    View view;
    // Looked up by id and checked to be a TextView; the lookup throws otherwise.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to the app's WheelView class, so the layout must use that view type.
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_ban_remark, "field 'tvBanRemark' and method 'onViewClicked'");
    target.tvBanRemark = Utils.castView(view, R.id.tv_ban_remark, "field 'tvBanRemark'", TextView.class);
    tvBanRemarkView = view;
    // Remark taps reach onViewClicked, which opens RemarkActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any later call throws, because target is gone.
    this.target = null;

    target.tvTitle = null;
    target.tvOk = null;
    target.wheel = null;
    target.tvBanRemark = null;

    // Clears whatever listener tv_ok holds at this point, including the one DelectDialog set after
    // binding.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvBanRemarkView.setOnClickListener(null);
    tvBanRemarkView = null;
  }
}
