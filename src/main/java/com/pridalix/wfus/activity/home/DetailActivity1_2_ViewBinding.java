/*
 * Looks up the views of a DetailActivity1_2 screen by resource ID, stores each one in a field of
 * the activity, and attaches click listeners to twelve of them. The listeners forward to two
 * activity methods: onViewClicked for the refresh close icon, the refresh button and the four
 * ll_chat, ll_sms, ll_chat02 and ll_phone containers, and onViewMenuClicked for the six send,
 * edit, down, delete, to-top and to-extend text views. Construct it only after the activity's
 * layout is in place, because every lookup is required. Call unbind once when the views are no
 * longer needed.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class DetailActivity1_2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value here is what marks this binding
   * as already released.
   */
  private DetailActivity1_2 target;

  /**
   * The twelve views that carry listeners are also kept here, because unbind nulls the activity's
   * fields before it detaches listeners and would otherwise have no reference left to reach them.
   */
  private View ivRefreshCloseView;

  private View btnRefreshView;

  private View tvSendView;

  private View tvEditView;

  private View tvDownView;

  private View tvDelView;

  private View tvToTopView;

  private View tvToExtendView;

  private View llChatView;

  private View llSmsView;

  private View llChat02View;

  private View llPhoneView;

  /**
   * Searches the activity's whole window through its decor view, so every ID below must already
   * exist in the inflated content at the time of this call.
   */
  public DetailActivity1_2_ViewBinding(DetailActivity1_2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain every ID looked up below. If a view is missing or has the wrong
   * class, ButterKnife's Utils throws IllegalStateException. The activity keeps the fields
   * assigned before that point, and no binding is returned that could later unbind them.
   */
  public DetailActivity1_2_ViewBinding(final DetailActivity1_2 target, View source) {
    this.target = target;

    // Temporary reused for each clickable view: it is looked up once as a plain View, then cast
    // for the activity field and kept raw for listener removal.
    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.cb_chat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cb_chat'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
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
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", TextView.class);
    // The description names both the field and the method, so an error message for a missing view
    // says it was needed for the click handler as well as the field.
    view = Utils.findRequiredView(source, R.id.iv_refresh_close, "field 'ivRefreshClose' and method 'onViewClicked'");
    target.ivRefreshClose = Utils.castView(view, R.id.iv_refresh_close, "field 'ivRefreshClose'", ImageView.class);
    ivRefreshCloseView = view;
    // ButterKnife's DebouncingOnClickListener drops a click while a shared flag is off and turns
    // it back on with a post to the main thread. A tap on any debounced view therefore briefly
    // blocks taps on all the others, not just this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler receives clicks from six different views, so it can only tell them
        // apart through the View argument v.
        target.onViewClicked(v);
      }
    });
    target.llRefreshHint = Utils.findRequiredViewAsType(source, R.id.ll_refresh_hint, "field 'llRefreshHint'", LinearLayout.class);
    // The refresh button goes to the same onViewClicked handler as the close icon above it.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ll_refresh_container, "field 'llRefreshContainer'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipExtend = Utils.findRequiredViewAsType(source, R.id.tv_tip_extend, "field 'tvTipExtend'", TextView.class);
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);
    // First of the six menu actions. All six share onViewMenuClicked, while the other six
    // clickable views use onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewMenuClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewMenuClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewMenuClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewMenuClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    // llTop and llExtend are bound without listeners. Only tvToTop and tvToExtend below react to
    // taps.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llExtend = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'llExtend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_top, "field 'tvToTop' and method 'onViewMenuClicked'");
    target.tvToTop = Utils.castView(view, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
    tvToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_extend, "field 'tvToExtend' and method 'onViewMenuClicked'");
    target.tvToExtend = Utils.castView(view, R.id.tv_to_extend, "field 'tvToExtend'", TextView.class);
    tvToExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_fbdq = Utils.findRequiredViewAsType(source, R.id.tv_fbdq, "field 'tv_fbdq'", TextView.class);
    target.llMoreJob = Utils.findRequiredViewAsType(source, R.id.ll_morejob, "field 'llMoreJob'", LinearLayout.class);
    // The more-jobs list is only looked up here. Its adapter and layout manager are not set by
    // this binding.
    target.rvMoreJob = Utils.findRequiredViewAsType(source, R.id.recycler_more, "field 'rvMoreJob'", RecyclerView.class);
    target.imgAdv = Utils.findRequiredViewAsType(source, R.id.imgAdv, "field 'imgAdv'", ImageView.class);
    target.reAdv = Utils.findRequiredViewAsType(source, R.id.reAdv, "field 'reAdv'", RelativeLayout.class);
    // The four contact containers from here on go to onViewClicked, the handler also used by the
    // refresh controls, and not to the menu handler.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'll_chat' and method 'onViewClicked'");
    target.ll_chat = Utils.castView(view, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms, "field 'll_sms' and method 'onViewClicked'");
    target.ll_sms = Utils.castView(view, R.id.ll_sms, "field 'll_sms'", LinearLayout.class);
    llSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat02, "field 'll_chat02' and method 'onViewClicked'");
    target.ll_chat02 = Utils.castView(view, R.id.ll_chat02, "field 'll_chat02'", LinearLayout.class);
    llChat02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_left_menu = Utils.findRequiredViewAsType(source, R.id.ll_left_menu, "field 'll_left_menu'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    // Last lookup. The constructor returns a usable binding only if every required view above was
    // found with the expected class.
    target.linearTax = Utils.findRequiredViewAsType(source, R.id.linearTax, "field 'linearTax'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local variable and then cleared before anything else runs, so a
    // second call hits the check and throws "Bindings already cleared."
    DetailActivity1_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that reads any of these fields gets null. Views must not be
    // touched after unbinding.
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvTop = null;
    target.cb_chat = null;
    target.tvPrice = null;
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
    target.tvContent = null;
    target.tvSms = null;
    target.tvPhone = null;
    target.tvTelNum = null;
    target.ivRefreshClose = null;
    target.llRefreshHint = null;
    target.btnRefresh = null;
    target.llRefreshContainer = null;
    target.llBottom = null;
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
    target.llMoreJob = null;
    target.rvMoreJob = null;
    target.imgAdv = null;
    target.reAdv = null;
    target.ll_chat = null;
    target.ll_sms = null;
    target.ll_chat02 = null;
    target.ll_phone = null;
    target.ll_left_menu = null;
    target.tv_line = null;
    target.linearTax = null;

    // Each anonymous listener captures the final target parameter, so clearing the listeners
    // removes the last references from these views back to the activity.
    ivRefreshCloseView.setOnClickListener(null);
    ivRefreshCloseView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvToTopView.setOnClickListener(null);
    tvToTopView = null;
    tvToExtendView.setOnClickListener(null);
    tvToExtendView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
    llSmsView.setOnClickListener(null);
    llSmsView = null;
    llChat02View.setOnClickListener(null);
    llChat02View = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
