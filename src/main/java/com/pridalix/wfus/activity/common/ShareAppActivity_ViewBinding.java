/*
 * Connects ShareAppActivity's views and click handler. The constructor looks up the three fields
 * by id from the source view and gives the outer layout and the cancel button debouncing click
 * listeners, both of which call onViewClicked. unbind clears the fields and removes the listeners.
 */
package com.pridalix.wfus.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
    private ShareAppActivity target;

    private View shareActivityView;
    private View btnCancelView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set.
     */
    public ShareAppActivity_ViewBinding(ShareAppActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception quoting the given description if the id is missing;
        // castView throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.share_activity, "field 'shareActivity' and method 'onViewClicked'");
        target.shareActivity = Utils.castView(view, R.id.share_activity, "field 'shareActivity'", LinearLayout.class);
        shareActivityView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imgShareAdv = Utils.findRequiredViewAsType(source, R.id.imgShareAdv, "field 'imgShareAdv'", ImageView.class);
        target.rvShare = Utils.findRequiredViewAsType(source, R.id.rvShare, "field 'rvShare'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancelView = view;
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShareAppActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareActivity = null;
        target.imgShareAdv = null;
        target.rvShare = null;

        // Removing the listeners stops these views from holding the activity through their click
        // handlers.
        shareActivityView.setOnClickListener(null);
        shareActivityView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
