/*
 * Binds the title layout and the container of a ByWebViewActivity to its fields. The views are
 * looked up under a given root, or under the window's decor view by default, and unbind clears the
 * fields again. A view that is missing or of the wrong type makes findRequiredViewAsType throw.
 */
package com.pridalix.wfus.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ByWebViewActivity_ViewBinding implements Unbinder {
  private ByWebViewActivity target;

  public ByWebViewActivity_ViewBinding(ByWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ByWebViewActivity_ViewBinding(ByWebViewActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ByWebViewActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.container = null;
  }
}
