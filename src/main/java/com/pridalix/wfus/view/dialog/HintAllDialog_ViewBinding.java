/*
 * Binds HintAllDialog's six view fields to views under a source view and forwards taps on the
 * animated image and the close icon to onViewClicked; unbind reverses this. Every lookup is
 * required, so the layout must define all six ids with matching view types or binding throws.
 */
package com.pridalix.wfus.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class HintAllDialog_ViewBinding implements Unbinder {
  private HintAllDialog target;

  /**
   * Held so that unbind can remove the forwarder; the matching field on the dialog is cleared
   * separately.
   */
  private View ivShowView;

  private View ivCloseView;

  @UiThread
  public HintAllDialog_ViewBinding(HintAllDialog target) {
    // Uses the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HintAllDialog_ViewBinding(final HintAllDialog target, View source) {
    this.target = target;

    View view;
    // These four fields get only a typed lookup, with no click handling.
    target.tvHint3Content = Utils.findRequiredViewAsType(source, R.id.tv_hint3_content, "field 'tvHint3Content'", TextView.class);
    target.ivHint3Close = Utils.findRequiredViewAsType(source, R.id.iv_hint3_close, "field 'ivHint3Close'", ImageView.class);
    target.llHint3Hint = Utils.findRequiredViewAsType(source, R.id.ll_hint3_hint, "field 'llHint3Hint'", LinearLayout.class);
    target.llHint3Container = Utils.findRequiredViewAsType(source, R.id.ll_hint3_container, "field 'llHint3Container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    // Forwards through a debounced listener, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Close taps reach onViewClicked, which writes the preference flag and dismisses.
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
    HintAllDialog target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint3Content = null;
    target.ivHint3Close = null;
    target.llHint3Hint = null;
    target.llHint3Container = null;
    target.ivShow = null;
    target.ivClose = null;

    // Detaches both forwarders so that neither view keeps a path back to the dialog.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
