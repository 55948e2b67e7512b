/*
 * Connects ExpressListActivity's annotated fields to views found under a root view and routes taps
 * on the back, time and clear views to its onViewClicked. The constructor looks up, casts and
 * stores each view, while unbind clears those fields and the click listeners and can run only once
 * per binding.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class ExpressListActivity_ViewBinding implements Unbinder {
  private ExpressListActivity target;

  private View backClickView;
  private View searchTimeClickView;
  private View clearClickView;

  public ExpressListActivity_ViewBinding(ExpressListActivity target) {
    // Binding from an activity uses its window's decor view as the root, so lookups search the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressListActivity_ViewBinding(final ExpressListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and the result is
    // kept in view so the same lookup also supplies the stored click view and its listener.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable view is kept so unbind can remove its listener later.
    backClickView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchTime = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_search_time, "field 'tvSearchTime' and method 'onViewClicked'"), R.id.tv_search_time, "field 'tvSearchTime'", TextView.class);
    searchTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and cast to their field type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'"), R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpressListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSearchTime = null;
    target.etSearch = null;
    target.ivClear = null;
    target.layoutContainer = null;
    target.recyclerPage = null;
    target.tvEmptyName = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.mScrollview = null;
    target.mSpring = null;
    target.llAll = null;

    // Removing the listeners drops the anonymous listeners, which hold references to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchTimeClickView.setOnClickListener(null);
    searchTimeClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
  }
}
