/*
 * Fills the three @BindView fields of the blacklist screen by looking up their ids in a source
 * view, and nulls them again on unbind. The one-argument constructor uses the activity window's
 * decor view as the source. Every lookup is required, so a layout missing one of the ids fails at
 * bind time instead of leaving a null field.
 */
package com.pridalix.wfus.chat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class FriendBlackListActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the binding as already cleared.
     */
    private FriendBlackListActivity target;

    public FriendBlackListActivity_ViewBinding(FriendBlackListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendBlackListActivity_ViewBinding(FriendBlackListActivity target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.recyclerPage = Utils.findRequiredViewAsType(source, R.id.recycler_page, "field 'recyclerPage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FriendBlackListActivity target = this.target;
        // Calling unbind a second time throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.ll_empty = null;
        target.recyclerPage = null;
    }
}
