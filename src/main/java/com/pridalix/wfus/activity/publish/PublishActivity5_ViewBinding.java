/*
 * Binds the publish screen's views into fields of PublishActivity5 and routes clicks on nine of
 * them to the activity's single onViewClicked method. The constructor looks up each view by id
 * under one root view, casts it to the field's type and stores it on the activity. Clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind clears every field it set and every listener it installed, and it can succeed only once
 * per binding.
 */
package com.pridalix.wfus.activity.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.ContactView;
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;

public class PublishActivity5_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value marks the binding as already cleared.
   */
  private PublishActivity5 target;

  /**
   * These nine fields hold only the views that got a click listener, because unbind must reach
   * them again to remove it; views bound without a listener are not kept here.
   */
  private View topHintView;
  private View areaView;
  private View typeView;
  private View stateView;
  private View jjrBannerView;
  private View topView;
  private View okView;
  private View dayNumView;
  private View finishPhoneView;

  public PublishActivity5_ViewBinding(PublishActivity5 target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the layout must already be inflated, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity5_ViewBinding(final PublishActivity5 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException whose message includes the
    // description string if the id is absent under source or the view is not a CustomTitleLayout,
    // so a layout change surfaces here at bind time rather than later as a null field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    View view;
    // This lookup is split into findRequiredView and castView because the raw View is also needed
    // for the listener and for the topHintView field, while the cast copy goes into the typed
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_top_hint, "field 'tvTopHint' and method 'onViewClicked'");
    target.tvTopHint = Utils.castView(view, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    topHintView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this class calls the same onViewClicked, passing the tapped view, so
        // that view is the handler's only clue to which control fired.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
    target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuNewLayout.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_type, "field 'cmlType' and method 'onViewClicked'");
    target.cmlType = Utils.castView(view, R.id.cml_type, "field 'cmlType'", CustomMenuNewLayout.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llInfo, like the other views bound with findRequiredViewAsType alone, gets no listener and
    // needs no stored reference.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.cmlTitle = Utils.findRequiredViewAsType(source, R.id.cml_title, "field 'cmlTitle'", CustomMenuNewLayout.class);
    target.cmlPrice = Utils.findRequiredViewAsType(source, R.id.cml_price, "field 'cmlPrice'", CustomMenuNewLayout.class);
    target.cmlRent = Utils.findRequiredViewAsType(source, R.id.cml_rent, "field 'cmlRent'", CustomMenuNewLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_state, "field 'cmlState' and method 'onViewClicked'");
    target.cmlState = Utils.castView(view, R.id.cml_state, "field 'cmlState'", CustomMenuNewLayout.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cmlAcreage = Utils.findRequiredViewAsType(source, R.id.cml_acreage, "field 'cmlAcreage'", CustomMenuNewLayout.class);
    target.cmlMonthsAway = Utils.findRequiredViewAsType(source, R.id.cml_months_away, "field 'cmlMonthsAway'", CustomMenuNewLayout.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jjr_banner, "field 'iv_jjr_banner' and method 'onViewClicked'");
    target.iv_jjr_banner = Utils.castView(view, R.id.iv_jjr_banner, "field 'iv_jjr_banner'", ImageView.class);
    jjrBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_top, "field 'cmlTop' and method 'onViewClicked'");
    target.cmlTop = Utils.castView(view, R.id.cml_top, "field 'cmlTop'", CustomMenuNewLayout.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.etContentPublish = Utils.findRequiredViewAsType(source, R.id.et_content_publish, "field 'etContentPublish'", EditText.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.ll_header_view = Utils.findRequiredViewAsType(source, R.id.ll_header_view, "field 'll_header_view'", LinearLayout.class);
    // The layout id cml_contact must hold a ContactView even though the field is named
    // contactView; a different view type at that id makes binding throw.
    target.contactView = Utils.findRequiredViewAsType(source, R.id.cml_contact, "field 'contactView'", ContactView.class);
    target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_day_num, "field 'cmlDayNum' and method 'onViewClicked'");
    target.cmlDayNum = Utils.castView(view, R.id.cml_day_num, "field 'cmlDayNum'", CustomMenuNewLayout.class);
    dayNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDayExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_day_expire_date, "field 'tvDayExpireDate'", TextView.class);
    target.customRuleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'customRuleView'", CustomRuleView.class);
    target.linearFloatPhone = Utils.findRequiredViewAsType(source, R.id.linearFloatPhone, "field 'linearFloatPhone'", LinearLayout.class);
    target.rvFloatPhone = Utils.findRequiredViewAsType(source, R.id.rvFloatPhone, "field 'rvFloatPhone'", RecyclerView.class);
    // tvFinishPhone is the last lookup. Because each required lookup throws on failure, a finished
    // constructor means all 29 activity fields and all nine listener fields are non-null.
    view = Utils.findRequiredView(source, R.id.tvFinishPhone, "field 'tvFinishPhone' and method 'onViewClicked'");
    target.tvFinishPhone = Utils.castView(view, R.id.tvFinishPhone, "field 'tvFinishPhone'", TextView.class);
    finishPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity5 target = this.target;
    // Calling unbind a second time fails here rather than dereferencing the listener fields, which
    // are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, and the local copy is used from here on,
    // so the binding counts as cleared from this point.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding views after unbind; code
    // that reads these fields afterwards sees null.
    target.rlTitle = null;
    target.tvTopHint = null;
    target.cmlArea = null;
    target.cmlType = null;
    target.llInfo = null;
    target.cmlTitle = null;
    target.cmlPrice = null;
    target.cmlRent = null;
    target.cmlState = null;
    target.cmlAcreage = null;
    target.cmlMonthsAway = null;
    target.tvImgNum = null;
    target.iv_jjr_banner = null;
    target.llDetail = null;
    target.cmlTop = null;
    target.btnOk = null;
    target.llContainer = null;
    target.etContentPublish = null;
    target.llContact = null;
    target.ll_header_view = null;
    target.contactView = null;
    target.recyclerImages = null;
    target.llFunction = null;
    target.cmlDayNum = null;
    target.tvDayExpireDate = null;
    target.customRuleView = null;
    target.linearFloatPhone = null;
    target.rvFloatPhone = null;
    target.tvFinishPhone = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners drops
    // the views' references back to the activity; the views are then released from this object.
    topHintView.setOnClickListener(null);
    topHintView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    jjrBannerView.setOnClickListener(null);
    jjrBannerView = null;
    topView.setOnClickListener(null);
    topView = null;
    okView.setOnClickListener(null);
    okView = null;
    dayNumView.setOnClickListener(null);
    dayNumView = null;
    finishPhoneView.setOnClickListener(null);
    finishPhoneView = null;
  }
}
