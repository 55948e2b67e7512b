/*
 * Wires CompensateActivity's @BindView fields to views found by id under a source view and
 * attaches the submit click handler; unbind undoes all of it. The one-argument constructor uses
 * the window's decor view as the source. Every lookup is required, so a layout missing any of
 * these ids fails at bind time with the field name in the message. unbind may run only once: it
 * clears the target reference, nulls each bound field and detaches the click listener.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.MyGridView;

public class CompensateActivity_ViewBinding implements Unbinder {
  private CompensateActivity target;

  /**
   * Kept so that unbind can remove the click listener from the submit button.
   */
  private View okView;

  public CompensateActivity_ViewBinding(CompensateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompensateActivity_ViewBinding(final CompensateActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.cmlTelephone1 = Utils.findRequiredViewAsType(source, R.id.cml_telephone1, "field 'cmlTelephone1'", CustomMenuLayout.class);
    target.cmlTelephone2 = Utils.findRequiredViewAsType(source, R.id.cml_telephone2, "field 'cmlTelephone2'", CustomMenuLayout.class);
    target.cmlTelephone3 = Utils.findRequiredViewAsType(source, R.id.cml_telephone3, "field 'cmlTelephone3'", CustomMenuLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView = view;
    // The debouncing listener forwards taps to onViewClicked without passing on every tap that
    // arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_img_num = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tv_img_num'", TextView.class);
    target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", MyGridView.class);
    target.cmlWeixin = Utils.findRequiredViewAsType(source, R.id.cml_weixin, "field 'cmlWeixin'", CustomMenuLayout.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
  }

  @Override
  public void unbind() {
    CompensateActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.cmlTelephone1 = null;
    target.cmlTelephone2 = null;
    target.cmlTelephone3 = null;
    target.btnOk = null;
    target.tv_img_num = null;
    target.gw = null;
    target.cmlWeixin = null;
    target.etIntro = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
