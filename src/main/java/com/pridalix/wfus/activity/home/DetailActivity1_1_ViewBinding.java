/*
 * Wires a DetailActivity1_1 to its layout by looking up each view by resource id, storing it in
 * the activity's fields and attaching click handlers. Views that take clicks route to one of two
 * activity methods: onViewClicked for the chat, sms, phone, locking and refresh-close views, and
 * onViewMenuClicked for the send, edit, down, delete, to-top and to-extend views. The constructor
 * must run after the activity's content view is set, and unbind must run at most once afterwards.
 * unbind reverses the constructor by nulling the activity's fields and detaching every listener
 * this class attached.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class DetailActivity1_1_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound until unbind; becoming null is what marks the bindings as
   * cleared.
   */
  private DetailActivity1_1 target;

  /**
   * Each of these keeps one view that received a click listener, so unbind can detach that
   * listener later; views without listeners are not kept here.
   */
  private View view7f0a0107;
  private View view7f0a0837;
  private View view7f0a07f8;
  private View view7f0a07c4;
  private View view7f0a0339;
  private View view7f0a0829;
  private View view7f0a0780;
  private View view7f0a077e;
  private View view7f0a076f;
  private View view7f0a0889;
  private View view7f0a0887;

  /**
   * Searches the window's decor view, so the layout must already be inflated into the activity or
   * every required lookup below fails.
   */
  public DetailActivity1_1_ViewBinding(DetailActivity1_1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups happen in a fixed order, and the first missing or wrongly typed view throws, leaving
   * any later fields unassigned.
   */
  public DetailActivity1_1_ViewBinding(final DetailActivity1_1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field description when the
    // id is absent from source, so a layout without rl_title fails here rather than giving a null
    // field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that are both a field and a click source are found once as plain View, then cast, so
    // the same instance gets the listener and the typed field.
    view = Utils.findRequiredView(source, R.id.cb_chat, "field 'cb_chat' and method 'onViewClicked'");
    target.cb_chat = Utils.castView(view, R.id.cb_chat, "field 'cb_chat'", TextView.class);
    // Kept so unbind can call setOnClickListener(null) on exactly this instance.
    view7f0a0107 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so onViewClicked must tell the five views sharing it apart
        // by v.
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tv_yan = Utils.findRequiredViewAsType(source, R.id.tv_yan, "field 'tv_yan'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'tvValue5'", TextView.class);
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    target.tvValue6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'tvValue6'", TextView.class);
    target.tvName7 = Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'tvName7'", TextView.class);
    target.tvValue7 = Utils.findRequiredViewAsType(source, R.id.tv_value7, "field 'tvValue7'", TextView.class);
    // tvSms shares the same onViewClicked handler as cb_chat; the activity decides the action from
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tvSms' and method 'onViewClicked'");
    target.tvSms = Utils.castView(view, R.id.tv_sms, "field 'tvSms'", TextView.class);
    view7f0a0837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view7f0a07f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_locking, "field 'tv_locking' and method 'onViewClicked'");
    target.tv_locking = Utils.castView(view, R.id.tv_locking, "field 'tv_locking'", TextView.class);
    view7f0a07c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivZhaoman is bound as an ImageView only; no listener is attached, so clicks on it reach
    // nothing set up here.
    target.ivZhaoman = Utils.findRequiredViewAsType(source, R.id.iv_zhaoman, "field 'ivZhaoman'", ImageView.class);
    target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ll_yan = Utils.findRequiredViewAsType(source, R.id.ll_yan, "field 'll_yan'", LinearLayout.class);
    // ivRefreshClose is the only ImageView here that takes a click, and it is routed to
    // onViewClicked with the text views above.
    view = Utils.findRequiredView(source, R.id.iv_refresh_close, "field 'ivRefreshClose' and method 'onViewClicked'");
    target.ivRefreshClose = Utils.castView(view, R.id.iv_refresh_close, "field 'ivRefreshClose'", ImageView.class);
    view7f0a0339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRefreshHint = Utils.findRequiredViewAsType(source, R.id.ll_refresh_hint, "field 'llRefreshHint'", LinearLayout.class);
    // btnRefresh is bound without a listener here, so any click handling for it has to be set up
    // by the activity itself.
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    target.llRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ll_refresh_container, "field 'llRefreshContainer'", LinearLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipExtend = Utils.findRequiredViewAsType(source, R.id.tv_tip_extend, "field 'tvTipExtend'", TextView.class);
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);
    target.tvSub01 = Utils.findRequiredViewAsType(source, R.id.tv_sub_01, "field 'tvSub01'", TextView.class);
    // From here the send, edit, down and delete views go to onViewMenuClicked, a separate handler
    // from onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewMenuClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f0a0829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // As with onViewClicked, the clicked view is passed so onViewMenuClicked can branch on
        // which of its six views fired.
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewMenuClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f0a0780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewMenuClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    view7f0a077e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewMenuClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view7f0a076f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llExtend = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'llExtend'", LinearLayout.class);
    // tvToTop and tvToExtend also go to onViewMenuClicked, even though they are bound after the
    // llTop and llExtend fields.
    view = Utils.findRequiredView(source, R.id.tv_to_top, "field 'tvToTop' and method 'onViewMenuClicked'");
    target.tvToTop = Utils.castView(view, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
    view7f0a0889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_extend, "field 'tvToExtend' and method 'onViewMenuClicked'");
    target.tvToExtend = Utils.castView(view, R.id.tv_to_extend, "field 'tvToExtend'", TextView.class);
    view7f0a0887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    // The last two lookups take no listener, so after a successful constructor every listed field
    // on target is non-null.
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_fbdq = Utils.findRequiredViewAsType(source, R.id.tv_fbdq, "field 'tv_fbdq'", TextView.class);
  }

  /**
   * Releases the activity's view references so the views can be collected once the activity is
   * gone.
   */
  @Override
  public void unbind() {
    // Read into a local before clearing the field, so the nulling below still reaches the
    // activity.
    DetailActivity1_1 target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so a call made after this point sees the bindings as
    // cleared.
    this.target = null;

    // Each field set in the constructor is reset here; a new field added there needs a matching
    // line here, or the view stays referenced.
    target.rlTitle = null;
    target.tvTitle = null;
    target.cb_chat = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvBrowse = null;
    target.tvName1 = null;
    target.tvValue1 = null;
    target.tvName2 = null;
    target.tv_yan = null;
    target.tvValue2 = null;
    target.tvName3 = null;
    target.tvValue3 = null;
    target.tvName4 = null;
    target.tvValue4 = null;
    target.tvName5 = null;
    target.tvValue5 = null;
    target.tvName6 = null;
    target.tvValue6 = null;
    target.tvName7 = null;
    target.tvValue7 = null;
    target.tvSms = null;
    target.tvPhone = null;
    target.tvTop = null;
    target.tvContent = null;
    target.tv_locking = null;
    target.ivZhaoman = null;
    target.tvTelNum = null;
    target.llBottom = null;
    target.ll_yan = null;
    target.ivRefreshClose = null;
    target.llRefreshHint = null;
    target.btnRefresh = null;
    target.llRefreshContainer = null;
    target.llTip = null;
    target.tvTipExtend = null;
    target.tvTipTop = null;
    target.llTipInfo = null;
    target.tvSub01 = null;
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

    // Removing the listener matters because each anonymous listener captures target; leaving it on
    // the view would keep the activity reachable from its views.
    view7f0a0107.setOnClickListener(null);
    // Dropping the stored view as well means this binding object keeps no view after unbind.
    view7f0a0107 = null;
    view7f0a0837.setOnClickListener(null);
    view7f0a0837 = null;
    view7f0a07f8.setOnClickListener(null);
    view7f0a07f8 = null;
    view7f0a07c4.setOnClickListener(null);
    view7f0a07c4 = null;
    view7f0a0339.setOnClickListener(null);
    view7f0a0339 = null;
    view7f0a0829.setOnClickListener(null);
    view7f0a0829 = null;
    view7f0a0780.setOnClickListener(null);
    view7f0a0780 = null;
    view7f0a077e.setOnClickListener(null);
    view7f0a077e = null;
    view7f0a076f.setOnClickListener(null);
    view7f0a076f = null;
    view7f0a0889.setOnClickListener(null);
    view7f0a0889 = null;
    view7f0a0887.setOnClickListener(null);
    view7f0a0887 = null;
  }
}
