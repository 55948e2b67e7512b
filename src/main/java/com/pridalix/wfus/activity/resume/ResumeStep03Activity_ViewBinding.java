/*
 * Connects ResumeStep03Activity's annotated fields to views found under a root view and sends
 * clicks on four of them to its onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. unbind reverses the work: it clears the fields and detaches
 * the click listeners, and a second call throws because target is already null.
 */
package com.pridalix.wfus.activity.resume;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class ResumeStep03Activity_ViewBinding implements Unbinder {
  private ResumeStep03Activity target;

  /**
   * Each of these four fields keeps one clickable view only so unbind can remove its listener.
   */
  private View view7f0a00de;

  private View view7f0a00e2;

  private View view7f0a0783;

  private View view7f0a07aa;

  public ResumeStep03Activity_ViewBinding(ResumeStep03Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeStep03Activity_ViewBinding(final ResumeStep03Activity target, View source) {
    this.target = target;

    View view;
    // The required-view lookup throws if the layout lacks this id; the quoted text names the field
    // in that error.
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_jump, "field 'btnJump' and method 'onViewClicked'");
    target.btnJump = Utils.castView(view, R.id.btn_jump, "field 'btnJump'", TextView.class);
    view7f0a00de = view;
    // DebouncingOnClickListener drops a tap that comes right after one it just handled, so a quick
    // double tap on skip or next calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view7f0a0783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists are bound without listeners; their item taps are set up by the activity's
    // adapters.
    target.recyclerEducation = Utils.findRequiredViewAsType(source, R.id.recycler_education, "field 'recyclerEducation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_honor, "field 'tvHonor' and method 'onViewClicked'");
    target.tvHonor = Utils.castView(view, R.id.tv_honor, "field 'tvHonor'", TextView.class);
    view7f0a07aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerHonor = Utils.findRequiredViewAsType(source, R.id.recycler_honor, "field 'recyclerHonor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResumeStep03Activity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeft = null;
    target.btnJump = null;
    target.btnNext = null;
    target.tvEducation = null;
    target.recyclerEducation = null;
    target.tvHonor = null;
    target.recyclerHonor = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a0783.setOnClickListener(null);
    view7f0a0783 = null;
    view7f0a07aa.setOnClickListener(null);
    view7f0a07aa = null;
  }
}
