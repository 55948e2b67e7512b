/*
 * Wires a BrokerPublicActivity's form views to its fields: the title, hint, menu rows for area,
 * name, sex, company, contact and time, the intro editor, the head image, the image list and the
 * confirm button. Five of them (area, sex, head image, confirm button, time) also forward taps to
 * the activity's single onViewClicked(View), which receives the tapped view. Those five views are
 * kept in fields here so unbind can detach their listeners after nulling every bound field on the
 * activity, and unbind refuses a second call.
 */
package com.pridalix.wfus.activity.broker;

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
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

public class BrokerPublicActivity_ViewBinding implements Unbinder {
  private BrokerPublicActivity target;

  /**
   * Kept only so unbind can clear the click listener; the other view fields below serve the same
   * purpose for their own listeners.
   */
  private View cmlAreaView;

  private View cmlSexView;

  private View ivHeadView;

  private View btnOkView;

  private View cmlTimeView;

  public BrokerPublicActivity_ViewBinding(BrokerPublicActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BrokerPublicActivity_ViewBinding(final BrokerPublicActivity target, View source) {
    this.target = target;

    View view;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
    // findRequiredView throws if the id is absent, naming the field and method in the message;
    // castView then checks the class, so a layout that changes this row to another type fails here
    // rather than at first use.
    view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
    target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuLayout.class);
    cmlAreaView = view;
    // The debouncing listener ignores extra taps that land before its re-enable step runs on the
    // main thread, then hands the tapped view on so one handler can serve every clickable row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookup with no listener, so taps on this row reach no handler from this binding.
    target.cmlName = Utils.findRequiredViewAsType(source, R.id.cml_name, "field 'cmlName'", CustomMenuLayout.class);
    view = Utils.findRequiredView(source, R.id.cml_sex, "field 'cmlSex' and method 'onViewClicked'");
    target.cmlSex = Utils.castView(view, R.id.cml_sex, "field 'cmlSex'", CustomMenuLayout.class);
    cmlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cmlCompany = Utils.findRequiredViewAsType(source, R.id.cml_company, "field 'cmlCompany'", CustomMenuLayout.class);
    target.cmlCompanyAddress = Utils.findRequiredViewAsType(source, R.id.cml_company_address, "field 'cmlCompanyAddress'", CustomMenuLayout.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.cmlWeixin = Utils.findRequiredViewAsType(source, R.id.cml_weixin, "field 'cmlWeixin'", CustomMenuLayout.class);
    target.cmlEmail = Utils.findRequiredViewAsType(source, R.id.cml_email, "field 'cmlEmail'", CustomMenuLayout.class);
    target.cmlTelephone1 = Utils.findRequiredViewAsType(source, R.id.cml_telephone1, "field 'cmlTelephone1'", CustomMenuLayout.class);
    target.cmlTelephone2 = Utils.findRequiredViewAsType(source, R.id.cml_telephone2, "field 'cmlTelephone2'", CustomMenuLayout.class);
    target.cmlTelephone3 = Utils.findRequiredViewAsType(source, R.id.cml_telephone3, "field 'cmlTelephone3'", CustomMenuLayout.class);
    // The confirm button shares onViewClicked with the menu rows, so the passed view is what
    // separates a submit from a picker tap.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cml_time, "field 'cmlTime' and method 'onViewClicked'");
    target.cmlTime = Utils.castView(view, R.id.cml_time, "field 'cmlTime'", CustomMenuLayout.class);
    cmlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
    target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies and nulls target first, so a second unbind fails fast with IllegalStateException
    // instead of nulling fields again.
    BrokerPublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.rlTitle = null;
    target.tvTopHint = null;
    target.cmlArea = null;
    target.cmlName = null;
    target.cmlSex = null;
    target.ivHead = null;
    target.cmlCompany = null;
    target.cmlCompanyAddress = null;
    target.etIntro = null;
    target.tvImgNum = null;
    target.llImg = null;
    target.cmlWeixin = null;
    target.cmlEmail = null;
    target.cmlTelephone1 = null;
    target.cmlTelephone2 = null;
    target.cmlTelephone3 = null;
    target.btnOk = null;
    target.cmlTime = null;
    target.llFunction = null;
    target.recyclerImages = null;

    // Removing each listener drops the anonymous class's reference to the activity, so these views
    // no longer keep it reachable through this binding.
    cmlAreaView.setOnClickListener(null);
    cmlAreaView = null;
    cmlSexView.setOnClickListener(null);
    cmlSexView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    cmlTimeView.setOnClickListener(null);
    cmlTimeView = null;
  }
}
