/*
 * Wires ResumeStep04Activity's layout into its fields and its click handler. The constructor looks
 * up each view by id under source and stores it in the activity. For the six clickable views, it
 * also keeps a private reference and attaches a listener that forwards to onViewClicked. unbind
 * must follow construction and may run only once; it nulls the activity's fields and detaches
 * those six listeners.
 */
package com.pridalix.wfus.activity.resume;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;

/**
 * Binds the @BindView fields of ResumeStep04Activity and routes its @OnClick views; unbind
 * releases them.
 */
public class ResumeStep04Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how a second unbind is
   * detected.
   */
  private ResumeStep04Activity target;

  /**
   * These hold the clickable views themselves, so unbind can still reach them to detach listeners
   * after the activity's fields are nulled.
   */
  private View viewBtnJump;
  private View viewBtnNext;
  private View viewCmlStartTime;
  private View viewCmlEndTime;
  private View viewBtnSave;
  private View viewBtnOk;

  public ResumeStep04Activity_ViewBinding(ResumeStep04Activity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeStep04Activity_ViewBinding(final ResumeStep04Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // under source or the view is not a CustomMenuLayout, so the layout and the fields must agree.
    target.cmlCompanyName = Utils.findRequiredViewAsType(source, R.id.cml_company_name, "field 'cmlCompanyName'", CustomMenuLayout.class);
    target.cmlJobTitle = Utils.findRequiredViewAsType(source, R.id.cml_job_title, "field 'cmlJobTitle'", CustomMenuLayout.class);
    // For clickable views the lookup and the cast are split so that the same View can be both
    // stored and given a listener; the message names both the field and the method for error
    // reports.
    view = Utils.findRequiredView(source, R.id.cml_start_time, "field 'cmlStartTime' and method 'onViewClicked'");
    target.cmlStartTime = Utils.castView(view, R.id.cml_start_time, "field 'cmlStartTime'", CustomMenuLayout.class);
    viewCmlStartTime = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread handles
    // its next posted message. That guard is shared by every such listener, so two
    // near-simultaneous taps on different views run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share onViewClicked, which receives the tapped view to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_end_time, "field 'cmlEndTime' and method 'onViewClicked'");
    target.cmlEndTime = Utils.castView(view, R.id.cml_end_time, "field 'cmlEndTime'", CustomMenuLayout.class);
    viewCmlEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_jump, "field 'btnJump' and method 'onViewClicked'");
    target.btnJump = Utils.castView(view, R.id.btn_jump, "field 'btnJump'", TextView.class);
    viewBtnJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeStep04Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding; any later read
    // of them in the activity sees null.
    target.cmlCompanyName = null;
    target.cmlJobTitle = null;
    target.cmlStartTime = null;
    target.cmlEndTime = null;
    target.etDetail = null;
    target.rlLeft = null;
    target.btnJump = null;
    target.btnNext = null;
    target.llStep = null;
    target.btnSave = null;
    target.tvSubTitle = null;
    target.tv_title_content = null;
    target.btn_ok = null;

    // Removing the listeners lets the activity be collected.
    viewBtnJump.setOnClickListener(null);
    // None of the six references is null here, because the constructor either sets them all or
    // throws.
    viewBtnJump = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewCmlStartTime.setOnClickListener(null);
    viewCmlStartTime = null;
    viewCmlEndTime.setOnClickListener(null);
    viewCmlEndTime = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
