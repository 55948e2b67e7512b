/*
 * Looks up every view that DetailActivity1_3 uses in the window's layout and stores each one in a
 * field of that activity. Twelve of those views also get a click listener that forwards the
 * clicked view to one of two handlers on the activity: onViewClicked or onViewMenuClicked. Views
 * that carry a listener are also kept in this class's own fields, because unbind needs them later
 * to detach those listeners. The expected order is one constructor call after the activity's
 * layout exists, then at most one unbind call, which clears the activity's fields and the
 * listeners again.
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

/**
 * Binding is done entirely in the constructor, and only unbind undoes it, so an instance is good
 * for exactly one bind and one unbind. The activity's fields must be visible to this package,
 * since they are assigned directly.
 */
public class DetailActivity1_3_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here marks a binding that has already
   * been released.
   */
  private DetailActivity1_3 target;

  /**
   * This and the other View fields below hold only the views that received a click listener. Views
   * bound without a listener need no entry here, because nulling the activity field is all unbind
   * does for them.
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
   * Uses the window's decor view as the search root, so any view in the whole window can be found.
   * The activity's content view must already be set, or the required lookups fail.
   */
  public DetailActivity1_3_ViewBinding(DetailActivity1_3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from the source hierarchy or the view has the wrong
   * class. The quoted field text only feeds that error message, so a layout mismatch fails here at
   * bind time rather than later with a null.
   */
  public DetailActivity1_3_ViewBinding(final DetailActivity1_3 target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a listener. It is
    // never read after its listener is attached.
    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    // Although its name suggests a checkbox, cb_chat is requested as a TextView. The cast succeeds
    // for any view whose class is TextView or a subclass.
    target.cb_chat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cb_chat'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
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
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", TextView.class);
    // For clickable views, lookup and cast are split into two steps. The untyped View can then be
    // stored for unbind and given a listener, while the typed value goes to the activity field.
    // The description names both the field and the method it feeds.
    view = Utils.findRequiredView(source, R.id.iv_refresh_close, "field 'ivRefreshClose' and method 'onViewClicked'");
    target.ivRefreshClose = Utils.castView(view, R.id.iv_refresh_close, "field 'ivRefreshClose'", ImageView.class);
    ivRefreshCloseView = view;
    // The library's debouncing listener drops a click that arrives while an earlier one is still
    // pending. A quick double tap therefore reaches the handler only once. Passing the clicked
    // view lets one handler tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRefreshHint = Utils.findRequiredViewAsType(source, R.id.ll_refresh_hint, "field 'llRefreshHint'", LinearLayout.class);
    // The refresh button shares onViewClicked with the close icon above and with the four contact
    // views further down.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ll_refresh_container, "field 'llRefreshContainer'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipExtend = Utils.findRequiredViewAsType(source, R.id.tv_tip_extend, "field 'tvTipExtend'", TextView.class);
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);
    // The send, edit, down, delete, to-top and to-extend views are sent to onViewMenuClicked
    // instead. Moving a view between the two handlers means changing which method its listener
    // calls.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewMenuClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewMenuClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewMenuClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewMenuClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llExtend = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'llExtend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_top, "field 'tvToTop' and method 'onViewMenuClicked'");
    target.tvToTop = Utils.castView(view, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
    tvToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_extend, "field 'tvToExtend' and method 'onViewMenuClicked'");
    target.tvToExtend = Utils.castView(view, R.id.tv_to_extend, "field 'tvToExtend'", TextView.class);
    tvToExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_fbdq = Utils.findRequiredViewAsType(source, R.id.tv_fbdq, "field 'tv_fbdq'", TextView.class);
    target.llMoreJob = Utils.findRequiredViewAsType(source, R.id.ll_morejob, "field 'llMoreJob'", LinearLayout.class);
    // The list is only found and typed here. Its adapter and layout manager are not set by this
    // class.
    target.rvMoreJob = Utils.findRequiredViewAsType(source, R.id.recycler_more, "field 'rvMoreJob'", RecyclerView.class);
    target.imgAdv = Utils.findRequiredViewAsType(source, R.id.imgAdv, "field 'imgAdv'", ImageView.class);
    target.reAdv = Utils.findRequiredViewAsType(source, R.id.reAdv, "field 'reAdv'", RelativeLayout.class);
    // The chat, sms, second chat and phone containers are the last four clickable views. Like the
    // two refresh views, they route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'll_chat' and method 'onViewClicked'");
    target.ll_chat = Utils.castView(view, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms, "field 'll_sms' and method 'onViewClicked'");
    target.ll_sms = Utils.castView(view, R.id.ll_sms, "field 'll_sms'", LinearLayout.class);
    llSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat02, "field 'll_chat02' and method 'onViewClicked'");
    target.ll_chat02 = Utils.castView(view, R.id.ll_chat02, "field 'll_chat02'", LinearLayout.class);
    llChat02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last two plain bindings. Any view added to the layout and the activity needs a matching
    // line here and a matching clear in unbind.
    target.ll_left_menu = Utils.findRequiredViewAsType(source, R.id.ll_left_menu, "field 'll_left_menu'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailActivity1_3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the instance counts as unbound even
    // if a later step throws.
    this.target = null;

    // Every activity field set in the constructor is nulled. The activity then stops holding the
    // view hierarchy, and any later access to one of these fields fails with a null reference.
    target.rlTitle = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvBrowse = null;
    target.cb_chat = null;
    target.tvName1 = null;
    target.tvValue1 = null;
    target.tvName2 = null;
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

    // Detaching each listener matters because every anonymous listener captures the activity. If a
    // view outlived unbind, a listener still attached to it would keep the activity reachable and
    // could deliver clicks to it. The stored view reference is nulled afterwards so this instance
    // lets go of it as well.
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
    // This is the last of the twelve stored views. Each stored view that gets a listener in the
    // constructor needs a matching pair of lines here.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
