/*
 * Connects a JobWantedActivity to the views of its layout. The constructor looks up each required
 * view under the given root and casts it into the matching activity field. For fourteen clickable
 * views it also installs a debouncing listener that forwards every click to the activity's single
 * onClick(View), keeping each such view in its own field. unbind reverses all of this: it clears
 * the activity fields, removes every stored listener and refuses to run a second time.
 */
package com.pridalix.wfus.activity.Lockjob;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class JobWantedActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private JobWantedActivity target;

    /**
     * Each of these fourteen fields holds one view that received a click listener and exists only
     * so unbind can remove that listener again. The last two, for tv_edit and tv_complaint, have
     * no matching field in the activity.
     */
    private View view7f0a03ce;
    private View view7f0a00db;
    private View view7f0a00c8;
    private View view7f0a00e9;
    private View view7f0a00e3;
    private View view7f0a00e4;
    private View view7f0a00da;
    private View view7f0a00e8;
    private View view7f0a00cb;
    private View view7f0a00e5;
    private View view7f0a00ca;
    private View view7f0a0833;
    private View view7f0a0780;
    private View view7f0a0761;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * window. The content view must already be set, or the required lookups cannot find their
     * views and throw.
     */
    public JobWantedActivity_ViewBinding(JobWantedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written. A missing id or a view of the wrong type makes the Butter
     * Knife Utils call throw, which ends the constructor at that point, so fields after the
     * failing one are left unassigned.
     */
    public JobWantedActivity_ViewBinding(final JobWantedActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call. The quoted text is used
        // only to build the exception message when the view is absent or of the wrong type.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivLoginHead = Utils.findRequiredViewAsType(source, R.id.iv_login_head, "field 'ivLoginHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvWorkway = Utils.findRequiredViewAsType(source, R.id.tv_workway, "field 'tvWorkway'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // Clickable views are first found as a plain View and kept in this class's own field, then
        // cast for the activity field. The listener is set on the kept reference, so unbind can
        // still reach it after the activity field has been cleared.
        view7f0a03ce = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onClick'");
        target.llDetail = Utils.castView(view7f0a03ce, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        // DebouncingOnClickListener ignores clicks that follow right after an accepted one, so a
        // quick double tap reaches onClick once. The clicked view is passed on, so the activity
        // can branch on its id.
        view7f0a03ce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the final constructor parameter captured by this anonymous class, not
                // this.target. Clicks would therefore still reach the activity after unbind nulls
                // this.target, which is why unbind also detaches each listener.
                target.onClick(v);
            }
        });
        target.recyclerStatus = Utils.findRequiredViewAsType(source, R.id.recycler_status, "field 'recyclerStatus'", RecyclerView.class);
        view7f0a00db = Utils.findRequiredView(source, R.id.btn_inappropriate, "field 'btnInappropriate' and method 'onClick'");
        target.btnInappropriate = Utils.castView(view7f0a00db, R.id.btn_inappropriate, "field 'btnInappropriate'", TextView.class);
        view7f0a00db.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0a00c8 = Utils.findRequiredView(source, R.id.btn_appropriate, "field 'btnAppropriate' and method 'onClick'");
        target.btnAppropriate = Utils.castView(view7f0a00c8, R.id.btn_appropriate, "field 'btnAppropriate'", TextView.class);
        view7f0a00c8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0a00e9 = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onClick'");
        target.btnReceive = Utils.castView(view7f0a00e9, R.id.btn_receive, "field 'btnReceive'", TextView.class);
        view7f0a00e9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0a00e3 = Utils.findRequiredView(source, R.id.btn_not, "field 'btnNot' and method 'onClick'");
        target.btnNot = Utils.castView(view7f0a00e3, R.id.btn_not, "field 'btnNot'", TextView.class);
        view7f0a00e3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0a00e4 = Utils.findRequiredView(source, R.id.btn_not_boss, "field 'btnNotBoss' and method 'onClick'");
        target.btnNotBoss = Utils.castView(view7f0a00e4, R.id.btn_not_boss, "field 'btnNotBoss'", TextView.class);
        view7f0a00e4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0a00da = Utils.findRequiredView(source, R.id.btn_fine, "field 'btnFine' and method 'onClick'");
        target.btnFine = Utils.castView(view7f0a00da, R.id.btn_fine, "field 'btnFine'", TextView.class);
        view7f0a00da.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
        view7f0a00e8 = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onClick'");
        target.btnPhone = Utils.castView(view7f0a00e8, R.id.btn_phone, "field 'btnPhone'", TextView.class);
        view7f0a00e8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0a00cb = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
        target.btnChat = Utils.castView(view7f0a00cb, R.id.btn_chat, "field 'btnChat'", TextView.class);
        view7f0a00cb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0a00e5 = Utils.findRequiredView(source, R.id.btn_not_go, "field 'btn_not_go' and method 'onClick'");
        target.btn_not_go = Utils.castView(view7f0a00e5, R.id.btn_not_go, "field 'btn_not_go'", TextView.class);
        view7f0a00e5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0a00ca = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
        target.btn_cancel = Utils.castView(view7f0a00ca, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
        view7f0a00ca.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_tip_showextend only gets a field, while the tv_showextend view next to it also gets a
        // click listener.
        target.tv_tip_showextend = Utils.findRequiredViewAsType(source, R.id.tv_tip_showextend, "field 'tv_tip_showextend'", TextView.class);
        view7f0a0833 = Utils.findRequiredView(source, R.id.tv_showextend, "field 'tv_showextend' and method 'onClick'");
        target.tv_showextend = Utils.castView(view7f0a0833, R.id.tv_showextend, "field 'tv_showextend'", TextView.class);
        view7f0a0833.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_complaint = Utils.findRequiredViewAsType(source, R.id.ll_complaint, "field 'll_complaint'", LinearLayout.class);
        target.ll_showextend = Utils.findRequiredViewAsType(source, R.id.ll_showextend, "field 'll_showextend'", LinearLayout.class);
        // tv_edit and tv_complaint are bound only for their clicks. The activity receives no field
        // for them, so the view reference lives only here.
        view7f0a0780 = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        view7f0a0780.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0a0761 = Utils.findRequiredView(source, R.id.tv_complaint, "method 'onClick'");
        view7f0a0761.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Runs in three steps. First it takes and nulls this.target, so a repeated call throws before
     * touching anything. Then it nulls every activity field, and finally it detaches each stored
     * listener and drops the view reference.
     */
    @Override
    public void unbind() {
        JobWantedActivity target = this.target;
        // The exception is the only signal of a double unbind. Nothing after this line runs in
        // that case.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the views be garbage-collected while the activity object is
        // still referenced elsewhere.
        target.rlTitle = null;
        target.tvStatus = null;
        target.ivLoginHead = null;
        target.tvName = null;
        target.recycler = null;
        target.tvPhone = null;
        target.llInfo = null;
        target.tvRemark = null;
        target.tvPrice = null;
        target.tvWorkway = null;
        target.tvAddress = null;
        target.llDetail = null;
        target.recyclerStatus = null;
        target.btnInappropriate = null;
        target.btnAppropriate = null;
        target.btnReceive = null;
        target.btnNot = null;
        target.btnNotBoss = null;
        target.btnFine = null;
        target.tvJobTitle = null;
        target.btnPhone = null;
        target.btnChat = null;
        target.btn_not_go = null;
        target.btn_cancel = null;
        target.tv_tip_showextend = null;
        target.tv_showextend = null;
        target.ll_complaint = null;
        target.ll_showextend = null;

        // Each listener captures the activity. Removing them means a view that is still referenced
        // elsewhere no longer keeps the activity reachable or sends it clicks.
        view7f0a03ce.setOnClickListener(null);
        view7f0a03ce = null;
        view7f0a00db.setOnClickListener(null);
        view7f0a00db = null;
        view7f0a00c8.setOnClickListener(null);
        view7f0a00c8 = null;
        view7f0a00e9.setOnClickListener(null);
        view7f0a00e9 = null;
        view7f0a00e3.setOnClickListener(null);
        view7f0a00e3 = null;
        view7f0a00e4.setOnClickListener(null);
        view7f0a00e4 = null;
        view7f0a00da.setOnClickListener(null);
        view7f0a00da = null;
        view7f0a00e8.setOnClickListener(null);
        view7f0a00e8 = null;
        view7f0a00cb.setOnClickListener(null);
        view7f0a00cb = null;
        view7f0a00e5.setOnClickListener(null);
        view7f0a00e5 = null;
        view7f0a00ca.setOnClickListener(null);
        view7f0a00ca = null;
        view7f0a0833.setOnClickListener(null);
        view7f0a0833 = null;
        view7f0a0780.setOnClickListener(null);
        view7f0a0780 = null;
        view7f0a0761.setOnClickListener(null);
        view7f0a0761 = null;
    }
}
