/*
 * Connects a CommentActivity to its layout. The constructor fills the title bar and both tab
 * labels and sends clicks on either tab to onViewClicked, which switches pages by view id. The two
 * tab views are also kept in this binding so that unbind can remove their listeners after clearing
 * the activity's fields.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * Binds CommentActivity's views.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View tvTabScoreView;

  private View tvTabAdviceView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // Searches the whole decor view, so this form only works once the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_score, "field 'tvTabScore' and method 'onViewClicked'");
    target.tvTabScore = Utils.castView(view, R.id.tv_tab_score, "field 'tvTabScore'", TextView.class);
    tvTabScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_advice, "field 'tvTabAdvice' and method 'onViewClicked'");
    target.tvTabAdvice = Utils.castView(view, R.id.tv_tab_advice, "field 'tvTabAdvice'", TextView.class);
    tvTabAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A binding can be cleared once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTabScore = null;
    target.tvTabAdvice = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, since each one
    // captured target.
    tvTabScoreView.setOnClickListener(null);
    tvTabScoreView = null;
    tvTabAdviceView.setOnClickListener(null);
    tvTabAdviceView = null;
  }
}
