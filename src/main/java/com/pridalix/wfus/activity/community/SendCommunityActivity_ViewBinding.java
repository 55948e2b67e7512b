/*
 * Binds the send-community screen's views into fields of a SendCommunityActivity and sends clicks
 * on the left text and the save button to its onViewClicked. The constructor finds each view by id
 * under the source view and throws when a required view is missing or has the wrong type. It also
 * keeps the two clicked views so that unbind can detach their listeners later. unbind clears the
 * target's fields and listeners, and a second call throws.
 */
package com.pridalix.wfus.activity.community;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalix.wfus.R;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.OvalImageView;

public class SendCommunityActivity_ViewBinding implements Unbinder {
    private SendCommunityActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the target's own fields are nulled
     * separately in unbind.
     */
    private View viewTvLeft;
    private View viewBtnSave;

    public SendCommunityActivity_ViewBinding(SendCommunityActivity target) {
        // Uses the activity window's decor view as the root, so every lookup searches the whole
        // window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public SendCommunityActivity_ViewBinding(final SendCommunityActivity target, View source) {
        this.target = target;

        View view = null;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        this.viewTvLeft = view;
        // DebouncingOnClickListener filters out repeat clicks that arrive in quick succession, so
        // a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        this.viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These views get no listener, so each is found and cast in one step.
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", OvalImageView.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        target.recyclerTab = Utils.findRequiredViewAsType(source, R.id.recycler_tab, "field 'recyclerTab'", RecyclerView.class);
        target.recyclerImages = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'recyclerImages'", RecyclerView.class);
        target.cmlSend = Utils.findRequiredViewAsType(source, R.id.cml_send, "field 'cmlSend'", CustomMenuLayout.class);
        target.cmlAlltab = Utils.findRequiredViewAsType(source, R.id.cml_alltab, "field 'cmlAlltab'", CustomMenuLayout.class);
        target.cmlNotComment = Utils.findRequiredViewAsType(source, R.id.cml_not_comment, "field 'cmlNotComment'", CustomMenuLayout.class);
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SendCommunityActivity target = this.target;
        // Because target is cleared right after this check, a repeated unbind fails here instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.btnSave = null;
        target.iv_video = null;
        target.etDetail = null;
        target.recyclerTab = null;
        target.recyclerImages = null;
        target.cmlSend = null;
        target.cmlAlltab = null;
        target.cmlNotComment = null;
        target.rl_video = null;

        // Removing the listeners drops the anonymous classes' hold on the activity through the
        // captured target.
        this.viewTvLeft.setOnClickListener(null);
        this.viewTvLeft = null;
        this.viewBtnSave.setOnClickListener(null);
        this.viewBtnSave = null;
    }
}
