/*
 * Connects a ResumeCompleteActivity to its layout: the constructor looks up the title bar and the
 * RecyclerView by id and stores them in the activity's fields. unbind clears both fields and
 * throws if it is called a second time.
 */
package com.pridalix.wfus.activity.resume;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ResumeCompleteActivity_ViewBinding implements Unbinder {
  private ResumeCompleteActivity target;

  public ResumeCompleteActivity_ViewBinding(ResumeCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeCompleteActivity_ViewBinding(ResumeCompleteActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view has another type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResumeCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.recycler = null;
  }
}
