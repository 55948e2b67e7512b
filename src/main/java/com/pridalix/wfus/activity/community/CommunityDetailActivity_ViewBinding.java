/*
 * Ties a CommunityDetailActivity to its layout. The constructor looks up twenty-seven views by id
 * under a root view, checks each type and assigns it to the matching activity field. It also puts
 * debouncing click listeners on six views (rl_left, image_edit, iv_comment_share, et_content,
 * ll_like_select and tv_share), which all forward to onViewClicked(View), so the activity tells
 * them apart by the clicked view's id. unbind clears the fields, then uses the six held views to
 * remove their listeners.
 */
package com.pridalix.wfus.activity.community;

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

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.OvalImageView;

/**
 * Binds the @BindView fields of CommunityDetailActivity and routes its @OnClick views; unbind
 * releases them.
 */
public class CommunityDetailActivity_ViewBinding implements Unbinder {
  private CommunityDetailActivity target;

  /**
   * One entry per clickable view. ll_like_select and tv_share are bound for clicks only, so these
   * are their only references.
   */
  private View viewEtContent;
  private View viewImageEdit;
  private View viewLlLikeSelect;
  private View viewIvCommentShare;
  private View viewTvShare;
  private View viewRlLeft;

  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or of the wrong type, and the message string
   * names the field or method that needed it.
   */
  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // rl_left is both a field and a click target: it is found once as View, stored for unbind,
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    viewRlLeft = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_edit, "field 'imageEdit' and method 'onViewClicked'");
    target.imageEdit = Utils.castView(view, R.id.image_edit, "field 'imageEdit'", ImageView.class);
    viewImageEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // The field ivVideo is bound to the iv_image id and typed as OvalImageView, so renaming either
    // side must keep this pairing.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivVideo'", OvalImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_share, "field 'ivCommentShare' and method 'onViewClicked'");
    target.ivCommentShare = Utils.castView(view, R.id.iv_comment_share, "field 'ivCommentShare'", ImageView.class);
    viewIvCommentShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // ivCommentLikeSelect is a CheckBox despite its iv prefix; the cast checks that type, so the
    // layout must hold a CheckBox at this id.
    target.ivCommentLikeSelect = Utils.findRequiredViewAsType(source, R.id.iv_comment_like_select, "field 'ivCommentLikeSelect'", CheckBox.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvCommentState = Utils.findRequiredViewAsType(source, R.id.tv_comment_state, "field 'tvCommentState'", TextView.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    // mSpring is bound as a field only, with no handler from this class.
    target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
    target.tvLikeSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_like_select_num, "field 'tvLikeSelectNum'", TextView.class);
    target.llCommentState = Utils.findRequiredViewAsType(source, R.id.ll_comment_state, "field 'llCommentState'", LinearLayout.class);
    target.imgCommentState = Utils.findRequiredViewAsType(source, R.id.img_comment_state, "field 'imgCommentState'", ImageView.class);
    // nestedScrollview is matched by the camel-case id nestedScrollview, unlike the snake_case ids
    // around it.
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
    // et_content is cast only to TextView and receives a click handler; an EditText there still
    // passes the cast, since EditText extends TextView.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", TextView.class);
    viewEtContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // The like area and the share text have no fields; clicks on them reach onViewClicked with the
    // view itself so its id can be checked.
    view = Utils.findRequiredView(source, R.id.ll_like_select, "method 'onViewClicked'");
    viewLlLikeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails fast at the check above instead of
    // reaching views already released.
    this.target = null;

    // Nulling the fields does not touch the views' listeners, which are removed separately below.
    target.ivTitleLeft = null;
    target.rlLeft = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvRegion = null;
    target.tvTime = null;
    target.imageEdit = null;
    target.tvText = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.rlVideo = null;
    target.tv_share_num = null;
    target.ivCommentShare = null;
    target.llComment = null;
    target.recycler = null;
    target.ivCommentLikeSelect = null;
    target.tvCommentNum = null;
    target.tvCommentState = null;
    target.recyclerComment = null;
    target.mSpring = null;
    target.tvLikeSelectNum = null;
    target.llCommentState = null;
    target.imgCommentState = null;
    target.nestedScrollview = null;
    target.etContent = null;
    target.rl_head = null;
    target.tvTitleContent = null;

    // Removing the listeners lets the activity be collected.
    viewEtContent.setOnClickListener(null);
    viewEtContent = null;
    viewImageEdit.setOnClickListener(null);
    viewImageEdit = null;
    viewLlLikeSelect.setOnClickListener(null);
    viewLlLikeSelect = null;
    viewIvCommentShare.setOnClickListener(null);
    viewIvCommentShare = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
