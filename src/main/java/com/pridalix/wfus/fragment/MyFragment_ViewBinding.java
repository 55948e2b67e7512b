/*
 * Finds the views of MyFragment's layout inside a given root view, stores them in the fragment's
 * fields, and attaches click listeners that all forward to the fragment's single onViewClicked
 * method. The constructor does every lookup at once, so each listed id must exist in the source
 * view with the expected type, or construction fails with a message naming the field. Thirteen
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run only once, after the fragment no longer needs its views, and it
 * clears both the fragment's view fields and this object's references.
 */
package com.pridalix.wfus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and a null value is also how unbind
   * recognises that the bindings were already cleared.
   */
  private MyFragment target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener. Three
   * of them (ll_zwsdm, tv_login_history, ll_qianbao) have no matching fragment field and are
   * reachable only here.
   */
  private View tvLoginPublishView;
  private View tvLoginCollectView;
  private View tvLoginApproveView;
  private View ivLoginHeadView;
  private View llLoginView;
  private View llZwsdjdView;
  private View llJifenView;
  private View layoutRestaurantView;
  private View llCompanyView;
  private View ivZpqzView;
  private View llZwsdmView;
  private View tvLoginHistoryView;
  private View llQianbaoView;

  /**
   * target is final because every anonymous listener below captures it. That capture links each
   * view's listener to the fragment until unbind removes the listener.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // A reused scratch variable. Each clickable view is found as a plain View, cast for the
    // fragment field, saved for unbind, and then given its listener, in that order.
    View view;
    // The quoted string appears only in the error raised when the id is absent or the view has
    // another type, so it names the field being bound.
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    // Lookup and cast are separate here because the same view must also be kept untyped for unbind
    // and receive a listener. The description names both the field and the handler so that a
    // failure message points to both.
    view = Utils.findRequiredView(source, R.id.tv_login_publish, "field 'tvLoginPublish' and method 'onViewClicked'");
    target.tvLoginPublish = Utils.castView(view, R.id.tv_login_publish, "field 'tvLoginPublish'", TextView.class);
    tvLoginPublishView = view;
    // DebouncingOnClickListener drops a rapid repeat tap, so the handler runs once per distinct
    // click. doClick passes the tapped view along, so onViewClicked receives whichever of the
    // thirteen views was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_collect, "field 'tvLoginCollect' and method 'onViewClicked'");
    target.tvLoginCollect = Utils.castView(view, R.id.tv_login_collect, "field 'tvLoginCollect'", TextView.class);
    tvLoginCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_my_score = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tv_my_score'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_approve, "field 'tvLoginApprove' and method 'onViewClicked'");
    target.tvLoginApprove = Utils.castView(view, R.id.tv_login_approve, "field 'tvLoginApprove'", TextView.class);
    tvLoginApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_time = Utils.findRequiredViewAsType(source, R.id.tv_company_time, "field 'tv_company_time'", TextView.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.tv_restaurant_title = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_title, "field 'tv_restaurant_title'", TextView.class);
    target.llLoginTopWhite = Utils.findRequiredViewAsType(source, R.id.ll_login_top_white, "field 'llLoginTopWhite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_login_head, "field 'ivLoginHead' and method 'onViewClicked'");
    target.ivLoginHead = Utils.castView(view, R.id.iv_login_head, "field 'ivLoginHead'", ImageView.class);
    ivLoginHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zwsdjd, "field 'll_zwsdjd' and method 'onViewClicked'");
    target.ll_zwsdjd = Utils.castView(view, R.id.ll_zwsdjd, "field 'll_zwsdjd'", LinearLayout.class);
    llZwsdjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jifen, "field 'll_jifen' and method 'onViewClicked'");
    target.ll_jifen = Utils.castView(view, R.id.ll_jifen, "field 'll_jifen'", LinearLayout.class);
    llJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_restaurant, "field 'layout_restaurant' and method 'onViewClicked'");
    target.layout_restaurant = Utils.castView(view, R.id.layout_restaurant, "field 'layout_restaurant'", LinearLayout.class);
    layoutRestaurantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'll_company' and method 'onViewClicked'");
    // ll_company is cast to RelativeLayout, unlike the other containers. The layout must therefore
    // declare it with that type, or the cast fails when binding.
    target.ll_company = Utils.castView(view, R.id.ll_company, "field 'll_company'", RelativeLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zpqz, "field 'iv_zpqz' and method 'onViewClicked'");
    target.iv_zpqz = Utils.castView(view, R.id.iv_zpqz, "field 'iv_zpqz'", ImageView.class);
    ivZpqzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_isnew = Utils.findRequiredViewAsType(source, R.id.iv_isnew, "field 'iv_isnew'", ImageView.class);
    target.recycler_util = Utils.findRequiredViewAsType(source, R.id.recycler_util, "field 'recycler_util'", RecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // From here on, views are bound for clicks only. The description names just the method because
    // no fragment field receives these views.
    view = Utils.findRequiredView(source, R.id.ll_zwsdm, "method 'onViewClicked'");
    llZwsdmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_history, "method 'onViewClicked'");
    tvLoginHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qianbao, "method 'onViewClicked'");
    llQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters here. target is read into a local and the field is nulled first, so a second
   * call hits the check and throws instead of touching the fragment again.
   */
  @Override
  public void unbind() {
    final MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer keeps these views reachable after
    // unbinding.
    target.ll_header = null;
    target.tvLoginName = null;
    target.tvLoginPhone = null;
    target.tvLoginPublish = null;
    target.tvLoginCollect = null;
    target.tv_my_score = null;
    target.tv_coupon = null;
    target.tvLoginApprove = null;
    target.tv_company_name = null;
    target.tv_company_time = null;
    target.tv_version_name = null;
    target.tv_remind = null;
    target.tv_restaurant_title = null;
    target.llLoginTopWhite = null;
    target.ivLoginHead = null;
    target.mSpring = null;
    target.llLogin = null;
    target.ll_zwsdjd = null;
    target.ll_jifen = null;
    target.layout_restaurant = null;
    target.ll_company = null;
    target.iv_zpqz = null;
    target.iv_isnew = null;
    target.recycler_util = null;
    target.viewFlipper = null;

    // Removing each listener matters as much as nulling the field. The anonymous listeners capture
    // the fragment, so a view that outlived unbind would otherwise still hold the fragment and
    // could still call onViewClicked on it.
    tvLoginPublishView.setOnClickListener(null);
    tvLoginPublishView = null;
    tvLoginCollectView.setOnClickListener(null);
    tvLoginCollectView = null;
    tvLoginApproveView.setOnClickListener(null);
    tvLoginApproveView = null;
    ivLoginHeadView.setOnClickListener(null);
    ivLoginHeadView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    llZwsdjdView.setOnClickListener(null);
    llZwsdjdView = null;
    llJifenView.setOnClickListener(null);
    llJifenView = null;
    layoutRestaurantView.setOnClickListener(null);
    layoutRestaurantView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    ivZpqzView.setOnClickListener(null);
    ivZpqzView = null;
    llZwsdmView.setOnClickListener(null);
    llZwsdmView = null;
    tvLoginHistoryView.setOnClickListener(null);
    tvLoginHistoryView = null;
    llQianbaoView.setOnClickListener(null);
    llQianbaoView = null;
  }
}
