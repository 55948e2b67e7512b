/*
 * Connects the fragment's three view fields to views in an inflated layout, and nulls them again
 * on unbind.
 */
package com.pridalix.wfus.fragment.jobwanted;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;

public class JobWantedAdminFragment_ViewBinding implements Unbinder {
  private JobWantedAdminFragment target;

  /**
   * Each lookup is required, so a layout missing one of these ids fails here instead of leaving a
   * null field.
   */
  public JobWantedAdminFragment_ViewBinding(JobWantedAdminFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JobWantedAdminFragment target = this.target;
    // A second unbind throws. After unbind the fields are null, which is what the fragment's null
    // check on mSpring in onFinish tests for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mSpring = null;
    target.llEmpty = null;
  }
}
