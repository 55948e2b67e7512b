/*
 * Binds SetSuccessActivity's close icon, header image, title and two info texts from the
 * activity's layout, and routes close-icon clicks to onViewClicked. unbind nulls every bound
 * field, detaches the click listener and refuses a second call.
 */
package com.pridalix.wfus.activity.Lockjob.workbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class SetSuccessActivity_ViewBinding implements Unbinder {
  private SetSuccessActivity target;

  private View ivCloseView;

  public SetSuccessActivity_ViewBinding(SetSuccessActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetSuccessActivity_ViewBinding(final SetSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The close icon is looked up once and used both as the ivClose field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Rapid repeat taps are filtered, so a double tap does not request finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo01 = Utils.findRequiredViewAsType(source, R.id.tv_info01, "field 'tvInfo01'", TextView.class);
    target.tvInfo02 = Utils.findRequiredViewAsType(source, R.id.tv_info02, "field 'tvInfo02'", TextView.class);
  }

  @Override
  public void unbind() {
    SetSuccessActivity target = this.target;
    // Clearing target before the fields means a repeated unbind fails at once instead of touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvInfo01 = null;
    target.tvInfo02 = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
