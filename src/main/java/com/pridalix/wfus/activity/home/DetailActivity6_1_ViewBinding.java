/*
 * Binds DetailActivity6_1's view fields to the views of its layout and sends clicks on ten of
 * those views to the activity. The constructor looks up every view under the given source view.
 * ButterKnife's Utils fails fast when an id is missing or has the wrong type. Each clickable view
 * is also kept in a private field here. unbind reverses all of it exactly once: it clears the
 * activity's fields, removes the click listeners through the kept views, and drops its own
 * reference, so a second call throws.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.FlowLayout2;
import com.youth.banner.Banner;

public class DetailActivity6_1_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null and uses that null as the marker that
   * bindings are already cleared.
   */
  private DetailActivity6_1 target;

  /**
   * Holds the tv_send view so unbind can remove its listener after target.tvSend has been nulled;
   * each of the other nine View fields below does the same for its own clickable view.
   */
  private View sendView;

  private View editView;

  private View downView;

  private View delView;

  private View toTopView;

  private View toExtendView;

  private View chatView;

  private View smsView;

  private View chat02View;

  private View phoneView;

  /**
   * This form searches the whole window by using the decor view as source, so it only works after
   * the activity has set its content view.
   */
  public DetailActivity6_1_ViewBinding(DetailActivity6_1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity6_1_ViewBinding(final DetailActivity6_1 target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener: the view is found once
    // with findRequiredView, cast into the field, stored for unbind, then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type. A layout missing any of these ids therefore
    // fails here instead of leaving a null field to fail later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.flTopTag = Utils.findRequiredViewAsType(source, R.id.fl_top_tag, "field 'flTopTag'", FlowLayout2.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.cb_chat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cb_chat'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipExtend = Utils.findRequiredViewAsType(source, R.id.tv_tip_extend, "field 'tvTipExtend'", TextView.class);
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);
    // tv_send, tv_edit, tv_down, tv_del, tv_to_top and tv_to_extend all call the same
    // onViewMenuClicked, which has to tell them apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewMenuClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so rapid repeat taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewMenuClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewMenuClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewMenuClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    // llTop is filled from the ll_tip_top id, so this lookup follows that id and not one named
    // after the field.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_tip_top, "field 'llTop'", LinearLayout.class);
    target.llExtend = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'llExtend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_top, "field 'tvToTop' and method 'onViewMenuClicked'");
    target.tvToTop = Utils.castView(view, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
    toTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_extend, "field 'tvToExtend' and method 'onViewMenuClicked'");
    target.tvToExtend = Utils.castView(view, R.id.tv_to_extend, "field 'tvToExtend'", TextView.class);
    toExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ll_refresh_container, "field 'llRefreshContainer'", LinearLayout.class);
    target.tv_fbdq = Utils.findRequiredViewAsType(source, R.id.tv_fbdq, "field 'tv_fbdq'", TextView.class);
    // ll_chat, ll_sms, ll_chat02 and ll_phone share onViewClicked instead, which also receives the
    // clicked View so it can tell the four apart.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'll_chat' and method 'onViewClicked'");
    target.ll_chat = Utils.castView(view, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms, "field 'll_sms' and method 'onViewClicked'");
    target.ll_sms = Utils.castView(view, R.id.ll_sms, "field 'll_sms'", LinearLayout.class);
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat02, "field 'll_chat02' and method 'onViewClicked'");
    target.ll_chat02 = Utils.castView(view, R.id.ll_chat02, "field 'll_chat02'", LinearLayout.class);
    chat02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_left_menu = Utils.findRequiredViewAsType(source, R.id.ll_left_menu, "field 'll_left_menu'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  /**
   * Nulling the activity's fields first lets its views be released. Then the listeners are removed
   * from the kept views: each listener captures target, so a view that kept its listener would
   * still reach the activity.
   */
  @Override
  public void unbind() {
    DetailActivity6_1 target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvTitle = null;
    target.tvTop = null;
    target.flTopTag = null;
    target.rlTitle = null;
    target.tvSms = null;
    target.tvPhone = null;
    target.tvContent = null;
    target.tvAddress = null;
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
    target.llBottom = null;
    target.llRefreshContainer = null;
    target.tv_fbdq = null;
    target.ll_chat = null;
    target.ll_sms = null;
    target.ll_chat02 = null;
    target.ll_phone = null;
    target.ll_left_menu = null;
    target.tv_line = null;

    // Listeners are cleared through the kept View fields because the matching activity fields were
    // set to null just above.
    sendView.setOnClickListener(null);
    sendView = null;
    editView.setOnClickListener(null);
    editView = null;
    downView.setOnClickListener(null);
    downView = null;
    delView.setOnClickListener(null);
    delView = null;
    toTopView.setOnClickListener(null);
    toTopView = null;
    toExtendView.setOnClickListener(null);
    toExtendView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    chat02View.setOnClickListener(null);
    chat02View = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
