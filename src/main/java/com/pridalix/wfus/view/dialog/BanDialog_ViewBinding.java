/*
 * Connects BanDialog's annotated fields and click handler to its inflated views. The constructor
 * looks up each id under the source view, assigns it to the dialog's field and, for the four
 * clickable views, installs a debouncing listener that forwards to onViewClicked. unbind reverses
 * this: it nulls the dialog's fields, detaches the listeners and rejects a second call.
 */
package com.pridalix.wfus.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class BanDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BanDialog target;

  /**
   * Each clickable view is kept so unbind can detach its listener after the dialog's fields are
   * cleared.
   */
  private View ivCancelView;
  private View tvBanBanView;
  private View tvBanNormalView;
  private View tvBanRemarkView;

  @UiThread
  public BanDialog_ViewBinding(BanDialog target) {
    // Without an explicit root, lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanDialog_ViewBinding(final BanDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and uses
    // the quoted text in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One local is reused for each clickable view: find it, cast it into the field, remember it,
    // then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // The debouncing wrapper stops rapid repeated taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ban_ban, "field 'tvBanBan' and method 'onViewClicked'");
    target.tvBanBan = Utils.castView(view, R.id.tv_ban_ban, "field 'tvBanBan'", TextView.class);
    tvBanBanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ban_normal, "field 'tvBanNormal' and method 'onViewClicked'");
    target.tvBanNormal = Utils.castView(view, R.id.tv_ban_normal, "field 'tvBanNormal'", TextView.class);
    tvBanNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ban_remark, "field 'tvBanRemark' and method 'onViewClicked'");
    target.tvBanRemark = Utils.castView(view, R.id.tv_ban_remark, "field 'tvBanRemark'", TextView.class);
    tvBanRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BanDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCancel = null;
    target.tvBanBan = null;
    target.tvBanNormal = null;
    target.tvBanRemark = null;

    // Listeners are removed as well as references dropped, so the views no longer call back into
    // the dialog.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvBanBanView.setOnClickListener(null);
    tvBanBanView = null;
    tvBanNormalView.setOnClickListener(null);
    tvBanNormalView = null;
    tvBanRemarkView.setOnClickListener(null);
    tvBanRemarkView = null;
  }
}
