/*
 * Butter Knife view binding for LookHistoryActivity. It looks up each view named by the activity's
 * @BindView fields under a root view and assigns it to the matching field. unbind sets those
 * fields back to null. findRequiredViewAsType throws if an id is missing from the layout or its
 * view has a different type.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class LookHistoryActivity_ViewBinding implements Unbinder {
  private LookHistoryActivity target;

  @UiThread
  public LookHistoryActivity_ViewBinding(LookHistoryActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookHistoryActivity_ViewBinding(LookHistoryActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recycler'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    LookHistoryActivity target = this.target;
    // A binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tv_tip = null;
    target.mSpring = null;
    target.recycler = null;
    target.mScrollview = null;
  }
}
