/*
 * Binds the views of a second publish screen into PublishActivity6 and sends clicks on seven of
 * them to its onViewClicked method. The constructor performs all lookups under one root view and
 * fails on the first id that is missing or has the wrong type. The clickable views are also kept
 * in private fields, so that unbind can remove the listeners that reference the activity. unbind
 * nulls the activity's bound fields and these private fields, and it throws if it is called again.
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

public class PublishActivity6_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind checks this to reject a repeat call.
   */
  private PublishActivity6 target;

  /**
   * These are the seven views with click listeners; the list differs from PublishActivity5's
   * because this screen adds cmlService and drops clicks on tvTopHint, cmlState, the banner and
   * others.
   */
  private View areaView;
  private View topView;
  private View okView;
  private View dayNumView;
  private View typeView;
  private View serviceView;
  private View finishPhoneView;

  public PublishActivity6_ViewBinding(PublishActivity6 target) {
    // The lookup root is the window's decor view, so this constructor must run after the
    // activity's content view exists.
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity6_ViewBinding(final PublishActivity6 target, View source) {
    this.target = target;

    // Lookups run in source order, so when several ids are missing the exception names only the
    // first one reached, here ruleView.
    target.customRuleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'customRuleView'", CustomRuleView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    // On this screen tvTopHint is bound as a plain TextView with no listener, unlike
    // PublishActivity5, where tapping it reaches onViewClicked.
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    View view;
    // The raw view is fetched first so that one reference can serve the cast field, the areaView
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
    target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuNewLayout.class);
    areaView = view;
    // The debouncing listener suppresses a second click that arrives before it re-enables itself,
    // so one tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.cmlTitle = Utils.findRequiredViewAsType(source, R.id.cml_title, "field 'cmlTitle'", CustomMenuNewLayout.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.cml_day_num, "field 'cmlDayNum' and method 'onViewClicked'");
    target.cmlDayNum = Utils.castView(view, R.id.cml_day_num, "field 'cmlDayNum'", CustomMenuNewLayout.class);
    dayNumView = view;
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
    // cmlService is the clickable view unique to this binding, and its handler is the same
    // onViewClicked as the rest.
    view = Utils.findRequiredView(source, R.id.cml_service, "field 'cmlService' and method 'onViewClicked'");
    target.cmlService = Utils.castView(view, R.id.cml_service, "field 'cmlService'", CustomMenuNewLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // cmlAddress and tv_edit_title are bound here but not in PublishActivity5, so this activity
    // must declare fields with these exact names and types.
    target.cmlAddress = Utils.findRequiredViewAsType(source, R.id.cml_address, "field 'cmlAddress'", CustomMenuNewLayout.class);
    target.etContentPublish = Utils.findRequiredViewAsType(source, R.id.et_content_publish, "field 'etContentPublish'", EditText.class);
    target.tvDayExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_day_expire_date, "field 'tvDayExpireDate'", TextView.class);
    target.tv_edit_title = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'tv_edit_title'", TextView.class);
    target.contactView = Utils.findRequiredViewAsType(source, R.id.cml_contact, "field 'contactView'", ContactView.class);
    target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    target.linearFloatPhone = Utils.findRequiredViewAsType(source, R.id.linearFloatPhone, "field 'linearFloatPhone'", LinearLayout.class);
    target.rvFloatPhone = Utils.findRequiredViewAsType(source, R.id.rvFloatPhone, "field 'rvFloatPhone'", RecyclerView.class);
    // This is the final lookup. If the constructor returns, every one of the seven listener fields
    // is non-null, which unbind relies on when it calls setOnClickListener without checks.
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
    PublishActivity6 target = this.target;
    // A second unbind is rejected at this point, before any listener field, already null from the
    // first call, is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 24 bound fields keeps the activity from holding views once the binding is
    // cleared.
    target.customRuleView = null;
    target.rlTitle = null;
    target.tvTopHint = null;
    target.cmlArea = null;
    target.llInfo = null;
    target.cmlTitle = null;
    target.tvImgNum = null;
    target.llDetail = null;
    target.cmlTop = null;
    target.btnOk = null;
    target.llContainer = null;
    target.cmlDayNum = null;
    target.cmlType = null;
    target.cmlService = null;
    target.cmlAddress = null;
    target.etContentPublish = null;
    target.tvDayExpireDate = null;
    target.tv_edit_title = null;
    target.contactView = null;
    target.recyclerImages = null;
    target.llFunction = null;
    target.linearFloatPhone = null;
    target.rvFloatPhone = null;
    target.tvFinishPhone = null;

    // Removing each listener drops the view's reference to the captured activity; the stored views
    // themselves are then released.
    areaView.setOnClickListener(null);
    areaView = null;
    topView.setOnClickListener(null);
    topView = null;
    okView.setOnClickListener(null);
    okView = null;
    dayNumView.setOnClickListener(null);
    dayNumView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    finishPhoneView.setOnClickListener(null);
    finishPhoneView = null;
  }
}
