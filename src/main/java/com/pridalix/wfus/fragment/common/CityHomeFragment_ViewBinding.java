/*
 * Binds the fragment's seven annotated view fields by looking up each id in the root view.
 * Utils.findRequiredViewAsType checks that each view exists and has the declared type, and unbind
 * later clears all seven fields again.
 */
package com.pridalix.wfus.fragment.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.Tools.SideBar;

public class CityHomeFragment_ViewBinding implements Unbinder {
  private CityHomeFragment target;

  public CityHomeFragment_ViewBinding(CityHomeFragment target, View source) {
    this.target = target;

    target.tvCityHint = Utils.findRequiredViewAsType(source, R.id.tv_city_hint, "field 'tvCityHint'", TextView.class);
    target.countrySidebar = Utils.findRequiredViewAsType(source, R.id.country_sidebar, "field 'countrySidebar'", SideBar.class);
    target.flCity = Utils.findRequiredViewAsType(source, R.id.fl_city, "field 'flCity'", FrameLayout.class);
    target.rvCityFirst = Utils.findRequiredViewAsType(source, R.id.rvCityFirst, "field 'rvCityFirst'", RecyclerView.class);
    target.rvCitySecond = Utils.findRequiredViewAsType(source, R.id.rvCitySecond, "field 'rvCitySecond'", RecyclerView.class);
    target.rvCityThird = Utils.findRequiredViewAsType(source, R.id.rvCityThird, "field 'rvCityThird'", RecyclerView.class);
    target.rvCityFour = Utils.findRequiredViewAsType(source, R.id.rvCityFour, "field 'rvCityFour'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityHomeFragment target = this.target;
    // Each binding can be cleared only once; a second unbind finds target already null and throws,
    // and nulling the fields drops the fragment's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityHint = null;
    target.countrySidebar = null;
    target.flCity = null;
    target.rvCityFirst = null;
    target.rvCitySecond = null;
    target.rvCityThird = null;
    target.rvCityFour = null;
  }
}
