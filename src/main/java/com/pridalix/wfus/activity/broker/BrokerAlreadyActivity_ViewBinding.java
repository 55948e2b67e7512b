/*
 * Connects BrokerAlreadyActivity's annotated view fields to the views with matching ids under a
 * root view. It sends clicks on ll_top and iv_edit to the activity's single onViewClicked method
 * and clears all of this in unbind. The one-argument constructor uses the window's decor view as
 * the root. The two clickable views are kept so unbind can detach their listeners.
 */
package com.pridalix.wfus.activity.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class BrokerAlreadyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then throws IllegalStateException.
   */
  private BrokerAlreadyActivity target;

  private View llTopView;
  private View ivEditView;

  public BrokerAlreadyActivity_ViewBinding(BrokerAlreadyActivity target) {
    // The decor view contains the whole content view, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public BrokerAlreadyActivity_ViewBinding(final BrokerAlreadyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
    target.llPhone1 = Utils.findRequiredViewAsType(source, R.id.ll_phone1, "field 'llPhone1'", LinearLayout.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The view is fetched untyped first because the same reference is cast into the field, kept
    // for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top' and method 'onViewClicked'");
    target.ll_top = Utils.castView(view, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    llTopView = view;
    // The debouncing listener ignores rapid repeat clicks. Both clickable views share
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLengthen = Utils.findRequiredViewAsType(source, R.id.tv_lengthen, "field 'tvLengthen'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_region01 = Utils.findRequiredViewAsType(source, R.id.tv_region01, "field 'tv_region01'", TextView.class);
    target.tv_region02 = Utils.findRequiredViewAsType(source, R.id.tv_region02, "field 'tv_region02'", TextView.class);
    target.tv_region03 = Utils.findRequiredViewAsType(source, R.id.tv_region03, "field 'tv_region03'", TextView.class);
  }

  @Override
  public void unbind() {
    BrokerAlreadyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.tvName = null;
    target.tvPhone1 = null;
    target.llPhone1 = null;
    target.tvWeixin = null;
    target.llWeixin = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvAddress = null;
    target.ivHead = null;
    target.tvCompany = null;
    target.tvContent = null;
    target.recycler = null;
    target.llContainer = null;
    target.ll_top = null;
    target.tvCheckTime = null;
    target.rlTitle = null;
    target.tvExpire = null;
    target.ivEdit = null;
    target.tvLengthen = null;
    target.tv_text = null;
    target.tv_region01 = null;
    target.tv_region02 = null;
    target.tv_region03 = null;

    // Removing the listeners drops the views' references back to the activity through the target
    // captured in the click handlers.
    llTopView.setOnClickListener(null);
    llTopView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}
