/*
 * Finds the fragment's views in the inflated layout and assigns them to its fields, and routes
 * clicks on the avatar, back-to-top and camera images to onViewClicked. unbind reverses all of
 * this once.
 */
package com.pridalix.wfus.fragment.community;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.pridalix.wfus.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CommunityFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View ivHeadView;

  private View imageTopView;

  private View ivCameraView;

  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", FixedIndicatorView.class);
    target.tab_view = Utils.findRequiredView(source, R.id.tab_view, "field 'tab_view'");
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_top, "field 'image_top' and method 'onViewClicked'");
    target.image_top = Utils.castView(view, R.id.image_top, "field 'image_top'", ImageView.class);
    imageTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", ScrollIndicatorView.class);
    target.moretabViewPager = Utils.findRequiredViewAsType(source, R.id.moretab_viewPager, "field 'moretabViewPager'", ViewPager.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // A second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.tab_view = null;
    target.ivHead = null;
    target.image_top = null;
    target.ivCamera = null;
    target.tabIndicator = null;
    target.moretabViewPager = null;
    target.app_bar = null;

    // Clears each listener so the views no longer keep the fragment reachable after unbinding.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    imageTopView.setOnClickListener(null);
    imageTopView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
  }
}
