// Stand-in for ByWebView (me.jingbin.web): a WebView put into a parent view with an optional
// loading bar and an error text, built by ByWebView.with(activity)...loadUrl(url). http(s) links
// load in the web view; other links go to the OnByWebClientCallback.
package me.jingbin.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ByWebView {
    private final WebView webView;
    private final TextView errorView;
    private final WebProgress progressBar;
    private final LoadJsHolder loadJsHolder;

    private ByWebView(final Builder builder) {
        Activity activity = builder.activity;
        FrameLayout frame = new FrameLayout(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        errorView = new TextView(activity);
        errorView.setText("网页加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                webView.reload();
            }
        });
        frame.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (builder.useProgress) {
            progressBar = new WebProgress(activity);
            progressBar.setColor(builder.progressColor);
            int height = (int) (2 * activity.getResources().getDisplayMetrics().density + 0.5f);
            frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        } else {
            progressBar = null;
        }

        final OnByWebClientCallback clientCallback = builder.onByWebClientCallback;
        final OnTitleProgressCallback titleCallback = builder.onTitleProgressCallback;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                return clientCallback != null && clientCallback.isOpenThirdApp(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                errorView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (clientCallback != null) {
                    clientCallback.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });
        // This stub's chrome client does not handle full-screen video (onShowCustomView), so
        // ByFullscreenHolder is never used here; the ByWebView library shows such video full
        // screen in that holder.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setWebProgress(newProgress);
                }
                if (titleCallback != null) {
                    titleCallback.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null && errorView.getVisibility() != View.VISIBLE) {
                    titleCallback.onReceivedTitle(title);
                }
            }
        });
        for (int i = 0; i < builder.jsNames.size(); i++) {
            webView.addJavascriptInterface(builder.jsObjects.get(i), builder.jsNames.get(i));
        }
        loadJsHolder = new LoadJsHolder(webView);
        if (builder.webParent != null) {
            builder.webParent.addView(frame, builder.layoutParams);
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    /** The text shown instead of the page when it fails to load. */
    public View getErrorView() {
        return errorView;
    }

    /** The loading bar, or null when the builder did not ask for one. */
    public WebProgress getProgressBar() {
        return progressBar;
    }

    public LoadJsHolder getLoadJsHolder() {
        return loadJsHolder;
    }

    /** Back goes back in the page history while there is one; returns true when it did. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.destroy();
    }

    /** Runs JavaScript in the page. */
    public static class LoadJsHolder {
        private final WebView webView;

        LoadJsHolder(WebView webView) {
            this.webView = webView;
        }

        public void loadJs(String js) {
            webView.evaluateJavascript(js, null);
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup webParent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useProgress;
        private int progressColor;
        private OnTitleProgressCallback onTitleProgressCallback;
        private OnByWebClientCallback onByWebClientCallback;
        private final List<String> jsNames = new ArrayList<>();
        private final List<Object> jsObjects = new ArrayList<>();

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** The view the web view is added to, with these layout params. */
        public Builder setWebParent(ViewGroup webParent, ViewGroup.LayoutParams layoutParams) {
            this.webParent = webParent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Shows a loading bar of this colour over the top of the page. */
        public Builder useWebProgress(int color) {
            this.useProgress = true;
            this.progressColor = color;
            return this;
        }

        public Builder setOnTitleProgressCallback(OnTitleProgressCallback callback) {
            this.onTitleProgressCallback = callback;
            return this;
        }

        public Builder setOnByWebClientCallback(OnByWebClientCallback callback) {
            this.onByWebClientCallback = callback;
            return this;
        }

        /** Makes object reachable from the page's JavaScript as window.name. */
        public Builder addJavascriptInterface(String name, Object object) {
            jsNames.add(name);
            jsObjects.add(object);
            return this;
        }

        /** Builds the web view and loads url (nothing for a blank url). */
        public ByWebView loadUrl(String url) {
            ByWebView byWebView = new ByWebView(this);
            if (url != null && url.length() > 0) {
                byWebView.webView.loadUrl(url);
            }
            return byWebView;
        }
    }
}
