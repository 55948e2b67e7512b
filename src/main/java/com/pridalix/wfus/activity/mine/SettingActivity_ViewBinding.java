/*
 * Finds the settings screen's title bar, eight clickable views and one image view, and stores them
 * in the activity's fields. Every tap goes to the one onViewClicked method, which switches on the
 * view id. Each clickable view is also kept in a field here, so unbind can detach its listener
 * after clearing the activity's fields. Binding happens once in the constructor, and unbind may be
 * called only once.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View changePasswordView;

  private View feedbackView;

  private View changeWxView;

  private View proposalView;

  private View clearView;

  private View notifyView;

  private View outView;

  private View changePhoneView;

  /**
   * Uses the window's decor view as the search root, which holds the layout only after
   * setContentView has run.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    View view;
    // The message names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.cml_change_password, "field 'cmlChangePassword' and method 'onViewClicked'");
    target.cmlChangePassword = Utils.castView(view, R.id.cml_change_password, "field 'cmlChangePassword'", CustomMenuLayout.class);
    changePasswordView = view;
    // Each clickable view below gets the same listener: the debouncer drops taps that come too
    // quickly and forwards the tapped view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_feedback, "field 'cmlFeedback' and method 'onViewClicked'");
    target.cmlFeedback = Utils.castView(view, R.id.cml_feedback, "field 'cmlFeedback'", CustomMenuLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_change_wx, "field 'cml_change_wx' and method 'onViewClicked'");
    target.cml_change_wx = Utils.castView(view, R.id.cml_change_wx, "field 'cml_change_wx'", CustomMenuLayout.class);
    changeWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_proposal, "field 'cml_proposal' and method 'onViewClicked'");
    target.cml_proposal = Utils.castView(view, R.id.cml_proposal, "field 'cml_proposal'", CustomMenuLayout.class);
    proposalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_clear, "field 'cml_clear' and method 'onViewClicked'");
    target.cml_clear = Utils.castView(view, R.id.cml_clear, "field 'cml_clear'", CustomMenuLayout.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_notify, "field 'cml_notify' and method 'onViewClicked'");
    target.cml_notify = Utils.castView(view, R.id.cml_notify, "field 'cml_notify'", CustomMenuLayout.class);
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout link is the one clickable view bound as a TextView rather than a menu row; a
    // different type in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_change_phone, "field 'cmlChangePhone' and method 'onViewClicked'");
    target.cmlChangePhone = Utils.castView(view, R.id.cml_change_phone, "field 'cmlChangePhone'", CustomMenuLayout.class);
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only view bound without a click listener, so unbind has no listener to remove for it.
    target.ivEmptyVersion = Utils.findRequiredViewAsType(source, R.id.iv_empty_version, "field 'ivEmptyVersion'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target is cleared before anything else, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.cmlChangePassword = null;
    target.cmlFeedback = null;
    target.cml_change_wx = null;
    target.cml_proposal = null;
    target.cml_clear = null;
    target.cml_notify = null;
    target.tvOut = null;
    target.cmlChangePhone = null;
    target.ivEmptyVersion = null;

    // Removing each listener means the views no longer hold listeners that capture the activity.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    changeWxView.setOnClickListener(null);
    changeWxView = null;
    proposalView.setOnClickListener(null);
    proposalView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    outView.setOnClickListener(null);
    outView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
  }
}
