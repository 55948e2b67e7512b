/*
 * Connects MapResellDataListActivity's view fields to views found under a root view, and sends
 * clicks on five of them to the activity's onViewClicked(View). The constructor looks up each
 * required view by id and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field and sets a debouncing listener on it. unbind must be called once after
 * binding: it clears the target reference, nulls every bound field and detaches the five
 * listeners, and a second call throws.
 */
package com.pridalix.wfus.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.commonlib.view.OvalImageView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTagLayout;

/**
 * Binds the @BindView fields of MapResellDataListActivity and routes its @OnClick views; unbind
 * releases them.
 */
public class MapResellDataListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private MapResellDataListActivity target;

  /**
   * These five views are kept only so unbind can still reach the clickable views and remove their
   * listeners after the activity's fields are nulled.
   */
  private View viewIvTitleLeft;
  private View viewLlSearch;
  private View viewLlInfo;
  private View viewImageClose;
  private View viewImageDown;

  public MapResellDataListActivity_ViewBinding(MapResellDataListActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views under source; the required lookups fail with an exception if an id is absent or
   * has the wrong type, so the layout must contain all twelve ids. target is final so the
   * anonymous listeners can call it.
   */
  public MapResellDataListActivity_ViewBinding(final MapResellDataListActivity target, View source) {
    this.target = target;

    View view;
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CustomTagLayout.class);
    // Clickable views are fetched as a plain View first, so the same reference serves both the
    // cast field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    viewLlSearch = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a quick double tap reaches onViewClicked once. All five clickable views
    // share that one handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'iv_title_left' and method 'onViewClicked'");
    target.iv_title_left = Utils.castView(view, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", OvalImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'onViewClicked'");
    target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    viewLlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "field 'image_close' and method 'onViewClicked'");
    target.image_close = Utils.castView(view, R.id.image_close, "field 'image_close'", ImageView.class);
    viewImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_down, "field 'image_down' and method 'onViewClicked'");
    target.image_down = Utils.castView(view, R.id.image_down, "field 'image_down'", ImageView.class);
    viewImageDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the activity's fields below can still
    // be cleared.
    MapResellDataListActivity target = this.target;
    // A second unbind finds target null and throws, instead of calling setOnClickListener on view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl = null;
    target.ll_search = null;
    target.ll_layout = null;
    target.iv_title_left = null;
    target.iv_pic = null;
    target.ll_info = null;
    target.image_close = null;
    target.image_down = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_price = null;
    target.tv_region = null;

    // Removing the listeners lets the activity be collected.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlInfo.setOnClickListener(null);
    viewLlInfo = null;
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewImageDown.setOnClickListener(null);
    viewImageDown = null;
  }
}
