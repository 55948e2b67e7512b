/*
 * Connects a PublishActivity2 to its inflated layout. It fills the activity's widget fields by
 * resource id and sends clicks from nine of them (five area rows, position, type, top and the OK
 * button) to one onViewClicked(View) handler. The constructor does all lookups and wiring up
 * front, and each lookup throws if its id is missing or its view has the wrong class. unbind()
 * must run at most once: it nulls the same fields, removes the nine listeners, and throws if the
 * bindings were already cleared.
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
import com.pridalix.wfus.view.custom.TypeSelectView;

public class PublishActivity2_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until unbind(), which uses null here
   * to reject a second call.
   */
  private PublishActivity2 target;

  /**
   * This field and the eight other *View fields keep each clickable view so its listener can be
   * removed in unbind() after the activity's field is gone.
   */
  private View cmlArea1View;

  private View cmlArea2View;

  private View cmlArea3View;

  private View cmlArea4View;

  private View cmlArea5View;

  private View cmlPositionView;

  private View cmlTypeView;

  private View cmlTopView;

  private View btnOkView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity or the first required lookup fails.
   */
  public PublishActivity2_ViewBinding(PublishActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups do not depend on one another; every listed id must be present under source, and each
   * quoted string names the field in any error.
   */
  public PublishActivity2_ViewBinding(final PublishActivity2 target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.cmlTitle = Utils.findRequiredViewAsType(source, R.id.cml_title, "field 'cmlTitle'", CustomMenuNewLayout.class);
    // cmlWorkArge and cmlHopeSalary are bound for reading only; they get no listener, so taps on
    // them never reach onViewClicked.
    target.cmlWorkArge = Utils.findRequiredViewAsType(source, R.id.cml_work_arge, "field 'cmlWorkArge'", CustomMenuNewLayout.class);
    target.cmlHopeSalary = Utils.findRequiredViewAsType(source, R.id.cml_hope_salary, "field 'cmlHopeSalary'", CustomMenuNewLayout.class);
    // The local view is declared here and reused for each clickable widget: it is found untyped,
    // cast into the activity field, saved for unbind(), and then given a listener.
    View view = Utils.findRequiredView(source, R.id.cml_area1, "field 'cmlArea1' and method 'onViewClicked'");
    target.cmlArea1 = Utils.castView(view, R.id.cml_area1, "field 'cmlArea1'", CustomMenuNewLayout.class);
    cmlArea1View = view;
    // A repeat click that arrives before the previous one is released is dropped; other clicks
    // pass the tapped view to onViewClicked, which must tell the five area rows and the other
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_area2, "field 'cmlArea2' and method 'onViewClicked'");
    target.cmlArea2 = Utils.castView(view, R.id.cml_area2, "field 'cmlArea2'", CustomMenuNewLayout.class);
    cmlArea2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_area3, "field 'cmlArea3' and method 'onViewClicked'");
    target.cmlArea3 = Utils.castView(view, R.id.cml_area3, "field 'cmlArea3'", CustomMenuNewLayout.class);
    cmlArea3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_area4, "field 'cmlArea4' and method 'onViewClicked'");
    target.cmlArea4 = Utils.castView(view, R.id.cml_area4, "field 'cmlArea4'", CustomMenuNewLayout.class);
    cmlArea4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_area5, "field 'cmlArea5' and method 'onViewClicked'");
    target.cmlArea5 = Utils.castView(view, R.id.cml_area5, "field 'cmlArea5'", CustomMenuNewLayout.class);
    cmlArea5View = view;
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
    // cmlType is clickable in this screen: it is found untyped and cast to TypeSelectView, so the
    // layout view with this id must be that class.
    view = Utils.findRequiredView(source, R.id.cml_type, "field 'cmlType' and method 'onViewClicked'");
    target.cmlType = Utils.castView(view, R.id.cml_type, "field 'cmlType'", TypeSelectView.class);
    cmlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llInfo is a plain typed lookup with no listener.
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
    // btnOk shares onViewClicked with the area, position, type and top rows rather than having a
    // handler of its own.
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
    // cmlArge and the lookups after it are bound without listeners, so they are only read or
    // updated by the activity.
    target.cmlArge = Utils.findRequiredViewAsType(source, R.id.cml_arge, "field 'cmlArge'", CustomMenuNewLayout.class);
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    target.etContentPublish = Utils.findRequiredViewAsType(source, R.id.et_content_publish, "field 'etContentPublish'", EditText.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    target.customRuleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'customRuleView'", CustomRuleView.class);
    target.contactView = Utils.findRequiredViewAsType(source, R.id.cml_contact, "field 'contactView'", ContactView.class);
    target.linearFloatPhone = Utils.findRequiredViewAsType(source, R.id.linearFloatPhone, "field 'linearFloatPhone'", LinearLayout.class);
    target.rvFloatPhone = Utils.findRequiredViewAsType(source, R.id.rvFloatPhone, "field 'rvFloatPhone'", RecyclerView.class);
    // tvFinishPhone is bound as a typed field with no click listener here, so a tap on it does not
    // reach onViewClicked through this binding.
    target.tvFinishPhone = Utils.findRequiredViewAsType(source, R.id.tvFinishPhone, "field 'tvFinishPhone'", TextView.class);
  }

  /**
   * A second call sees target already null and throws IllegalStateException instead of repeating
   * the teardown.
   */
  @Override
  public void unbind() {
    PublishActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so the null check above holds even if a later
    // step throws.
    this.target = null;

    // Every field the constructor filled is nulled, dropping the activity's references to the
    // layout's views.
    target.rlTitle = null;
    target.cmlTitle = null;
    target.cmlWorkArge = null;
    target.cmlHopeSalary = null;
    target.cmlArea1 = null;
    target.cmlArea2 = null;
    target.cmlArea3 = null;
    target.cmlArea4 = null;
    target.cmlArea5 = null;
    target.cmlPosition = null;
    target.cmlType = null;
    target.llInfo = null;
    target.cmlTop = null;
    target.btnOk = null;
    target.llContainer = null;
    target.cmlArge = null;
    target.tvTopHint = null;
    target.etContentPublish = null;
    target.llFunction = null;
    target.customRuleView = null;
    target.contactView = null;
    target.linearFloatPhone = null;
    target.rvFloatPhone = null;
    target.tvFinishPhone = null;

    // The nine saved *View references are the only remaining way to reach these views once the
    // activity fields are null. Removing their listeners ends each listener's reference to the
    // activity.
    cmlArea1View.setOnClickListener(null);
    cmlArea1View = null;
    cmlArea2View.setOnClickListener(null);
    cmlArea2View = null;
    cmlArea3View.setOnClickListener(null);
    cmlArea3View = null;
    cmlArea4View.setOnClickListener(null);
    cmlArea4View = null;
    cmlArea5View.setOnClickListener(null);
    cmlArea5View = null;
    cmlPositionView.setOnClickListener(null);
    cmlPositionView = null;
    cmlTypeView.setOnClickListener(null);
    cmlTypeView = null;
    cmlTopView.setOnClickListener(null);
    cmlTopView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
