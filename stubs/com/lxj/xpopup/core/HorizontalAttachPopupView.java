// Stand-in for XPopup (com.lxj.xpopup): an attached popup that sits beside its atView, on the
// right when there is room, else on the left (or on the side popupPosition names).
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class HorizontalAttachPopupView extends AttachPopupView {

    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected PopupPosition defaultPosition(int[] anchor, int width, int height) {
        return anchor[2] + width <= getWidth() ? PopupPosition.Right : PopupPosition.Left;
    }
}
