/*
 * Binds PublishActivityExpress's view fields to views in its layout with ButterKnife, and sends
 * clicks on five of those views to the activity's single onViewClicked handler. The constructor
 * finds each required view by id, casts it to the field's type and assigns it to the activity.
 * Clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind undoes both steps: it nulls every activity field it set, then removes the
 * click listeners, and it may run only once per binding.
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
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;

public class PublishActivityExpress_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private PublishActivityExpress target;

  /**
   * Kept only so unbind can remove the click listener given to this view; each clickable binding
   * has one such field, set in the constructor.
   */
  private View cmlAreaView;

  private View cmlTimeView;

  private View cmlTopView;

  private View btnOkView;

  private View tvFinishPhoneView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup finds no view and throws.
   */
  public PublishActivityExpress_ViewBinding(PublishActivityExpress target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field when the id is absent, and
   * castView throws the same way when the view is not the field's type. A layout change that drops
   * or retypes one of these views therefore fails here, not later as a null or cast error.
   */
  public PublishActivityExpress_ViewBinding(final PublishActivityExpress target, View source) {
    this.target = target;

    View view;
    target.customRuleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'customRuleView'", CustomRuleView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    // Clickable views are first found as a plain View so that one reference can fill both the
    // typed field and the listener record.
    view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
    target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuNewLayout.class);
    cmlAreaView = view;
    // The debouncing listener drops rapid repeat clicks. All five clickable views pass the clicked
    // view itself to onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_time, "field 'cmlTime' and method 'onViewClicked'");
    target.cmlTime = Utils.castView(view, R.id.cml_time, "field 'cmlTime'", CustomMenuNewLayout.class);
    cmlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cmlTitle = Utils.findRequiredViewAsType(source, R.id.cml_title, "field 'cmlTitle'", CustomMenuNewLayout.class);
    target.etContentPublish = Utils.findRequiredViewAsType(source, R.id.et_content_publish, "field 'etContentPublish'", EditText.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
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
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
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
    target.contactView = Utils.findRequiredViewAsType(source, R.id.cml_contact, "field 'contactView'", ContactView.class);
    target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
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
  }

  @Override
  public void unbind() {
    PublishActivityExpress target = this.target;
    // A second unbind fails fast instead of running against an activity that has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree.
    target.customRuleView = null;
    target.rlTitle = null;
    target.tvTopHint = null;
    target.cmlArea = null;
    target.cmlTime = null;
    target.cmlTitle = null;
    target.etContentPublish = null;
    target.tvImgNum = null;
    target.llInfo = null;
    target.cmlTop = null;
    target.llFunction = null;
    target.llContact = null;
    target.btnOk = null;
    target.llContainer = null;
    target.contactView = null;
    target.recyclerImages = null;
    target.linearFloatPhone = null;
    target.rvFloatPhone = null;
    target.tvFinishPhone = null;

    // Every one of these view fields is non-null here, because the constructor either set all five
    // or threw before this object existed. Removing each listener breaks the link from the view
    // back to the activity that the anonymous listener captured.
    cmlAreaView.setOnClickListener(null);
    cmlAreaView = null;
    cmlTimeView.setOnClickListener(null);
    cmlTimeView = null;
    cmlTopView.setOnClickListener(null);
    cmlTopView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvFinishPhoneView.setOnClickListener(null);
    tvFinishPhoneView = null;
  }
}
