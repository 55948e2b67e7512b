/*
 * Binds the activity's view fields by looking up each id under a root view and casting the result
 * to the field's type. It routes clicks on the back, both area, add and search views to
 * onViewClicked. Those five click views are also kept in their own fields so unbind can detach
 * their listeners. unbind may run only once: it nulls every bound field and listener, and a second
 * call throws IllegalStateException.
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
import com.youth.banner.Banner;

public class HomeTwo06Activity_ViewBinding implements Unbinder {
  private HomeTwo06Activity target;

  private View view7f0a0302;

  private View view7f0a072e;

  private View view7f0a072c;

  private View view7f0a02fd;

  private View view7f0a033e;

  public HomeTwo06Activity_ViewBinding(HomeTwo06Activity target) {
    // Uses the window's decor view as the lookup root, so the search covers the whole layout set
    // with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTwo06Activity_ViewBinding(final HomeTwo06Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or of the
    // wrong type, instead of leaving the field null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    // A view bound to both a field and a click method is looked up once, cast for the field and
    // kept in a holder field for later detaching.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0302 = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled, then forwards to onViewClicked, which switches on the view id.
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
    target.llSearchTop02 = Utils.findRequiredViewAsType(source, R.id.ll_search_top02, "field 'llSearchTop02'", RelativeLayout.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvHint3Content = Utils.findRequiredViewAsType(source, R.id.tv_hint3_content, "field 'tvHint3Content'", TextView.class);
    target.ivHint3Close = Utils.findRequiredViewAsType(source, R.id.iv_hint3_close, "field 'ivHint3Close'", ImageView.class);
    target.llHint3Hint = Utils.findRequiredViewAsType(source, R.id.ll_hint3_hint, "field 'llHint3Hint'", LinearLayout.class);
    target.llHint3Container = Utils.findRequiredViewAsType(source, R.id.ll_hint3_container, "field 'llHint3Container'", LinearLayout.class);
    target.ll_region = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'll_region'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a repeat call finds null and throws instead of nulling the
    // fields twice.
    HomeTwo06Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recycler1 = null;
    target.recyclerPage = null;
    target.mScrollview = null;
    target.mSpring = null;
    target.ivBack = null;
    target.tvAreaCurrent = null;
    target.tvAreaAll = null;
    target.ivAdd = null;
    target.ivSearch = null;
    target.llSearchTop02 = null;
    target.tvEmptyName = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.tvHint3Content = null;
    target.ivHint3Close = null;
    target.llHint3Hint = null;
    target.llHint3Container = null;
    target.ll_region = null;

    // Removes each click listener so the views no longer refer back to the activity.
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
