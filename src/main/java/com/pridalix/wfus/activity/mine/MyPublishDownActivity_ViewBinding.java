/*
 * Connects MyPublishDownActivity's annotated view fields to views found under a source view, and
 * routes clicks on tv_tip_top to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the activity window's decor view as the source. unbind clears every bound field
 * and removes the click listener, and calling it a second time throws IllegalStateException.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class MyPublishDownActivity_ViewBinding implements Unbinder {
  private MyPublishDownActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View tvTipTopView;

  public MyPublishDownActivity_ViewBinding(MyPublishDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishDownActivity_ViewBinding(final MyPublishDownActivity target,
      View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    View view;
    // A single lookup both fills tvTipTop and receives the click listener. A required lookup fails
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_tip_top, "field 'tvTipTop' and method 'onViewClicked'");
    target.tvTipTop = Utils.castView(view, R.id.tv_tip_top, "field 'tvTipTop'", ImageView.class);
    tvTipTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPublishDownActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.recyclerView = null;
    target.mSpring = null;
    target.llEmpty = null;
    target.tvTipTop = null;
    target.llTipInfo = null;

    // Removes the listener so that the view no longer calls back into the activity it was bound
    // to.
    tvTipTopView.setOnClickListener(null);
    tvTipTopView = null;
  }
}
