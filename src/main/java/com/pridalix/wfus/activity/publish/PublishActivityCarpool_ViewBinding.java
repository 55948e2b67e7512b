/*
 * Binds the views of a PublishActivityCarpool layout into that activity's fields, routes clicks on
 * eleven of them to its onViewClicked method, and undoes both in unbind. The constructor finds
 * each view by resource id under a root view, casts it to the field's declared class and assigns
 * it. Clickable views, including the start, end and five intermediate area pickers, get a
 * debouncing listener and are also stored in this object's fields. unbind nulls the target's
 * fields, then uses those stored references to detach every listener. It works once: a second call
 * throws.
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
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomMenuNewLayout;
import com.pridalix.wfus.view.CustomRuleView;
import com.pridalix.wfus.view.CustomTitleLayout;

/**
 * Implements Unbinder so the activity can release all bound views and click listeners through one
 * unbind call.
 */
public class PublishActivityCarpool_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null afterwards means the bindings are already cleared.
     */
    private PublishActivityCarpool target;

    /**
     * Each of these eleven fields keeps one clickable view so unbind can still reach it after the
     * target's own fields are nulled.
     */
    private View cmlAreaStartView;
    private View cmlAreaEndView;
    private View cmlAreaWay5View;
    private View cmlAreaWay4View;
    private View cmlAreaWay3View;
    private View cmlAreaWay2View;
    private View cmlAreaWay1View;
    private View cmlTimeView;
    private View cmlTopView;
    private View btnOkView;
    private View tvFinishPhoneView;

    /**
     * Searches the whole window from its decor view, so the content layout must be set before this
     * runs, or the first required lookup throws.
     */
    public PublishActivityCarpool_ViewBinding(PublishActivityCarpool target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException with the field name when the id is missing or the
     * view's class does not match. Because lookups run in order, a failure leaves the earlier
     * fields set and the rest unset.
     */
    public PublishActivityCarpool_ViewBinding(final PublishActivityCarpool target, View source) {
        this.target = target;

        target.customRuleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'customRuleView'", CustomRuleView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
        // The two address text fields are bound without click listeners. They only need field
        // references.
        target.etStartAddress = Utils.findRequiredViewAsType(source, R.id.et_start_address, "field 'etStartAddress'", EditText.class);
        target.etEndAddress = Utils.findRequiredViewAsType(source, R.id.et_end_address, "field 'etEndAddress'", EditText.class);
        View view;
        // Looked up as a plain View so one reference serves both the typed field and the stored
        // copy used to remove the listener.
        view = Utils.findRequiredView(source, R.id.cml_area_start, "field 'cmlAreaStart' and method 'onViewClicked'");
        target.cmlAreaStart = Utils.castView(view, R.id.cml_area_start, "field 'cmlAreaStart'", CustomMenuNewLayout.class);
        cmlAreaStartView = view;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view to
        // onViewClicked. The same handler receives clicks from all eleven views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_area_end, "field 'cmlAreaEnd' and method 'onViewClicked'");
        target.cmlAreaEnd = Utils.castView(view, R.id.cml_area_end, "field 'cmlAreaEnd'", CustomMenuNewLayout.class);
        cmlAreaEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The intermediate stops are bound from way5 down to way1, and they are cast to
        // CustomMenuLayout rather than CustomMenuNewLayout. A layout that declares them with the
        // other class makes castView throw here.
        view = Utils.findRequiredView(source, R.id.cml_area_way5, "field 'cmlAreaWay5' and method 'onViewClicked'");
        target.cmlAreaWay5 = Utils.castView(view, R.id.cml_area_way5, "field 'cmlAreaWay5'", CustomMenuLayout.class);
        cmlAreaWay5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_area_way4, "field 'cmlAreaWay4' and method 'onViewClicked'");
        target.cmlAreaWay4 = Utils.castView(view, R.id.cml_area_way4, "field 'cmlAreaWay4'", CustomMenuLayout.class);
        cmlAreaWay4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_area_way3, "field 'cmlAreaWay3' and method 'onViewClicked'");
        target.cmlAreaWay3 = Utils.castView(view, R.id.cml_area_way3, "field 'cmlAreaWay3'", CustomMenuLayout.class);
        cmlAreaWay3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_area_way2, "field 'cmlAreaWay2' and method 'onViewClicked'");
        target.cmlAreaWay2 = Utils.castView(view, R.id.cml_area_way2, "field 'cmlAreaWay2'", CustomMenuLayout.class);
        cmlAreaWay2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cml_area_way1, "field 'cmlAreaWay1' and method 'onViewClicked'");
        target.cmlAreaWay1 = Utils.castView(view, R.id.cml_area_way1, "field 'cmlAreaWay1'", CustomMenuLayout.class);
        cmlAreaWay1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The time picker is cast to CustomMenuNewLayout, like the start and end areas, unlike the
        // intermediate stops above.
        view = Utils.findRequiredView(source, R.id.cml_time, "field 'cmlTime' and method 'onViewClicked'");
        target.cmlTime = Utils.castView(view, R.id.cml_time, "field 'cmlTime'", CustomMenuNewLayout.class);
        cmlTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Detail text and the info container are plain references. Only cmlTop, btnOk and
        // tvFinishPhone among the remaining views get listeners.
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cml_top, "field 'cmlTop' and method 'onViewClicked'");
        target.cmlTop = Utils.castView(view, R.id.cml_top, "field 'cmlTop'", CustomMenuNewLayout.class);
        cmlTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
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
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
        target.contactView = Utils.findRequiredViewAsType(source, R.id.cml_contact, "field 'contactView'", ContactView.class);
        target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
        target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
        target.linearFloatPhone = Utils.findRequiredViewAsType(source, R.id.linearFloatPhone, "field 'linearFloatPhone'", LinearLayout.class);
        target.rvFloatPhone = Utils.findRequiredViewAsType(source, R.id.rvFloatPhone, "field 'rvFloatPhone'", RecyclerView.class);
        // The last of the eleven click targets. Its reference is kept in tvFinishPhoneView for
        // unbind.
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
        PublishActivityCarpool target = this.target;
        // A repeated unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field work, so the binding counts as released even while the rest of
        // this method runs.
        this.target = null;

        // Drops every view reference held by the activity. Activity code that reads these fields
        // afterwards sees null.
        target.customRuleView = null;
        target.rlTitle = null;
        target.tvTopHint = null;
        target.etStartAddress = null;
        target.etEndAddress = null;
        target.cmlAreaStart = null;
        target.cmlAreaEnd = null;
        target.cmlAreaWay5 = null;
        target.cmlAreaWay4 = null;
        target.cmlAreaWay3 = null;
        target.cmlAreaWay2 = null;
        target.cmlAreaWay1 = null;
        target.cmlTime = null;
        target.etDetail = null;
        target.llInfo = null;
        target.cmlTop = null;
        target.llContact = null;
        target.btnOk = null;
        target.llContainer = null;
        target.tvImgNum = null;
        target.contactView = null;
        target.recyclerImages = null;
        target.llFunction = null;
        target.linearFloatPhone = null;
        target.rvFloatPhone = null;
        target.tvFinishPhone = null;

        // Listeners are removed through the stored views, not the activity's fields, which are
        // already null at this point. Each stored field is then nulled.
        cmlAreaStartView.setOnClickListener(null);
        cmlAreaStartView = null;
        cmlAreaEndView.setOnClickListener(null);
        cmlAreaEndView = null;
        cmlAreaWay5View.setOnClickListener(null);
        cmlAreaWay5View = null;
        cmlAreaWay4View.setOnClickListener(null);
        cmlAreaWay4View = null;
        cmlAreaWay3View.setOnClickListener(null);
        cmlAreaWay3View = null;
        cmlAreaWay2View.setOnClickListener(null);
        cmlAreaWay2View = null;
        cmlAreaWay1View.setOnClickListener(null);
        cmlAreaWay1View = null;
        cmlTimeView.setOnClickListener(null);
        cmlTimeView = null;
        cmlTopView.setOnClickListener(null);
        cmlTopView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        // The last detach. After it, this object holds neither the activity nor any view.
        tvFinishPhoneView.setOnClickListener(null);
        tvFinishPhoneView = null;
    }
}
