/*
 * Connects a MenuPopupWindow to its inflated layout. The constructor looks up each required view
 * by id, casts it into the matching field of the target, and wires the seven rows to the target's
 * onViewClicked through debounced click listeners. Each row view is also kept in a private field,
 * so unbind can later remove its listener and drop every reference to the target and its views.
 */
package com.pridalix.wfus.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class MenuPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private MenuPopupWindow target;

  /**
   * One field per row view, held only so unbind can remove the click listener set on that view.
   */
  private View view7f0a0395;

  private View view7f0a0396;

  private View view7f0a0397;

  private View view7f0a0398;

  private View view7f0a0399;

  private View view7f0a039a;

  private View view7f0a039b;

  public MenuPopupWindow_ViewBinding(MenuPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and names field 'll1' in the error if
    // it is not.
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view7f0a0395 = view;
    // DebouncingOnClickListener drops repeat taps that arrive too quickly, then calls doClick with
    // the tapped view so the target can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view7f0a0396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    view7f0a0397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    view7f0a0398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    view7f0a0399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "field 'll6' and method 'onViewClicked'");
    target.ll6 = Utils.castView(view, R.id.ll_6, "field 'll6'", LinearLayout.class);
    view7f0a039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "field 'll7' and method 'onViewClicked'");
    target.ll7 = Utils.castView(view, R.id.ll_7, "field 'll7'", LinearLayout.class);
    view7f0a039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views have no click handler, so they are found and cast in one step and not kept
    // for unbind.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivPopCollect = Utils.findRequiredViewAsType(source, R.id.iv_pop_collect, "field 'ivPopCollect'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuPopupWindow target = this.target;
    // A second unbind call fails here instead of reaching the row fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets its views be released even while the popup itself is still
    // referenced.
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.llContainer = null;
    target.ivPopCollect = null;

    // Removing each listener breaks the link that the anonymous listener holds from the view back
    // to the target, before the reference is dropped.
    view7f0a0395.setOnClickListener(null);
    view7f0a0395 = null;
    view7f0a0396.setOnClickListener(null);
    view7f0a0396 = null;
    view7f0a0397.setOnClickListener(null);
    view7f0a0397 = null;
    view7f0a0398.setOnClickListener(null);
    view7f0a0398 = null;
    view7f0a0399.setOnClickListener(null);
    view7f0a0399 = null;
    view7f0a039a.setOnClickListener(null);
    view7f0a039a = null;
    view7f0a039b.setOnClickListener(null);
    view7f0a039b = null;
  }
}
