// Stand-in for ByWebView (me.jingbin.web): helpers for links the web view cannot open.
package me.jingbin.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class ByWebTools {

    /**
     * Hands a link of another scheme (tel:, mailto:, an app's own scheme...) to the app that opens
     * it. Returns false for http(s) links, which the web view loads itself, and true otherwise,
     * also when no app takes the link, so the web view does not try to load it.
     */
    public static boolean handleThirdApp(Activity activity, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No app for this link: nothing to open.
        }
        return true;
    }
}
