/*
 * Looks up the views that ScorePayActivity uses from its layout, stores each one in a field of the
 * activity, and wires five of them to the activity's single onViewClicked handler. The constructor
 * does all the lookups at once against one root view, and unbind later reverses them. Between
 * those two calls the binding holds the activity reference, and unbind may run only once per
 * binding.
 */
package com.pridalix.wfus.activity.mine.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ScorePayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null marks a spent binding; that is what
   * makes a second unbind throw.
   */
  private ScorePayActivity target;

  /**
   * The five click sources are kept here, apart from the activity's own fields, because unbind
   * nulls those fields first and still needs the views afterwards to detach their listeners.
   */
  private View weixinView;
  private View alipayView;
  private View palpayView;
  private View okView;
  private View couponView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content view must already be set, or the first required lookup fails.
   */
  public ScorePayActivity_ViewBinding(ScorePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each ButterKnife required lookup throws IllegalStateException naming the field when the id is
   * absent or the view has the wrong type, so a layout missing any of these ids fails here rather
   * than leaving a null field.
   */
  public ScorePayActivity_ViewBinding(final ScorePayActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // For clickable views the view is found untyped first, so that one reference can be cast into
    // the activity field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    weixinView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, then forwards the accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source in this binding calls the same onViewClicked and passes the clicked
        // view, so that argument is the only thing telling the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onViewClicked'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_palpay, "field 'tvPalpay' and method 'onViewClicked'");
    target.tvPalpay = Utils.castView(view, R.id.tv_palpay, "field 'tvPalpay'", TextView.class);
    palpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views without a click binding are only assigned, with no private copy kept,
    // since unbind has no listener to remove from them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ll_score_list = Utils.findRequiredViewAsType(source, R.id.ll_score_list, "field 'll_score_list'", LinearLayout.class);
    target.ll_score_pay = Utils.findRequiredViewAsType(source, R.id.ll_score_pay, "field 'll_score_pay'", LinearLayout.class);
    target.ll_auth = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'll_auth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.tvInfoScore = Utils.findRequiredViewAsType(source, R.id.tv_info_score, "field 'tvInfoScore'", TextView.class);
    target.tv_discount_score = Utils.findRequiredViewAsType(source, R.id.tv_discount_score, "field 'tv_discount_score'", TextView.class);
    target.tvTopScore = Utils.findRequiredViewAsType(source, R.id.tv_top_score, "field 'tvTopScore'", TextView.class);
    target.tvPayScore = Utils.findRequiredViewAsType(source, R.id.tv_pay_score, "field 'tvPayScore'", TextView.class);
    target.tv_total_score = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tv_total_score'", TextView.class);
    target.tv_auth_title = Utils.findRequiredViewAsType(source, R.id.tv_auth_title, "field 'tv_auth_title'", TextView.class);
    target.tv_auth_score = Utils.findRequiredViewAsType(source, R.id.tv_auth_score, "field 'tv_auth_score'", TextView.class);
    target.llXxfb = Utils.findRequiredViewAsType(source, R.id.ll_xxfb, "field 'llXxfb'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.llModules = Utils.findRequiredViewAsType(source, R.id.ll_modules, "field 'llModules'", LinearLayout.class);
    // ll_coupon is a LinearLayout container given a listener, so a tap anywhere inside it that no
    // child consumes reaches the handler.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon' and method 'onViewClicked'");
    target.ll_coupon = Utils.castView(view, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeScore = Utils.findRequiredViewAsType(source, R.id.tv_time_score, "field 'tvTimeScore'", TextView.class);
    target.tv_module_name = Utils.findRequiredViewAsType(source, R.id.tv_module_name, "field 'tv_module_name'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
    target.tvExtendTimeScore = Utils.findRequiredViewAsType(source, R.id.tv_extend_time_score, "field 'tvExtendTimeScore'", TextView.class);
    target.llExtendTime = Utils.findRequiredViewAsType(source, R.id.ll_extend_time, "field 'llExtendTime'", RelativeLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.tvRefreshScore = Utils.findRequiredViewAsType(source, R.id.tv_refresh_score, "field 'tvRefreshScore'", TextView.class);
    target.tvSubRefresh = Utils.findRequiredViewAsType(source, R.id.tv_sub_refresh, "field 'tvSubRefresh'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the nulling below keep working on the
    // activity, while any later call sees null and throws.
    ScorePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the discarded layout.
    target.rlTitle = null;
    target.tvScore = null;
    target.tvWeixin = null;
    target.tvAlipay = null;
    target.tvPalpay = null;
    target.recyclerView = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.ll_score_list = null;
    target.ll_score_pay = null;
    target.ll_auth = null;
    target.btnOk = null;
    target.tvEmptyName = null;
    target.tvInfoScore = null;
    target.tv_discount_score = null;
    target.tvTopScore = null;
    target.tvPayScore = null;
    target.tv_total_score = null;
    target.tv_auth_title = null;
    target.tv_auth_score = null;
    target.llXxfb = null;
    target.llTop = null;
    target.llModules = null;
    target.ll_coupon = null;
    target.tvTimeScore = null;
    target.tv_module_name = null;
    target.llTime = null;
    target.tvExtendTimeScore = null;
    target.llExtendTime = null;
    target.tvRefresh = null;
    target.tvRefreshScore = null;
    target.tvSubRefresh = null;
    target.tv_jifen = null;
    target.llRefresh = null;

    // Each anonymous listener captures the activity, so detaching them keeps a view that outlives
    // the binding from holding the activity reachable.
    weixinView.setOnClickListener(null);
    weixinView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    palpayView.setOnClickListener(null);
    palpayView = null;
    okView.setOnClickListener(null);
    okView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
