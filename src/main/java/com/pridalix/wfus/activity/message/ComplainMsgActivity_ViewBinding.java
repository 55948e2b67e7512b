/*
 * Connects ComplainMsgActivity's annotated fields to views found by id under a root view, and
 * routes btn_ok clicks to onViewClicked through a debouncing listener; unbind undoes both. The
 * one-argument constructor uses the window's decor view as root, so the content view must already
 * be set. Every lookup is required, so a missing id or a view of the wrong type throws during
 * construction.
 */
package com.pridalix.wfus.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.MyGridView;

public class ComplainMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  private ComplainMsgActivity target;

  /**
   * Kept apart from target.btnOk so unbind can still remove the click listener after the target's
   * fields are cleared.
   */
  private View btnOkView;

  public ComplainMsgActivity_ViewBinding(ComplainMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainMsgActivity_ViewBinding(final ComplainMsgActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", MyGridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a rapid
    // double tap calls onViewClicked, and so queryData, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmlPhone3 = Utils.findRequiredViewAsType(source, R.id.cml_phone3, "field 'cmlPhone3'", CustomMenuLayout.class);
    target.cmlPhone2 = Utils.findRequiredViewAsType(source, R.id.cml_phone2, "field 'cmlPhone2'", CustomMenuLayout.class);
    target.cmlPhone1 = Utils.findRequiredViewAsType(source, R.id.cml_phone1, "field 'cmlPhone1'", CustomMenuLayout.class);
    target.cmlWeixin = Utils.findRequiredViewAsType(source, R.id.cml_weixin, "field 'cmlWeixin'", CustomMenuLayout.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComplainMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvImgNum = null;
    target.gw = null;
    target.etContent = null;
    target.tvContentNum = null;
    target.btnOk = null;
    target.cmlPhone3 = null;
    target.cmlPhone2 = null;
    target.cmlPhone1 = null;
    target.cmlWeixin = null;
    target.llContact = null;

    // Removing the listener drops its reference to the activity held by the button.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
