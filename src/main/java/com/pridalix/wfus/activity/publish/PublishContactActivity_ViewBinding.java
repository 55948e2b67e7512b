/*
 * Links PublishContactActivity's four annotated fields to their views for ButterKnife. The
 * constructor looks up each view by ID inside the source view and assigns it to the activity. A
 * missing or wrongly typed view fails inside Utils.findRequiredViewAsType. unbind clears the
 * fields and can run only once.
 */
package com.pridalix.wfus.activity.publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.custom.ItemSwitchSetView;
import com.pridalix.wfus.view.custom.PhoneEditView;

public class PublishContactActivity_ViewBinding implements Unbinder {
  private PublishContactActivity target;

  public PublishContactActivity_ViewBinding(PublishContactActivity target) {
    // Uses the window's decor view, so the IDs are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PublishContactActivity_ViewBinding(PublishContactActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvPhones = Utils.findRequiredViewAsType(source, R.id.tv_phones, "field 'tvPhones'", PhoneEditView.class);
    target.chatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatView'", ItemSwitchSetView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", ItemSwitchSetView.class);
  }

  @Override
  public void unbind() {
    PublishContactActivity target = this.target;
    // target is set to null below, so a second unbind call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvPhones = null;
    target.chatView = null;
    target.phoneView = null;
  }
}
