/*
 * Binds the views of a SearchActivity layout to that activity's fields and connects four clickable
 * views to its single click handler. The one-argument constructor searches the whole window
 * through its decor view, and the two-argument constructor looks up each view by id under the
 * given root. The constructor must run before the activity touches any bound field. unbind then
 * undoes the work: it clears every field, removes each listener and throws if it is called a
 * second time.
 */
package com.pridalix.wfus.activity.common;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here is how unbind detects that bindings
   * were already cleared.
   */
  private SearchActivity target;

  /**
   * The raw clickable views are kept apart from the activity's fields so unbind can still remove
   * their listeners after those fields are set to null.
   */
  private View countryIvCleartextView;

  private View tvCancelView;

  private View ivMoreView;

  private View ivDeleteHistoryView;

  /**
   * Uses the window's decor view as the lookup root, so an id anywhere in the activity's window is
   * found.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, with the quoted description in its message, when
    // the id is absent from the root or the view is not of the given class.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.country_iv_cleartext, "field 'countryIvCleartext' and method 'onViewClicked'");
    target.countryIvCleartext = Utils.castView(view, R.id.country_iv_cleartext, "field 'countryIvCleartext'", ImageView.class);
    countryIvCleartextView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so one tap
    // cannot fire the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked, so that method must tell them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'll_tabs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    ivDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recyclerHistory'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.linearResult = Utils.findRequiredViewAsType(source, R.id.linearResult, "field 'linearResult'", LinearLayout.class);
    target.linearSingleResult = Utils.findRequiredViewAsType(source, R.id.linearSingleResult, "field 'linearSingleResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so a repeated call finds null
    // and throws instead of clearing twice.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.countryIvCleartext = null;
    target.layoutContainer = null;
    target.tvCancel = null;
    target.llEmpty = null;
    target.viewPager = null;
    target.tabIndicator = null;
    target.iv_more = null;
    target.ll_tabs = null;
    target.ivDeleteHistory = null;
    target.recyclerHistory = null;
    target.llHistory = null;
    target.linearResult = null;
    target.linearSingleResult = null;

    // Removing the listeners drops each view's reference to the activity held by the anonymous
    // listener objects.
    countryIvCleartextView.setOnClickListener(null);
    countryIvCleartextView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivDeleteHistoryView.setOnClickListener(null);
    ivDeleteHistoryView = null;
  }
}
