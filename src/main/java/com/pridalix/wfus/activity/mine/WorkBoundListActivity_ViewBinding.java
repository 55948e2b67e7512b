/*
 * Connects WorkBoundListActivity's title bar, RecyclerView, empty-state views and SpringView to
 * the layout, and releases them on unbind. Lookups start from the window decor view unless another
 * root is given, and each throws if a view is missing or of the wrong type.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class WorkBoundListActivity_ViewBinding implements Unbinder {
  private WorkBoundListActivity target;

  @UiThread
  public WorkBoundListActivity_ViewBinding(WorkBoundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkBoundListActivity_ViewBinding(WorkBoundListActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBoundListActivity target = this.target;
    // Clearing target before the fields means a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.recyclerView = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    // Once this is nulled, code in the activity must null-check mSpring, as its network callbacks
    // do.
    target.mSpring = null;
  }
}
