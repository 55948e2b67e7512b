// Stand-in for XPopup (com.lxj.xpopup): told when the image viewer turns to another page, so the
// caller can point the viewer at the thumbnail of that page.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {

    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
