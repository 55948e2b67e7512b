/*
 * Finds the four views by id under the given root and assigns them to the fragment's fields,
 * failing at once if any is missing or of the wrong type. unbind sets them back to null, which is
 * why the fragment's network callbacks check for null.
 */
package com.pridalix.wfus.fragment.jobwanted;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;

public class JobWantedFragment_ViewBinding implements Unbinder {
  private JobWantedFragment target;

  public JobWantedFragment_ViewBinding(JobWantedFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivBreach = Utils.findRequiredViewAsType(source, R.id.iv_breach, "field 'ivBreach'", ImageView.class);
  }

  @Override
  public void unbind() {
    JobWantedFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mSpring = null;
    target.llEmpty = null;
    target.ivBreach = null;
  }
}
