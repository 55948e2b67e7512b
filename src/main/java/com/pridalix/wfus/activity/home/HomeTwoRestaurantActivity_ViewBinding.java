/*
 * Binds views found in a layout to the fields of HomeTwoRestaurantActivity, and routes clicks on
 * six of them to the activity's onViewClicked through debouncing listeners. The constructor looks
 * up every view, casts it to its field's type and stores it; unbind later nulls those fields and
 * removes the listeners. Calls must run in that order, and only once: a second unbind throws.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMarqueeView;
import com.pridalix.wfus.view.CustomTagTowLayout;
import com.youth.banner.Banner;

public class HomeTwoRestaurantActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is how unbind detects that bindings were already cleared.
   */
  private HomeTwoRestaurantActivity target;

  /**
   * Only views that get a click listener are kept here, so unbind can remove those listeners
   * later.
   */
  private View ivBackView;

  private View tvAreaCurrentView;

  private View tvAreaAllView;

  private View ivAddView;

  private View ivSearchView;

  private View ivCyrzView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups below fail.
   */
  public HomeTwoRestaurantActivity_ViewBinding(HomeTwoRestaurantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeTwoRestaurantActivity_ViewBinding(final HomeTwoRestaurantActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when no view with this id exists in
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call this same method, so onViewClicked has to tell them apart
        // by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_current, "field 'tvAreaCurrent' and method 'onViewClicked'");
    target.tvAreaCurrent = Utils.castView(view, R.id.tv_area_current, "field 'tvAreaCurrent'", TextView.class);
    tvAreaCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_all, "field 'tvAreaAll' and method 'onViewClicked'");
    target.tvAreaAll = Utils.castView(view, R.id.tv_area_all, "field 'tvAreaAll'", TextView.class);
    tvAreaAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here these views are bound without listeners, so no separate View reference is stored
    // for them.
    target.llSearchTop02 = Utils.findRequiredViewAsType(source, R.id.ll_search_top02, "field 'llSearchTop02'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CustomTagTowLayout.class);
    target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llCtl = Utils.findRequiredViewAsType(source, R.id.ll_ctl, "field 'llCtl'", LinearLayout.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvHint2Content = Utils.findRequiredViewAsType(source, R.id.tv_hint2_content, "field 'tvHint2Content'", TextView.class);
    target.ivHint2Close = Utils.findRequiredViewAsType(source, R.id.iv_hint2_close, "field 'ivHint2Close'", ImageView.class);
    // The view is cast to CustomMarqueeView; if the layout holds another type, castView fails here
    // rather than later in the activity.
    view = Utils.findRequiredView(source, R.id.iv_cyrz, "field 'iv_cyrz' and method 'onViewClicked'");
    target.iv_cyrz = Utils.castView(view, R.id.iv_cyrz, "field 'iv_cyrz'", CustomMarqueeView.class);
    ivCyrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHint2Hint = Utils.findRequiredViewAsType(source, R.id.ll_hint2_hint, "field 'llHint2Hint'", LinearLayout.class);
    target.llHint2Container = Utils.findRequiredViewAsType(source, R.id.ll_hint2_container, "field 'llHint2Container'", LinearLayout.class);
    target.ll_region = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'll_region'", LinearLayout.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    // After this line every field is non-null; any missing id would have thrown earlier and left
    // the activity partly bound.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets this.target be cleared before the fields are reset.
    HomeTwoRestaurantActivity target = this.target;
    // Guards against a second unbind; without it the calls below would hit nulled references and
    // throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that uses them after
    // unbind sees null.
    target.ivBack = null;
    target.tvAreaCurrent = null;
    target.tvAreaAll = null;
    target.ivAdd = null;
    target.ivSearch = null;
    target.llSearchTop02 = null;
    target.banner = null;
    target.ctl = null;
    target.recyclerPage = null;
    target.ivEmpty = null;
    target.llEmpty = null;
    target.llCtl = null;
    target.tvEmptyName = null;
    target.llAll = null;
    target.tvHint2Content = null;
    target.ivHint2Close = null;
    target.iv_cyrz = null;
    target.llHint2Hint = null;
    target.llHint2Container = null;
    target.ll_region = null;
    target.tv_title_content = null;
    target.refreshLayout = null;

    // Each listener captures target, so clearing it stops a view from keeping the activity
    // reachable after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAreaCurrentView.setOnClickListener(null);
    tvAreaCurrentView = null;
    tvAreaAllView.setOnClickListener(null);
    tvAreaAllView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    // This is the last clickable view; the views bound without listeners need only the field reset
    // above.
    ivCyrzView.setOnClickListener(null);
    ivCyrzView = null;
  }
}
