// Stand-in for ByWebView (me.jingbin.web): told the page title and the loading progress.
package me.jingbin.web;

public abstract class OnTitleProgressCallback {

    public void onReceivedTitle(String title) {
    }

    /** newProgress runs from 0 to 100. */
    public void onProgressChanged(int newProgress) {
    }
}
