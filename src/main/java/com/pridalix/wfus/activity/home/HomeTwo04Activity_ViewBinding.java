/*
 * Looks up the views of HomeTwo04Activity's layout by id, stores them in the activity's fields,
 * and points seven of them at the activity's single onViewClicked handler; unbind reverses both.
 * Each lookup goes through butterknife's Utils, which throws if the id is missing or the view has
 * another type, so the layout and these ids must stay in step. The seven clicked views are also
 * kept in this object's own fields, because unbind nulls the activity's fields before it clears
 * the listeners. Construction must come after the content view is set, and unbind can run only
 * once.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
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
import com.pridalix.wfus.view.CustomTagLayout;
import com.youth.banner.Banner;

/**
 * Binds the @BindView fields of HomeTwo04Activity and routes its @OnClick views; unbind releases
 * them.
 */
public class HomeTwo04Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind, and the null check in
   * unbind makes a second call throw.
   */
  private HomeTwo04Activity target;

  /**
   * These hold the seven views that get click listeners (tvAreaCurrent, tvAreaAll, iv_map,
   * ivSearch, ivBack, ivApprove and ivAdd), so unbind can remove those listeners after the
   * activity's own fields are gone.
   */
  private View viewIvBack;
  private View viewIvSearch;
  private View viewIvAdd;
  private View viewIvApprove;
  private View viewTvAreaCurrent;
  private View viewTvAreaAll;
  private View viewIvMap;

  public HomeTwo04Activity_ViewBinding(HomeTwo04Activity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs against source, so source need not be the decor view; any root that holds
   * all these ids works.
   */
  public HomeTwo04Activity_ViewBinding(final HomeTwo04Activity target, View source) {
    this.target = target;

    View view;
    // Each clicked view is found once as a plain View and then cast for the field, so one lookup
    // serves both the field and the listener. The description string only goes into the exception
    // message when the id or type is wrong.
    view = Utils.findRequiredView(source, R.id.tv_area_current, "field 'tvAreaCurrent' and method 'onViewClicked'");
    target.tvAreaCurrent = Utils.castView(view, R.id.tv_area_current, "field 'tvAreaCurrent'", TextView.class);
    viewTvAreaCurrent = view;
    // The listener passes the tapped view on, so onViewClicked, which all seven share, has to tell
    // them apart by that view. A second tap that arrives before the debounce resets is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_all, "field 'tvAreaAll' and method 'onViewClicked'");
    target.tvAreaAll = Utils.castView(view, R.id.tv_area_all, "field 'tvAreaAll'", TextView.class);
    viewTvAreaAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'iv_map' and method 'onViewClicked'");
    target.iv_map = Utils.castView(view, R.id.iv_map, "field 'iv_map'", ImageView.class);
    viewIvMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click route are fetched and cast in one call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llSearchTop02 = Utils.findRequiredViewAsType(source, R.id.ll_search_top02, "field 'llSearchTop02'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_region = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'll_region'", LinearLayout.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CustomTagLayout.class);
    target.llCtl = Utils.findRequiredViewAsType(source, R.id.ll_ctl, "field 'llCtl'", LinearLayout.class);
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_approve, "field 'ivApprove' and method 'onViewClicked'");
    target.ivApprove = Utils.castView(view, R.id.iv_approve, "field 'ivApprove'", ImageView.class);
    viewIvApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.llHint2Container = Utils.findRequiredViewAsType(source, R.id.ll_hint2_container, "field 'llHint2Container'", LinearLayout.class);
    target.tvHint2Content = Utils.findRequiredViewAsType(source, R.id.tv_hint2_content, "field 'tvHint2Content'", TextView.class);
    // The hint close icon is bound as a field only; it gets no click route here, so any handling
    // for it has to be set up by the activity itself.
    target.ivHint2Close = Utils.findRequiredViewAsType(source, R.id.iv_hint2_close, "field 'ivHint2Close'", ImageView.class);
    target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.rvTagTime = Utils.findRequiredViewAsType(source, R.id.rvTagTime, "field 'rvTagTime'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the view fields below can
    // still be reached while any later unbind sees the binding as released.
    HomeTwo04Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled here. A field added to the constructor must be
    // added here too, or the activity keeps holding that view.
    target.tvAreaCurrent = null;
    target.tvAreaAll = null;
    target.iv_map = null;
    target.ivSearch = null;
    target.banner = null;
    target.llSearchTop02 = null;
    target.ivBack = null;
    target.ll_region = null;
    target.tv_title_content = null;
    target.ctl = null;
    target.llCtl = null;
    target.llScrollview = null;
    target.mScrollview = null;
    target.ivApprove = null;
    target.ivAdd = null;
    target.mSpring = null;
    target.llEmpty = null;
    target.ivEmpty = null;
    target.tvEmptyName = null;
    target.recyclerPage = null;
    target.llHint2Container = null;
    target.tvHint2Content = null;
    target.ivHint2Close = null;
    target.tv_switch = null;
    target.ll_tip = null;
    target.rvTagTime = null;
    target.llAll = null;

    // Removing the listeners lets the activity be collected.
    viewIvBack.setOnClickListener(null);
    // The binder's own reference is cleared too, so it keeps no view after unbind.
    viewIvBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvApprove.setOnClickListener(null);
    viewIvApprove = null;
    viewTvAreaCurrent.setOnClickListener(null);
    viewTvAreaCurrent = null;
    viewTvAreaAll.setOnClickListener(null);
    viewTvAreaAll = null;
    viewIvMap.setOnClickListener(null);
    viewIvMap = null;
  }
}
