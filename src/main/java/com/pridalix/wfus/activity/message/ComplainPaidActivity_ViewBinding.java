/*
 * Fills ComplainPaidActivity's view fields with views from a root view and sends btn_ok clicks to
 * onViewClicked. unbind then clears those fields and detaches the click listener. Every lookup is
 * required, so a layout without one of these ids fails when binding.
 */
package com.pridalix.wfus.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.MyGridView;

public class ComplainPaidActivity_ViewBinding implements Unbinder {
    private ComplainPaidActivity target;

    private View btnOkView;

    public ComplainPaidActivity_ViewBinding(ComplainPaidActivity target) {
        // Uses the window's decor view as root, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ComplainPaidActivity_ViewBinding(final ComplainPaidActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that message.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
        target.gw = Utils.findRequiredViewAsType(source, R.id.gw, "field 'gw'", MyGridView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        // The button is kept so that unbind can remove its listener.
        btnOkView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
        // submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cmlPhone3 = Utils.findRequiredViewAsType(source, R.id.cml_phone3, "field 'cmlPhone3'", CustomMenuLayout.class);
        target.cmlPhone2 = Utils.findRequiredViewAsType(source, R.id.cml_phone2, "field 'cmlPhone2'", CustomMenuLayout.class);
        target.cmlPhone1 = Utils.findRequiredViewAsType(source, R.id.cml_phone1, "field 'cmlPhone1'", CustomMenuLayout.class);
        target.cmlWeixin = Utils.findRequiredViewAsType(source, R.id.cml_weixin, "field 'cmlWeixin'", CustomMenuLayout.class);
        target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ComplainPaidActivity target = this.target;
        // A second unbind throws instead of clearing things twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlTitle = null;
        target.tvImgNum = null;
        target.gw = null;
        target.etContent = null;
        target.tvContentNum = null;
        target.btnOk = null;
        target.cmlPhone3 = null;
        target.cmlPhone2 = null;
        target.cmlPhone1 = null;
        target.cmlWeixin = null;
        target.llContact = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
