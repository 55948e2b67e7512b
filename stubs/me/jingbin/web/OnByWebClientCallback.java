// Stand-in for ByWebView (me.jingbin.web): told when a page has loaded, and asked about links the
// web view cannot open itself (any scheme other than http and https).
package me.jingbin.web;

import android.webkit.WebView;

public abstract class OnByWebClientCallback {

    public void onPageFinished(WebView view, String url) {
    }

    /** Return true when the link was handled (e.g. handed to another app) and must not load. */
    public boolean isOpenThirdApp(String url) {
        return false;
    }
}
