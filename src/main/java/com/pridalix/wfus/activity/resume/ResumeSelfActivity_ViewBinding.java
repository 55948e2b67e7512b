/*
 * Butter Knife binding for ResumeSelfActivity that looks up five views by id and assigns them to
 * the activity's fields. Clicks on the back area and the save button are routed to onViewClicked.
 * The two clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after clearing the activity's references.
 */
package com.pridalix.wfus.activity.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class ResumeSelfActivity_ViewBinding implements Unbinder {
  private ResumeSelfActivity target;

  private View rlLeftView;

  private View btnSaveView;

  public ResumeSelfActivity_ViewBinding(ResumeSelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeSelfActivity_ViewBinding(final ResumeSelfActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, so the
    // layout must contain all five views.
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    View view;
    // The message names both the field and the method because this view backs both.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
  }

  @Override
  public void unbind() {
    ResumeSelfActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.rlLeft = null;
    target.tvTitleContent = null;
    target.btnSave = null;
    target.etDetail = null;

    // The listeners are removed so the retained views no longer hold the anonymous listeners,
    // which capture the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
