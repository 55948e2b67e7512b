/*
 * Binds HomeTwo02Activity's view fields to views found by id under a root view, and routes taps on
 * the back, search and add views to onViewClicked. Those three clickable views are also kept in
 * fields so that unbind can clear their listeners. unbind nulls every bound field and may run only
 * once.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.youth.banner.Banner;

public class HomeTwo02Activity_ViewBinding implements Unbinder {
  private HomeTwo02Activity target;

  private View view7f0a0302;

  private View view7f0a0823;

  private View view7f0a02fd;

  public HomeTwo02Activity_ViewBinding(HomeTwo02Activity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTwo02Activity_ViewBinding(final HomeTwo02Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout and the field types must match.
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0302 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0a0823 = view;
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
    target.llSearchTop01 = Utils.findRequiredViewAsType(source, R.id.ll_search_top01, "field 'llSearchTop01'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    target.tvBroker = Utils.findRequiredViewAsType(source, R.id.tv_broker, "field 'tvBroker'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTwo02Activity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler1 = null;
    target.recycler2 = null;
    target.mScrollview = null;
    target.mSpring = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.ivAdd = null;
    target.llSearchTop01 = null;
    target.banner = null;
    target.recycler3 = null;
    target.tvBroker = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which hold
    // target.
    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
    view7f0a0823.setOnClickListener(null);
    view7f0a0823 = null;
    view7f0a02fd.setOnClickListener(null);
    view7f0a02fd = null;
  }
}
