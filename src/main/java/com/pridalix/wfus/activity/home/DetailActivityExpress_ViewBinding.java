/*
 * Connects a DetailActivityExpress to the views of its layout and sends their clicks back to it,
 * then undoes all of that on unbind. The constructor finds each required view by resource id,
 * casts it and stores it in a field of the target. Views that take clicks also get a debouncing
 * listener that forwards to onViewClicked or onViewMenuClicked, and are kept in this object's own
 * fields. unbind nulls the target's view fields and detaches every listener, so it must follow the
 * constructor and may run only once.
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

/**
 * The target is held until unbind. A non-null target means the bindings are still live.
 */
public class DetailActivityExpress_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here makes a second unbind throw
   * instead of running twice.
   */
  private DetailActivityExpress target;

  /**
   * The twelve fields below each keep one clickable view so unbind can remove its listener. The
   * view for ll_chat is kept only here, because the target has no field for it.
   */
  private View view7f0a0339;
  private View view7f0a00ea;
  private View view7f0a0829;
  private View view7f0a0780;
  private View view7f0a077e;
  private View view7f0a076f;
  private View view7f0a0889;
  private View view7f0a0887;
  private View view7f0a0432;
  private View view7f0a03bb;
  private View view7f0a0410;
  private View view7f0a03ba;

  /**
   * Searches from the window's decor view, so every id is looked up across the whole activity
   * window. The content view must already be set, or the required lookups fail.
   */
  public DetailActivityExpress_ViewBinding(DetailActivityExpress target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. A missing id or a view of the wrong type makes the binding fail
   * instead of leaving a field null. Fields are assigned in order, so a failure partway leaves the
   * earlier fields set.
   */
  public DetailActivityExpress_ViewBinding(final DetailActivityExpress target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, cast and listener
    // registration.
    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", TextView.class);
    // Clickable views are first found untyped, so the same View can be cast into the target's
    // field and also stored for later listener removal. The description string names both the
    // field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_refresh_close, "field 'ivRefreshClose' and method 'onViewClicked'");
    target.ivRefreshClose = Utils.castView(view, R.id.iv_refresh_close, "field 'ivRefreshClose'", ImageView.class);
    view7f0a0339 = view;
    // The debouncing listener ignores a second click that arrives before the first has finished
    // being handled, so a double tap calls the handler once. The anonymous listener captures
    // target, which keeps the activity reachable from the view until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked must tell its sources apart by the
        // view it receives. Several views share this one handler.
        target.onViewClicked(p0);
      }
    });
    target.llRefreshHint = Utils.findRequiredViewAsType(source, R.id.ll_refresh_hint, "field 'llRefreshHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ll_refresh_container, "field 'llRefreshContainer'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.cb_chat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cb_chat'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipExtend = Utils.findRequiredViewAsType(source, R.id.tv_tip_extend, "field 'tvTipExtend'", TextView.class);
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);
    // The send, edit, down, delete, to-top and to-extend views all go to onViewMenuClicked, a
    // separate handler from the refresh views above.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewMenuClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f0a0829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewMenuClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f0a0780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewMenuClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    view7f0a077e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewMenuClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view7f0a076f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llExtend = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'llExtend'", LinearLayout.class);
    // Bound the same way as the earlier menu views. The llTop and llExtend containers before it
    // are only looked up and take no clicks.
    view = Utils.findRequiredView(source, R.id.tv_to_top, "field 'tvToTop' and method 'onViewMenuClicked'");
    target.tvToTop = Utils.castView(view, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
    view7f0a0889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_extend, "field 'tvToExtend' and method 'onViewMenuClicked'");
    target.tvToExtend = Utils.castView(view, R.id.tv_to_extend, "field 'tvToExtend'", TextView.class);
    view7f0a0887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMenuClicked(p0);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_fbdq = Utils.findRequiredViewAsType(source, R.id.tv_fbdq, "field 'tv_fbdq'", TextView.class);
    // ll_sms, ll_chat02 and ll_phone go back to onViewClicked, which therefore also handles the
    // refresh controls.
    view = Utils.findRequiredView(source, R.id.ll_sms, "field 'll_sms' and method 'onViewClicked'");
    target.ll_sms = Utils.castView(view, R.id.ll_sms, "field 'll_sms'", LinearLayout.class);
    view7f0a0432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat02, "field 'll_chat02' and method 'onViewClicked'");
    target.ll_chat02 = Utils.castView(view, R.id.ll_chat02, "field 'll_chat02'", LinearLayout.class);
    view7f0a03bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    view7f0a0410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_left_menu = Utils.findRequiredViewAsType(source, R.id.ll_left_menu, "field 'll_left_menu'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    // ll_chat is wired for clicks only. No target field is assigned, so its reference lives only
    // in view7f0a03ba, and unbind has no target field to clear for it.
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onViewClicked'");
    view7f0a03ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target to a local before clearing the field, so the rest of the method can still reach
   * the activity's fields. A second call throws because the field is already null.
   */
  @Override
  public void unbind() {
    DetailActivityExpress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the bindings as gone before any view field is touched.
    this.target = null;

    // Drops the activity's references to every bound view. Code in the activity that runs later
    // sees null instead of a view from a torn-down hierarchy.
    target.rlTitle = null;
    target.tvTop = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvBrowse = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvImg = null;
    target.tvSms = null;
    target.tvPhone = null;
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
    target.ll_sms = null;
    target.ll_chat02 = null;
    target.ll_phone = null;
    target.ll_left_menu = null;
    target.tv_line = null;

    // Each clickable view has its listener removed and is then forgotten. This breaks the link
    // from the view back to the captured target, so the views no longer keep the activity
    // reachable.
    view7f0a0339.setOnClickListener(null);
    view7f0a0339 = null;
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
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
    view7f0a0432.setOnClickListener(null);
    view7f0a0432 = null;
    view7f0a03bb.setOnClickListener(null);
    view7f0a03bb = null;
    view7f0a0410.setOnClickListener(null);
    view7f0a0410 = null;
    // The listener-only ll_chat view is cleared last, like the others, even though it never had a
    // target field.
    view7f0a03ba.setOnClickListener(null);
    view7f0a03ba = null;
  }
}
