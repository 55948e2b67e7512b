/*
 * Binds the views of a PublishActivity8 layout into that activity's fields, routes clicks on six
 * of them to its onViewClicked method, and undoes both on request. The constructor finds each view
 * by resource id under a root view, checks its class and assigns it to the matching target field.
 * Clickable views also get a debouncing listener and are kept in this object's own fields. unbind
 * clears the target's fields first and then detaches the listeners through those kept references.
 * A second unbind call throws.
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
import com.pridalix.wfus.view.ContactView;
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * Implements Unbinder so the activity can keep this object and release every bound view with a
 * single unbind call.
 */
public class PublishActivity8_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
     */
    private PublishActivity8 target;

    /**
     * Kept separate from the target's fields because unbind nulls those first and still needs
     * these references to remove the click listeners.
     */
    private View cmlAreaView;
    private View cmlTypeView;
    private View cmlTopView;
    private View btnOkView;
    private View cmlDayNumView;
    private View tvFinishPhoneView;

    /**
     * Uses the window's decor view as the search root. The layout must already be set on the
     * activity, or the first required lookup throws.
     */
    public PublishActivity8_ViewBinding(PublishActivity8 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order. Each one throws IllegalStateException, naming the field, when the id
     * is absent or the view has the wrong class. A failure leaves the earlier fields assigned and
     * the later ones unset.
     */
    public PublishActivity8_ViewBinding(final PublishActivity8 target, View source) {
        this.target = target;

        target.customRuleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'customRuleView'", CustomRuleView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
        View view;
        // Fetched as a plain View first so the same reference can be cast into the field and also
        // stored for later listener removal.
        view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
        target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuNewLayout.class);
        cmlAreaView = view;
        // The debouncing listener drops rapid repeat clicks and forwards the clicked view itself,
        // so one onViewClicked handler serves every clickable view here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_type, "field 'cmlType' and method 'onViewClicked'");
        target.cmlType = Utils.castView(view, R.id.cml_type, "field 'cmlType'", CustomMenuNewLayout.class);
        cmlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views from here to the next click target are bound without listeners. Only the field is
        // set, and only the field is cleared in unbind.
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.cmlTitle = Utils.findRequiredViewAsType(source, R.id.cml_title, "field 'cmlTitle'", CustomMenuNewLayout.class);
        target.cmlAddress = Utils.findRequiredViewAsType(source, R.id.cml_address, "field 'cmlAddress'", CustomMenuNewLayout.class);
        target.cml_address02 = Utils.findRequiredViewAsType(source, R.id.cml_address02, "field 'cml_address02'", CustomMenuNewLayout.class);
        target.cml_address03 = Utils.findRequiredViewAsType(source, R.id.cml_address03, "field 'cml_address03'", CustomMenuNewLayout.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cml_top, "field 'cmlTop' and method 'onViewClicked'");
        target.cmlTop = Utils.castView(view, R.id.cml_top, "field 'cmlTop'", CustomMenuNewLayout.class);
        cmlTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
        target.tv_add_address = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
        target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        // The field and the id have different names here: contactView is filled from cml_contact.
        // Renaming either one means updating this lookup.
        target.contactView = Utils.findRequiredViewAsType(source, R.id.cml_contact, "field 'contactView'", ContactView.class);
        view = Utils.findRequiredView(source, R.id.cml_day_num, "field 'cmlDayNum' and method 'onViewClicked'");
        target.cmlDayNum = Utils.castView(view, R.id.cml_day_num, "field 'cmlDayNum'", CustomMenuNewLayout.class);
        cmlDayNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvDayExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_day_expire_date, "field 'tvDayExpireDate'", TextView.class);
        target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
        target.linearFloatPhone = Utils.findRequiredViewAsType(source, R.id.linearFloatPhone, "field 'linearFloatPhone'", LinearLayout.class);
        target.rvFloatPhone = Utils.findRequiredViewAsType(source, R.id.rvFloatPhone, "field 'rvFloatPhone'", RecyclerView.class);
        // The last of the six click targets. It is wired the same way as the others, and its kept
        // reference is tvFinishPhoneView.
        view = Utils.findRequiredView(source, R.id.tvFinishPhone, "field 'tvFinishPhone' and method 'onViewClicked'");
        target.tvFinishPhone = Utils.castView(view, R.id.tvFinishPhone, "field 'tvFinishPhone'", TextView.class);
        tvFinishPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PublishActivity8 target = this.target;
        // A repeated call throws instead of doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call sees the binding as released.
        this.target = null;

        // Drops the activity's references to the bound views. Code in the activity that reads
        // these fields after unbind gets null.
        target.customRuleView = null;
        target.rlTitle = null;
        target.tvTopHint = null;
        target.cmlArea = null;
        target.cmlType = null;
        target.llInfo = null;
        target.cmlTitle = null;
        target.cmlAddress = null;
        target.cml_address02 = null;
        target.cml_address03 = null;
        target.tvImgNum = null;
        target.llDetail = null;
        target.cmlTop = null;
        target.llFunction = null;
        target.tv_add_address = null;
        target.llContact = null;
        target.btnOk = null;
        target.llContainer = null;
        target.etDetail = null;
        target.contactView = null;
        target.cmlDayNum = null;
        target.tvDayExpireDate = null;
        target.recyclerImages = null;
        target.linearFloatPhone = null;
        target.rvFloatPhone = null;
        target.tvFinishPhone = null;

        // Detaching the listeners stops these views from calling onViewClicked on a released
        // activity. Each kept field is then nulled, so this object holds no views.
        cmlAreaView.setOnClickListener(null);
        cmlAreaView = null;
        cmlTypeView.setOnClickListener(null);
        cmlTypeView = null;
        cmlTopView.setOnClickListener(null);
        cmlTopView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        cmlDayNumView.setOnClickListener(null);
        cmlDayNumView = null;
        tvFinishPhoneView.setOnClickListener(null);
        tvFinishPhoneView = null;
    }
}
