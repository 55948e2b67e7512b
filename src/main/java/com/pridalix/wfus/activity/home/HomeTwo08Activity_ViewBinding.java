/*
 * Connects HomeTwo08Activity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * It also gives the five clickable views listeners that all forward to onViewClicked. Those five
 * views are also kept in this object so that unbind can later detach their listeners. unbind
 * clears every field it set and may run only once.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTagLayout;
import com.youth.banner.Banner;

public class HomeTwo08Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind call is detected.
   */
  private HomeTwo08Activity target;

  /**
   * These five fields keep the views that have click listeners, so unbind can remove each listener
   * again.
   */
  private View view7f0a0302;

  private View view7f0a072e;

  private View view7f0a072c;

  private View view7f0a02fd;

  private View view7f0a033e;

  @UiThread
  public HomeTwo08Activity_ViewBinding(HomeTwo08Activity target) {
    // Without an explicit root, the activity's window decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTwo08Activity_ViewBinding(final HomeTwo08Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout; the text names the field and
    // the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0302 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding the view to the
    // activity's single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The other four clickable views are bound the same way, each with its own stored view and
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_area_current, "field 'tvAreaCurrent' and method 'onViewClicked'");
    target.tvAreaCurrent = Utils.castView(view, R.id.tv_area_current, "field 'tvAreaCurrent'", TextView.class);
    view7f0a072e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_all, "field 'tvAreaAll' and method 'onViewClicked'");
    target.tvAreaAll = Utils.castView(view, R.id.tv_area_all, "field 'tvAreaAll'", TextView.class);
    view7f0a072c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0a02fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0a033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are only assigned to fields, with no listeners, so unbind needs to null
    // only their fields.
    target.llSearchTop02 = Utils.findRequiredViewAsType(source, R.id.ll_search_top02, "field 'llSearchTop02'", RelativeLayout.class);
    target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CustomTagLayout.class);
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llCtl = Utils.findRequiredViewAsType(source, R.id.ll_ctl, "field 'llCtl'", LinearLayout.class);
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", LinearLayout.class);
    target.tvHint2Content = Utils.findRequiredViewAsType(source, R.id.tv_hint2_content, "field 'tvHint2Content'", TextView.class);
    target.ivHint2Close = Utils.findRequiredViewAsType(source, R.id.iv_hint2_close, "field 'ivHint2Close'", ImageView.class);
    target.llHint2Hint = Utils.findRequiredViewAsType(source, R.id.ll_hint2_hint, "field 'llHint2Hint'", LinearLayout.class);
    target.llHint2Container = Utils.findRequiredViewAsType(source, R.id.ll_hint2_container, "field 'llHint2Container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTwo08Activity target = this.target;
    // A second unbind call throws instead of silently running against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a repeated call fails at the check above.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer holds its views
    // after unbinding.
    target.ivBack = null;
    target.tvAreaCurrent = null;
    target.tvAreaAll = null;
    target.ivAdd = null;
    target.ivSearch = null;
    target.llSearchTop02 = null;
    target.tv_switch = null;
    target.ll_tip = null;
    target.banner = null;
    target.ctl = null;
    target.recyclerPage = null;
    target.mScrollview = null;
    target.mSpring = null;
    target.tvEmptyName = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.llCtl = null;
    target.llScrollview = null;
    target.tvHint2Content = null;
    target.ivHint2Close = null;
    target.llHint2Hint = null;
    target.llHint2Container = null;

    // Listeners are removed from the stored views so they no longer reach the activity's
    // onViewClicked.
    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
    view7f0a072e.setOnClickListener(null);
    view7f0a072e = null;
    view7f0a072c.setOnClickListener(null);
    view7f0a072c = null;
    view7f0a02fd.setOnClickListener(null);
    view7f0a02fd = null;
    view7f0a033e.setOnClickListener(null);
    view7f0a033e = null;
  }
}
