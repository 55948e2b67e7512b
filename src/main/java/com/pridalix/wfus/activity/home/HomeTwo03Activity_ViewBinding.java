/*
 * Looks up each view field of HomeTwo03Activity in a root view and casts it to the field's
 * declared type. It attaches debounced click listeners to the back, search and add views, which
 * forward to onViewClicked. unbind reverses this: it clears every field and listener and drops the
 * activity. It may be called only once. Binding from the activity alone uses its window's decor
 * view as the root.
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

public class HomeTwo03Activity_ViewBinding implements Unbinder {
  private HomeTwo03Activity target;

  /**
   * Kept only so unbind can detach the iv_back listener. The next two fields do the same for
   * tv_search and iv_add.
   */
  private View view7f0a0302;

  private View view7f0a0823;

  private View view7f0a02fd;

  public HomeTwo03Activity_ViewBinding(HomeTwo03Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeTwo03Activity_ViewBinding(final HomeTwo03Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The string names the field in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    // Views that also take a click handler are first found untyped, so the same View can be cast
    // into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0302 = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread has run
    // again, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0a0823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f0a02fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSearchTop01 = Utils.findRequiredViewAsType(source, R.id.ll_search_top01, "field 'llSearchTop01'", LinearLayout.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", LinearLayout.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeTwo03Activity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recycler1 = null;
    target.mScrollview = null;
    target.mSpring = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.ivAdd = null;
    target.llSearchTop01 = null;
    target.tvEmptyName = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.llScrollview = null;
    target.recycler2 = null;

    // Removes the listeners so the views no longer hold references back to the activity.
    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
    view7f0a0823.setOnClickListener(null);
    view7f0a0823 = null;
    view7f0a02fd.setOnClickListener(null);
    view7f0a02fd = null;
  }
}
