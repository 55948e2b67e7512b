/*
 * Connects HomeTwo05Activity to its layout. The constructor looks up each bound view by id and
 * stores it in the matching activity field. It also gives the back, search and cooperation views a
 * debouncing click listener that forwards to onViewClicked. unbind reverses all of this, clearing
 * the fields and the listeners, and it may run only once.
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

public class HomeTwo05Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private HomeTwo05Activity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBack;
  private View viewSearch;
  private View viewCooperation;

  @UiThread
  public HomeTwo05Activity_ViewBinding(HomeTwo05Activity target) {
    // Binding from an activity searches its whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTwo05Activity_ViewBinding(HomeTwo05Activity target, View source) {
    this.target = target;

    // Each required lookup throws, with a message naming the field, when the id is missing from
    // the layout or the view has a different type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CustomTagLayout.class);
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    View view;
    // A view that also gets a click handler is found once, cast for its field, remembered for
    // unbind, and given a listener; the debouncing listener ignores rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cooperation, "field 'ivCooperation' and method 'onViewClicked'");
    target.ivCooperation = Utils.castView(view, R.id.iv_cooperation, "field 'ivCooperation'", ImageView.class);
    viewCooperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchTop03 = Utils.findRequiredViewAsType(source, R.id.ll_search_top03, "field 'llSearchTop03'", RelativeLayout.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llCtl = Utils.findRequiredViewAsType(source, R.id.ll_ctl, "field 'llCtl'", LinearLayout.class);
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTwo05Activity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recycler1 = null;
    target.ctl = null;
    target.recyclerPage = null;
    target.mScrollview = null;
    target.mSpring = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.ivCooperation = null;
    target.llSearchTop03 = null;
    target.tvEmptyName = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.llCtl = null;
    target.llScrollview = null;

    // The listeners are removed so these views no longer hold a reference back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCooperation.setOnClickListener(null);
    viewCooperation = null;
  }
}
