/*
 * Binds MapDataListActivity's views by id into its fields and sends taps on four of them to the
 * activity's shared onViewClicked, which receives the tapped view so it can tell them apart. The
 * clicked views are also kept here so unbind can strip their listeners after nulling the
 * activity's fields. The content view must be set before construction, and unbind throws on a
 * second call.
 */
package com.pridalix.wfus.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.commonlib.view.OvalImageView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTagLayout;

/**
 * Binds the @BindView fields of MapDataListActivity and routes its @OnClick views; unbind releases
 * them.
 */
public class MapDataListActivity_ViewBinding implements Unbinder {
  private MapDataListActivity target;

  /**
   * One field per listener set below. viewImageDingwei is the only reference to its view, which
   * has no field on the activity.
   */
  private View viewIvTitleLeft;
  private View viewLlSearch;
  private View viewLlInfo;
  private View viewImageDingwei;

  public MapDataListActivity_ViewBinding(MapDataListActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw when an id is missing or the type is wrong, so every id here has to exist in the
   * layout that source holds.
   */
  public MapDataListActivity_ViewBinding(final MapDataListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'iv_title_left' and method 'onViewClicked'");
    target.iv_title_left = Utils.castView(view, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CustomTagLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.rl_image_down = Utils.findRequiredViewAsType(source, R.id.rl_image_down, "field 'rl_image_down'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'onViewClicked'");
    target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    viewLlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_pic is the common library's oval image type, so the layout must declare that class, or a
    // subclass of it, at this id.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", OvalImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
    target.image_down = Utils.findRequiredViewAsType(source, R.id.image_down, "field 'image_down'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // This view is wanted only for its click, so it is looked up but never cast or stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.image_dingwei, "method 'onViewClicked'");
    viewImageDingwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapDataListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    // Each field the constructor set is nulled, so the activity holds no views after unbind.
    target.iv_title_left = null;
    target.ctl = null;
    target.ll_layout = null;
    target.rl_image_down = null;
    target.ll_search = null;
    target.ll_info = null;
    target.iv_pic = null;
    target.tv_price = null;
    target.tv_address = null;
    target.tv_region = null;
    target.image_down = null;
    target.tv_name = null;

    // Removing the listeners lets the activity be collected.
    viewIvTitleLeft.setOnClickListener(null);
    // The binder's own reference goes too, after its listener is removed.
    viewIvTitleLeft = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlInfo.setOnClickListener(null);
    viewLlInfo = null;
    viewImageDingwei.setOnClickListener(null);
    viewImageDingwei = null;
  }
}
