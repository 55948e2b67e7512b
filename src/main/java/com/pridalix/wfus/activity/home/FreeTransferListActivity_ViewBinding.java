/*
 * Finds the title bar, list, empty-state layout and top hint view by id and stores them in the
 * matching fields of a FreeTransferListActivity. unbind clears those fields again.
 */
package com.pridalix.wfus.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class FreeTransferListActivity_ViewBinding implements Unbinder {
    private FreeTransferListActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public FreeTransferListActivity_ViewBinding(FreeTransferListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent or the view is not of the given class, so a layout
     * missing any of the four ids cannot be bound.
     */
    public FreeTransferListActivity_ViewBinding(FreeTransferListActivity target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.tv_top_hint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tv_top_hint'", TextView.class);
    }

    @Override
    public void unbind() {
        FreeTransferListActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.recycler = null;
        target.ll_empty = null;
        target.tv_top_hint = null;
    }
}
