/*
 * Binds DetailActivity7_1's nine view fields from its layout and forwards clicks on the phone icon
 * to onViewClicked. The constructor resolves every id under the source view and throws if one is
 * missing or of the wrong type. unbind sets those fields to null and removes the phone listener
 * through the kept view; it may be called only once.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.OvalImageView;

public class DetailActivity7_1_ViewBinding implements Unbinder {
  private DetailActivity7_1 target;

  /**
   * Kept so unbind can remove the listener after target.ivPhone has been set to null.
   */
  private View ivPhoneView;

  public DetailActivity7_1_ViewBinding(DetailActivity7_1 target) {
    // Uses the window's decor view as source, so the activity's content view has to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity7_1_ViewBinding(final DetailActivity7_1 target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", OvalImageView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvHeadTime = Utils.findRequiredViewAsType(source, R.id.tv_head_time, "field 'tvHeadTime'", TextView.class);
    target.tvHeadHint = Utils.findRequiredViewAsType(source, R.id.tv_head_hint, "field 'tvHeadHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    // The listener captures target; clearing it in unbind breaks that link from the view back to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailActivity7_1 target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tlTab = null;
    target.viewpager = null;
    target.ivHead = null;
    target.tvHeadName = null;
    target.tvHeadTime = null;
    target.tvHeadHint = null;
    target.ivPhone = null;
    target.rlTop = null;

    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
