/*
 * Links each view field of HomeTwoJobWantedActivity to its view in the layout by id and sends
 * clicks on five views to onViewClicked, under ButterKnife's Unbinder contract.
 * ButterKnife.bind(activity) creates it; the one-argument constructor searches the activity's
 * window decor view. unbind later nulls every field and detaches the listeners. The five clickable
 * views are also kept in their own fields, so unbind can reach them after the activity's fields
 * are cleared.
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

public class HomeTwoJobWantedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a second unbind can be detected.
   */
  private HomeTwoJobWantedActivity target;

  /**
   * Each of these five fields keeps a clickable view so unbind can remove its listener.
   */
  private View viewIvBack;

  private View viewTvAreaCurrent;

  private View viewTvAreaAll;

  private View viewIvAdd;

  private View viewIvSearch;

  public HomeTwoJobWantedActivity_ViewBinding(HomeTwoJobWantedActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  public HomeTwoJobWantedActivity_ViewBinding(final HomeTwoJobWantedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it resets, then forwards the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_current, "field 'tvAreaCurrent' and method 'onViewClicked'");
    target.tvAreaCurrent = Utils.castView(view, R.id.tv_area_current, "field 'tvAreaCurrent'", TextView.class);
    viewTvAreaCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_all, "field 'tvAreaAll' and method 'onViewClicked'");
    target.tvAreaAll = Utils.castView(view, R.id.tv_area_all, "field 'tvAreaAll'", TextView.class);
    viewTvAreaAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in a single call, which throws when the
    // view is missing or has the wrong type.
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
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    target.ivHint2Close = Utils.findRequiredViewAsType(source, R.id.iv_hint2_close, "field 'ivHint2Close'", ImageView.class);
    target.llHint2Hint = Utils.findRequiredViewAsType(source, R.id.ll_hint2_hint, "field 'llHint2Hint'", LinearLayout.class);
    target.llHint2Container = Utils.findRequiredViewAsType(source, R.id.ll_hint2_container, "field 'llHint2Container'", LinearLayout.class);
    target.ll_region = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'll_region'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeTwoJobWantedActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tv_title_content = null;
    target.ivHint2Close = null;
    target.llHint2Hint = null;
    target.llHint2Container = null;
    target.ll_region = null;

    // Listeners are removed so the views no longer hold the anonymous listener that refers to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAreaCurrent.setOnClickListener(null);
    viewTvAreaCurrent = null;
    viewTvAreaAll.setOnClickListener(null);
    viewTvAreaAll = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
