/*
 * Exposes one method to page script: imageClick opens the image browser on the images built from
 * src, starting at the first one.
 */
package com.pridalix.wfus.adapter.Imp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.pridalix.wfus.activity.common.ImgBrowseActivity;
import com.pridalix.wfus.utils.WfUtil;

import java.io.Serializable;

/**
 * The "injectedObject" a web page calls: a tapped image (window.injectedObject.imageClick(src))
 * opens in the image browser.
 */
public class WebJavascriptInterface {

    private final Activity activity;

    public WebJavascriptInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void imageClick(String src) {
        // Runs on the WebView's JavaScript thread, not on the main thread; an empty src or a
        // finishing activity makes the call do nothing.
        if (TextUtils.isEmpty(src) || activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, ImgBrowseActivity.class);
        intent.putExtra("images", (Serializable) WfUtil.getImageList2(src));
        intent.putExtra("position", 0);
        intent.putExtra("img_path_type", 0);
        activity.startActivity(intent);
    }
}
