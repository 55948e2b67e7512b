/*
 * Connects ApproveAlreadyActivity's fields and its click handler to its views. The constructor
 * looks up each view by id under a root view, casts it to the field's type and assigns it. For the
 * five clickable views it also installs a listener that forwards to onViewClicked and keeps the
 * view in a field of its own. unbind reverses this by clearing every field on the activity and
 * removing the five listeners, and it may run only once per binding.
 */
package com.pridalix.wfus.activity.approve;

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

public class ApproveAlreadyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private ApproveAlreadyActivity target;

  /**
   * Kept only so unbind can detach the click listener of tv_approve_cancel. The next four fields
   * do the same for tv_renew, tv_modify, tv_equity_introduction and tv_guide, in that order.
   */
  private View view7f0a072b;

  private View view7f0a0816;

  private View view7f0a07d3;

  private View view7f0a0788;

  private View view7f0a0798;

  public ApproveAlreadyActivity_ViewBinding(ApproveAlreadyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveAlreadyActivity_ViewBinding(final ApproveAlreadyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the type does not match. A layout missing any of these views therefore fails at
    // bind time rather than later.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'ivBgTop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
    target.llPhone1 = Utils.findRequiredViewAsType(source, R.id.ll_phone1, "field 'llPhone1'", LinearLayout.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    // Clickable views are first found untyped, so the same View can be cast into the field and
    // also given the listener. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_approve_cancel, "field 'tvApproveCancel' and method 'onViewClicked'");
    target.tvApproveCancel = Utils.castView(view, R.id.tv_approve_cancel, "field 'tvApproveCancel'", TextView.class);
    view7f0a072b = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not, for example,
    // open the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.tv_adopt = Utils.findRequiredViewAsType(source, R.id.tv_adopt, "field 'tv_adopt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tv_renew' and method 'onViewClicked'");
    target.tv_renew = Utils.castView(view, R.id.tv_renew, "field 'tv_renew'", TextView.class);
    view7f0a0816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'onViewClicked'");
    target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    view7f0a07d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equity_introduction, "field 'tv_equity_introduction' and method 'onViewClicked'");
    target.tv_equity_introduction = Utils.castView(view, R.id.tv_equity_introduction, "field 'tv_equity_introduction'", TextView.class);
    view7f0a0788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide, "field 'tv_guide' and method 'onViewClicked'");
    target.tv_guide = Utils.castView(view, R.id.tv_guide, "field 'tv_guide'", TextView.class);
    view7f0a0798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhone2 = Utils.findRequiredViewAsType(source, R.id.ll_phone2, "field 'llPhone2'", LinearLayout.class);
    target.ll_expire = Utils.findRequiredViewAsType(source, R.id.ll_expire, "field 'll_expire'", LinearLayout.class);
    target.ll_adopt = Utils.findRequiredViewAsType(source, R.id.ll_adopt, "field 'll_adopt'", LinearLayout.class);
    target.ll_fail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'll_fail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApproveAlreadyActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rlTitle = null;
    target.ivBgTop = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvPhone1 = null;
    target.llPhone1 = null;
    target.tvWeixin = null;
    target.llWeixin = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.recycler = null;
    target.llContainer = null;
    target.tvCheckTime = null;
    target.tvApproveCancel = null;
    target.tvPhone2 = null;
    target.tv_adopt = null;
    target.tv_renew = null;
    target.tv_fail = null;
    target.tv_modify = null;
    target.tv_equity_introduction = null;
    target.tv_guide = null;
    target.llPhone2 = null;
    target.ll_expire = null;
    target.ll_adopt = null;
    target.ll_fail = null;

    // Removing the listeners breaks the link from each view back to this binding and its activity.
    view7f0a072b.setOnClickListener(null);
    view7f0a072b = null;
    view7f0a0816.setOnClickListener(null);
    view7f0a0816 = null;
    view7f0a07d3.setOnClickListener(null);
    view7f0a07d3 = null;
    view7f0a0788.setOnClickListener(null);
    view7f0a0788 = null;
    view7f0a0798.setOnClickListener(null);
    view7f0a0798 = null;
  }
}
