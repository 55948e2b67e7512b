/*
 * Looks up each view of the first resume step screen in a given root view, stores it in the
 * matching field of ResumeStep01Activity, and sends clicks on seven of those views to the
 * activity's single onViewClicked(View) handler. The constructor does every lookup at once, so the
 * layout must already be in the root view. A missing id or a wrong widget type throws at bind
 * time, and the quoted field description is part of the message. The clickable views are also kept
 * in this object's own fields so that unbind can detach their listeners after it clears the
 * activity's fields.
 */
package com.pridalix.wfus.activity.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;

public class ResumeStep01Activity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private ResumeStep01Activity target;

  /**
   * Kept only so unbind can remove the click listener later; the activity's own cmlBirthday field
   * is cleared separately, and the other fields ending in View follow the same pattern.
   */
  private View birthdayView;

  private View identityView;

  private View jobNumView;

  private View rlLeftView;

  private View btnNextView;

  private View ivHeadView;

  private View btnSaveView;

  public ResumeStep01Activity_ViewBinding(ResumeStep01Activity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeStep01Activity_ViewBinding(final ResumeStep01Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does lookup and cast in one step and is used for views that need only
    // a field and no click handler.
    target.cmlName = Utils.findRequiredViewAsType(source, R.id.cml_name, "field 'cmlName'", CustomMenuLayout.class);
    target.cmlPhone = Utils.findRequiredViewAsType(source, R.id.cml_phone, "field 'cmlPhone'", CustomMenuLayout.class);
    target.cmlEmail = Utils.findRequiredViewAsType(source, R.id.cml_email, "field 'cmlEmail'", CustomMenuLayout.class);
    // Clickable views are first looked up as a plain View and then cast for the field, so the same
    // instance receives both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.cml_birthday, "field 'cmlBirthday' and method 'onViewClicked'");
    target.cmlBirthday = Utils.castView(view, R.id.cml_birthday, "field 'cmlBirthday'", CustomMenuLayout.class);
    birthdayView = view;
    // The debouncing listener drops a rapid repeat click, so a quick double tap does not run
    // onViewClicked twice; the handler gets the clicked view and tells the seven sources apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_identity, "field 'cmlIdentity' and method 'onViewClicked'");
    target.cmlIdentity = Utils.castView(view, R.id.cml_identity, "field 'cmlIdentity'", CustomMenuLayout.class);
    identityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_job_num, "field 'cmlJobNum' and method 'onViewClicked'");
    target.cmlJobNum = Utils.castView(view, R.id.cml_job_num, "field 'cmlJobNum'", CustomMenuLayout.class);
    jobNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvTitle is bound to the id tv_title_content, so field names and ids do not always
    // match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two radio buttons and their group get only fields and no listener here, so gender is
    // read from them when needed rather than reported on change.
    target.rBtnMale = Utils.findRequiredViewAsType(source, R.id.rBtn_male, "field 'rBtnMale'", RadioButton.class);
    target.rBtnFemale = Utils.findRequiredViewAsType(source, R.id.rBtn_female, "field 'rBtnFemale'", RadioButton.class);
    target.rBtnG = Utils.findRequiredViewAsType(source, R.id.rBtnG, "field 'rBtnG'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'sub_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeStep01Activity target = this.target;
    // The target is swapped to null before any other work, so a repeat call throws instead of
    // nulling fields of an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields removes the activity's references to the views once it is done with
    // them.
    target.cmlName = null;
    target.cmlPhone = null;
    target.cmlEmail = null;
    target.cmlBirthday = null;
    target.cmlIdentity = null;
    target.cmlJobNum = null;
    target.rlLeft = null;
    target.llStep = null;
    target.btnNext = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.rBtnMale = null;
    target.rBtnFemale = null;
    target.rBtnG = null;
    target.btnSave = null;
    target.sub_title = null;

    // Each listener captured the activity as target, so removing it stops the view tree from
    // keeping the activity reachable.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    identityView.setOnClickListener(null);
    identityView = null;
    jobNumView.setOnClickListener(null);
    jobNumView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
