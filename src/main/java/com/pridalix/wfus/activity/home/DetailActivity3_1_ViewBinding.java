/*
 * Binds views from an inflated detail screen onto fields of a DetailActivity3_1 and wires click
 * handling, then undoes both on request. The constructor looks up each view by resource id, casts
 * it to the field's declared type, and stores it on the activity. Twelve of those views also get a
 * debounced click listener: six forward to the activity's onViewClicked and six to
 * onViewMenuClicked, so each handler must tell the clicked views apart through its View argument.
 * unbind must run at most once, after construction; it nulls every bound field and detaches every
 * listener installed here.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.youth.banner.Banner;

/**
 * Binding object for one activity instance; it keeps the activity in target plus its own
 * references to the clickable views so that unbind can detach listeners even after the activity's
 * fields are cleared.
 */
public class DetailActivity3_1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind recognises that the
   * bindings were already cleared.
   */
  private DetailActivity3_1 target;

  /**
   * This field and the eleven after it keep each view that received a listener, because the
   * activity's own field for that view is nulled before the listeners are removed.
   */
  private View clickIvRefreshClose;

  private View clickBtnRefresh;

  private View clickTvSend;

  private View clickTvEdit;

  private View clickTvDown;

  private View clickTvDel;

  private View clickTvToTop;

  private View clickTvToExtend;

  private View clickLlChat;

  private View clickLlSms;

  private View clickLlChat02;

  private View clickLlPhone;

  /**
   * Convenience entry that searches the activity's whole window, so it only works after the
   * activity has set its content view; before that the required lookups below find nothing and
   * throw.
   */
  public DetailActivity3_1_ViewBinding(DetailActivity3_1 target) {
    // Delegating keeps a single binding path, so both constructors bind and wire exactly the same
    // views.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and each required lookup throws if its id is absent from source, so
   * a failure part-way leaves the earlier fields assigned and the later ones untouched.
   */
  public DetailActivity3_1_ViewBinding(final DetailActivity3_1 target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the lookup fails, naming the
    // field whose id was missing, for example "field 'banner'" if R.id.banner is not in the
    // layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
    // The view is cast to the custom layout type here, so a layout that uses a different class
    // under rl_title fails at bind time rather than at first use in the activity.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'tvValue5'", TextView.class);
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    target.tvValue6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'tvValue6'", TextView.class);
    target.tvName7 = Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'tvName7'", TextView.class);
    target.tvValue7 = Utils.findRequiredViewAsType(source, R.id.tv_value7, "field 'tvValue7'", TextView.class);
    target.tvName8 = Utils.findRequiredViewAsType(source, R.id.tv_name8, "field 'tvName8'", TextView.class);
    target.tvValue8 = Utils.findRequiredViewAsType(source, R.id.tv_value8, "field 'tvValue8'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Stored as a NestedScrollView, so the layout must declare that class or a subclass for
    // m_scrollview; any other type makes the cast fail.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", TextView.class);
    // The plain lookup is split from the cast because the same View is needed three times: for the
    // field, for the kept reference, and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_refresh_close, "field 'ivRefreshClose' and method 'onViewClicked'");
    // The cast's description names only the field, so a type mismatch is reported against
    // ivRefreshClose, while a missing id is reported against both the field and onViewClicked.
    target.ivRefreshClose = Utils.castView(view, R.id.iv_refresh_close, "field 'ivRefreshClose'", ImageView.class);
    // Kept before the listener is attached; unbind relies on this reference to remove the listener
    // later.
    clickIvRefreshClose = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // re-enabled, so quick repeated taps on this button reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls the final constructor parameter rather than this.target, so it still
        // reaches the activity after unbind nulls this.target; removing the listener in unbind is
        // what cuts that link.
        target.onViewClicked(v);
      }
    });
    target.llRefreshHint = Utils.findRequiredViewAsType(source, R.id.ll_refresh_hint, "field 'llRefreshHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    clickBtnRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ll_refresh_container, "field 'llRefreshContainer'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.cb_chat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cb_chat'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipExtend = Utils.findRequiredViewAsType(source, R.id.tv_tip_extend, "field 'tvTipExtend'", TextView.class);
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);
    // The six views bound from here through tvToExtend route to onViewMenuClicked, a separate
    // handler from the refresh and contact views.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewMenuClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    clickTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewMenuClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    clickTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewMenuClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    clickTvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewMenuClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    clickTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    // llTop and llExtend are only stored and get no listener; clicks on them go nowhere through
    // this binding.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llExtend = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'llExtend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_top, "field 'tvToTop' and method 'onViewMenuClicked'");
    target.tvToTop = Utils.castView(view, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
    clickTvToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_extend, "field 'tvToExtend' and method 'onViewMenuClicked'");
    target.tvToExtend = Utils.castView(view, R.id.tv_to_extend, "field 'tvToExtend'", TextView.class);
    clickTvToExtend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_fbdq = Utils.findRequiredViewAsType(source, R.id.tv_fbdq, "field 'tv_fbdq'", TextView.class);
    // The four contact rows from here through ll_phone return to onViewClicked, sharing that
    // handler with the refresh close icon and the refresh button.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'll_chat' and method 'onViewClicked'");
    target.ll_chat = Utils.castView(view, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    clickLlChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms, "field 'll_sms' and method 'onViewClicked'");
    target.ll_sms = Utils.castView(view, R.id.ll_sms, "field 'll_sms'", LinearLayout.class);
    clickLlSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat02, "field 'll_chat02' and method 'onViewClicked'");
    target.ll_chat02 = Utils.castView(view, R.id.ll_chat02, "field 'll_chat02'", LinearLayout.class);
    clickLlChat02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    clickLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are stored without listeners, so unbind only has to null them.
    target.ll_left_menu = Utils.findRequiredViewAsType(source, R.id.ll_left_menu, "field 'll_left_menu'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.imgAdv = Utils.findRequiredViewAsType(source, R.id.imgAdv, "field 'imgAdv'", ImageView.class);
    target.reAdv = Utils.findRequiredViewAsType(source, R.id.reAdv, "field 'reAdv'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first, so the rest of the method keeps a valid reference
    // after the field itself is cleared.
    DetailActivity3_1 target = this.target;
    // A second call, or any call after the clear below, throws here instead of reaching the
    // listener-removal code with already-nulled click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call is rejected even if a later step in this
    // method throws.
    this.target = null;

    // Nulling every bound field stops the activity from holding views from a layout that is being
    // torn down; any access to these fields after unbind sees null.
    target.banner = null;
    target.tvTitle = null;
    target.tvTop = null;
    target.tvTime = null;
    target.tvBrowse = null;
    target.tvName1 = null;
    target.tvValue1 = null;
    target.tvName2 = null;
    target.tvValue2 = null;
    target.tvName3 = null;
    target.tvValue3 = null;
    target.tvName4 = null;
    target.tvValue4 = null;
    target.rlTitle = null;
    target.tvSms = null;
    target.tvPhone = null;
    target.tvName5 = null;
    target.tvValue5 = null;
    target.tvName6 = null;
    target.tvValue6 = null;
    target.tvName7 = null;
    target.tvValue7 = null;
    target.tvName8 = null;
    target.tvValue8 = null;
    target.tvContent = null;
    target.mScrollview = null;
    target.tvTelNum = null;
    target.ivRefreshClose = null;
    target.llRefreshHint = null;
    target.btnRefresh = null;
    target.llRefreshContainer = null;
    target.llBottom = null;
    target.cb_chat = null;
    target.llTip = null;
    target.tvTipExtend = null;
    target.tvTipTop = null;
    target.llTipInfo = null;
    target.tvSend = null;
    target.tvEdit = null;
    target.tvDown = null;
    target.tvDel = null;
    target.llTop = null;
    target.llExtend = null;
    target.tvToTop = null;
    target.tvToExtend = null;
    target.tv_reason = null;
    target.tv_fbdq = null;
    target.ll_chat = null;
    target.ll_sms = null;
    target.ll_chat02 = null;
    target.ll_phone = null;
    target.ll_left_menu = null;
    target.tv_line = null;
    target.imgAdv = null;
    target.reAdv = null;

    // Each of the twelve kept views has its listener removed and its reference dropped, which ends
    // the listener's hold on the activity; no kept view can be null here, because the constructor
    // would have thrown before completing.
    clickIvRefreshClose.setOnClickListener(null);
    clickIvRefreshClose = null;
    clickBtnRefresh.setOnClickListener(null);
    clickBtnRefresh = null;
    clickTvSend.setOnClickListener(null);
    clickTvSend = null;
    clickTvEdit.setOnClickListener(null);
    clickTvEdit = null;
    clickTvDown.setOnClickListener(null);
    clickTvDown = null;
    clickTvDel.setOnClickListener(null);
    clickTvDel = null;
    clickTvToTop.setOnClickListener(null);
    clickTvToTop = null;
    clickTvToExtend.setOnClickListener(null);
    clickTvToExtend = null;
    clickLlChat.setOnClickListener(null);
    clickLlChat = null;
    clickLlSms.setOnClickListener(null);
    clickLlSms = null;
    clickLlChat02.setOnClickListener(null);
    clickLlChat02 = null;
    clickLlPhone.setOnClickListener(null);
    clickLlPhone = null;
  }
}
