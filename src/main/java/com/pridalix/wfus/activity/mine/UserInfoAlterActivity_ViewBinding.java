/*
 * Binds UserInfoAlterActivity's title bar, text box and clear icon to its layout, and routes
 * debounced taps on the clear icon to onViewClicked. A reference to that icon is kept so unbind
 * can remove its listener after clearing the fields; unbind throws if called a second time.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class UserInfoAlterActivity_ViewBinding implements Unbinder {
  private UserInfoAlterActivity target;

  private View viewIvDelete;

  public UserInfoAlterActivity_ViewBinding(UserInfoAlterActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoAlterActivity_ViewBinding(final UserInfoAlterActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoAlterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.etContent = null;
    target.ivDelete = null;

    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
