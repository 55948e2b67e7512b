/*
 * Connects DetailFragment7_1_2's view fields to the views in its inflated layout, and releases
 * them later. The constructor looks up each id in source and assigns the view to the matching
 * field of target. unbind clears the stored target and every field. A second call to unbind throws
 * IllegalStateException.
 */
package com.pridalix.wfus.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class DetailFragment7_1_2_ViewBinding implements Unbinder {
  private DetailFragment7_1_2 target;

  public DetailFragment7_1_2_ViewBinding(DetailFragment7_1_2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, or if the view is not of
    // the given class; the quoted field name appears in its message.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailFragment7_1_2 target = this.target;
    // The stored target is cleared before the fields, so exactly one unbind per binding succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.recycler = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.mScrollview = null;
    target.llNotice = null;
    target.llActivity = null;
  }
}
