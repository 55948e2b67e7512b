/*
 * Binds LocalServicesSearchActivity's view fields and sends clicks on the tv_search and iv_publish
 * views to its onViewClicked. Both clickable views are also kept in private fields so unbind can
 * remove their listeners. unbind then nulls the activity's fields and throws if it is called a
 * second time.
 */
package com.pridalix.wfus.activity.home.localservices;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class LocalServicesSearchActivity_ViewBinding implements Unbinder {
  private LocalServicesSearchActivity target;

  /**
   * Holds the tv_search view, which is also bound to tvSearch, so unbind can detach its click
   * listener.
   */
  private View view7f0a0823;

  /**
   * Holds the iv_publish view, which has no field in the activity and is bound only for clicks.
   */
  private View view7f0a0335;

  public LocalServicesSearchActivity_ViewBinding(LocalServicesSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalServicesSearchActivity_ViewBinding(final LocalServicesSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.recycler_left = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recycler_left'", RecyclerView.class);
    target.viewpage2 = Utils.findRequiredViewAsType(source, R.id.viewpage2, "field 'viewpage2'", ViewPager2.class);
    // Lookup and cast are done separately because the same view both fills tvSearch and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0a0823 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
    view7f0a0335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalServicesSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.recycler_left = null;
    target.viewpage2 = null;
    target.tvSearch = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // unbound activity.
    view7f0a0823.setOnClickListener(null);
    view7f0a0823 = null;
    view7f0a0335.setOnClickListener(null);
    view7f0a0335 = null;
  }
}
