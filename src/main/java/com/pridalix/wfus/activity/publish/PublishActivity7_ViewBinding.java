/*
 * Binds the views of a PublishActivity7 layout to the activity's fields, wires click handling for
 * six of them, and undoes both on unbind. The constructor looks up each view by resource id in a
 * source view and assigns it to the matching field on the target. It fails at once if an id is
 * absent or the view has the wrong class. All six clickable views get a debouncing listener that
 * forwards to the single target.onViewClicked, which must tell them apart by the clicked view.
 * Those views are also kept here so unbind can detach their listeners; unbind may run once, after
 * the constructor.
 */
package com.pridalix.wfus.activity.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;

public class PublishActivity7_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it; a null value marks the binding as already
     * released.
     */
    private PublishActivity7 target;

    /**
     * References to the clickable views, kept only so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View cmlAreaView;
    private View cmlTypeView;
    private View cmlBusinessTimeView;
    private View tvAddPhoneView;
    private View btnOkView;
    private View cmlShopView;

    /**
     * Binds against the activity's window decor view, so the content view must already be set, or
     * the required lookups below throw.
     */
    public PublishActivity7_ViewBinding(PublishActivity7 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lets a caller bind against any view tree that contains these ids; target is final because
     * every anonymous listener below captures it.
     */
    public PublishActivity7_ViewBinding(final PublishActivity7 target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class; the quoted description names the field in that error.
        target.customRuleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'customRuleView'", CustomRuleView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
        // view is reused for each clickable entry: found untyped, cast into the activity field,
        // saved for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
        target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuLayout.class);
        cmlAreaView = view;
        // The debouncing listener ignores extra clicks that arrive in quick succession, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cmlType shares the same handler as cmlArea, so onViewClicked must branch on the view it
        // receives.
        view = Utils.findRequiredView(source, R.id.cml_type, "field 'cmlType' and method 'onViewClicked'");
        target.cmlType = Utils.castView(view, R.id.cml_type, "field 'cmlType'", CustomMenuLayout.class);
        cmlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here, views without click handling are only looked up and assigned, with no
        // reference kept in this binding.
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.cmlTitle = Utils.findRequiredViewAsType(source, R.id.cml_title, "field 'cmlTitle'", CustomMenuLayout.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
        // The business-time entry is clickable, unlike the address, announcement, activity and
        // shipping entries bound after it.
        view = Utils.findRequiredView(source, R.id.cml_business_time, "field 'cmlBusinessTime' and method 'onViewClicked'");
        target.cmlBusinessTime = Utils.castView(view, R.id.cml_business_time, "field 'cmlBusinessTime'", CustomMenuLayout.class);
        cmlBusinessTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cmlAddress = Utils.findRequiredViewAsType(source, R.id.cml_address, "field 'cmlAddress'", CustomMenuLayout.class);
        target.cmlAnnouncement = Utils.findRequiredViewAsType(source, R.id.cml_announcement, "field 'cmlAnnouncement'", CustomMenuLayout.class);
        target.cmlActivity1 = Utils.findRequiredViewAsType(source, R.id.cml_activity1, "field 'cmlActivity1'", CustomMenuLayout.class);
        target.cmlActivity2 = Utils.findRequiredViewAsType(source, R.id.cml_activity2, "field 'cmlActivity2'", CustomMenuLayout.class);
        target.cmlActivity3 = Utils.findRequiredViewAsType(source, R.id.cml_activity3, "field 'cmlActivity3'", CustomMenuLayout.class);
        target.cmlShippingAmount = Utils.findRequiredViewAsType(source, R.id.cml_shipping_amount, "field 'cmlShippingAmount'", CustomMenuLayout.class);
        target.cmlShippingTime = Utils.findRequiredViewAsType(source, R.id.cml_shipping_time, "field 'cmlShippingTime'", CustomMenuLayout.class);
        target.cmlShippingScope = Utils.findRequiredViewAsType(source, R.id.cml_shipping_scope, "field 'cmlShippingScope'", CustomMenuLayout.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        target.cmlPhone1 = Utils.findRequiredViewAsType(source, R.id.cml_phone1, "field 'cmlPhone1'", CustomMenuLayout.class);
        target.cmlPhone2 = Utils.findRequiredViewAsType(source, R.id.cml_phone2, "field 'cmlPhone2'", CustomMenuLayout.class);
        target.cmlPhone3 = Utils.findRequiredViewAsType(source, R.id.cml_phone3, "field 'cmlPhone3'", CustomMenuLayout.class);
        // tvAddPhone is the only TextView given a click listener; the three phone entries before
        // it are bound without one.
        view = Utils.findRequiredView(source, R.id.tv_add_phone, "field 'tvAddPhone' and method 'onViewClicked'");
        target.tvAddPhone = Utils.castView(view, R.id.tv_add_phone, "field 'tvAddPhone'", TextView.class);
        tvAddPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
        // The confirm button also routes to onViewClicked rather than to a handler of its own.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
        target.etContentPublish = Utils.findRequiredViewAsType(source, R.id.et_content_publish, "field 'etContentPublish'", EditText.class);
        target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
        // castView throws if the view at cml_shop is not a CustomMenuNewLayout, the one view here
        // bound to that type.
        view = Utils.findRequiredView(source, R.id.cml_shop, "field 'cmlShop' and method 'onViewClicked'");
        target.cmlShop = Utils.castView(view, R.id.cml_shop, "field 'cmlShop'", CustomMenuNewLayout.class);
        cmlShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases every view reference and listener; it must not be called twice.
     */
    @Override
    public void unbind() {
        PublishActivity7 target = this.target;
        // A second call finds target already null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so the binding counts as released even if a later
        // step throws.
        this.target = null;

        // Nulling the activity's fields lets the views be freed while the activity object is still
        // referenced elsewhere.
        target.customRuleView = null;
        target.rlTitle = null;
        target.tvTopHint = null;
        target.cmlArea = null;
        target.cmlType = null;
        target.llInfo = null;
        target.cmlTitle = null;
        target.tvImgNum = null;
        target.cmlBusinessTime = null;
        target.cmlAddress = null;
        target.cmlAnnouncement = null;
        target.cmlActivity1 = null;
        target.cmlActivity2 = null;
        target.cmlActivity3 = null;
        target.cmlShippingAmount = null;
        target.cmlShippingTime = null;
        target.cmlShippingScope = null;
        target.llDetail = null;
        target.cmlPhone1 = null;
        target.cmlPhone2 = null;
        target.cmlPhone3 = null;
        target.tvAddPhone = null;
        target.llContact = null;
        target.btnOk = null;
        target.llContainer = null;
        target.recyclerPage = null;
        target.etContentPublish = null;
        target.recyclerImages = null;
        target.cmlShop = null;

        // Each listener captures the activity, so removing it keeps a view that outlives the
        // activity from holding it reachable.
        cmlAreaView.setOnClickListener(null);
        cmlAreaView = null;
        cmlTypeView.setOnClickListener(null);
        cmlTypeView = null;
        cmlBusinessTimeView.setOnClickListener(null);
        cmlBusinessTimeView = null;
        tvAddPhoneView.setOnClickListener(null);
        tvAddPhoneView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        cmlShopView.setOnClickListener(null);
        cmlShopView = null;
    }
}
