/*
 * Finds the views of the second resume step in a root view and assigns them to
 * ResumeStep02Activity's fields. Clicks on the next button and the skill and language add views
 * are sent to the activity's onViewClicked(View). A missing id or a mismatched widget type throws
 * as soon as the binding is constructed. unbind clears every field, detaches the three listeners,
 * and throws if it is called a second time.
 */
package com.pridalix.wfus.activity.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class ResumeStep02Activity_ViewBinding implements Unbinder {
  private ResumeStep02Activity target;

  /**
   * Held only so unbind can clear this view's click listener; the other two fields ending in View
   * are kept for the same reason.
   */
  private View btnNextView;

  private View tvSkillView;

  private View tvLanguageView;

  public ResumeStep02Activity_ViewBinding(ResumeStep02Activity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeStep02Activity_ViewBinding(final ResumeStep02Activity target, View source) {
    this.target = target;

    View view;
    // rlLeft gets no listener here because the activity attaches its own back handler to it.
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // A rapid second tap is dropped rather than calling onViewClicked again, so one quick double
    // tap on next does not submit the step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skill, "field 'tvSkill' and method 'onViewClicked'");
    target.tvSkill = Utils.castView(view, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    tvSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerSkill = Utils.findRequiredViewAsType(source, R.id.recycler_skill, "field 'recyclerSkill'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_language, "field 'tvLanguage' and method 'onViewClicked'");
    target.tvLanguage = Utils.castView(view, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    tvLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerLanguage = Utils.findRequiredViewAsType(source, R.id.recycler_language, "field 'recyclerLanguage'", RecyclerView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
  }

  @Override
  public void unbind() {
    ResumeStep02Activity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeft = null;
    target.btnNext = null;
    target.tvSkill = null;
    target.recyclerSkill = null;
    target.tvLanguage = null;
    target.recyclerLanguage = null;
    target.etDetail = null;

    // The listeners reference the activity, so detaching them lets the views stop holding it.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvSkillView.setOnClickListener(null);
    tvSkillView = null;
    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
  }
}
