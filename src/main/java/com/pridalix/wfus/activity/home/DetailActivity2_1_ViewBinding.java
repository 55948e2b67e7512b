/*
 * Connects the views of the DetailActivity2_1 layout to that activity's fields and click handlers,
 * then disconnects them again. A constructor looks up each view under a root view and assigns it
 * to the matching target field. For thirteen of those views it also installs a listener that
 * forwards clicks to either onViewClicked or onViewMenuClicked on the activity. The binding keeps
 * the target and those thirteen views so that unbind, called once when the activity is done with
 * its views, can null every field and remove every listener it installed.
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
 * Implements Unbinder so the activity can hold this object and call unbind later without knowing
 * its concrete type.
 */
public class DetailActivity2_1_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set in the constructor and cleared by unbind, which uses null
   * here to detect a second call.
   */
  private DetailActivity2_1 target;

  /**
   * This field and the twelve View fields after it keep the views that received click listeners.
   * unbind nulls the activity's own fields before it removes the listeners, so it needs another
   * path to reach these views.
   */
  private View view2131296857;

  private View view2131296858;

  private View view2131297047;

  private View view2131297268;

  private View view2131297270;

  private View view2131297264;

  private View view2131297263;

  private View view2131297266;

  private View view2131297265;

  private View view2131296483;

  private View view2131297084;

  private View view2131296482;

  private View view2131297082;

  /**
   * Binds against the activity's window decor view, so every id looked up must be somewhere in the
   * activity's content. This must run after that content is in place, or the required lookups
   * below find nothing and throw.
   */
  public DetailActivity2_1_ViewBinding(DetailActivity2_1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source in a fixed order. A required lookup throws
   * IllegalStateException when the id is missing or the view has a different class, so a layout
   * change that drops or retypes any of these views fails here at bind time rather than later with
   * a null field.
   */
  public DetailActivity2_1_ViewBinding(final DetailActivity2_1 target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    // The quoted text only feeds the exception message on failure, naming the field so that a
    // missing id can be traced back to it.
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
    // The class check means the layout must declare a CustomTitleLayout, or a subclass of it,
    // under this id.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", TextView.class);
    // For clickable views the view is fetched once without a type, then castView checks its class
    // for the field. The same instance gets the listener, so the field and the click source are
    // always the same view.
    view = Utils.findRequiredView(source, R.id.iv_refresh_close, "field 'ivRefreshClose' and method 'onViewClicked'");
    target.ivRefreshClose = Utils.castView(view, R.id.iv_refresh_close, "field 'ivRefreshClose'", ImageView.class);
    // Kept for unbind; without this copy the listener could not be removed after
    // target.ivRefreshClose has been nulled.
    view2131296857 = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onViewClicked has to tell its seven sources apart by
        // the view or its id.
        target.onViewClicked(clicked);
      }
    });
    target.llRefreshHint = Utils.findRequiredViewAsType(source, R.id.ll_refresh_hint, "field 'llRefreshHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ll_refresh_container, "field 'llRefreshContainer'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.cb_chat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cb_chat'", TextView.class);
    target.imageJinjiren = Utils.findRequiredViewAsType(source, R.id.image_jinjiren, "field 'imageJinjiren'", ImageView.class);
    // The field is named container but is bound from the container_broker id, so renaming either
    // side means updating this line.
    target.container = Utils.findRequiredViewAsType(source, R.id.container_broker, "field 'container'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", OvalImageView.class);
    target.tvBrokerName = Utils.findRequiredViewAsType(source, R.id.tv_broker_name, "field 'tvBrokerName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // Routed to onViewClicked, like the refresh close and refresh buttons above and the chat, sms,
    // second chat and phone rows further down.
    view = Utils.findRequiredView(source, R.id.ll_broker, "field 'llBroker' and method 'onViewClicked'");
    target.llBroker = Utils.castView(view, R.id.ll_broker, "field 'llBroker'", LinearLayout.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipExtend = Utils.findRequiredViewAsType(source, R.id.tv_tip_extend, "field 'tvTipExtend'", TextView.class);
    target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
    target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);
    // This view and the next five (edit, down, del, to-top, to-extend) forward to
    // onViewMenuClicked instead, which also receives the clicked view to decide what to do.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewMenuClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewMenuClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewMenuClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewMenuClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    // These two are bound without listeners, unlike tvToTop and tvToExtend that follow.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llExtend = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'llExtend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_top, "field 'tvToTop' and method 'onViewMenuClicked'");
    target.tvToTop = Utils.castView(view, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_extend, "field 'tvToExtend' and method 'onViewMenuClicked'");
    target.tvToExtend = Utils.castView(view, R.id.tv_to_extend, "field 'tvToExtend'", TextView.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMenuClicked(clicked);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_fbdq = Utils.findRequiredViewAsType(source, R.id.tv_fbdq, "field 'tv_fbdq'", TextView.class);
    // The last four clickable rows return to onViewClicked, bringing that handler's sources to
    // seven.
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'll_chat' and method 'onViewClicked'");
    target.ll_chat = Utils.castView(view, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sms, "field 'll_sms' and method 'onViewClicked'");
    target.ll_sms = Utils.castView(view, R.id.ll_sms, "field 'll_sms'", LinearLayout.class);
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat02, "field 'll_chat02' and method 'onViewClicked'");
    target.ll_chat02 = Utils.castView(view, R.id.ll_chat02, "field 'll_chat02'", LinearLayout.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining four lookups are plain fields. Because they run last, a missing id here throws
    // only after all thirteen listeners above have been installed.
    target.ll_left_menu = Utils.findRequiredViewAsType(source, R.id.ll_left_menu, "field 'll_left_menu'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.imgAdv = Utils.findRequiredViewAsType(source, R.id.imgAdv, "field 'imgAdv'", ImageView.class);
    target.reAdv = Utils.findRequiredViewAsType(source, R.id.reAdv, "field 'reAdv'", RelativeLayout.class);
  }

  /**
   * Reverses the constructor: it clears the target reference, then the activity's fields, then the
   * listeners, in that order.
   */
  @Override
  public void unbind() {
    // Copies the field to a local so it can be cleared before the activity's fields are touched.
    DetailActivity2_1 target = this.target;
    // A second call finds null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call throws, even if a step below stops part
    // way.
    this.target = null;

    // Nulls every bound field on the activity, so activity code that runs after unbind, such as a
    // late callback, sees null rather than a detached view and must check for it.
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
    target.tvContent = null;
    target.mScrollview = null;
    target.recyclerPage = null;
    target.mSpring = null;
    target.llEmpty = null;
    target.tvTelNum = null;
    target.ivRefreshClose = null;
    target.llRefreshHint = null;
    target.btnRefresh = null;
    target.llRefreshContainer = null;
    target.llBottom = null;
    target.cb_chat = null;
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

    // Listeners are removed through the stored copies, because the matching activity fields were
    // just nulled. Each copy is set in the constructor, so none of these calls meets null once
    // construction has succeeded.
    view2131296857.setOnClickListener(null);
    // Dropping each copy after removing its listener leaves the binding holding no views at all.
    view2131296857 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
  }
}
