/*
 * Looks up every view field of HomeTwo07Activity under a root view, casts it to its declared type
 * and stores it on the activity. Taps on the five buttons go to onViewClicked. unbind undoes all
 * of this: it clears the fields and detaches the listeners, and it may run only once.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTagLayout;
import com.youth.banner.Banner;

public class HomeTwo07Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, which marks the bindings as cleared.
   */
  private HomeTwo07Activity target;

  /**
   * This field and the four after it keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View view7f0a0302;

  private View view7f0a072e;

  private View view7f0a072c;

  private View view7f0a02fd;

  private View view7f0a033e;

  public HomeTwo07Activity_ViewBinding(HomeTwo07Activity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTwo07Activity_ViewBinding(final HomeTwo07Activity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0302 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_current, "field 'tvAreaCurrent' and method 'onViewClicked'");
    target.tvAreaCurrent = Utils.castView(view, R.id.tv_area_current, "field 'tvAreaCurrent'", TextView.class);
    view7f0a072e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_all, "field 'tvAreaAll' and method 'onViewClicked'");
    target.tvAreaAll = Utils.castView(view, R.id.tv_area_all, "field 'tvAreaAll'", TextView.class);
    view7f0a072c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0a02fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0a033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click handler, so they are only found and cast to their field
    // types.
    target.llSearchTop02 = Utils.findRequiredViewAsType(source, R.id.ll_search_top02, "field 'llSearchTop02'", RelativeLayout.class);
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
    target.ll_region = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'll_region'", LinearLayout.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTwo07Activity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ivBack = null;
    target.tvAreaCurrent = null;
    target.tvAreaAll = null;
    target.ivAdd = null;
    target.ivSearch = null;
    target.llSearchTop02 = null;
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
    target.ll_region = null;
    target.tv_title_content = null;

    // Removing each listener drops the inner class's reference to the activity before the stored
    // view is released.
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
