/*
 * Connects ApproveActivity's view fields to its layout and routes clicks from nine views to the
 * single onViewClicked method, which receives the tapped view. Each clickable view is also kept in
 * its own field here so unbind can detach its listener. unbind nulls the activity's fields and
 * these references, and throws if called a second time.
 */
package com.pridalix.wfus.activity.approve;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;

public class ApproveActivity_ViewBinding implements Unbinder {
    private ApproveActivity target;
    /**
     * One entry per view that gets a click listener, all nine kept only so unbind can remove those
     * listeners.
     */
    private View view7f0a0133;
    private View view7f0a0187;
    private View view7f0a017e;
    private View view7f0a0169;
    private View view7f0a017d;
    private View view7f0a016c;
    private View view7f0a00e6;
    private View view7f0a0793;
    private View view7f0a07af;

    public ApproveActivity_ViewBinding(ApproveActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    public ApproveActivity_ViewBinding(final ApproveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted text names the field in that error message.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        // The lookup and the cast are split so the same View can be stored for unbind and given
        // the listener.
        view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
        target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuLayout.class);
        view7f0a0133 = view;
        // Every listener in this constructor calls the same onViewClicked, passing the tapped
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_type, "field 'cmlType' and method 'onViewClicked'");
        target.cmlType = Utils.castView(view, R.id.cml_type, "field 'cmlType'", CustomMenuLayout.class);
        view7f0a0187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_store_name, "field 'cmlStoreName' and method 'onViewClicked'");
        target.cmlStoreName = Utils.castView(view, R.id.cml_store_name, "field 'cmlStoreName'", CustomMenuLayout.class);
        view7f0a017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_personal_contact, "field 'cml_personal_contact' and method 'onViewClicked'");
        target.cml_personal_contact = Utils.castView(view, R.id.cml_personal_contact, "field 'cml_personal_contact'", CustomMenuLayout.class);
        view7f0a0169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_store_address, "field 'cmlStoreAddress' and method 'onViewClicked'");
        target.cmlStoreAddress = Utils.castView(view, R.id.cml_store_address, "field 'cmlStoreAddress'", CustomMenuLayout.class);
        view7f0a017d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recyclerImages is bound without a listener, so unbind only nulls the field and has no
        // listener to remove.
        target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cml_phone1, "field 'cmlPhone1' and method 'onViewClicked'");
        target.cmlPhone1 = Utils.castView(view, R.id.cml_phone1, "field 'cmlPhone1'", CustomMenuLayout.class);
        view7f0a016c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view7f0a00e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTopHint is display-only, with no click handling.
        target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_footer_tip, "field 'tv_footer_tip' and method 'onViewClicked'");
        target.tv_footer_tip = Utils.castView(view, R.id.tv_footer_tip, "field 'tv_footer_tip'", TextView.class);
        view7f0a0793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llContainer is display-only, with no click handling.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        // tv_image_examples has a click handler but no field in the activity. view7f0a07af is the
        // only reference through which unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tv_image_examples, "method 'onViewClicked'");
        view7f0a07af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApproveActivity target = this.target;
        // The first unbind sets target to null, so repeating the call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views. These assignments do
        // not depend on each other's order.
        target.rlTitle = null;
        target.cmlArea = null;
        target.cmlType = null;
        target.cmlStoreName = null;
        target.cml_personal_contact = null;
        target.cmlStoreAddress = null;
        target.recyclerImages = null;
        target.cmlPhone1 = null;
        target.btnOk = null;
        target.tvTopHint = null;
        target.tv_footer_tip = null;
        target.llContainer = null;

        // Each listener captures target, so detaching it breaks the link from the view back to the
        // activity. The reference itself is then cleared.
        view7f0a0133.setOnClickListener(null);
        view7f0a0133 = null;
        view7f0a0187.setOnClickListener(null);
        view7f0a0187 = null;
        view7f0a017e.setOnClickListener(null);
        view7f0a017e = null;
        view7f0a0169.setOnClickListener(null);
        view7f0a0169 = null;
        view7f0a017d.setOnClickListener(null);
        view7f0a017d = null;
        view7f0a016c.setOnClickListener(null);
        view7f0a016c = null;
        view7f0a00e6.setOnClickListener(null);
        view7f0a00e6 = null;
        view7f0a0793.setOnClickListener(null);
        view7f0a0793 = null;
        view7f0a07af.setOnClickListener(null);
        view7f0a07af = null;
    }
}
