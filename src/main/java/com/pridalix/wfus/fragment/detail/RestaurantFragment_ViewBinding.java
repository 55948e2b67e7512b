/*
 * Connects a RestaurantFragment to the views of an already-inflated layout, then releases those
 * links when asked. The constructor looks up each view by resource id under the root view `source`
 * and stores it, cast to the declared widget type, in a field of the fragment. Sixteen of those
 * views also get a click listener: twelve forward to the fragment's onViewClicked and four to
 * onViewMenuClicked. Each listening view is also kept in a field here. unbind() must come after
 * the constructor and may run only once: it clears the fragment's view fields, removes the
 * listeners and detaches this object from its fragment.
 */
package com.pridalix.wfus.fragment.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleDetailLayout;

/**
 * Implements ButterKnife's Unbinder, so the caller that creates this object keeps it and calls
 * unbind() to release the fragment's view references.
 */
public class RestaurantFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats null as "already cleared" and
     * refuses to run again.
     */
    private RestaurantFragment target;

    /**
     * Each of these fifteen fields holds a view that got a click listener in the constructor, so
     * unbind() can reach it again to remove that listener. The fragment's own fields are nulled
     * first, so they can't be used for that step.
     */
    private View view7f0a00df;
    private View view7f0a0339;
    private View view7f0a0829;
    private View view7f0a0780;
    private View view7f0a077e;
    private View view7f0a076f;
    private View view7f0a0432;
    private View view7f0a03ba;
    private View view7f0a0410;
    private View view7f0a03bb;
    private View view7f0a0889;
    private View view7f0a0887;
    private View view7f0a037e;
    private View view7f0a0615;
    private View view7f0a008f;

    /**
     * Every lookup here is "required": a missing id or a view of another type makes ButterKnife
     * throw instead of leaving a null field. Bindings run top to bottom, so if one throws, the
     * fragment fields assigned before it stay set and no listener is attached from that point on.
     */
    public RestaurantFragment_ViewBinding(final RestaurantFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text is used only in the error message when the id is absent or the view has
        // an incompatible type; it does not affect the lookup.
        target.linearDistance = Utils.findRequiredViewAsType(source, R.id.linearDistance, "field 'linearDistance'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleDetailLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cb_chat = Utils.findRequiredViewAsType(source, R.id.cb_chat, "field 'cb_chat'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source,R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
        target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
        target.tv_yan = Utils.findRequiredViewAsType(source, R.id.tv_yan, "field 'tv_yan'", TextView.class);
        target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
        target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tvValue3'", TextView.class);
        target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'tvValue5'", TextView.class);
        target.imgTaxDot = Utils.findRequiredViewAsType(source, R.id.imgTaxDot, "field 'imgTaxDot'", ImageView.class);
        target.tvValue6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'tvValue6'", TextView.class);
        target.tvValue7 = Utils.findRequiredViewAsType(source, R.id.tv_value7, "field 'tvValue7'", TextView.class);
        target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivZhaoman = Utils.findRequiredViewAsType(source, R.id.iv_zhaoman, "field 'ivZhaoman'", ImageView.class);

        // This pair of calls is used where a listener is needed. findRequiredView returns the raw
        // View, which is kept for the listener and for unbind(). castView then types it for the
        // fragment field. The description names both the field and the handler method, so a
        // failure message points at either.
        view = Utils.findRequiredView(source, R.id.btn_locking, "field 'btn_locking' and method 'onViewClicked'");
        target.btn_locking = Utils.castView(view, R.id.btn_locking, "field 'btn_locking'", ImageView.class);
        // Saved here because unbind() needs this exact view to remove its listener after
        // target.btn_locking has been nulled.
        view7f0a00df = view;
        // The debouncing wrapper suppresses rapid repeated clicks, so a double tap normally
        // reaches the handler once. The anonymous class captures the final `target`, which is why
        // unbind() later detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so one shared handler serves every view
                // wired to onViewClicked. For example, a tap on ll_phone arrives as
                // onViewClicked(ll_phone view).
                target.onViewClicked(p0);
            }
        });

        target.tvTelNum = Utils.findRequiredViewAsType(source, R.id.tv_tel_num, "field 'tvTelNum'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_refresh_close, "field 'ivRefreshClose' and method 'onViewClicked'");
        target.ivRefreshClose = Utils.castView(view, R.id.iv_refresh_close, "field 'ivRefreshClose'", ImageView.class);
        view7f0a0339 = view;
        // Same wiring as btn_locking: a debounced tap on ivRefreshClose goes to onViewClicked with
        // that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llRefreshHint = Utils.findRequiredViewAsType(source, R.id.ll_refresh_hint, "field 'llRefreshHint'", LinearLayout.class);
        // btnRefresh is stored only as a field; this class attaches no listener to it.
        target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        target.llRefreshContainer = Utils.findRequiredViewAsType(source, R.id.ll_refresh_container, "field 'llRefreshContainer'", LinearLayout.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.tvTipExtend = Utils.findRequiredViewAsType(source, R.id.tv_tip_extend, "field 'tvTipExtend'", TextView.class);
        target.tvTipTop = Utils.findRequiredViewAsType(source, R.id.tv_tip_top, "field 'tvTipTop'", TextView.class);
        target.llTipInfo = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'llTipInfo'", LinearLayout.class);

        // tvSend starts the group of views routed to onViewMenuClicked instead of onViewClicked.
        // tv_send, tv_edit, tv_down, tv_del, tv_to_top and tv_to_extend all take this path, and
        // the handler tells them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewMenuClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        view7f0a0829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewMenuClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewMenuClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        view7f0a0780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewMenuClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewMenuClicked'");
        target.tvDown = Utils.castView(view, R.id.tv_down, "field 'tvDown'", TextView.class);
        view7f0a077e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewMenuClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewMenuClicked'");
        // For example, a tap on the delete text view ends up as target.onViewMenuClicked(tvDel
        // view).
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        view7f0a076f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewMenuClicked(p0);
            }
        });

        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llExtend = Utils.findRequiredViewAsType(source, R.id.ll_extend, "field 'llExtend'", LinearLayout.class);

        // These click targets are LinearLayout containers rather than text views, so taps anywhere
        // inside the container's bounds that no child consumes reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_sms, "field 'll_sms' and method 'onViewClicked'");
        target.ll_sms = Utils.castView(view, R.id.ll_sms, "field 'll_sms'", LinearLayout.class);
        view7f0a0432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_chat and ll_chat02 are separate views with separate listeners, and both go to the
        // same onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.ll_chat, "field 'll_chat' and method 'onViewClicked'");
        target.ll_chat = Utils.castView(view, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
        view7f0a03ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onViewClicked'");
        target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        view7f0a0410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chat02, "field 'll_chat02' and method 'onViewClicked'");
        target.ll_chat02 = Utils.castView(view, R.id.ll_chat02, "field 'll_chat02'", LinearLayout.class);
        view7f0a03bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // ll_left_menu and ll_morejob are bound without listeners; only their fields are set.
        target.ll_left_menu = Utils.findRequiredViewAsType(source, R.id.ll_left_menu, "field 'll_left_menu'", LinearLayout.class);
        target.ll_morejob = Utils.findRequiredViewAsType(source, R.id.ll_morejob, "field 'll_morejob'", LinearLayout.class);

        // tvToTop and tvToExtend go back to the menu handler, onViewMenuClicked, unlike the
        // layouts bound just before them.
        view = Utils.findRequiredView(source, R.id.tv_to_top, "field 'tvToTop' and method 'onViewMenuClicked'");
        target.tvToTop = Utils.castView(view, R.id.tv_to_top, "field 'tvToTop'", TextView.class);
        view7f0a0889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewMenuClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_extend, "field 'tvToExtend' and method 'onViewMenuClicked'");
        target.tvToExtend = Utils.castView(view, R.id.tv_to_extend, "field 'tvToExtend'", TextView.class);
        view7f0a0887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewMenuClicked(p0);
            }
        });

        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_fbdq = Utils.findRequiredViewAsType(source, R.id.tv_fbdq, "field 'tv_fbdq'", TextView.class);
        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        target.tv_top_hint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tv_top_hint'", TextView.class);
        target.tv_chat02 = Utils.findRequiredViewAsType(source, R.id.tv_chat02, "field 'tv_chat02'", TextView.class);

        // Only the RecyclerView itself is bound here; no adapter or layout manager is set by this
        // class.
        target.recyclerMore = Utils.findRequiredViewAsType(source, R.id.recycler_more, "field 'recyclerMore'", RecyclerView.class);

        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvStatusInfo = Utils.findRequiredViewAsType(source, R.id.tvStatusInfo, "field 'tvStatusInfo'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);

        // linearIm joins the onViewClicked group, like the ll_* containers above.
        view = Utils.findRequiredView(source, R.id.linearIm, "field 'linearIm' and method 'onViewClicked'");
        target.linearIm = Utils.castView(view, R.id.linearIm, "field 'linearIm'", LinearLayout.class);
        view7f0a037e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // rl_guide is a RelativeLayout; the cast fails with an exception if the layout gives this
        // id to another view type.
        view = Utils.findRequiredView(source, R.id.rl_guide, "field 'rl_guide' and method 'onViewClicked'");
        target.rl_guide = Utils.castView(view, R.id.rl_guide, "field 'rl_guide'", RelativeLayout.class);
        view7f0a0615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.animation_close, "field 'animation_close' and method 'onViewClicked'");
        // Cast to LottieAnimationView, so the layout must use that class (or a subclass) for
        // animation_close; a plain ImageView would make this cast fail.
        target.animation_close = Utils.castView(view, R.id.animation_close, "field 'animation_close'", LottieAnimationView.class);
        view7f0a008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.imgAdv = Utils.findRequiredViewAsType(source, R.id.imgAdv, "field 'imgAdv'", ImageView.class);

        // The last two bindings have no listeners, so nothing about them needs undoing in unbind()
        // beyond nulling the fields.
        target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
        target.reAdv = Utils.findRequiredViewAsType(source, R.id.reAdv, "field 'reAdv'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RestaurantFragment target = this.target;
        // The local copy lets the method clear this.target first and still null the fragment's
        // fields through the copy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call fails at the check above even if this
        // call is interrupted partway.
        this.target = null;

        // Every view field set in the constructor is nulled here, so the fragment keeps no
        // references to the views of this layout after unbinding. A field added to the constructor
        // needs a matching line in this list.
        target.linearDistance = null;
        target.rlTitle = null;
        target.tvTitle = null;
        target.cb_chat = null;
        target.tvPrice = null;
        target.tvTime = null;
        target.tvBrowse = null;
        target.tvValue1 = null;
        target.tv_yan = null;
        target.tvValue2 = null;
        target.tvValue3 = null;
        target.tvValue5 = null;
        target.imgTaxDot = null;
        target.tvValue6 = null;
        target.tvValue7 = null;
        target.tvSms = null;
        target.tvPhone = null;
        target.tvTop = null;
        target.tvContent = null;
        target.ivZhaoman = null;

        // The views that also carry listeners are nulled here like the others; their listeners are
        // removed separately below through the fields of this class.
        target.btn_locking = null;
        target.tvTelNum = null;
        target.llBottom = null;
        target.ivRefreshClose = null;
        target.llRefreshHint = null;
        target.btnRefresh = null;
        target.llRefreshContainer = null;

        target.llTip = null;
        target.tvTipExtend = null;
        target.tvTipTop = null;
        target.llTipInfo = null;
        target.tvSend = null;
        target.tvEdit = null;
        target.tvDown = null;
        target.tvDel = null;
        target.llTop = null;
        target.llExtend = null;

        target.ll_sms = null;
        target.ll_chat = null;
        target.ll_phone = null;
        target.ll_chat02 = null;
        target.ll_left_menu = null;
        target.ll_morejob = null;

        target.tvToTop = null;
        target.tvToExtend = null;

        target.tv_reason = null;
        target.tv_fbdq = null;
        target.tv_line = null;
        target.tv_top_hint = null;
        target.tv_chat02 = null;
        target.recyclerMore = null;
        target.imgStatus = null;
        target.tvStatus = null;
        target.tvStatusInfo = null;
        target.tvHint = null;
        target.linearIm = null;

        target.rl_guide = null;
        target.animation_close = null;
        target.imgAdv = null;

        target.nestedScrollview = null;
        target.reAdv = null;

        // Each listener holds the captured fragment, so leaving it on the view would keep the
        // fragment reachable from the view. Setting it to null and then dropping the view field
        // breaks both links. All fifteen fields stored in the constructor are handled here.
        view7f0a00df.setOnClickListener(null);
        view7f0a00df = null;
        view7f0a0339.setOnClickListener(null);
        view7f0a0339 = null;
        view7f0a0829.setOnClickListener(null);
        view7f0a0829 = null;
        view7f0a0780.setOnClickListener(null);
        view7f0a0780 = null;
        view7f0a077e.setOnClickListener(null);
        view7f0a077e = null;
        view7f0a076f.setOnClickListener(null);
        view7f0a076f = null;
        view7f0a0432.setOnClickListener(null);
        view7f0a0432 = null;
        view7f0a03ba.setOnClickListener(null);
        view7f0a03ba = null;
        view7f0a0410.setOnClickListener(null);
        view7f0a0410 = null;
        view7f0a03bb.setOnClickListener(null);
        view7f0a03bb = null;
        view7f0a0889.setOnClickListener(null);
        view7f0a0889 = null;
        view7f0a0887.setOnClickListener(null);
        view7f0a0887 = null;
        view7f0a037e.setOnClickListener(null);
        view7f0a037e = null;
        view7f0a0615.setOnClickListener(null);
        view7f0a0615 = null;
        // animation_close is the last listening view; after this, neither the fragment nor this
        // object holds any view from the layout.
        view7f0a008f.setOnClickListener(null);
        view7f0a008f = null;
    }
}
