/*
 * Connects CityHomeActivity's annotated fields to views found by id under a root view, failing
 * with an error naming the field if a view is missing or has the wrong type. It also routes clicks
 * on the relocate row through a debouncing listener to onViewClicked. unbind clears every field
 * and the listener, and can run only once.
 */
package com.pridalix.wfus.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CityHomeActivity_ViewBinding implements Unbinder {
  private CityHomeActivity target;

  private View linearRelocateView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the activity's whole view
   * tree.
   */
  public CityHomeActivity_ViewBinding(CityHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityHomeActivity_ViewBinding(final CityHomeActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvAreaHead = Utils.findRequiredViewAsType(source, R.id.tvAreaHead, "field 'tvAreaHead'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvRelocate = Utils.findRequiredViewAsType(source, R.id.tvRelocate, "field 'tvRelocate'", TextView.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tvRecent, "field 'tvRecent'", TextView.class);
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.rvRecent, "field 'rvRecent'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.imgLocationTag = Utils.findRequiredViewAsType(source, R.id.imgLocationTag, "field 'imgLocationTag'", ImageView.class);
    // The relocate row is not stored on the activity; only the click route is wired, and the view
    // is kept here so unbind can detach it.
    linearRelocateView = Utils.findRequiredView(source, R.id.linearRelocate, "method 'onViewClicked'");
    linearRelocateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CityHomeActivity target = this.target;
    // A second unbind throws, because target has already been set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvAreaHead = null;
    target.tvArea = null;
    target.tvRelocate = null;
    target.tvRecent = null;
    target.rvRecent = null;
    target.viewPager = null;
    target.tabIndicator = null;
    target.appBarLayout = null;
    target.imgLocationTag = null;

    // Removing the listener drops its reference to the activity, so the row view no longer holds
    // it after unbinding.
    linearRelocateView.setOnClickListener(null);
    linearRelocateView = null;
  }
}
