/*
 * Looks up the title bar and the two AutoCompleteTextView fields of NameAndPhoneEditActivity under
 * a given root and assigns them to its fields; unbind nulls them again. No click listeners are
 * attached here, since the activity sets its title-bar actions itself.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class NameAndPhoneEditActivity_ViewBinding implements Unbinder {
  private NameAndPhoneEditActivity target;

  public NameAndPhoneEditActivity_ViewBinding(NameAndPhoneEditActivity target) {
    // The decor view as root reaches every view of the content layout, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NameAndPhoneEditActivity_ViewBinding(NameAndPhoneEditActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AutoCompleteTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    NameAndPhoneEditActivity target = this.target;
    // Calling unbind a second time throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.etName = null;
    target.etPhone = null;
  }
}
