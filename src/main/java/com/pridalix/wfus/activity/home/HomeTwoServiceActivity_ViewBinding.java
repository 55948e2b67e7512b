/*
 * Binds the views of a HomeTwoServiceActivity layout to that activity's fields and sends clicks on
 * six of them to its onViewClicked method, then undoes both in unbind. The constructor looks up
 * each view by resource id under a root view, casts it to the field's declared type and stores it
 * in the target. The six clickable views are also kept in this object's own fields so unbind can
 * detach their listeners later. The instance holds the target between the two calls, and unbind
 * may run only once.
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

public class HomeTwoServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private HomeTwoServiceActivity target;

  /**
   * Kept only so unbind can remove the click listener from the iv_back view; each view field below
   * does the same for one other clickable view, as assigned in the constructor.
   */
  private View view2131362562;

  private View view2131363630;

  private View view2131363628;

  private View view2131362557;

  private View view2131362622;

  private View view2131362558;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public HomeTwoServiceActivity_ViewBinding(HomeTwoServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so the first id missing from source throws IllegalStateException and
   * leaves the later fields unassigned.
   */
  public HomeTwoServiceActivity_ViewBinding(final HomeTwoServiceActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field and method in the exception message if the view is
    // missing; castView then checks the view against ImageView and reports a mismatch the same
    // way.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362562 = view;
    // The clicked View itself is passed on, so the activity's single onViewClicked has to tell the
    // six sources apart from it; the debouncing base class swallows rapid repeat clicks before
    // doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_current, "field 'tvAreaCurrent' and method 'onViewClicked'");
    target.tvAreaCurrent = Utils.castView(view, R.id.tv_area_current, "field 'tvAreaCurrent'", TextView.class);
    view2131363630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_all, "field 'tvAreaAll' and method 'onViewClicked'");
    target.tvAreaAll = Utils.castView(view, R.id.tv_area_all, "field 'tvAreaAll'", TextView.class);
    view2131363628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131362557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131362622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get no listener, so the lookup and cast happen in one step and no reference is
    // kept here.
    target.llSearchTop02 = Utils.findRequiredViewAsType(source, R.id.ll_search_top02, "field 'llSearchTop02'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CustomTagLayout.class);
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    // iv_approve is wired like the five clickable views above, only placed after the plain ones;
    // it is the sixth listener unbind removes.
    view = Utils.findRequiredView(source, R.id.iv_approve, "field 'ivApprove' and method 'onViewClicked'");
    target.ivApprove = Utils.castView(view, R.id.iv_approve, "field 'ivApprove'", ImageView.class);
    view2131362558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llCtl = Utils.findRequiredViewAsType(source, R.id.ll_ctl, "field 'llCtl'", LinearLayout.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", LinearLayout.class);
    target.tvHint2Content = Utils.findRequiredViewAsType(source, R.id.tv_hint2_content, "field 'tvHint2Content'", TextView.class);
    target.ivHint2Close = Utils.findRequiredViewAsType(source, R.id.iv_hint2_close, "field 'ivHint2Close'", ImageView.class);
    target.llHint2Hint = Utils.findRequiredViewAsType(source, R.id.ll_hint2_hint, "field 'llHint2Hint'", LinearLayout.class);
    target.llHint2Container = Utils.findRequiredViewAsType(source, R.id.ll_hint2_container, "field 'llHint2Container'", LinearLayout.class);
    target.ll_region = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'll_region'", LinearLayout.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes a repeat call fail with
    // IllegalStateException instead of clearing fields again.
    HomeTwoServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null rather than the old views.
    target.ivBack = null;
    target.tvAreaCurrent = null;
    target.tvAreaAll = null;
    target.ivAdd = null;
    target.ivSearch = null;
    target.llSearchTop02 = null;
    target.banner = null;
    target.ctl = null;
    target.recyclerPage = null;
    target.mScrollview = null;
    target.mSpring = null;
    target.ivApprove = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.llCtl = null;
    target.tvEmptyName = null;
    target.llAll = null;
    target.llScrollview = null;
    target.tvHint2Content = null;
    target.ivHint2Close = null;
    target.llHint2Hint = null;
    target.llHint2Container = null;
    target.ll_region = null;
    target.tv_title_content = null;

    // Listeners are removed through the kept views, not the target's fields, because those were
    // just nulled; this also drops the anonymous listeners, which hold a reference to the target.
    view2131362562.setOnClickListener(null);
    view2131362562 = null;
    view2131363630.setOnClickListener(null);
    view2131363630 = null;
    view2131363628.setOnClickListener(null);
    view2131363628 = null;
    view2131362557.setOnClickListener(null);
    view2131362557 = null;
    view2131362622.setOnClickListener(null);
    view2131362622 = null;
    view2131362558.setOnClickListener(null);
    view2131362558 = null;
  }
}
