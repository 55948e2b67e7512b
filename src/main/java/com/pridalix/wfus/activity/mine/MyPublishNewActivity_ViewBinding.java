/*
 * Connects MyPublishNewActivity's annotated view fields to views found under a source view, using
 * required lookups that fail when an id is missing. The one-argument constructor uses the activity
 * window's decor view as the source. No click listeners are attached, so unbind only clears the
 * target reference and every bound field. Calling unbind a second time throws
 * IllegalStateException, because the target reference is already null.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPublishNewActivity_ViewBinding implements Unbinder {
  private MyPublishNewActivity target;

  public MyPublishNewActivity_ViewBinding(MyPublishNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishNewActivity_ViewBinding(MyPublishNewActivity target, View source) {
    this.target = target;

    // Each field is looked up by id and cast to the declared view type, failing if the view is
    // absent or of another type.
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.image_banner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'image_banner'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linearMain, "field 'linearMain'", LinearLayout.class);
    target.linearIndicator = Utils.findRequiredViewAsType(source, R.id.linearIndicator, "field 'linearIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPublishNewActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicator = null;
    target.viewPager = null;
    target.rlTitle = null;
    target.image_banner = null;
    target.llEmpty = null;
    target.linearMain = null;
    target.linearIndicator = null;
  }
}
