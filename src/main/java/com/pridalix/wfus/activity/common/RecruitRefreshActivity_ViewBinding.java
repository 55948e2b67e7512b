/*
 * Looks up each of RecruitRefreshActivity's view fields by id under a source view and stores them
 * on the activity. It also routes clicks on rl_top through a debouncing listener to onViewClicked.
 * unbind clears every field and removes that listener, so the activity stops holding the views.
 */
package com.pridalix.wfus.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;

public class RecruitRefreshActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind then throws IllegalStateException.
   */
  private RecruitRefreshActivity target;

  private View rlTopView;

  @UiThread
  public RecruitRefreshActivity_ViewBinding(RecruitRefreshActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitRefreshActivity_ViewBinding(final RecruitRefreshActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_top_hint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tv_top_hint'", TextView.class);
    target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    // rl_top is found untyped first because it serves as both a field and a click source.
    // rlTopView keeps it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top' and method 'onViewClicked'");
    target.rl_top = Utils.castView(view, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    rlTopView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerTab = Utils.findRequiredViewAsType(source, R.id.recycler_tab, "field 'recyclerTab'", RecyclerView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.m_scrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'm_scrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    RecruitRefreshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;
    target.tv_title = null;
    target.tv_top_hint = null;
    target.image_close = null;
    target.rl_layout = null;
    target.rl_top = null;
    target.recyclerTab = null;
    target.mSpring = null;
    target.m_scrollview = null;

    rlTopView.setOnClickListener(null);
    rlTopView = null;
  }
}
