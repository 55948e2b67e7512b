/*
 * Attaches PublishActivity4's view fields to its layout with ButterKnife. The constructor resolves
 * twenty-nine required views by id, and eight of them also get a debounced click listener that
 * calls the activity's onViewClicked(View). Those eight are also kept in this binding's fields,
 * which unbind() uses to remove listeners after it has nulled the activity's references. The
 * layout must be in place before construction, and unbind() is good for one call only.
 */
package com.pridalix.wfus.activity.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.ContactView;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;

public class PublishActivity4_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as spent.
   */
  private PublishActivity4 target;

  /**
   * Stored so unbind() can detach this view's listener even though the activity's own cmlArea
   * field is already null by then.
   */
  private View cmlAreaView;

  private View cmlColorView;

  private View cmlCarTypeView;

  private View cmlTopView;

  private View btnOkView;

  private View cmlTypeView;

  private View cmlTagView;

  private View tvFinishPhoneView;

  /**
   * Searches the activity's whole window from the decor view. Call only after the content view is
   * set, or the rl_title lookup fails with IllegalStateException.
   */
  public PublishActivity4_ViewBinding(PublishActivity4 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field if its id is absent
   * from source or the view is not the requested class. Steps are not rolled back, so a failure
   * partway leaves earlier fields set and earlier listeners attached.
   */
  public PublishActivity4_ViewBinding(final PublishActivity4 target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
    target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuNewLayout.class);
    cmlAreaView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind() replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.cmlTitle = Utils.findRequiredViewAsType(source, R.id.cml_title, "field 'cmlTitle'", CustomMenuNewLayout.class);
    target.cmlPrice = Utils.findRequiredViewAsType(source, R.id.cml_price, "field 'cmlPrice'", CustomMenuNewLayout.class);
    target.cmlCarAge = Utils.findRequiredViewAsType(source, R.id.cml_car_age, "field 'cmlCarAge'", CustomMenuNewLayout.class);
    // Every clickable view follows the same pattern: find it as a plain View, cast it into the
    // field, remember it, then attach a listener to that same instance.
    view = Utils.findRequiredView(source, R.id.cml_color, "field 'cmlColor' and method 'onViewClicked'");
    target.cmlColor = Utils.castView(view, R.id.cml_color, "field 'cmlColor'", CustomMenuNewLayout.class);
    cmlColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cmlTax = Utils.findRequiredViewAsType(source, R.id.cml_tax, "field 'cmlTax'", CustomMenuNewLayout.class);
    target.cmlBrand = Utils.findRequiredViewAsType(source, R.id.cml_brand, "field 'cmlBrand'", CustomMenuNewLayout.class);
    target.cmlCarModel = Utils.findRequiredViewAsType(source, R.id.cml_car_model, "field 'cmlCarModel'", CustomMenuNewLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_car_type, "field 'cmlCarType' and method 'onViewClicked'");
    target.cmlCarType = Utils.castView(view, R.id.cml_car_type, "field 'cmlCarType'", CustomMenuNewLayout.class);
    cmlCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvEditTitle = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'tvEditTitle'", TextView.class);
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
    // cml_type and cml_tag are cast to CustomMenuLayout, unlike the CustomMenuNewLayout rows, so
    // the layout must declare that class for these ids or castView throws.
    view = Utils.findRequiredView(source, R.id.cml_type, "field 'cmlType' and method 'onViewClicked'");
    target.cmlType = Utils.castView(view, R.id.cml_type, "field 'cmlType'", CustomMenuLayout.class);
    cmlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener funnels into one onViewClicked, so the activity branches on v.getId(); a
        // tap on cml_tag arrives as the cml_tag view itself.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_tag, "field 'cmlTag' and method 'onViewClicked'");
    target.cmlTag = Utils.castView(view, R.id.cml_tag, "field 'cmlTag'", CustomMenuLayout.class);
    cmlTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    target.etContentPublish = Utils.findRequiredViewAsType(source, R.id.et_content_publish, "field 'etContentPublish'", EditText.class);
    // Field and id names differ for contactView (cml_contact) and customRuleView (ruleView).
    target.contactView = Utils.findRequiredViewAsType(source, R.id.cml_contact, "field 'contactView'", ContactView.class);
    target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    target.customRuleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'customRuleView'", CustomRuleView.class);
    target.linearFloatPhone = Utils.findRequiredViewAsType(source, R.id.linearFloatPhone, "field 'linearFloatPhone'", LinearLayout.class);
    target.rvFloatPhone = Utils.findRequiredViewAsType(source, R.id.rvFloatPhone, "field 'rvFloatPhone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvFinishPhone, "field 'tvFinishPhone' and method 'onViewClicked'");
    target.tvFinishPhone = Utils.castView(view, R.id.tvFinishPhone, "field 'tvFinishPhone'", TextView.class);
    tvFinishPhoneView = view;
    // Debounced like the others, with one enabled flag shared across all instances. A second tap
    // on any of these eight views before the posted re-enable runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity4 target = this.target;
    // Guards against a second call, since target is only null after a previous unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.cmlArea = null;
    target.llInfo = null;
    target.cmlTitle = null;
    target.cmlPrice = null;
    target.cmlCarAge = null;
    target.cmlColor = null;
    target.cmlTax = null;
    target.cmlBrand = null;
    target.cmlCarModel = null;
    target.cmlCarType = null;
    target.tvImgNum = null;
    target.llDetail = null;
    target.cmlTop = null;
    target.llContact = null;
    target.tvEditTitle = null;
    target.btnOk = null;
    target.llContainer = null;
    target.cmlType = null;
    target.cmlTag = null;
    target.tvTopHint = null;
    target.etContentPublish = null;
    target.contactView = null;
    target.recyclerImages = null;
    target.llFunction = null;
    target.customRuleView = null;
    target.linearFloatPhone = null;
    target.rvFloatPhone = null;
    target.tvFinishPhone = null;

    // Setting the listener to null releases it and the activity it captured. Dropping the stored
    // view then leaves this binding holding no views.
    cmlAreaView.setOnClickListener(null);
    cmlAreaView = null;
    cmlColorView.setOnClickListener(null);
    cmlColorView = null;
    cmlCarTypeView.setOnClickListener(null);
    cmlCarTypeView = null;
    cmlTopView.setOnClickListener(null);
    cmlTopView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    cmlTypeView.setOnClickListener(null);
    cmlTypeView = null;
    cmlTagView.setOnClickListener(null);
    cmlTagView = null;
    tvFinishPhoneView.setOnClickListener(null);
    tvFinishPhoneView = null;
  }
}
