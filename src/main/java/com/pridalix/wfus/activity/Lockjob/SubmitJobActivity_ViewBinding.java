/*
 * Connects SubmitJobActivity's annotated fields to the views in its layout and sends clicks on
 * four of them to the activity's single onClick, which tells them apart by view id. The
 * constructor looks up each view by id and casts it to the field's type. unbind reverses the work
 * by nulling the fields and removing the click listeners.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class SubmitJobActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there to detect a second call.
   */
  private SubmitJobActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View tvEditView;
  private View tvOkView;
  private View tvSelectView;
  private View tvReadView;

  public SubmitJobActivity_ViewBinding(SubmitJobActivity target) {
    // With no root given, the window's decor view is used, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitJobActivity_ViewBinding(final SubmitJobActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.ivLoginHead = Utils.findRequiredViewAsType(source, R.id.iv_login_head, "field 'ivLoginHead'", ImageView.class);
    // The description string is used in the error ButterKnife raises when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity's onClick;
    // the same wiring is repeated for the other three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llLeavingMessage = Utils.findRequiredViewAsType(source, R.id.ll_leaving_message, "field 'llLeavingMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEditLength = Utils.findRequiredViewAsType(source, R.id.tv_edit_length, "field 'tvEditLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitJobActivity target = this.target;
    // A second unbind throws here instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivLoginHead = null;
    target.tvEdit = null;
    target.llInfo = null;
    target.etContent = null;
    target.llLeavingMessage = null;
    target.tvOk = null;
    target.tvName = null;
    target.tvYear = null;
    target.tvExperience = null;
    target.tvEducation = null;
    target.tvIdentity = null;
    target.tvPhone = null;
    target.tvEditLength = null;
    target.tvSelect = null;
    target.tvRead = null;

    // Removing the listeners stops these views from holding on to the activity through the
    // anonymous click handlers.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
  }
}
