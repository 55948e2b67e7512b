/*
 * Binds DetailActivity's pager, cancel button and three animation panels, and routes cancel-button
 * clicks to onViewClicked. Lookups start from the given source view, or from the decor view in the
 * one-argument constructor, and a missing or mismatched view throws. unbind clears the fields and
 * the click listener, and it may run only once.
 */
package com.pridalix.wfus.activity.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View btnCancelView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    target.ViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'ViewPager'", ViewPager2.class);
    View view;
    // One lookup serves both the field and the click handler; the message names both so a failure
    // points to each use.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    btnCancelView = view;
    // The butterknife debouncing listener ignores further clicks posted before the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll_animation = Utils.findRequiredViewAsType(source, R.id.ll_animation, "field 'll_animation'", RelativeLayout.class);
    target.ll_animator = Utils.findRequiredViewAsType(source, R.id.ll_animator, "field 'll_animator'", RelativeLayout.class);
    target.ll_animator02 = Utils.findRequiredViewAsType(source, R.id.ll_animator02, "field 'll_animator02'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second call throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ViewPager = null;
    target.btn_cancel = null;
    target.ll_animation = null;
    target.ll_animator = null;
    target.ll_animator02 = null;

    // Removing the listener drops its reference to the activity held through the final target.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
