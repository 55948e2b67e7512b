/*
 * Connects seven MsgScoreAndSystemListActivity fields to their views by id, looking them up in a
 * source view. The one-argument constructor uses the activity window's decor view as the source.
 * unbind() sets each field back to null and can run only once.
 */
package com.pridalix.wfus.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class MsgScoreAndSystemListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as already cleared.
   */
  private MsgScoreAndSystemListActivity target;

  @UiThread
  public MsgScoreAndSystemListActivity_ViewBinding(MsgScoreAndSystemListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgScoreAndSystemListActivity_ViewBinding(MsgScoreAndSystemListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is absent or its view is
    // not of the given class.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgScoreAndSystemListActivity target = this.target;
    // A second unbind() call fails here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which the activity's network callbacks check
    // for mSpring before use.
    target.rlTitle = null;
    target.recyclerPage = null;
    target.tvEmptyName = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.mScrollview = null;
    target.mSpring = null;
  }
}
