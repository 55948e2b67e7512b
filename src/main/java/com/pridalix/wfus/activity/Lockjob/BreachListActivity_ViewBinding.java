/*
 * Binds BreachListActivity's views. The title icon, the pager and the empty layout are plain
 * fields. The back area and the up and down buttons are also stored here and given debouncing
 * listeners that all call onViewClicked with the clicked view. unbind nulls every activity field,
 * detaches the three listeners, and throws if called again.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class BreachListActivity_ViewBinding implements Unbinder {
  private BreachListActivity target;

  private View rlLeftView;

  private View tvUpView;

  private View tvDownView;

  /**
   * The window decor view is the search root, so this form works only once setContentView has run.
   */
  public BreachListActivity_ViewBinding(BreachListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BreachListActivity_ViewBinding(final BreachListActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // Each required lookup throws with the quoted description if the id is missing from the
    // layout, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BreachListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.rlLeft = null;
    target.viewPager2 = null;
    target.tvUp = null;
    target.tvDown = null;
    target.ll_empty = null;

    // The click views are kept in this class rather than read from the activity, because the
    // activity fields were just nulled above.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
  }
}
