/*
 * Fills the conversation list activity's title bar field by id and nulls it on unbind. The
 * one-argument constructor looks the view up in the activity window's decor view.
 */
package com.pridalix.wfus.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class MyConversationListActivity_ViewBinding implements Unbinder {
    private MyConversationListActivity target;

    public MyConversationListActivity_ViewBinding(MyConversationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyConversationListActivity_ViewBinding(MyConversationListActivity target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
    }

    @Override
    public void unbind() {
        MyConversationListActivity target = this.target;
        // A repeated unbind throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
    }
}
