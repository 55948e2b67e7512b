/*
 * Connects MsgReadActivity's four view fields to views found by id under the given root, which is
 * the window's decor view by default, and clears them again on unbind. Each lookup requires the
 * view to exist with the stated type, so a layout without one of these ids fails at bind time.
 * unbind works once; a second call throws, because target is set to null before the fields are
 * cleared.
 */
package com.pridalix.wfus.activity.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class MsgReadActivity_ViewBinding implements Unbinder {
    private MsgReadActivity target;

    public MsgReadActivity_ViewBinding(MsgReadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgReadActivity_ViewBinding(MsgReadActivity target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        MsgReadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.recycler = null;
        target.mSpring = null;
        target.llEmpty = null;


    }
}
