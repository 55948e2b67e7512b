/*
 * Connects ApproveListActivity's title layout and its two images to views under a root view. A
 * click on either image goes to onViewClicked, which tells them apart by view id. unbind clears
 * the fields and removes both listeners, and a second call throws.
 */
package com.pridalix.wfus.activity.approve;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ApproveListActivity_ViewBinding implements Unbinder {
  private ApproveListActivity target;

  /**
   * Keeps the restaurant image so that unbind can remove its click listener.
   */
  private View view2131362619;

  private View view2131362565;

  /**
   * Searches the activity window's decor view, so the ids are looked up across the whole window.
   */
  public ApproveListActivity_ViewBinding(ApproveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproveListActivity_ViewBinding(final ApproveListActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    // Throws if iv_restaurant is missing, so the field is never left null after construction.
    view = Utils.findRequiredView(source, R.id.iv_restaurant, "field 'ivRestaurant' and method 'onViewClicked'");
    target.ivRestaurant = Utils.castView(view, R.id.iv_restaurant, "field 'ivRestaurant'", ImageView.class);
    view2131362619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_broker, "field 'ivBroker' and method 'onViewClicked'");
    target.ivBroker = Utils.castView(view, R.id.iv_broker, "field 'ivBroker'", ImageView.class);
    view2131362565 = view;
    // The debouncing wrapper stops a fast double tap from sending the same status request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Sets target to null first, so any later call finds null and throws instead of clearing again.
   */
  @Override
  public void unbind() {
    ApproveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivRestaurant = null;
    target.ivBroker = null;

    // Dropping the listeners releases the anonymous classes' hold on the activity.
    view2131362619.setOnClickListener(null);
    view2131362619 = null;
    view2131362565.setOnClickListener(null);
    view2131362565 = null;
  }
}
