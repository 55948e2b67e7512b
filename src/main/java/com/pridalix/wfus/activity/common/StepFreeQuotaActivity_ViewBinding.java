/*
 * Binds StepFreeQuotaActivity's title bar, step text, image and two buttons from a root view into
 * the activity's fields. Both buttons' clicks go to onViewClicked(View), which tells them apart by
 * id. unbind reverses this once.
 */
package com.pridalix.wfus.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * Binds StepFreeQuotaActivity's views.
 */
public class StepFreeQuotaActivity_ViewBinding implements Unbinder {
  private StepFreeQuotaActivity target;

  /**
   * The two button views are kept apart from the activity's fields so unbind can still reach them
   * to remove the listeners after those fields are nulled.
   */
  private View btnPreviousView;

  private View btnNextView;

  public StepFreeQuotaActivity_ViewBinding(StepFreeQuotaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepFreeQuotaActivity_ViewBinding(final StepFreeQuotaActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    // Found as a plain View so the same object serves both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through; the activity switches on btn_previous versus
        // btn_next.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepFreeQuotaActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than failing on the
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvStep = null;
    target.ivGif = null;
    target.btnPrevious = null;
    target.btnNext = null;

    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
