/*
 * ButterKnife binding for Comment02Fragment. It binds the input field and the submit button and
 * routes button clicks to onViewClicked.
 */
package com.pridalix.wfus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class Comment02Fragment_ViewBinding implements Unbinder {
  private Comment02Fragment target;

  private View btnOkClickView;

  public Comment02Fragment_ViewBinding(final Comment02Fragment target, View source) {
    this.target = target;

    View view;
    // The input field only gets a reference and no listener.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    // btnOk is cast to TextView, so the layout view may be a TextView or a subclass such as
    // Button.
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Comment02Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.btnOk = null;

    // The listener is detached on unbind so the button no longer calls into the fragment.
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
