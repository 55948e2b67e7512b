/*
 * Finds the three views of MapAddressSelectActivity's layout by id and stores them in its fields;
 * unbind nulls them again and throws if called twice. No click listeners are set here, since the
 * activity wires its title and list clicks in code.
 */
package com.pridalix.wfus.activity.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * Binds MapAddressSelectActivity's views.
 */
public class MapAddressSelectActivity_ViewBinding implements Unbinder {
  private MapAddressSelectActivity target;

  public MapAddressSelectActivity_ViewBinding(MapAddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapAddressSelectActivity_ViewBinding(final MapAddressSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must keep
    // these three ids.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recyclerAddress'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    MapAddressSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.recyclerAddress = null;
    target.tvEmpty = null;
  }
}
