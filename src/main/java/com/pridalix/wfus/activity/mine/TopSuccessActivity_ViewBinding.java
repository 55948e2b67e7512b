/*
 * Connects the seventeen annotated fields of TopSuccessActivity to views found under a root view
 * and sends clicks on the OK button to onClick. The one-argument constructor uses the activity
 * window's decor view as that root. Every lookup is required, so a missing view or one of the
 * wrong class throws during construction, before onInit runs. unbind nulls every field on the
 * target and detaches the button listener. It can run only once.
 */
package com.pridalix.wfus.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.commonlib.view.OvalImageView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class TopSuccessActivity_ViewBinding implements Unbinder {
  private TopSuccessActivity target;

  /**
   * OK button, kept only so unbind can remove its listener.
   */
  private View view7f0a00e6;

  public TopSuccessActivity_ViewBinding(TopSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopSuccessActivity_ViewBinding(final TopSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each call throws when the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    target.tvTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_type_time, "field 'tvTypeTime'", TextView.class);
    target.ivSelector = Utils.findRequiredViewAsType(source, R.id.iv_selector, "field 'ivSelector'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The picture view must be an OvalImageView, not a plain ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", OvalImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvYan = Utils.findRequiredViewAsType(source, R.id.tv_yan, "field 'tvYan'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.llModule = Utils.findRequiredViewAsType(source, R.id.ll_module, "field 'llModule'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // Looked up in two steps because the raw view is also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f0a00e6 = view;
    // Debounced so a burst of taps calls onClick once; onClick takes no view, so the clicked view
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TopSuccessActivity target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the activity stops referring to them after unbind.
    target.rlTitle = null;
    target.tvTypeTime = null;
    target.ivSelector = null;
    target.ivHead = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvTop = null;
    target.tvYan = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTime = null;
    target.tv_title = null;
    target.llModule = null;
    target.ll_content = null;
    target.btnOk = null;

    // Detaching the listener drops the anonymous class that still holds the activity.
    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
  }
}
