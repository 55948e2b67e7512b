/*
 * Binds each view field of BoundMsgDetailDetailActivity to the view with the matching id under a
 * root view, and clears those fields again in unbind. The one-argument constructor searches the
 * activity's window decor view, and the two-argument one accepts any root view. Both must run
 * after the layout is in place, because each lookup through Utils.findRequiredViewAsType throws if
 * the id is absent or the view is not of the requested class. unbind nulls the stored target
 * before the fields, so a second call finds no target and throws IllegalStateException.
 */
package com.pridalix.wfus.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class BoundMsgDetailDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null in unbind, and that null is what marks
   * the binding as already cleared.
   */
  private BoundMsgDetailDetailActivity target;

  public BoundMsgDetailDetailActivity_ViewBinding(BoundMsgDetailDetailActivity target) {
    // Uses the decor view as root so ids are searched across the whole window content; calling
    // this before the activity's content view is set makes the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BoundMsgDetailDetailActivity_ViewBinding(BoundMsgDetailDetailActivity target,
      View source) {
    this.target = target;

    // Each quoted string only appears in the exception message when the id is missing or has
    // another type, and construction stops at that line.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tvValue4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'tvValue5'", TextView.class);
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    target.tvValue6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'tvValue6'", TextView.class);
    target.tvName7 = Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'tvName7'", TextView.class);
    target.tvValue7 = Utils.findRequiredViewAsType(source, R.id.tv_value7, "field 'tvValue7'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBottomTime = Utils.findRequiredViewAsType(source, R.id.tv_bottom_time, "field 'tvBottomTime'", TextView.class);
    // The three bottom value views follow the seven name/value pairs; a new view field in the
    // activity needs a line here and a matching null in unbind.
    target.tvBottomValue1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_value1, "field 'tvBottomValue1'", TextView.class);
    target.tvBottomValue2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_value2, "field 'tvBottomValue2'", TextView.class);
    target.tvBottomValue3 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_value3, "field 'tvBottomValue3'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity while the binding already reads as cleared.
    BoundMsgDetailDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object lives
    // on; any field read after this is null.
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvTopTime = null;
    target.tvPrice = null;
    target.tvName1 = null;
    target.tvValue1 = null;
    target.tvName2 = null;
    target.tvValue2 = null;
    target.tvName3 = null;
    target.tvValue3 = null;
    target.tvName4 = null;
    target.tvValue4 = null;
    target.tvName5 = null;
    target.tvValue5 = null;
    target.tvName6 = null;
    target.tvValue6 = null;
    target.tvName7 = null;
    target.tvValue7 = null;
    target.tvContent = null;
    target.tvBottomTime = null;
    target.tvBottomValue1 = null;
    target.tvBottomValue2 = null;
    target.tvBottomValue3 = null;
  }
}
