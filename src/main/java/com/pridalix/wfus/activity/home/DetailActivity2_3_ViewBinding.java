/*
 * Binds the views of a detail screen's layout into fields of DetailActivity2_3 and routes clicks
 * on thirteen of them to two handler methods on that activity. The constructor looks up each view
 * by resource ID, checks its type, stores it on the target, and attaches a debouncing click
 * listener where a handler is wired. It also keeps its own reference to every clickable view, so
 * unbind can later remove those listeners. unbind nulls every bound field and listener and may be
 * called only once per binding.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.OvalImageView;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, so the activity can hold this object as that interface and release all
 * bindings through one unbind call.
 */
public class DetailActivity2_3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that as the sign that
   * bindings were already released.
   */
  private DetailActivity2_3 target;

  /**
   * Each of these fields holds a view that received a click listener; unbind uses them to detach
   * the listeners, including for iv_refresh_close, which has no field on the target.
   */
  private View btnRefreshClickView;
  private View llBrokerClickView;
  private View tvSendClickView;
  private View tvEditClickView;
  private View tvDownClickView;
  private View tvDelClickView;
  private View tvToTopClickView;
  private View tvToExtendClickView;
  private View llChatClickView;
  private View llSmsClickView;
  private View llChat02ClickView;
  private View llPhoneClickView;
  private View ivRefreshCloseClickView;

  /**
   * Uses the window's decor view as the search root, so every ID is looked up across the whole
   * window. The activity's layout must already be set, otherwise the first required lookup throws.
   */
  public DetailActivity2_3_ViewBinding(DetailActivity2_3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding follows the order of the statements below. If any ID is missing or has the wrong type,
   * an IllegalStateException is thrown partway through, and fields set before that point stay
   * assigned.
   */
  public DetailActivity2_3_ViewBinding(final DetailActivity2_3 target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which must be kept as a plain View long
    // enough to attach its listener.
    View view;
    // findRequiredViewAsType fails when the ID is absent or the view is not of the given class.
    // The quoted description only feeds the error message, naming the field that could not be
    // bound.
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
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.cb_chat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cb_chat'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'tvValue5'", TextView.class);
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    target.tvValue6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'tvValue6'", TextView.class);
    target.tvName7 = Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'tvName7'", TextView.class);
    target.tvValue7 = Utils.findRequiredViewAsType(source, R.id.tv_value7, "field 'tvValue7'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", TextView.class);
    target.llRefreshHint = Utils.findRequiredViewAsType(source, R.id.ll_refresh_hint, "field 'llRefreshHint'", LinearLayout.class);
    // Clickable views are fetched untyped first and then cast, so the same instance can be stored
    // on the target as a Button and also get a listener. The description names both field and
    // handler so a missing-view error mentions both.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable step, so a quick double tap reaches the handler once. The handler receives the
    // clicked view and must tell sources apart by its ID, since seven views share onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ll_refresh_container, "field 'llRefreshContainer'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.imageJinjiren = Utils.findRequiredViewAsType(source, R.id.image_jinjiren, "field 'imageJinjiren'", ImageView.class);
    // The target field is named container while the layout ID is container_broker; the error text
    // uses the field name.
    target.container = Utils.findRequiredViewAsType(source, R.id.container_broker, "field 'container'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", OvalImageView.class);
    target.tvBrokerName = Utils.findRequiredViewAsType(source, R.id.tv_broker_name, "field 'tvBrokerName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The broker row goes to the same onViewClicked handler as the refresh button, chat, SMS and
    // phone rows and the refresh-close icon.
    view = Utils.findRequiredView(source, R.id.ll_broker, "field 'llBroker' and method 'onViewClicked'");
    target.llBroker = Utils.castView(view, R.id.ll_broker, "field 'llBroker'", LinearLayout.class);
    llBrokerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipExtend = Utils.findRequiredViewAsType(source, R.id.tv_tip_extend, "field 'tvTipExtend'", TextView.class);
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);
    // tv_send, tv_edit, tv_down, tv_del, tv_to_top and tv_to_extend all go to a separate handler,
    // onViewMenuClicked, which likewise receives the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewMenuClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewMenuClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewMenuClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    tvDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewMenuClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llExtend = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'llExtend'", LinearLayout.class);
    // tv_to_top and tv_to_extend are bound after ll_top and ll_extend but use the same menu
    // handler as the other menu texts.
    view = Utils.findRequiredView(source, R.id.tv_to_top, "field 'tvToTop' and method 'onViewMenuClicked'");
    target.tvToTop = Utils.castView(view, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
    tvToTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_extend, "field 'tvToExtend' and method 'onViewMenuClicked'");
    target.tvToExtend = Utils.castView(view, R.id.tv_to_extend, "field 'tvToExtend'", TextView.class);
    tvToExtendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMenuClicked(v);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_fbdq = Utils.findRequiredViewAsType(source, R.id.tv_fbdq, "field 'tv_fbdq'", TextView.class);
    // ll_chat and ll_chat02 are distinct IDs wired to the same handler, so onViewClicked sees two
    // separate chat sources.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'll_chat' and method 'onViewClicked'");
    target.ll_chat = Utils.castView(view, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    llChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms, "field 'll_sms' and method 'onViewClicked'");
    target.ll_sms = Utils.castView(view, R.id.ll_sms, "field 'll_sms'", LinearLayout.class);
    llSmsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat02, "field 'll_chat02' and method 'onViewClicked'");
    target.ll_chat02 = Utils.castView(view, R.id.ll_chat02, "field 'll_chat02'", LinearLayout.class);
    llChat02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    llPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_left_menu = Utils.findRequiredViewAsType(source, R.id.ll_left_menu, "field 'll_left_menu'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.imgAdv = Utils.findRequiredViewAsType(source, R.id.imgAdv, "field 'imgAdv'", ImageView.class);
    target.reAdv = Utils.findRequiredViewAsType(source, R.id.reAdv, "field 'reAdv'", RelativeLayout.class);
    // Only a listener is attached here and no target field is set, so ivRefreshCloseClickView is
    // the only reference unbind has to this view.
    view = Utils.findRequiredView(source, R.id.iv_refresh_close, "method 'onViewClicked'");
    ivRefreshCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run once, typically when the activity is torn down. Afterwards every bound field on the
   * target is null, so later code on the activity that touches those views would throw a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the target's fields are reset.
    DetailActivity2_3 target = this.target;
    // A second unbind finds the field already null and fails here instead of running the clearing
    // steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset. The listener-only refresh-close view has
    // no target field, so only its click-view reference is cleared further down.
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
    target.cb_chat = null;
    target.tvName5 = null;
    target.tvValue5 = null;
    target.tvName6 = null;
    target.tvValue6 = null;
    target.tvName7 = null;
    target.tvValue7 = null;
    target.tvContent = null;
    target.mScrollview = null;
    target.recyclerPage = null;
    target.mSpring = null;
    target.llEmpty = null;
    target.tvTelNum = null;
    target.llRefreshHint = null;
    target.btnRefresh = null;
    target.llRefreshContainer = null;
    target.llBottom = null;
    target.imageJinjiren = null;
    target.container = null;
    target.ivHead = null;
    target.tvBrokerName = null;
    target.tvCompany = null;
    target.llBroker = null;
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

    // Each anonymous listener captured the final target parameter. Removing listeners from the
    // views drops the views' references to the activity, and nulling the click-view fields drops
    // this binding's references to the views.
    btnRefreshClickView.setOnClickListener(null);
    btnRefreshClickView = null;
    llBrokerClickView.setOnClickListener(null);
    llBrokerClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    tvDownClickView.setOnClickListener(null);
    tvDownClickView = null;
    tvDelClickView.setOnClickListener(null);
    tvDelClickView = null;
    tvToTopClickView.setOnClickListener(null);
    tvToTopClickView = null;
    tvToExtendClickView.setOnClickListener(null);
    tvToExtendClickView = null;
    llChatClickView.setOnClickListener(null);
    llChatClickView = null;
    llSmsClickView.setOnClickListener(null);
    llSmsClickView = null;
    llChat02ClickView.setOnClickListener(null);
    llChat02ClickView = null;
    llPhoneClickView.setOnClickListener(null);
    llPhoneClickView = null;
    // Last of the thirteen click views. Its count matches the listener registrations in the
    // constructor, so each listener set there is removed here.
    ivRefreshCloseClickView.setOnClickListener(null);
    ivRefreshCloseClickView = null;
  }
}
