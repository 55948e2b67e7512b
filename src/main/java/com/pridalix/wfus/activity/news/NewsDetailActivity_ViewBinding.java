/*
 * Binds the views of NewsDetailActivity's layout into the activity's fields and routes clicks from
 * six views to its onViewClicked method. The constructor performs all lookups against one root
 * view and attaches the debouncing listeners. unbind clears the activity's fields, detaches the
 * listeners, and may be called only once. Four of the clickable views are also activity fields,
 * while two are held only by this binding.
 */
package com.pridalix.wfus.activity.news;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.video.SampleControlVideo;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Private copies of the six click sources let unbind detach listeners after the activity's
   * fields are nulled; for image_share and ll_like_select they are the only references at all.
   */
  private View rlLeftView;
  private View imageEditView;
  private View etContentView;
  private View ivCommentShareView;
  private View imageShareView;
  private View llLikeSelectView;

  /**
   * Searches the whole window from its decor view, so this form works only after the activity's
   * content view is set.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the layout, or bound to a view of another type, makes the ButterKnife
   * lookup throw IllegalStateException with the quoted field name.
   */
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    // As with every listener here, the click is debounced and then handed to onViewClicked with
    // the clicked view, which is the only way the handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_edit, "field 'imageEdit' and method 'onViewClicked'");
    target.imageEdit = Utils.castView(view, R.id.image_edit, "field 'imageEdit'", ImageView.class);
    imageEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.imgCommentState = Utils.findRequiredViewAsType(source, R.id.img_comment_state, "field 'imgCommentState'", ImageView.class);
    target.tvCommentState = Utils.findRequiredViewAsType(source, R.id.tv_comment_state, "field 'tvCommentState'", TextView.class);
    target.llCommentState = Utils.findRequiredViewAsType(source, R.id.ll_comment_state, "field 'llCommentState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    // The cast only requires the layout's view to be a TextView or a subclass of it; the field is
    // typed as TextView and is also a click source.
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", TextView.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_share, "field 'ivCommentShare' and method 'onViewClicked'");
    target.ivCommentShare = Utils.castView(view, R.id.iv_comment_share, "field 'ivCommentShare'", ImageView.class);
    ivCommentShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This CheckBox gets no listener here; the only like-related click bound in this class is on
    // ll_like_select.
    target.ivCommentLikeSelect = Utils.findRequiredViewAsType(source, R.id.iv_comment_like_select, "field 'ivCommentLikeSelect'", CheckBox.class);
    target.tvLikeSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_like_select_num, "field 'tvLikeSelectNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tvNewTitle'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
    // The layout's detail_player view must be a SampleControlVideo or a subclass, or the cast
    // throws.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", SampleControlVideo.class);
    // Bound to the method only: no activity field receives this view, so imageShareView is the
    // sole reference unbind can use to remove its listener.
    view = Utils.findRequiredView(source, R.id.image_share, "method 'onViewClicked'");
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like_select, "method 'onViewClicked'");
    llLikeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before the rest of the work means a repeated call fails at the check
    // instead of running twice.
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views with activity fields are nulled here; image_share and ll_like_select have none.
    target.ll_title = null;
    target.scrollview = null;
    target.rlLeft = null;
    target.rl_video = null;
    target.tvTitleContent = null;
    target.imageEdit = null;
    target.tvCommentNum = null;
    target.recyclerComment = null;
    target.imgCommentState = null;
    target.tvCommentState = null;
    target.llCommentState = null;
    target.etContent = null;
    target.ivCommentShare = null;
    target.ivCommentLikeSelect = null;
    target.tvLikeSelectNum = null;
    target.llComment = null;
    target.tvNewTitle = null;
    target.tvSource = null;
    target.tvNum = null;
    target.tv_share_num = null;
    target.detailPlayer = null;

    // Each listener captures the activity, so they are all removed before the private view
    // references are dropped.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    imageEditView.setOnClickListener(null);
    imageEditView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
    ivCommentShareView.setOnClickListener(null);
    ivCommentShareView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
    llLikeSelectView.setOnClickListener(null);
    llLikeSelectView = null;
  }
}
