/*
 * Connects SexActivity's annotated fields to views found under a root view and routes clicks on
 * the back image and continue button to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. The two clickable views are kept in fields so unbind
 * can detach their listeners, and unbind also clears every bound field on the target.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  /**
   * Back image, kept only so unbind can remove its click listener.
   */
  private View view7f0a0302;

  /**
   * Continue button, kept for the same reason.
   */
  private View view7f0a00d2;

  public SexActivity_ViewBinding(SexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0302 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, on
    // top of the ClickUtil check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    view7f0a00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The radio buttons and group are only looked up and cast; they get no listeners here.
    target.gbMan = Utils.findRequiredViewAsType(source, R.id.gb_man, "field 'gbMan'", RadioButton.class);
    target.gbWoman = Utils.findRequiredViewAsType(source, R.id.gb_woman, "field 'gbWoman'", RadioButton.class);
    target.gpSex = Utils.findRequiredViewAsType(source, R.id.gp_sex, "field 'gpSex'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SexActivity target = this.target;
    // Clearing target before anything else makes a second unbind hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnContinue = null;
    target.gbMan = null;
    target.gbWoman = null;
    target.gpSex = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
    view7f0a00d2.setOnClickListener(null);
    view7f0a00d2 = null;
  }
}
