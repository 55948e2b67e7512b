/*
 * Connects a ScoreRechargeActivity to its layout: each bound view is looked up by id under a root
 * view, cast to its declared type and stored in the activity. Five clickable views (the score
 * list, three payment choices and the confirm button) all forward their clicks to the one
 * onViewClicked(View) method, which tells them apart by the view passed in. The clickable views
 * are also kept here, because unbind must remove their listeners after it has nulled the
 * activity's fields.
 */
package com.pridalix.wfus.activity.common;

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

/**
 * Binds the @BindView fields of ScoreRechargeActivity and routes its @OnClick views; unbind
 * releases them.
 */
public class ScoreRechargeActivity_ViewBinding implements Unbinder {
  private ScoreRechargeActivity target;

  /**
   * These five references exist for unbind. For tv_score_list and btn_ok they are the only
   * references at all, since the activity has no field for them.
   */
  private View viewTvScoreList;
  private View viewTvWeixin;
  private View viewTvAlipay;
  private View viewBtnOk;
  private View viewTvPalpay;

  public ScoreRechargeActivity_ViewBinding(ScoreRechargeActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws as soon as an id is missing or of the wrong type, so a layout
   * lacking any of these ids fails here rather than later with a null field.
   */
  public ScoreRechargeActivity_ViewBinding(final ScoreRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // Views that are both fields and click targets are fetched as View first, cast, and stored for
    // unbind before the listener is set.
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    viewTvWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked switch on the clicked view's id, since all five views
        // share that one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onViewClicked'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    viewTvAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_palpay, "field 'tvPalpay' and method 'onViewClicked'");
    target.tvPalpay = Utils.castView(view, R.id.tv_palpay, "field 'tvPalpay'", TextView.class);
    viewTvPalpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // image_banner is bound only as a field and gets no click handler here.
    target.image_banner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'image_banner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_score_list, "method 'onViewClicked'");
    viewTvScoreList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind throw instead of touching the views twice.
    this.target = null;

    target.rlTitle = null;
    target.tvScore = null;
    target.tvWeixin = null;
    target.tvAlipay = null;
    target.tvPalpay = null;
    target.recyclerView = null;
    target.tvPayMoney = null;
    target.ivEmpty = null;
    target.tvEmptyName = null;
    target.llEmpty = null;
    target.image_banner = null;

    // Removing the listeners lets the activity be collected.
    viewTvScoreList.setOnClickListener(null);
    viewTvScoreList = null;
    viewTvWeixin.setOnClickListener(null);
    viewTvWeixin = null;
    viewTvAlipay.setOnClickListener(null);
    viewTvAlipay = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewTvPalpay.setOnClickListener(null);
    viewTvPalpay = null;
  }
}
