/*
 * Binds ConnectUsActivity's title bar and its three entry labels, and gives each label a debounced
 * click listener that calls the activity's onViewClicked with the tapped view. Each clickable view
 * is kept in a field of this binding so that unbind, after nulling the activity's four view
 * fields, can detach the three listeners. The constructor must run after the activity has set its
 * content view, and unbind may run only once.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * Binds ConnectUsActivity's views.
 */
public class ConnectUsActivity_ViewBinding implements Unbinder {
  private ConnectUsActivity target;

  private View tvCooperationView;

  private View tvFeedbackView;

  private View tvHelpView;

  public ConnectUsActivity_ViewBinding(ConnectUsActivity target) {
    // Delegates with the window's decor view as the root in which all four ids are looked up; a
    // missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectUsActivity_ViewBinding(final ConnectUsActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cooperation, "field 'tvCooperation' and method 'onViewClicked'");
    target.tvCooperation = Utils.castView(view, R.id.tv_cooperation, "field 'tvCooperation'", TextView.class);
    tvCooperationView = view;
    // All three listeners call the same onViewClicked, which dispatches on the view's id. The
    // activity adds its own fast-click check on top of this debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConnectUsActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvCooperation = null;
    target.tvFeedback = null;
    target.tvHelp = null;

    tvCooperationView.setOnClickListener(null);
    tvCooperationView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
