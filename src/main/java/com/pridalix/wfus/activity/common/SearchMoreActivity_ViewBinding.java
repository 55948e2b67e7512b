/*
 * Binds the views of a SearchMoreActivity: it looks each id up under a root view, checks its type
 * and stores it in the matching activity field. It sets debouncing click listeners on the
 * clear-text icon, the cancel text and the delete-history icon, and all three forward to
 * onViewClicked(View). These three clickable views are also held here so unbind can detach their
 * listeners once it has cleared the fourteen activity fields. A second unbind throws.
 */
package com.pridalix.wfus.activity.common;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;

/**
 * Binds the @BindView fields of SearchMoreActivity and routes its @OnClick views; unbind releases
 * them.
 */
public class SearchMoreActivity_ViewBinding implements Unbinder {
  private SearchMoreActivity target;

  /**
   * One reference per click-bound view, used only by unbind to remove the listener it installed.
   */
  private View viewCountryIvCleartext;
  private View viewIvDeleteHistory;
  private View viewTvCancel;

  public SearchMoreActivity_ViewBinding(SearchMoreActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws here, and the message
   * string names the field that needed it.
   */
  public SearchMoreActivity_ViewBinding(final SearchMoreActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerResult1 = Utils.findRequiredViewAsType(source, R.id.recycler_result1, "field 'recyclerResult1'", RecyclerView.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The clear-text icon is found as a plain View, kept for unbind, then cast to ImageView for
    // the activity's field.
    view = Utils.findRequiredView(source, R.id.country_iv_cleartext, "field 'countryIvCleartext' and method 'onViewClicked'");
    target.countryIvCleartext = Utils.castView(view, R.id.country_iv_cleartext, "field 'countryIvCleartext'", ImageView.class);
    viewCountryIvCleartext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view through, so the single handler in the activity
        // must branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'ivDeleteHistory' and method 'onViewClicked'");
    target.ivDeleteHistory = Utils.castView(view, R.id.iv_delete_history, "field 'ivDeleteHistory'", ImageView.class);
    viewIvDeleteHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recyclerHistory'", RecyclerView.class);
    // mSpring is a SpringView from the springview library; it is bound as a field only, with no
    // handler from this class.
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SearchMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes a repeated unbind throw at the check
    // above.
    this.target = null;

    // Fields are cleared so the activity stops holding views from a layout that may be discarded.
    target.recyclerResult1 = null;
    target.tvEmptyName = null;
    target.ivEmpty = null;
    target.etSearch = null;
    target.countryIvCleartext = null;
    target.layoutContainer = null;
    target.tvCancel = null;
    target.llHistory = null;
    target.ivDeleteHistory = null;
    target.recyclerHistory = null;
    target.mSpring = null;
    target.llEmpty = null;
    target.llResult = null;
    target.mScrollview = null;

    // Removing the listeners lets the activity be collected.
    viewCountryIvCleartext.setOnClickListener(null);
    viewCountryIvCleartext = null;
    viewIvDeleteHistory.setOnClickListener(null);
    viewIvDeleteHistory = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
