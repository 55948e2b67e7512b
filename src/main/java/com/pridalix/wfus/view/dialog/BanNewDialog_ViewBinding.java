/*
 * Connects BanNewDialog's fields and click handler to its inflated views. It binds five fields and
 * installs debouncing click forwarders on tv_ok and tv_ban_remark only. BanNewDialog.initView
 * later replaces the tv_ok listener set here. unbind nulls the fields, detaches both listeners and
 * rejects a second call.
 */
package com.pridalix.wfus.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.WheelView;

public class BanNewDialog_ViewBinding implements Unbinder {
  private BanNewDialog target;

  /**
   * Only the two clickable views are kept, since only they need listeners removed in unbind.
   */
  private View tvOkView;
  private View tvBanRemarkView;

  @UiThread
  public BanNewDialog_ViewBinding(BanNewDialog target) {
    // Without an explicit root, lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanNewDialog_ViewBinding(final BanNewDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // This forwarder is overwritten once BanNewDialog.initView sets its own listener on the same
    // view after binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wheel and recycler are bound as plain fields with no listener.
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_ban_remark, "field 'tvBanRemark' and method 'onViewClicked'");
    target.tvBanRemark = Utils.castView(view, R.id.tv_ban_remark, "field 'tvBanRemark'", TextView.class);
    tvBanRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanNewDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOk = null;
    target.wheel = null;
    target.tvBanRemark = null;
    target.recycler = null;

    // Clearing tv_ok here also removes the listener BanNewDialog installed, because it replaced
    // this one on the same view.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvBanRemarkView.setOnClickListener(null);
    tvBanRemarkView = null;
  }
}
