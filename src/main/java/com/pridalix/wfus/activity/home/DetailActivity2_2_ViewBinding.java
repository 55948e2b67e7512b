/*
 * Binds the views of a detail screen to fields of DetailActivity2_2 and routes clicks on twelve of
 * them to two handler methods on that activity. The constructor looks up every view by resource id
 * in one pass, casts it to the field's type and assigns it, attaching a click listener where a
 * handler is needed. Those clickable views are also kept in this object's own fields so that
 * unbind can later clear the activity's view fields and detach each listener. The binding is used
 * once: construct it after the layout is set, and unbind it at most once.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * Unbinder implementation for one DetailActivity2_2 instance; it holds the activity only between
 * construction and the single call to unbind.
 */
public class DetailActivity2_2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then treats null as the
   * marker that the bindings were already cleared.
   */
  private DetailActivity2_2 target;

  /**
   * Each of the twelve View fields keeps a view that received a click listener, so unbind can
   * remove that listener without searching the hierarchy again.
   */
  private View view7f0a0339;

  private View view7f0a00ea;

  private View view7f0a0829;

  private View view7f0a0780;

  private View view7f0a077e;

  private View view7f0a076f;

  private View view7f0a0889;

  private View view7f0a0887;

  private View view7f0a03ba;

  private View view7f0a0432;

  private View view7f0a03bb;

  private View view7f0a0410;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the required lookups find nothing and the constructor throws.
   */
  public DetailActivity2_2_ViewBinding(DetailActivity2_2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws, and the
   * quoted description names the field in the error. If one lookup fails, the fields assigned
   * before it stay set on the target.
   */
  public DetailActivity2_2_ViewBinding(final DetailActivity2_2 target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Clickable views are found as plain Views first and then cast, so the uncast reference can be
    // stored for unbind and given a listener in the same step.
    view = Utils.findRequiredView(source, R.id.iv_refresh_close, "field 'ivRefreshClose' and method 'onViewClicked'");
    target.ivRefreshClose = Utils.castView(view, R.id.iv_refresh_close, "field 'ivRefreshClose'", ImageView.class);
    view7f0a0339 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second
    // click on any debounced view is ignored until the first click's dispatch has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets the clicked view and has to tell callers apart by its id, because
        // iv_refresh_close, btn_refresh, ll_chat, ll_sms, ll_chat02 and ll_phone all call
        // onViewClicked.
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
    // The cb_chat view is cast to TextView here, so whatever class the layout gives it must be a
    // TextView or a subclass of it.
    target.cb_chat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cb_chat'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipExtend = Utils.findRequiredViewAsType(source, R.id.tv_tip_extend, "field 'tvTipExtend'", TextView.class);
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);
    // tv_send is the first of six views (tv_send, tv_edit, tv_down, tv_del, tv_to_top,
    // tv_to_extend) whose clicks go to onViewMenuClicked rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewMenuClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f0a0829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, the final constructor parameter, so the view keeps a
        // reference to the activity until unbind removes this listener.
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
    // llTop and llExtend are bound without listeners and only their fields are set; their
    // neighbours tv_to_top and tv_to_extend carry the menu handler.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llExtend = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'llExtend'", LinearLayout.class);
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
    // The chat, SMS, second chat and phone containers are wired as whole LinearLayouts, so a tap
    // anywhere inside one reaches onViewClicked with the container as the argument.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'll_chat' and method 'onViewClicked'");
    target.ll_chat = Utils.castView(view, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    view7f0a03ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The remaining views take no clicks and are found with the single-step typed lookup; no View
    // field is kept for them because unbind has no listener to remove.
    target.ll_left_menu = Utils.findRequiredViewAsType(source, R.id.ll_left_menu, "field 'll_left_menu'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.imgAdv = Utils.findRequiredViewAsType(source, R.id.imgAdv, "field 'imgAdv'", ImageView.class);
    target.reAdv = Utils.findRequiredViewAsType(source, R.id.reAdv, "field 'reAdv'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailActivity2_2 target = this.target;
    // A second call to unbind finds target already null and throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so even if a later step throws, a repeated call
    // is still rejected.
    this.target = null;

    // Setting these fields to null lets the activity outlive its views without holding them; code
    // in the activity that reads these fields after unbind will see null.
    target.rlTitle = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvTop = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvSms = null;
    target.tvPhone = null;
    target.ivRefreshClose = null;
    target.llRefreshHint = null;
    target.btnRefresh = null;
    target.llRefreshContainer = null;
    target.llBottom = null;
    target.cb_chat = null;
    target.tvTime = null;
    target.tvBrowse = null;
    target.tvTelNum = null;
    target.tvValue3 = null;
    target.tvValue4 = null;
    target.tvValue1 = null;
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

    // Each anonymous listener captured the activity, so removing it from the view breaks the
    // view-to-activity reference; a late click would otherwise reach a handler whose view fields
    // are now null.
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
    view7f0a03ba.setOnClickListener(null);
    view7f0a03ba = null;
    view7f0a0432.setOnClickListener(null);
    view7f0a0432 = null;
    view7f0a03bb.setOnClickListener(null);
    view7f0a03bb = null;
    // ll_phone is the last of the twelve stored views, the same set that received listeners in the
    // constructor, so after this point no listener from this binding remains attached.
    view7f0a0410.setOnClickListener(null);
    view7f0a0410 = null;
  }
}
