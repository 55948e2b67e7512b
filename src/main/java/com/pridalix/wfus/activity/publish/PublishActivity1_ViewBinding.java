/*
 * Connects a PublishActivity1 to its inflated layout. The constructor looks up each widget by
 * resource id under a root view and stores it in the activity field of the same name. It also
 * routes clicks on seven of those widgets into the activity's single onViewClicked(View) handler.
 * unbind() reverses this: it nulls every field it set and detaches the seven listeners, so a
 * binding is used once and unbound at most once. Lookups go through Butterknife's required-view
 * helpers, so a missing id or a view of the wrong class makes the constructor throw instead of
 * leaving a null field.
 */
package com.pridalix.wfus.activity.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.AmountView;
import com.pridalix.wfus.view.ContactView;
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.TypeSelectView;

public class PublishActivity1_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it, and unbind() sets it back to null and treats null
   * as the sign that bindings were already cleared.
   */
  private PublishActivity1 target;

  /**
   * This field and the six other *View fields hold the clickable views apart from the activity's
   * fields, so unbind() can still detach their listeners after those fields are nulled.
   */
  private View cmlAreaView;

  private View cmlPositionView;

  private View cmlPayTimeView;

  private View cmlTopView;

  private View btnOkView;

  private View ivHeadView;

  private View tvFinishPhoneView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs; otherwise the first required lookup throws.
   */
  public PublishActivity1_ViewBinding(PublishActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent under source, and the quoted string names the
   * field (and handler) in that error. Lookups are independent of each other, so their order does
   * not change the result.
   */
  public PublishActivity1_ViewBinding(final PublishActivity1 target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.cmlTitle = Utils.findRequiredViewAsType(source, R.id.cml_title, "field 'cmlTitle'", CustomMenuNewLayout.class);
    // One local is reused for every clickable widget: it is found as a plain View, cast into the
    // typed activity field, saved in the matching *View field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
    target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuNewLayout.class);
    cmlAreaView = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // and passes the rest to onViewClicked with the clicked view, so the activity must tell the
    // seven sources apart, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_position, "field 'cmlPosition' and method 'onViewClicked'");
    target.cmlPosition = Utils.castView(view, R.id.cml_position, "field 'cmlPosition'", CustomMenuNewLayout.class);
    cmlPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cmlType, cmlTax and the other plain lookups get no click listener here, so only the seven
    // wired widgets reach onViewClicked.
    target.cmlType = Utils.findRequiredViewAsType(source, R.id.cml_type, "field 'cmlType'", TypeSelectView.class);
    target.cmlPay = Utils.findRequiredViewAsType(source, R.id.cml_pay, "field 'cmlPay'", CustomMenuNewLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_pay_time, "field 'cmlPayTime' and method 'onViewClicked'");
    target.cmlPayTime = Utils.castView(view, R.id.cml_pay_time, "field 'cmlPayTime'", CustomMenuNewLayout.class);
    cmlPayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmlTax = Utils.findRequiredViewAsType(source, R.id.cml_tax, "field 'cmlTax'", TypeSelectView.class);
    target.cmlCarDistance = Utils.findRequiredViewAsType(source, R.id.cml_car_distance, "field 'cmlCarDistance'", CustomMenuNewLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_top, "field 'cmlTop' and method 'onViewClicked'");
    target.cmlTop = Utils.castView(view, R.id.cml_top, "field 'cmlTop'", CustomMenuNewLayout.class);
    cmlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactView = Utils.findRequiredViewAsType(source, R.id.cml_contact, "field 'contactView'", ContactView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    // btnOk uses the same onViewClicked entry point as the menu rows, so it depends on the
    // handler's own dispatch rather than on a dedicated method.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llBound = Utils.findRequiredViewAsType(source, R.id.ll_bound, "field 'llBound'", LinearLayout.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    // The field name iv_head is used as it stands in the lookup message, so a missing view is
    // reported under that name.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContentPublish = Utils.findRequiredViewAsType(source, R.id.et_content_publish, "field 'etContentPublish'", EditText.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.radioBtn01 = Utils.findRequiredViewAsType(source, R.id.radio_btn01, "field 'radioBtn01'", RadioButton.class);
    target.radioBtn02 = Utils.findRequiredViewAsType(source, R.id.radio_btn02, "field 'radioBtn02'", RadioButton.class);
    target.radioBtn03 = Utils.findRequiredViewAsType(source, R.id.radio_btn03, "field 'radioBtn03'", RadioButton.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    // The layout id ruleView differs from the field name customRuleView, so renaming either one
    // means updating this lookup.
    target.customRuleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'customRuleView'", CustomRuleView.class);
    target.linearFloatPhone = Utils.findRequiredViewAsType(source, R.id.linearFloatPhone, "field 'linearFloatPhone'", LinearLayout.class);
    target.rvFloatPhone = Utils.findRequiredViewAsType(source, R.id.rvFloatPhone, "field 'rvFloatPhone'", RecyclerView.class);
    // tvFinishPhone is the last of the seven clickable widgets, and its listener, like the others,
    // stays attached until unbind() runs.
    view = Utils.findRequiredView(source, R.id.tvFinishPhone, "field 'tvFinishPhone' and method 'onViewClicked'");
    target.tvFinishPhone = Utils.castView(view, R.id.tvFinishPhone, "field 'tvFinishPhone'", TextView.class);
    tvFinishPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called only once per binding; a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PublishActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the steps below means any later unbind() call hits the check above,
    // even if one of those steps throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views, so the activity no
    // longer keeps them alive after unbinding.
    target.rlTitle = null;
    target.cmlTitle = null;
    target.cmlArea = null;
    target.cmlPosition = null;
    target.cmlType = null;
    target.cmlPay = null;
    target.cmlPayTime = null;
    target.cmlTax = null;
    target.cmlCarDistance = null;
    target.llInfo = null;
    target.cmlTop = null;
    target.contactView = null;
    target.llContact = null;
    target.btnOk = null;
    target.llContainer = null;
    target.llBound = null;
    target.amountView = null;
    target.tvTopHint = null;
    target.iv_head = null;
    target.etContentPublish = null;
    target.radio_group = null;
    target.radioBtn01 = null;
    target.radioBtn02 = null;
    target.radioBtn03 = null;
    target.llFunction = null;
    target.customRuleView = null;
    target.linearFloatPhone = null;
    target.rvFloatPhone = null;
    target.tvFinishPhone = null;

    // Listeners are detached through the saved *View references because the activity fields were
    // just nulled. Detaching also ends each anonymous listener's reference to the activity.
    cmlAreaView.setOnClickListener(null);
    cmlAreaView = null;
    cmlPositionView.setOnClickListener(null);
    cmlPositionView = null;
    cmlPayTimeView.setOnClickListener(null);
    cmlPayTimeView = null;
    cmlTopView.setOnClickListener(null);
    cmlTopView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvFinishPhoneView.setOnClickListener(null);
    tvFinishPhoneView = null;
  }
}
