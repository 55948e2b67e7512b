/*
 * Connects MessageNotifySetActivity's layout views to its fields by id, looking them up in a
 * source view, and sends clicks on the cml_notify view to target.onClick() through a debouncing
 * listener. The one-argument constructor uses the activity window's decor view as the source.
 * unbind() clears the fields and detaches the click listener, and it can run only once.
 */
package com.pridalix.wfus.activity.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.ItemSwitchSetView;

public class MessageNotifySetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as already cleared.
   */
  private MessageNotifySetActivity target;

  /**
   * Keeps the clickable view so unbind() can remove its listener after the target's fields are
   * nulled.
   */
  private View view7f0a0165;

  @UiThread
  public MessageNotifySetActivity_ViewBinding(MessageNotifySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotifySetActivity_ViewBinding(final MessageNotifySetActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.commentsView = Utils.findRequiredViewAsType(source, R.id.comments_view, "field 'commentsView'", ItemSwitchSetView.class);
    target.integralView = Utils.findRequiredViewAsType(source, R.id.integral_view, "field 'integralView'", ItemSwitchSetView.class);
    // The description names both the field and the click method, so a missing cml_notify view
    // reports both in its error.
    view = Utils.findRequiredView(source, R.id.cml_notify, "field 'cmlNotify' and method 'onClick'");
    target.cmlNotify = Utils.castView(view, R.id.cml_notify, "field 'cmlNotify'", CustomMenuLayout.class);
    view7f0a0165 = view;
    // DebouncingOnClickListener lets rapid repeat taps trigger onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifySetActivity target = this.target;
    // A second unbind() call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.commentsView = null;
    target.integralView = null;
    target.cmlNotify = null;

    // Removing the listener drops the anonymous listener's reference to target.
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
  }
}
