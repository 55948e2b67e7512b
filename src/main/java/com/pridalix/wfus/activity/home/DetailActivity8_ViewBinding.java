/*
 * Wires a DetailActivity8 instance to its inflated layout. The constructor looks up each required
 * view by resource id, stores it in the activity's fields and attaches click listeners to ten of
 * them, and unbind later reverses both steps. Six views forward their clicks to the activity's
 * onViewMenuClicked and four forward to onViewClicked, each passing the clicked view. The binding
 * keeps its own references to the ten clickable views so that unbind can still remove their
 * listeners after the activity fields are cleared. Binding needs a layout that contains every id,
 * and unbind works once: a second call throws.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder so the activity can hold this one object and release all of
 * its bindings with a single call.
 */
public class DetailActivity8_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and a repeat unbind call checks that
   * null and throws.
   */
  private DetailActivity8 target;

  /**
   * Kept only so unbind can clear this view's click listener, because unbind nulls the activity's
   * tvSend field before it removes the listeners.
   */
  private View tvSendView;

  private View tvEditView;

  private View tvDownView;

  private View tvDelView;

  private View tvToTopView;

  private View tvToExtendView;

  /**
   * Same role as the menu view fields above, for the four views whose clicks go to onViewClicked
   * instead.
   */
  private View llChatView;

  private View llSmsView;

  private View llChat02View;

  private View llPhoneView;

  /**
   * Binds against the window's decor view, so the lookups search the whole window hierarchy. This
   * works only once the activity's content view is set, because otherwise the required lookups
   * fail.
   */
  public DetailActivity8_ViewBinding(DetailActivity8 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent under source, ButterKnife throws an
   * IllegalStateException whose message carries the quoted description, such as field 'banner'. A
   * layout that drops a view therefore fails here at bind time.
   */
  public DetailActivity8_ViewBinding(final DetailActivity8 target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, since each one needs a field assignment, a
    // listener and a saved copy.
    View view;
    // findRequiredViewAsType both finds the view and checks it against the given class. If the
    // widget at banner's id changes type, binding fails here with an error that names the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    // Typed as the app's CustomTitleLayout, so the view at this id must be that class or a
    // subclass of it.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ll_refresh_container, "field 'llRefreshContainer'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", TextView.class);
    target.cb_chat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cb_chat'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipExtend = Utils.findRequiredViewAsType(source, R.id.tv_tip_extend, "field 'tvTipExtend'", TextView.class);
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);
    // Clickable views take two steps. findRequiredView fetches the untyped view, castView then
    // checks its type for the field, and the untyped reference is kept for the listener and for
    // unbind. The description names both the field and the handler, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewMenuClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener forwards to doClick but ignores further clicks until the main
    // thread has handled the current one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves six views, and passing v is how it can tell which one was tapped.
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
    // llTop and llExtend get fields only, with no listener attached here.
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
    target.tvAddressValue2 = Utils.findRequiredViewAsType(source, R.id.tv_address_value2, "field 'tvAddressValue2'", TextView.class);
    target.llAddress2 = Utils.findRequiredViewAsType(source, R.id.ll_address2, "field 'llAddress2'", LinearLayout.class);
    target.ll_name2 = Utils.findRequiredViewAsType(source, R.id.ll_name2, "field 'll_name2'", LinearLayout.class);
    target.tvAddressValue3 = Utils.findRequiredViewAsType(source, R.id.tv_address_value3, "field 'tvAddressValue3'", TextView.class);
    target.llAddress3 = Utils.findRequiredViewAsType(source, R.id.ll_address3, "field 'llAddress3'", LinearLayout.class);
    // The next four views route to onViewClicked rather than onViewMenuClicked, again receiving
    // the clicked view.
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
    // The last two lookups set fields only. As with every lookup, a missing id aborts the
    // constructor and leaves earlier fields assigned and earlier listeners attached, with no
    // binding object returned to unbind them.
    target.ll_left_menu = Utils.findRequiredViewAsType(source, R.id.ll_left_menu, "field 'll_left_menu'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still reaches
    // the activity while any later call sees null and throws.
    DetailActivity8 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, dropping the activity's references into the view
    // tree.
    target.banner = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvBrowse = null;
    target.tvName1 = null;
    target.tvValue1 = null;
    target.tvName2 = null;
    target.tvValue2 = null;
    target.tvName3 = null;
    target.tvValue3 = null;
    target.rlTitle = null;
    target.tvSms = null;
    target.tvPhone = null;
    target.tvTop = null;
    target.tvContent = null;
    target.llRefreshContainer = null;
    target.mScrollview = null;
    target.tvTelNum = null;
    target.cb_chat = null;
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
    target.tvAddressValue2 = null;
    target.llAddress2 = null;
    target.ll_name2 = null;
    target.tvAddressValue3 = null;
    target.llAddress3 = null;
    target.ll_chat = null;
    target.ll_sms = null;
    target.ll_chat02 = null;
    target.ll_phone = null;
    target.ll_left_menu = null;
    target.tv_line = null;

    // Listeners are removed through the saved views because the activity fields above are already
    // null. Each anonymous listener captures target, so a listener left attached would keep the
    // activity reachable from any view that outlives it.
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
    // Each view loses its listener before its saved reference is dropped, and the order among
    // these ten pairs has no effect.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
