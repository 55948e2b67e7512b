/*
 * Butter Knife binding that fills the two view fields of ResumePreviewActivity from a root view
 * and clears them again on unbind. The root defaults to the window's decor view.
 */
package com.pridalix.wfus.activity.resume;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ResumePreviewActivity_ViewBinding implements Unbinder {
  private ResumePreviewActivity target;

  public ResumePreviewActivity_ViewBinding(ResumePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumePreviewActivity_ViewBinding(ResumePreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // message names the field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResumePreviewActivity target = this.target;
    // Binding is single-use: target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.recycler = null;
  }
}
