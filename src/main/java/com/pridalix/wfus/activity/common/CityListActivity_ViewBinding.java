/*
 * Attaches CityListActivity to its city-picker layout. The constructor finds every view by id,
 * writes it into the activity's fields and hooks four clickable views to the activity's single
 * onViewClicked(View) handler. It keeps those four views so that unbind can reach them later.
 * unbind clears the target reference first, then nulls every field, then detaches the listeners,
 * and it can run once per instance.
 */
package com.pridalix.wfus.activity.common;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.Tools.SideBar;

/**
 * Binds the @BindView fields of CityListActivity and routes its @OnClick views; unbind releases
 * them.
 */
public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  /**
   * One field per clickable view, held only so unbind can call setOnClickListener(null) on it.
   */
  private View viewTvCancel;
  private View viewCountryIvCleartext;
  private View viewIvDeleteHistory;
  private View viewLlHistory;

  public CityListActivity_ViewBinding(CityListActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a view is missing from source or has the wrong type, the matching Utils call throws with
   * the field name in its message, so binding stops at the first bad id.
   */
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks until it
    // re-enables them on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, so onViewClicked can tell the tv_cancel,
        // country_iv_cleartext, ll_history and iv_delete_history clicks apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.countryDialog = Utils.findRequiredViewAsType(source, R.id.country_dialog, "field 'countryDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_iv_cleartext, "field 'countryIvCleartext' and method 'onViewClicked'");
    target.countryIvCleartext = Utils.castView(view, R.id.country_iv_cleartext, "field 'countryIvCleartext'", ImageView.class);
    viewCountryIvCleartext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countrySidebar = Utils.findRequiredViewAsType(source, R.id.country_sidebar, "field 'countrySidebar'", SideBar.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.flCity = Utils.findRequiredViewAsType(source, R.id.fl_city, "field 'flCity'", FrameLayout.class);
    target.country01 = Utils.findRequiredViewAsType(source, R.id.country_01, "field 'country01'", ListView.class);
    target.country02 = Utils.findRequiredViewAsType(source, R.id.country_02, "field 'country02'", ListView.class);
    target.country03 = Utils.findRequiredViewAsType(source, R.id.country_03, "field 'country03'", ListView.class);
    target.country04 = Utils.findRequiredViewAsType(source, R.id.country_04, "field 'country04'", ListView.class);
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recyclerHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onViewClicked'");
    target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    viewLlHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCurrent = Utils.findRequiredViewAsType(source, R.id.ll_current, "field 'llCurrent'", LinearLayout.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    // Lookups run in this order, so when several ids are missing the exception names the first one
    // reached.
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    viewIvDeleteHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws here instead of nulling
    // fields again or touching the already cleared click views.
    CityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on its views; every field the constructor set
    // is cleared here.
    target.tvCancel = null;
    target.etSearch = null;
    target.countryDialog = null;
    target.countryIvCleartext = null;
    target.countrySidebar = null;
    target.llCity = null;
    target.flCity = null;
    target.country01 = null;
    target.country02 = null;
    target.country03 = null;
    target.country04 = null;
    target.recyclerHistory = null;
    target.llHistory = null;
    target.llCurrent = null;
    target.tvCurrent = null;
    target.rlTitle = null;
    target.ivDeleteHistory = null;
    target.layoutContainer = null;

    // Removing the listeners lets the activity be collected.
    viewTvCancel.setOnClickListener(null);
    // Each stored view is nulled right after its listener is removed, so this binding no longer
    // refers to any view.
    viewTvCancel = null;
    viewCountryIvCleartext.setOnClickListener(null);
    viewCountryIvCleartext = null;
    viewIvDeleteHistory.setOnClickListener(null);
    viewIvDeleteHistory = null;
    viewLlHistory.setOnClickListener(null);
    viewLlHistory = null;
  }
}
