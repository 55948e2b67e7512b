/*
 * Wires MainActivity's layout to its fields and click handlers. The constructor finds each view
 * under the source root and stores it on the activity. Clickable views also get a debouncing
 * listener that forwards to onViewClicked or onClick. The binding keeps its own reference to every
 * view that got a listener, so unbind can detach those listeners after clearing the fields. Any
 * required view that is missing from the layout, or of a different class, makes construction
 * throw.
 */
package com.pridalix.wfus.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * One entry for each view that received a click listener; rl_information is held only here,
   * because the activity has no field for it.
   */
  private View rl_information,tab_more_iv,img_home_top,rl_page,ll_messages,ll_services,btn_page,btn_information,btn_messages,btn_services;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Views bound with findRequiredViewAsType get no listener; they are only stored on the
    // activity.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    // findRequiredView followed by castView stores the typed view on the activity and keeps the
    // untyped view here, where the listener and unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tab_more_iv, "field 'tabMoreIv' and method 'onViewClicked'");
    target.tabMoreIv = Utils.castView(view, R.id.tab_more_iv, "field 'tabMoreIv'", ImageView.class);
    tab_more_iv = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // processed, then passes the clicked view on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tab_more_iv and img_home_top both forward to onViewClicked, each passing itself as the
        // clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_top, "field 'img_home_top' and method 'onViewClicked'");
    target.img_home_top = Utils.castView(view, R.id.img_home_top, "field 'img_home_top'", ImageView.class);
    img_home_top = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabPage = Utils.findRequiredViewAsType(source, R.id.tab_page, "field 'mTabPage'", TextView.class);
    target.mTabMessages = Utils.findRequiredViewAsType(source, R.id.tab_messages, "field 'mTabMessages'", TextView.class);
    target.mTabServices = Utils.findRequiredViewAsType(source, R.id.tab_services, "field 'mTabServices'", TextView.class);
    target.tabInformation = Utils.findRequiredViewAsType(source, R.id.tab_information, "field 'tabInformation'", TextView.class);
    // llPage and llInformation are stored without listeners, unlike ll_messages and ll_services.
    target.llPage = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'llPage'", LinearLayout.class);
    // rl_page, ll_messages, ll_services, the four buttons and rl_information all forward to
    // onClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_page, "field 'rlPage' and method 'onClick'");
    target.rlPage = Utils.castView(view, R.id.rl_page, "field 'rlPage'", RelativeLayout.class);
    rl_page = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_messages, "field 'llMessages' and method 'onClick'");
    target.llMessages = Utils.castView(view, R.id.ll_messages, "field 'llMessages'", LinearLayout.class);
    ll_messages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_services, "field 'llServices' and method 'onClick'");
    target.llServices = Utils.castView(view, R.id.ll_services, "field 'llServices'", LinearLayout.class);
    ll_services = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_page, "field 'btnPage' and method 'onClick'");
    target.btnPage = Utils.castView(view, R.id.btn_page, "field 'btnPage'", Button.class);
    btn_page = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_information, "field 'btnInformation' and method 'onClick'");
    target.btnInformation = Utils.castView(view, R.id.btn_information, "field 'btnInformation'", Button.class);
    btn_information = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_messages, "field 'btnMessages' and method 'onClick'");
    target.btnMessages = Utils.castView(view, R.id.btn_messages, "field 'btnMessages'", Button.class);
    btn_messages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_services, "field 'btnServices' and method 'onClick'");
    target.btnServices = Utils.castView(view, R.id.btn_services, "field 'btnServices'", Button.class);
    btn_services = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_community is kept as a plain View, so no type check is made for it.
    target.view_community = Utils.findRequiredView(source, R.id.view_community, "field 'view_community'");
    // rl_information only gets a click handler; no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.rl_information, "method 'onClick'");
    rl_information = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, so the activity no longer holds these views once it is unbound.
    target.mainContainer = null;
    target.tabMoreIv = null;
    target.img_home_top = null;
    target.mTabPage = null;
    target.mTabMessages = null;
    target.mTabServices = null;
    target.tabInformation = null;
    target.llPage = null;
    target.rlPage = null;
    target.llInformation = null;
    target.llMessages = null;
    target.llServices = null;
    target.btnPage = null;
    target.btnInformation = null;
    target.btnMessages = null;
    target.btnServices = null;
    target.view_community = null;

    // Each listener is an anonymous class that captures the activity as target, so clearing it
    // drops the view's path back to the activity.
    tab_more_iv.setOnClickListener(null);
    tab_more_iv = null;
    img_home_top.setOnClickListener(null);
    img_home_top = null;
    rl_page.setOnClickListener(null);
    rl_page = null;
    ll_messages.setOnClickListener(null);
    ll_messages = null;
    ll_services.setOnClickListener(null);
    ll_services = null;
    btn_page.setOnClickListener(null);
    btn_page = null;
    btn_information.setOnClickListener(null);
    btn_information = null;
    btn_messages.setOnClickListener(null);
    btn_messages = null;
    btn_services.setOnClickListener(null);
    btn_services = null;
    rl_information.setOnClickListener(null);
    rl_information = null;
  }
}
