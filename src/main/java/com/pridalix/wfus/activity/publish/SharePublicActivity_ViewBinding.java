/*
 * Connects a SharePublicActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. Clicks on eight of those views all go to the
 * activity's single onViewClicked method, which gets the clicked view so it can tell them apart.
 * The eight clickable views are also kept in this object's own fields, so unbind can later remove
 * their listeners. unbind clears the activity's fields and those listeners and may run only once
 * per binding.
 */
package com.pridalix.wfus.activity.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class SharePublicActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and set to null there, which is how a second unbind call is detected.
   */
  private SharePublicActivity target;

  /**
   * Each of these eight fields keeps one clickable view: the cancel icon, the six ll_ rows and the
   * share_activity root. Once unbind has nulled the activity's fields, these are the only handles
   * left for removing the listeners.
   */
  private View view7f0800d3;

  private View view7f080104;

  private View view7f08011f;

  private View view7f080092;

  private View view7f080132;

  private View view7f080133;

  private View view7f08009e;

  private View view7f08008d;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set; any
   * id missing from it makes the constructor throw.
   */
  public SharePublicActivity_ViewBinding(SharePublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SharePublicActivity_ViewBinding(final SharePublicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another class, so a layout mismatch fails here instead of as a later
    // NullPointerException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view7f0800d3 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap reaches onViewClicked once; all eight listeners call that same method with
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    view7f08011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    view7f080092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_facebook, "field 'llFacebook' and method 'onViewClicked'");
    target.llFacebook = Utils.castView(view, R.id.ll_facebook, "field 'llFacebook'", LinearLayout.class);
    view7f080132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTuite = Utils.findRequiredViewAsType(source, R.id.iv_tuite, "field 'ivTuite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tuite, "field 'llTuite' and method 'onViewClicked'");
    target.llTuite = Utils.castView(view, R.id.ll_tuite, "field 'llTuite'", LinearLayout.class);
    view7f080133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onViewClicked'");
    target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    view7f08009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root RelativeLayout is clickable as well, and taps on it reach onViewClicked just like
    // the icons and rows.
    view = Utils.findRequiredView(source, R.id.share_activity, "field 'shareActivity' and method 'onViewClicked'");
    target.shareActivity = Utils.castView(view, R.id.share_activity, "field 'shareActivity'", RelativeLayout.class);
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and assigned.
    target.image_banner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'image_banner'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
  }

  @Override
  public void unbind() {
    SharePublicActivity target = this.target;
    // This guard makes unbind single-use, because the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCancel = null;
    target.ivCircle = null;
    target.llCircle = null;
    target.ivWeixin = null;
    target.llWeixin = null;
    target.ivQq = null;
    target.llQq = null;
    target.ivFacebook = null;
    target.llFacebook = null;
    target.ivTuite = null;
    target.llTuite = null;
    target.ivWeibo = null;
    target.llWeibo = null;
    target.shareActivity = null;
    target.image_banner = null;
    target.rlTitle = null;

    // Removing each listener drops the anonymous listener's reference to the activity, in case the
    // view outlives it; the view field is then cleared as well.
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f08011f.setOnClickListener(null);
    view7f08011f = null;
    view7f080092.setOnClickListener(null);
    view7f080092 = null;
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f08009e.setOnClickListener(null);
    view7f08009e = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
  }
}
