/*
 * Binds the views of a PublishActivity8_420 layout to that activity's fields, sets click handling
 * on seven of them, and clears it all on unbind. Construction resolves each id in a source view,
 * casts it to the field's class and stores it on the target, throwing at once on a missing id or
 * wrong class. The clickable views each get a debouncing listener that calls the one shared
 * target.onViewClicked, and this binding keeps those views so unbind can strip the listeners.
 * Unbind nulls the target first, so a second call throws.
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
import com.pridalix.wfus.view.CustomTitleLayout;

public class PublishActivity8_420_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on that to detect a repeated call.
     */
    private PublishActivity8_420 target;

    /**
     * Kept solely for unbind, which must reach these views after the activity's fields are already
     * null.
     */
    private View cmlAreaView;
    private View cmlTypeView;
    private View cmlTopView;
    private View tvAddPhoneView;
    private View btnOkView;
    private View cmlPhone0View;
    private View cmlDayNumView;

    /**
     * Uses the window's decor view as the source, so setContentView must come first or the
     * required ids will not be found.
     */
    public PublishActivity8_420_ViewBinding(PublishActivity8_420 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts an explicit root so the same ids can be resolved in any view tree; target is final
     * for capture by the listeners.
     */
    public PublishActivity8_420_ViewBinding(final PublishActivity8_420 target, View source) {
        this.target = target;

        // Required lookups throw if an id is absent or the view has another class, naming the
        // field through the quoted description.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
        // Shared temporary for clickable views: looked up untyped, cast into the field, remembered
        // for unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.cml_area, "field 'cmlArea' and method 'onViewClicked'");
        target.cmlArea = Utils.castView(view, R.id.cml_area, "field 'cmlArea'", CustomMenuLayout.class);
        cmlAreaView = view;
        // Debouncing drops rapid repeat clicks, so a quick double tap reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every click listener in this binding calls the same onViewClicked, which has to
        // distinguish views by the one passed in.
        view = Utils.findRequiredView(source, R.id.cml_type, "field 'cmlType' and method 'onViewClicked'");
        target.cmlType = Utils.castView(view, R.id.cml_type, "field 'cmlType'", CustomMenuLayout.class);
        cmlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.cmlTitle = Utils.findRequiredViewAsType(source, R.id.cml_title, "field 'cmlTitle'", CustomMenuLayout.class);
        target.cmlAddress = Utils.findRequiredViewAsType(source, R.id.cml_address, "field 'cmlAddress'", CustomMenuLayout.class);
        // cml_address02 and cml_address03 are bound alongside cmlAddress but are not clickable.
        target.cml_address02 = Utils.findRequiredViewAsType(source, R.id.cml_address02, "field 'cml_address02'", CustomMenuLayout.class);
        target.cml_address03 = Utils.findRequiredViewAsType(source, R.id.cml_address03, "field 'cml_address03'", CustomMenuLayout.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        // cmlTop is clickable, and the surrounding info, detail and function containers are plain
        // lookups.
        view = Utils.findRequiredView(source, R.id.cml_top, "field 'cmlTop' and method 'onViewClicked'");
        target.cmlTop = Utils.castView(view, R.id.cml_top, "field 'cmlTop'", CustomMenuLayout.class);
        cmlTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
        target.cmlPhone1 = Utils.findRequiredViewAsType(source, R.id.cml_phone1, "field 'cmlPhone1'", CustomMenuLayout.class);
        target.cmlPhone2 = Utils.findRequiredViewAsType(source, R.id.cml_phone2, "field 'cmlPhone2'", CustomMenuLayout.class);
        target.cmlPhone3 = Utils.findRequiredViewAsType(source, R.id.cml_phone3, "field 'cmlPhone3'", CustomMenuLayout.class);
        // The add-phone text is clickable, while tv_add_address right after it is bound without a
        // listener here.
        view = Utils.findRequiredView(source, R.id.tv_add_phone, "field 'tvAddPhone' and method 'onViewClicked'");
        target.tvAddPhone = Utils.castView(view, R.id.tv_add_phone, "field 'tvAddPhone'", TextView.class);
        tvAddPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_add_address = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
        target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
        // The confirm button routes through the same onViewClicked as the menu entries.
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
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        target.ll_basic = Utils.findRequiredViewAsType(source, R.id.ll_basic, "field 'll_basic'", LinearLayout.class);
        // cmlPhone0 is the only clickable phone entry; cmlPhone1 to cmlPhone3 above are bound
        // without listeners.
        view = Utils.findRequiredView(source, R.id.cml_phone0, "field 'cmlPhone0' and method 'onViewClicked'");
        target.cmlPhone0 = Utils.castView(view, R.id.cml_phone0, "field 'cmlPhone0'", CustomMenuLayout.class);
        cmlPhone0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cmlDayNum takes clicks, while tvDayExpireDate after it is only looked up and assigned.
        view = Utils.findRequiredView(source, R.id.cml_day_num, "field 'cmlDayNum' and method 'onViewClicked'");
        target.cmlDayNum = Utils.castView(view, R.id.cml_day_num, "field 'cmlDayNum'", CustomMenuLayout.class);
        cmlDayNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDayExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_day_expire_date, "field 'tvDayExpireDate'", TextView.class);
        target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
    }

    /**
     * Releases all view fields and listeners; valid only once per binding.
     */
    @Override
    public void unbind() {
        PublishActivity8_420 target = this.target;
        // A repeated call sees target already null and throws rather than dereferencing the
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding is marked released even if a later step throws.
        this.target = null;

        // Nulling the activity's view fields lets the view tree be freed while the activity object
        // stays reachable.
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
        target.cmlPhone1 = null;
        target.cmlPhone2 = null;
        target.cmlPhone3 = null;
        target.tvAddPhone = null;
        target.tv_add_address = null;
        target.llContact = null;
        target.btnOk = null;
        target.llContainer = null;
        target.etDetail = null;
        target.ll_phone = null;
        target.ll_basic = null;
        target.cmlPhone0 = null;
        target.cmlDayNum = null;
        target.tvDayExpireDate = null;
        target.recyclerImages = null;

        // Each listener holds the activity, so detaching it keeps a surviving view from retaining
        // the activity; the view reference is dropped after.
        cmlAreaView.setOnClickListener(null);
        cmlAreaView = null;
        cmlTypeView.setOnClickListener(null);
        cmlTypeView = null;
        cmlTopView.setOnClickListener(null);
        cmlTopView = null;
        tvAddPhoneView.setOnClickListener(null);
        tvAddPhoneView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        cmlPhone0View.setOnClickListener(null);
        cmlPhone0View = null;
        cmlDayNumView.setOnClickListener(null);
        cmlDayNumView = null;
    }
}
