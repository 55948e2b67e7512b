/*
 * Looks up the view pager and the index text of an ImgBrowseActivity under a root view and stores
 * them in the activity's fields. unbind clears those fields again and can run only once per
 * binding.
 */
package com.pridalix.wfus.activity.common;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

/**
 * Binds ImgBrowseActivity's views.
 */
public class ImgBrowseActivity_ViewBinding implements Unbinder {
  private ImgBrowseActivity target;

  public ImgBrowseActivity_ViewBinding(ImgBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImgBrowseActivity_ViewBinding(final ImgBrowseActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    ImgBrowseActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvIndex = null;
  }
}
