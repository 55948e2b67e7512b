/*
 * Links BoundMsgDetailActivity's annotated view fields and its single click handler to views under
 * a root view, and undoes this in unbind. Each required lookup throws if the id is missing or the
 * view has the wrong type; the description string names the field involved. Seven clickable views
 * get a listener that forwards to onViewClicked, and each is also kept in a private field so
 * unbind can detach it. unbind can run only once: it clears target, nulls every bound field on the
 * activity, then removes the stored listeners.
 */
package com.pridalix.wfus.activity.message;

import android.view.View;
import android.widget.Button;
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
import com.pridalix.wfus.view.CustomTitleLayout;

public class BoundMsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the "already cleared" marker.
   */
  private BoundMsgDetailActivity target;

  /**
   * This and the other View fields exist only so unbind can remove their click listeners.
   */
  private View tvDetailView;

  private View btn1View;

  private View btn2View;

  private View btnComplainView;

  private View btn3View;

  private View btn21View;

  private View btn22View;

  public BoundMsgDetailActivity_ViewBinding(BoundMsgDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BoundMsgDetailActivity_ViewBinding(final BoundMsgDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so it can be cast to the field type and also stored raw.
    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBoundOrder = Utils.findRequiredViewAsType(source, R.id.tv_bound_order, "field 'tvBoundOrder'", TextView.class);
    // Lookup and cast are separate steps here, unlike the single findRequiredViewAsType, because
    // the raw view is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been reset on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, which branches on the view id.
        target.onViewClicked(v);
      }
    });
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn_2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn_3, "field 'btn3'", Button.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_complain, "field 'btnComplain' and method 'onViewClicked'");
    target.btnComplain = Utils.castView(view, R.id.btn_complain, "field 'btnComplain'", Button.class);
    btnComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are bound in one step and not kept in this class.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.tvMsgHint = Utils.findRequiredViewAsType(source, R.id.tv_msg_hint, "field 'tvMsgHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_2_1, "field 'btn21' and method 'onViewClicked'");
    target.btn21 = Utils.castView(view, R.id.btn_2_1, "field 'btn21'", Button.class);
    btn21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2_2, "field 'btn22' and method 'onViewClicked'");
    target.btn22 = Utils.castView(view, R.id.btn_2_2, "field 'btn22'", Button.class);
    btn22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBtn2 = Utils.findRequiredViewAsType(source, R.id.ll_btn_2, "field 'llBtn2'", LinearLayout.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.llComplain = Utils.findRequiredViewAsType(source, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
    target.ivLose = Utils.findRequiredViewAsType(source, R.id.iv_lose, "field 'ivLose'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoundMsgDetailActivity target = this.target;
    // A second unbind throws instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code sees null views; the activity's mSpring null checks in its request
    // callbacks depend on this.
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvBoundOrder = null;
    target.tvDetail = null;
    target.recyclerPage = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.llBtn = null;
    target.btnComplain = null;
    target.mScrollview = null;
    target.mSpring = null;
    target.tvMsgHint = null;
    target.btn21 = null;
    target.btn22 = null;
    target.llBtn2 = null;
    target.llGz = null;
    target.llComplain = null;
    target.ivLose = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btnComplainView.setOnClickListener(null);
    btnComplainView = null;
    btn21View.setOnClickListener(null);
    btn21View = null;
    btn22View.setOnClickListener(null);
    btn22View = null;
  }
}
