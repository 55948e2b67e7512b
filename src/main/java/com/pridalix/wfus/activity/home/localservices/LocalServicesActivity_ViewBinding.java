/*
 * Binds LocalServicesActivity's four view fields. Each constructor looks the views up by id,
 * either in the given root or in the activity's window decor view, and unbind sets the fields back
 * to null.
 */
package com.pridalix.wfus.activity.home.localservices;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class LocalServicesActivity_ViewBinding implements Unbinder {
  private LocalServicesActivity target;

  public LocalServicesActivity_ViewBinding(LocalServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalServicesActivity_ViewBinding(LocalServicesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.recycler_left = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recycler_left'", RecyclerView.class);
    target.viewpage2 = Utils.findRequiredViewAsType(source, R.id.viewpage2, "field 'viewpage2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    LocalServicesActivity target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_content = null;
    target.rl_left = null;
    target.recycler_left = null;
    target.viewpage2 = null;
  }
}
