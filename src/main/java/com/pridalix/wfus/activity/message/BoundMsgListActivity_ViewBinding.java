/*
 * Binds the seven view fields of BoundMsgListActivity to their ids under a root view and nulls
 * them again in unbind. Each lookup throws if its id is absent or of another class, so the layout
 * must already be set. A second unbind throws because the target is cleared before the fields.
 */
package com.pridalix.wfus.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class BoundMsgListActivity_ViewBinding implements Unbinder {
  private BoundMsgListActivity target;

  public BoundMsgListActivity_ViewBinding(BoundMsgListActivity target) {
    // The window's decor view is used as the root, covering the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public BoundMsgListActivity_ViewBinding(BoundMsgListActivity target, View source) {
    this.target = target;

    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
  }

  @Override
  public void unbind() {
    BoundMsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail with "Bindings already cleared."
    this.target = null;

    target.recyclerPage = null;
    target.tvEmptyName = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.mScrollview = null;
    target.mSpring = null;
    target.rlTitle = null;
  }
}
