// Stand-in for XPopup (com.lxj.xpopup): a popup whose content box sits next to the builder's
// atView: below it when there is room, else above it, or on the side popupPosition names.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    private View content;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        content = addImplContent(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** The side used when the builder names none. */
    protected PopupPosition defaultPosition(int[] anchor, int width, int height) {
        return anchor[3] + height <= getHeight() ? PopupPosition.Bottom : PopupPosition.Top;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo.atView;
        if (content == null || atView == null || !atView.isAttachedToWindow()) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(at);
        getLocationInWindow(self);
        // anchor = left, top, right, bottom of atView in this layer's coordinates
        int[] anchor = {at[0] - self[0], at[1] - self[1], 0, 0};
        anchor[2] = anchor[0] + atView.getWidth();
        anchor[3] = anchor[1] + atView.getHeight();
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        PopupPosition position = popupInfo.popupPosition != null ? popupInfo.popupPosition : defaultPosition(anchor, w, h);
        int x;
        int y;
        switch (position) {
            case Left:
                x = anchor[0] - w;
                y = anchor[1] + (atView.getHeight() - h) / 2;
                break;
            case Right:
                x = anchor[2];
                y = anchor[1] + (atView.getHeight() - h) / 2;
                break;
            case Top:
                x = anchor[0];
                y = anchor[1] - h;
                break;
            default:
                x = anchor[0];
                y = anchor[3];
                break;
        }
        content.setX(Math.max(0, Math.min(x, getWidth() - w)));
        content.setY(Math.max(0, Math.min(y, getHeight() - h)));
    }
}
