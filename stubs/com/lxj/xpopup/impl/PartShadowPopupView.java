// Stand-in for XPopup (com.lxj.xpopup): a drop-down that opens right under its atView. Only the
// part of the screen below atView is covered (and shaded), so the views above stay usable.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        addImplContent(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected FrameLayout.LayoutParams layerParams(ViewGroup host) {
        FrameLayout.LayoutParams params = super.layerParams(host);
        if (popupInfo.atView != null && popupInfo.atView.isAttachedToWindow()) {
            int[] at = new int[2];
            int[] parent = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            host.getLocationInWindow(parent);
            params.topMargin = Math.max(0, at[1] - parent[1] + popupInfo.atView.getHeight());
        }
        return params;
    }
}
