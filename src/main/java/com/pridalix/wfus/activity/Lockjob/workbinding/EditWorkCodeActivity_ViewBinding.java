/*
 * Connects EditWorkCodeActivity's annotated fields to views in the activity's layout. Clicks on
 * the OK button, both role tabs and the back area all go to onViewClicked, which gets the clicked
 * view so its switch can tell them apart. Views that get a listener are also kept in fields here
 * so unbind can detach those listeners later. unbind clears everything once and rejects a second
 * call.
 */
package com.pridalix.wfus.activity.Lockjob.workbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.al.open.SplitEditTextView;
import com.pridalix.wfus.R;

public class EditWorkCodeActivity_ViewBinding implements Unbinder {
  private EditWorkCodeActivity target;

  private View btnOkView;
  private View llStaffView;
  private View llBossView;
  private View rlLeftView;

  /**
   * The single-argument form searches the activity's whole window through its decor view.
   */
  public EditWorkCodeActivity_ViewBinding(EditWorkCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditWorkCodeActivity_ViewBinding(final EditWorkCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id fails here with a message naming the field, rather
    // than leaving the field null.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    target.splitEdit1 = Utils.findRequiredViewAsType(source, R.id.splitEdit1, "field 'splitEdit1'", SplitEditTextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // This one lookup both fills btnOk and serves as a click source, so its description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener ignores a tap that follows too quickly after one already handled, so
    // a quick double tap on OK triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_staff, "field 'llStaff' and method 'onViewClicked'");
    target.llStaff = Utils.castView(view, R.id.ll_staff, "field 'llStaff'", LinearLayout.class);
    llStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_boss, "field 'llBoss' and method 'onViewClicked'");
    target.llBoss = Utils.castView(view, R.id.ll_boss, "field 'llBoss'", LinearLayout.class);
    llBossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    target.viewStaff = Utils.findRequiredView(source, R.id.view_staff, "field 'viewStaff'");
    target.tvBoss = Utils.findRequiredViewAsType(source, R.id.tv_boss, "field 'tvBoss'", TextView.class);
    target.viewBoss = Utils.findRequiredView(source, R.id.view_boss, "field 'viewBoss'");
    // The back area has no field on the activity; only its listener is set, and the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditWorkCodeActivity target = this.target;
    // Nulling target first makes any later call throw, so the bindings are torn down exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tip = null;
    target.tv_password = null;
    target.splitEdit1 = null;
    target.tvHint = null;
    target.btnOk = null;
    target.llStaff = null;
    target.llBoss = null;
    target.tvStaff = null;
    target.viewStaff = null;
    target.tvBoss = null;
    target.viewBoss = null;

    // Each listener captures the activity, so detaching them stops the views from holding it.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llStaffView.setOnClickListener(null);
    llStaffView = null;
    llBossView.setOnClickListener(null);
    llBossView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
