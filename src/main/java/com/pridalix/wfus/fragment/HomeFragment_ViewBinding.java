/*
 * Attaches HomeFragment's view fields to its inflated layout and wires four of those views to the
 * fragment's click handler. The constructor assigns each field from source by id. For the city
 * layout, the two search views and the services view, it also keeps the view in its own field and
 * sets a debouncing listener that passes the clicked view to target.onViewClicked. unbind nulls
 * the stored target first, then every view field, then detaches the four listeners. Calling unbind
 * twice throws IllegalStateException, and after unbind the listeners no longer reach the fragment.
 */
package com.pridalix.wfus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.AutoPollRecyclerView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listener; each of these four fields holds one clickable
   * view.
   */
  private View cityLayClickView;

  private View searchClickView;

  private View search2ClickView;

  private View servicesClickView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Reused for each clickable view: the view is fetched untyped, cast into its field, stored for
    // unbind and given its listener.
    View view;
    // The lookup and the cast are split here, unlike for plain fields, because the raw view is
    // needed again for the listener. Both steps throw with the quoted description if the view is
    // missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_city_lay, "field 'llCityLay' and method 'onViewClicked'");
    target.llCityLay = Utils.castView(view, R.id.ll_city_lay, "field 'llCityLay'", LinearLayout.class);
    cityLayClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step has run, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same handler, so onViewClicked must tell the views apart by
        // the clicked view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    // The lookup checks for AutoPollRecyclerView, so the field's declared type must accept that
    // class.
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", AutoPollRecyclerView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.tvHint1Content = Utils.findRequiredViewAsType(source, R.id.tv_hint1_content, "field 'tvHint1Content'", TextView.class);
    target.ivHint1Close = Utils.findRequiredViewAsType(source, R.id.iv_hint1_close, "field 'ivHint1Close'", ImageView.class);
    target.llHint1Hint = Utils.findRequiredViewAsType(source, R.id.ll_hint1_hint, "field 'llHint1Hint'", LinearLayout.class);
    target.llHint1Container = Utils.findRequiredViewAsType(source, R.id.ll_hint1_container, "field 'llHint1Container'", LinearLayout.class);
    target.homeTabIndicator = Utils.findRequiredViewAsType(source, R.id.home_tab_indicator, "field 'homeTabIndicator'", MagicIndicator.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.tvCity2 = Utils.findRequiredViewAsType(source, R.id.tv_city2, "field 'tvCity2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search2, "field 'tvSearch2' and method 'onViewClicked'");
    target.tvSearch2 = Utils.castView(view, R.id.tv_search2, "field 'tvSearch2'", TextView.class);
    search2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_services, "field 'tvServices' and method 'onViewClicked'");
    target.tvServices = Utils.castView(view, R.id.tv_services, "field 'tvServices'", TextView.class);
    servicesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.ll_header_view = Utils.findRequiredViewAsType(source, R.id.ll_header_view, "field 'll_header_view'", LinearLayout.class);
    target.ll_recycler_view = Utils.findRequiredViewAsType(source, R.id.ll_recycler_view, "field 'll_recycler_view'", LinearLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    // This field is bound to R.id.viewPager, an id that does not follow the field name.
    target.moretabViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'moretabViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.llCityLay = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.rlTitle = null;
    target.recycler1 = null;
    target.recycler2 = null;
    target.recycler3 = null;
    target.mSpring = null;
    target.banner = null;
    target.tvServiceTitle = null;
    target.tvHint1Content = null;
    target.ivHint1Close = null;
    target.llHint1Hint = null;
    target.llHint1Container = null;
    target.homeTabIndicator = null;
    target.app_bar = null;
    target.llHome = null;
    target.tvCity2 = null;
    target.tvSearch2 = null;
    target.tvServices = null;
    target.llHeader = null;
    target.ll_header_view = null;
    target.ll_recycler_view = null;
    target.rl_head = null;
    target.moretabViewPager = null;

    // Runs after the fields are cleared. These four views are all assigned in the constructor, so
    // none is null here; a repeated unbind is already stopped by the check above.
    cityLayClickView.setOnClickListener(null);
    cityLayClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    search2ClickView.setOnClickListener(null);
    search2ClickView = null;
    servicesClickView.setOnClickListener(null);
    servicesClickView = null;
  }
}
