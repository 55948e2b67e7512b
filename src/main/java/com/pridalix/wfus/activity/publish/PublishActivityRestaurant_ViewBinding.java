/*
 * Binds PublishActivityRestaurant's view fields to its layout with ButterKnife and sends clicks on
 * nine views to the activity's onViewClicked method. The constructor finds each required view by
 * id, casts it to the field's type and assigns it to the activity. For each clickable view it also
 * records the view here and attaches a debouncing listener. One clickable view, btn_next, is bound
 * only for its click and has no field on the activity. unbind nulls every activity field that was
 * assigned, detaches all nine listeners and rejects a second call.
 */
package com.pridalix.wfus.activity.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.AmountView;
import com.pridalix.wfus.view.ContactView;
import com.pridalix.wfus.view.CustomMarqueeView;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.TypeSelectView;

public class PublishActivityRestaurant_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private PublishActivityRestaurant target;

  /**
   * Each of the nine view fields in this class exists only so unbind can remove the click listener
   * set on that view; the constructor assigns all of them.
   */
  private View cmlAreaView;

  private View cmlPositionView;

  private View cmlPayTimeView;

  private View cmlTopView;

  private View btnOkView;

  private View ivHeadView;

  private View tvFinishView;

  private View tvFinishPhoneView;

  /**
   * The activity has no field for this view, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View btnNextView;

  public PublishActivityRestaurant_ViewBinding(PublishActivityRestaurant target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes the lookup throw IllegalStateException naming the quoted field, and a view
   * of the wrong class makes the cast throw the same way. A layout that lacks or retypes any of
   * these views fails during construction.
   */
  public PublishActivityRestaurant_ViewBinding(final PublishActivityRestaurant target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.cmlTitle = Utils.findRequiredViewAsType(source, R.id.cml_title, "field 'cmlTitle'", CustomMenuNewLayout.class);
    // Clickable views are found as a plain View first, so the same reference fills the typed field
    // and the listener record.
    view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
    target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuNewLayout.class);
    cmlAreaView = view;
    // The debouncing listener drops rapid repeat clicks. Every clickable view here calls the same
    // onViewClicked with the clicked view, so the handler must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_position, "field 'cmlPosition' and method 'onViewClicked'");
    target.cmlPosition = Utils.castView(view, R.id.cml_position, "field 'cmlPosition'", CustomMenuNewLayout.class);
    cmlPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cmlType = Utils.findRequiredViewAsType(source, R.id.cml_type, "field 'cmlType'", TypeSelectView.class);
    target.cmlPay = Utils.findRequiredViewAsType(source, R.id.cml_pay, "field 'cmlPay'", CustomMenuNewLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_pay_time, "field 'cmlPayTime' and method 'onViewClicked'");
    // This row is cast to CustomMenuLayout, while the other menu rows are CustomMenuNewLayout, so
    // the view at cml_pay_time in the layout must be that class or castView throws.
    target.cmlPayTime = Utils.castView(view, R.id.cml_pay_time, "field 'cmlPayTime'", CustomMenuLayout.class);
    cmlPayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    // The field ll_two is filled from the view with id ll_tow; the two names differ, so the field
    // and the id must be matched by hand when either changes.
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_tow, "field 'll_two'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llBound = Utils.findRequiredViewAsType(source, R.id.ll_bound, "field 'llBound'", LinearLayout.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    // iv_head holds a CustomMarqueeView. It is clickable too, so its clicks reach the same
    // onViewClicked handler as the buttons.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CustomMarqueeView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etContentPublish = Utils.findRequiredViewAsType(source, R.id.et_content_publish, "field 'etContentPublish'", EditText.class);
    // Only the radio group and its three buttons are stored here; this binding attaches no
    // listener to them.
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.radioBtn01 = Utils.findRequiredViewAsType(source, R.id.radio_btn01, "field 'radioBtn01'", RadioButton.class);
    target.radioBtn02 = Utils.findRequiredViewAsType(source, R.id.radio_btn02, "field 'radioBtn02'", RadioButton.class);
    target.radioBtn03 = Utils.findRequiredViewAsType(source, R.id.radio_btn03, "field 'radioBtn03'", RadioButton.class);
    target.tvLengthInfo = Utils.findRequiredViewAsType(source, R.id.tvLengthInfo, "field 'tvLengthInfo'", TextView.class);
    target.customRuleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'customRuleView'", CustomRuleView.class);
    target.linearFloat = Utils.findRequiredViewAsType(source, R.id.linearFloat, "field 'linearFloat'", LinearLayout.class);
    target.rvFloat = Utils.findRequiredViewAsType(source, R.id.rvFloat, "field 'rvFloat'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.contactView = Utils.findRequiredViewAsType(source, R.id.cml_contact, "field 'contactView'", ContactView.class);
    target.linearFloatPhone = Utils.findRequiredViewAsType(source, R.id.linearFloatPhone, "field 'linearFloatPhone'", LinearLayout.class);
    target.rvFloatPhone = Utils.findRequiredViewAsType(source, R.id.rvFloatPhone, "field 'rvFloatPhone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvFinishPhone, "field 'tvFinishPhone' and method 'onViewClicked'");
    target.tvFinishPhone = Utils.castView(view, R.id.tvFinishPhone, "field 'tvFinishPhone'", TextView.class);
    tvFinishPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description names only the method, because no field receives this view; a layout without
    // btn_next still throws here.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivityRestaurant target = this.target;
    // Fails fast on a second unbind instead of touching an activity that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every assigned field lets the activity drop its references to the view tree.
    target.scrollView = null;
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
    target.ll_one = null;
    target.ll_two = null;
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
    target.tvLengthInfo = null;
    target.customRuleView = null;
    target.linearFloat = null;
    target.rvFloat = null;
    target.tvFinish = null;
    target.contactView = null;
    target.linearFloatPhone = null;
    target.rvFloatPhone = null;
    target.tvFinishPhone = null;

    // These fields cannot be null here, because the constructor set all nine or threw before the
    // binding existed. Detaching each listener cuts the path from the view to the activity
    // captured by the anonymous listener.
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
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvFinishPhoneView.setOnClickListener(null);
    tvFinishPhoneView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
