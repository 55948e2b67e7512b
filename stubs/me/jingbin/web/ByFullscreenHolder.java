// Stand-in for ByWebView (me.jingbin.web): a black full-screen frame for a web page's video in
// full screen; it keeps the touches from reaching the page below.
package me.jingbin.web;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ByFullscreenHolder extends FrameLayout {

    public ByFullscreenHolder(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
