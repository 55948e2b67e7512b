/*
 * Connects BrokerDetailsActivity's fields to its layout. The constructor looks each view up by id,
 * stores it in the activity and attaches the phone row's click handler; unbind reverses all of
 * this. If an id is missing, the lookup throws an exception naming the field, so a layout change
 * fails at bind time rather than later.
 */
package com.pridalix.wfus.activity.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.google.android.material.tabs.TabLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * Binds BrokerDetailsActivity's views.
 */
public class BrokerDetailsActivity_ViewBinding implements Unbinder {
  private BrokerDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View llPhoneView;

  public BrokerDetailsActivity_ViewBinding(BrokerDetailsActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BrokerDetailsActivity_ViewBinding(final BrokerDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // Found as a plain View first because the same view also gets the click listener; castView
    // then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    BrokerDetailsActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvAddress = null;
    target.tvDescription = null;
    target.llPhone = null;
    target.tabLayout = null;
    target.viewPager = null;

    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
