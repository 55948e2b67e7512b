/*
 * Looks up the carpool screen's views in a source view, stores them in a CarpoolActivity's fields
 * and sends clicks on seven of them to its onViewClicked method. The constructor does every lookup
 * and every listener hookup at once, and keeps its own reference to each clickable view. unbind
 * may then run only once: it clears both the activity's fields and those listeners. The
 * one-argument constructor searches the window's decor view, so it works only after the activity's
 * content view has been set.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.Button;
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
import com.pridalix.wfus.view.CustomTitleLayout;
import com.youth.banner.Banner;

/**
 * Holds the bound activity and one private reference per clickable view, so unbind can detach
 * listeners after the activity's own fields are nulled.
 */
public class CarpoolActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to reject a second call.
   */
  private CarpoolActivity target;

  /**
   * Each of these view fields keeps a clickable view found in the constructor, only so that unbind
   * can remove its click listener later.
   */
  private View view7f0a074a;

  private View view7f0a07f7;

  private View view7f0a083a;

  private View view7f0a0787;

  private View view7f0a086f;

  private View view7f0a00e6;

  private View view7f0a034e;

  /**
   * Uses the decor view as the search root, so every required id must already be inflated into the
   * window.
   */
  public CarpoolActivity_ViewBinding(CarpoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each entry, findRequiredView throws with the quoted field description if the id is
   * missing, and castView throws if the view has another type. A failure partway leaves the
   * earlier fields already assigned.
   */
  public CarpoolActivity_ViewBinding(final CarpoolActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the activity
    // field and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_car_to_person, "field 'tvCarToPerson' and method 'onViewClicked'");
    target.tvCarToPerson = Utils.castView(view, R.id.tv_car_to_person, "field 'tvCarToPerson'", TextView.class);
    view7f0a074a = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a double tap
    // reaches onViewClicked once. Every listener passes the tapped view so the activity can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_to_car, "field 'tvPersonToCar' and method 'onViewClicked'");
    target.tvPersonToCar = Utils.castView(view, R.id.tv_person_to_car, "field 'tvPersonToCar'", TextView.class);
    view7f0a07f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view7f0a083a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view7f0a0787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f0a086f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f0a00e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners, so they need no extra reference for unbind.
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // ivTimeCancel is bound after the non-clickable views but is wired exactly like the clickable
    // views above.
    view = Utils.findRequiredView(source, R.id.iv_time_cancel, "field 'ivTimeCancel' and method 'onViewClicked'");
    target.ivTimeCancel = Utils.castView(view, R.id.iv_time_cancel, "field 'ivTimeCancel'", ImageView.class);
    view7f0a034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and then nulled first, so a second unbind hits the null check and
    // throws instead of touching cleared state.
    CarpoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even while the activity object
    // lives on.
    target.banner = null;
    target.tvCarToPerson = null;
    target.tvPersonToCar = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvTime = null;
    target.btnOk = null;
    target.llEdit = null;
    target.recyclerPage = null;
    target.tvEmptyName = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.mScrollview = null;
    target.mSpring = null;
    target.rlTitle = null;
    target.llScrollview = null;
    target.llAll = null;
    target.ivTimeCancel = null;

    // Listeners are removed through the binding's own references because the activity's fields
    // were nulled above. Each reference is then dropped as well.
    view7f0a074a.setOnClickListener(null);
    view7f0a074a = null;
    view7f0a07f7.setOnClickListener(null);
    view7f0a07f7 = null;
    view7f0a083a.setOnClickListener(null);
    view7f0a083a = null;
    view7f0a0787.setOnClickListener(null);
    view7f0a0787 = null;
    view7f0a086f.setOnClickListener(null);
    view7f0a086f = null;
    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
    view7f0a034e.setOnClickListener(null);
    view7f0a034e = null;
  }
}
