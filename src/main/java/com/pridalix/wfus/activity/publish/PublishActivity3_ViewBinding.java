/*
 * Connects PublishActivity3 to its inflated layout through ButterKnife. The constructor looks up
 * each required view by resource id and stores it in the activity's field. For nine of those views
 * it also installs a debounced click listener that forwards to the activity's single
 * onViewClicked(View). The clickable views are kept in this object's own fields so unbind() can
 * detach their listeners after the activity's fields are cleared. Binding must happen after the
 * layout is set on the activity, and unbind() may run once per binding; a second call throws.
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

public class PublishActivity3_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind() sets this to null, which is how a repeated unbind()
   * is detected.
   */
  private PublishActivity3 target;

  /**
   * Clickable views are held here as well as in the activity so unbind() can still reach them to
   * remove listeners after the activity's fields are nulled.
   */
  private View cmlAreaView;

  private View cmlHouseTypeView;

  private View cmlPayTypeView;

  private View cmlTopView;

  private View btnOkView;

  private View cmlStateView;

  private View cmlDecorateView;

  private View ivJjrBannerView;

  private View tvFinishPhoneView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup (rl_title) throws IllegalStateException.
   */
  public PublishActivity3_ViewBinding(PublishActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence. Each lookup throws IllegalStateException naming the quoted field
   * when the id is missing or the view is not of the requested class. Fields and listeners bound
   * before the failing step stay in place.
   */
  public PublishActivity3_ViewBinding(final PublishActivity3 target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    View view;
    // Clickable views are found untyped first so the same View instance gets the listener;
    // castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
    target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuNewLayout.class);
    cmlAreaView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // from a posted main-thread task. A second tap on any of these views before that task runs is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by id; a tap on cml_pay_type arrives with v.getId() ==
        // R.id.cml_pay_type.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_house_type, "field 'cmlHouseType' and method 'onViewClicked'");
    target.cmlHouseType = Utils.castView(view, R.id.cml_house_type, "field 'cmlHouseType'", CustomMenuNewLayout.class);
    cmlHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.cmlTitle = Utils.findRequiredViewAsType(source, R.id.cml_title, "field 'cmlTitle'", CustomMenuNewLayout.class);
    target.cmlRent = Utils.findRequiredViewAsType(source, R.id.cml_rent, "field 'cmlRent'", CustomMenuNewLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_pay_type, "field 'cmlPayType' and method 'onViewClicked'");
    target.cmlPayType = Utils.castView(view, R.id.cml_pay_type, "field 'cmlPayType'", CustomMenuNewLayout.class);
    cmlPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cmlAddress = Utils.findRequiredViewAsType(source, R.id.cml_address, "field 'cmlAddress'", CustomMenuNewLayout.class);
    target.etContentPublish = Utils.findRequiredViewAsType(source, R.id.et_content_publish, "field 'etContentPublish'", EditText.class);
    target.tvEditTitle = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'tvEditTitle'", TextView.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_top, "field 'cmlTop' and method 'onViewClicked'");
    target.cmlTop = Utils.castView(view, R.id.cml_top, "field 'cmlTop'", CustomMenuNewLayout.class);
    cmlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.cmlAcreage = Utils.findRequiredViewAsType(source, R.id.cml_acreage, "field 'cmlAcreage'", CustomMenuNewLayout.class);
    target.cmlHistory = Utils.findRequiredViewAsType(source, R.id.cml_history, "field 'cmlHistory'", CustomMenuNewLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_state, "field 'cmlState' and method 'onViewClicked'");
    target.cmlState = Utils.castView(view, R.id.cml_state, "field 'cmlState'", CustomMenuNewLayout.class);
    cmlStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cmlPrice = Utils.findRequiredViewAsType(source, R.id.cml_price, "field 'cmlPrice'", CustomMenuNewLayout.class);
    target.cmlYear = Utils.findRequiredViewAsType(source, R.id.cml_year, "field 'cmlYear'", CustomMenuNewLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_decorate, "field 'cmlDecorate' and method 'onViewClicked'");
    target.cmlDecorate = Utils.castView(view, R.id.cml_decorate, "field 'cmlDecorate'", CustomMenuNewLayout.class);
    cmlDecorateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jjr_banner, "field 'iv_jjr_banner' and method 'onViewClicked'");
    target.iv_jjr_banner = Utils.castView(view, R.id.iv_jjr_banner, "field 'iv_jjr_banner'", ImageView.class);
    ivJjrBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Resource ids and field names differ here: cml_contact feeds contactView, and ruleView below
    // feeds customRuleView. Renaming an id in the layout means changing the R.id reference, not
    // the field.
    target.contactView = Utils.findRequiredViewAsType(source, R.id.cml_contact, "field 'contactView'", ContactView.class);
    target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    target.customRuleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'customRuleView'", CustomRuleView.class);
    target.linearFloatPhone = Utils.findRequiredViewAsType(source, R.id.linearFloatPhone, "field 'linearFloatPhone'", LinearLayout.class);
    target.rvFloatPhone = Utils.findRequiredViewAsType(source, R.id.rvFloatPhone, "field 'rvFloatPhone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvFinishPhone, "field 'tvFinishPhone' and method 'onViewClicked'");
    target.tvFinishPhone = Utils.castView(view, R.id.tvFinishPhone, "field 'tvFinishPhone'", TextView.class);
    tvFinishPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity3 target = this.target;
    // A second unbind() finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call.
    this.target = null;

    target.rlTitle = null;
    target.cmlArea = null;
    target.cmlHouseType = null;
    target.llInfo = null;
    target.cmlTitle = null;
    target.cmlRent = null;
    target.cmlPayType = null;
    target.cmlAddress = null;
    target.etContentPublish = null;
    target.tvEditTitle = null;
    target.tvImgNum = null;
    target.llDetail = null;
    target.cmlTop = null;
    target.btnOk = null;
    target.llContainer = null;
    target.cmlAcreage = null;
    target.cmlHistory = null;
    target.cmlState = null;
    target.cmlPrice = null;
    target.cmlYear = null;
    target.cmlDecorate = null;
    target.tvTopHint = null;
    target.iv_jjr_banner = null;
    target.contactView = null;
    target.recyclerImages = null;
    target.llFunction = null;
    target.customRuleView = null;
    target.linearFloatPhone = null;
    target.rvFloatPhone = null;
    target.tvFinishPhone = null;

    // Listeners are removed through the stored views because the activity's fields were just set
    // to null. Clearing each listener drops the anonymous class's captured reference to the
    // activity.
    cmlAreaView.setOnClickListener(null);
    cmlAreaView = null;
    cmlHouseTypeView.setOnClickListener(null);
    cmlHouseTypeView = null;
    cmlPayTypeView.setOnClickListener(null);
    cmlPayTypeView = null;
    cmlTopView.setOnClickListener(null);
    cmlTopView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    cmlStateView.setOnClickListener(null);
    cmlStateView = null;
    cmlDecorateView.setOnClickListener(null);
    cmlDecorateView = null;
    ivJjrBannerView.setOnClickListener(null);
    ivJjrBannerView = null;
    tvFinishPhoneView.setOnClickListener(null);
    tvFinishPhoneView = null;
  }
}
