/*
 * Connects MycommunityActivity's view fields to views found by id under the given root, which is
 * the decor view by default. It also wires ll_send to onViewClicked through a debouncing click
 * listener. Each required lookup fails at bind time if the id is missing or the view has another
 * type. llSendView is kept so unbind can remove that listener. unbind clears every field, and a
 * second call throws because target is set to null first.
 */
package com.pridalix.wfus.activity.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomTitleLayout;

public class MycommunityActivity_ViewBinding implements Unbinder {
    private MycommunityActivity target;
    private View llSendView;

    public MycommunityActivity_ViewBinding(MycommunityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MycommunityActivity_ViewBinding(MycommunityActivity target, View source) {
        this.target = target;

        target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.m_scrollview, "field 'mScrollview'", NestedScrollView.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
        View view;
        // ll_send is looked up once and serves both as the llSend field and as the click source.
        view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
        target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
        llSendView = view;
        // DebouncingOnClickListener drops extra clicks that arrive while one is still being
        // handled, so a quick double tap opens the popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", CustomTitleLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.mSpring = Utils.findRequiredViewAsType(source, R.id.m_spring, "field 'mSpring'", SpringView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        MycommunityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageHead = null;
        target.recycler = null;
        target.mScrollview = null;
        target.btnSend = null;
        target.llSend = null;
        target.rlTitle = null;
        target.tvName = null;
        target.tvFabulous = null;
        target.ivHead = null;
        target.mSpring = null;
        target.llEmpty = null;


        // Removing the listener drops its reference to the activity along with the fields.
        llSendView.setOnClickListener(null);
        llSendView = null;
    }
}
