/*
 * ButterKnife binding that sets DetailFragment7_1_1's tvImg from the layout and nulls it on
 * unbind.
 */
package com.pridalix.wfus.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class DetailFragment7_1_1_ViewBinding implements Unbinder {
  private DetailFragment7_1_1 target;

  public DetailFragment7_1_1_ViewBinding(DetailFragment7_1_1 target, View source) {
    this.target = target;

    // Throws if tv_img is missing or is not a TextView.
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailFragment7_1_1 target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImg = null;
  }
}
