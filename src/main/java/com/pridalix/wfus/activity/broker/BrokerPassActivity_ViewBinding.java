/*
 * Binds a BrokerPassActivity's text view and finish row to its fields, and routes taps on the
 * finish row to the activity's no-argument onViewClicked through a debouncing listener. The
 * binding keeps the target until unbind clears both fields and detaches the listener, and unbind
 * may run only once.
 */
package com.pridalix.wfus.activity.broker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class BrokerPassActivity_ViewBinding implements Unbinder {
  private BrokerPassActivity target;

  private View llFinishView;

  /**
   * Searches the window's decor view, so the activity must already have set its content view or
   * the required lookups throw.
   */
  public BrokerPassActivity_ViewBinding(BrokerPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokerPassActivity_ViewBinding(final BrokerPassActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BrokerPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.llFinish = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
