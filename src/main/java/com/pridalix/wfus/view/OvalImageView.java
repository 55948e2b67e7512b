package com.pridalix.wfus.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded image view of the app's layouts: commonlib's OvalImageView under this package.
 */
public class OvalImageView extends com.pridalix.commonlib.view.OvalImageView {

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
