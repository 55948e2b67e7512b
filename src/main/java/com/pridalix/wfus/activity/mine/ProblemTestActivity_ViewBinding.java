/*
 * Binds the views of a ProblemTestActivity layout onto that activity's fields. Clicks on its
 * start, refresh and success buttons all go to the single target.onClick(View), which must tell
 * them apart by view id. The two-argument constructor does every lookup against a source view.
 * unbind() undoes each assignment and listener, and may be called only once per binding.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ProblemTestActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the activity; once unbind() sets it to null, the binding
   * counts as cleared.
   */
  private ProblemTestActivity target;

  /**
   * The three button views are kept apart from the target's fields so unbind() can still detach
   * their listeners after those fields are set to null.
   */
  private View btnStartView;

  private View btnRefreshView;

  private View btnSuccessView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ProblemTestActivity_ViewBinding(ProblemTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemTestActivity_ViewBinding(final ProblemTestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type;
    // the quoted text names the field in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    // The debouncing wrapper drops a second click that arrives while the first is still being
    // handled, then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_success, "field 'btnSuccess' and method 'onClick'");
    target.btnSuccess = Utils.castView(view, R.id.btn_success, "field 'btnSuccess'", Button.class);
    btnSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemTestActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlTitle = null;
    target.btnStart = null;
    target.btnRefresh = null;
    target.btnSuccess = null;
    target.llResult = null;
    target.tvTip = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnSuccessView.setOnClickListener(null);
    btnSuccessView = null;
  }
}
