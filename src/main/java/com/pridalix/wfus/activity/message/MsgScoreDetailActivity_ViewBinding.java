/*
 * Connects MsgScoreDetailActivity's view fields to the views in its content layout and routes taps
 * on the complaint row to onViewClicked. The constructor looks up each view by resource id under
 * the given root, casts it and assigns it to the activity. unbind later clears those fields and
 * the click listener, so the activity no longer references its views.
 */
package com.pridalix.wfus.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class MsgScoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MsgScoreDetailActivity target;

  /**
   * The complaint row is kept separately so unbind can remove its click listener after the
   * activity field has been cleared.
   */
  private View llComplaintView;

  public MsgScoreDetailActivity_ViewBinding(MsgScoreDetailActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MsgScoreDetailActivity_ViewBinding(final MsgScoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent from the
    // layout or the view has another type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTagValue1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_value1, "field 'tvTagValue1'", TextView.class);
    target.tvTagValue2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_value2, "field 'tvTagValue2'", TextView.class);
    target.tvTagValue3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_value3, "field 'tvTagValue3'", TextView.class);
    target.tvTagValue4 = Utils.findRequiredViewAsType(source, R.id.tv_tag_value4, "field 'tvTagValue4'", TextView.class);
    target.tvTagValue5 = Utils.findRequiredViewAsType(source, R.id.tv_tag_value5, "field 'tvTagValue5'", TextView.class);
    // The complaint row is found once and used twice, cast into llComplaint and given the click
    // listener, so its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_complaint, "field 'llComplaint' and method 'onViewClicked'");
    target.llComplaint = Utils.castView(view, R.id.ll_complaint, "field 'llComplaint'", LinearLayout.class);
    llComplaintView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, then forwards the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTagName1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_name1, "field 'tvTagName1'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvTagName2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_name2, "field 'tvTagName2'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvTagName3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_name3, "field 'tvTagName3'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.tvTagName4 = Utils.findRequiredViewAsType(source, R.id.tv_tag_name4, "field 'tvTagName4'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.tvTagName5 = Utils.findRequiredViewAsType(source, R.id.tv_tag_name5, "field 'tvTagName5'", TextView.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.tv_tag_remark = Utils.findRequiredViewAsType(source, R.id.tv_tag_remark, "field 'tv_tag_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgScoreDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivIcon = null;
    target.tvScore = null;
    target.tvType = null;
    target.tvTagValue1 = null;
    target.tvTagValue2 = null;
    target.tvTagValue3 = null;
    target.tvTagValue4 = null;
    target.tvTagValue5 = null;
    target.llComplaint = null;
    target.tvTagName1 = null;
    target.ll1 = null;
    target.tvTagName2 = null;
    target.ll2 = null;
    target.tvTagName3 = null;
    target.ll3 = null;
    target.tvTagName4 = null;
    target.ll4 = null;
    target.tvTagName5 = null;
    target.ll5 = null;
    target.llRemark = null;
    target.tv_tag_remark = null;

    // Detaching the listener drops the anonymous listener's reference to the activity, which it
    // holds through the final target parameter.
    llComplaintView.setOnClickListener(null);
    llComplaintView = null;
  }
}
