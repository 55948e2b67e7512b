/*
 * ButterKnife binding for Comment01Fragment: it binds textView and btnOk and sends clicks on both
 * to onViewClicked. On unbind it removes those listeners and clears the fields.
 */
package com.pridalix.wfus.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class Comment01Fragment_ViewBinding implements Unbinder {
  private Comment01Fragment target;

  private View textViewClickView;
  private View btnOkClickView;

  public Comment01Fragment_ViewBinding(final Comment01Fragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the click listener. The description string
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.textView, "field 'textView' and method 'onViewClicked'");
    target.textView = Utils.castView(view, R.id.textView, "field 'textView'", TextView.class);
    textViewClickView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so onViewClicked is not
    // re-entered by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    // The view is kept so unbind can remove its listener after the field has been nulled.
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
    Comment01Fragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.btnOk = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    textViewClickView.setOnClickListener(null);
    textViewClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
