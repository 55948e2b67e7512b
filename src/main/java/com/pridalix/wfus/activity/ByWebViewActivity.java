/*
 * Shows a web page in its own activity. The static starters pack url, title and a title-bar flag
 * into the intent. onInit reads these back, sets up the title bar and builds a ByWebView inside
 * the container, with a JavaScript bridge, a progress bar, no caching and a custom chrome client.
 * Activity results go to that chrome client. Key presses and the pause, resume and destroy events
 * are forwarded to ByWebView so the page follows the activity's lifecycle.
 */
package com.pridalix.wfus.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.Imp.WebJavascriptInterface;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.web.MyWebChromeClient;

import me.jingbin.web.ByWebTools;
import me.jingbin.web.ByWebView;
import me.jingbin.web.OnByWebClientCallback;
import me.jingbin.web.OnTitleProgressCallback;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ByWebViewActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    private String mUrl;
    private String mTitle;

    @BindView(R.id.container)
    FrameLayout container;

    private ByWebView byWebView;
    private WebView webView;

    private boolean isVisableTitle = false;
    private MyWebChromeClient myWebChromeClient;



    /**
     * Only logs the page title; the title bar keeps the title passed in the intent.
     */
    private OnTitleProgressCallback onTitleProgressCallback = new OnTitleProgressCallback() {
        @Override
        public void onReceivedTitle(String title) {
            Log.e("---title", title);
        }
    };

    private OnByWebClientCallback onByWebClientCallback = new OnByWebClientCallback() {
        @Override
        public boolean isOpenThirdApp(String url) {
            Log.e("---url", url);
            // Logs the url and returns ByWebTools.handleThirdApp's verdict on it unchanged.
            return ByWebTools.handleThirdApp(ByWebViewActivity.this, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
        }
    };

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    protected void onInit() {
        // getIntentData must run first, because initTitleView reads mTitle and initTitle loads
        // mUrl.
        getIntentData();
        initTitleView();
        initTitle();
    }

    private void getIntentData() {
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
    }

    private void initTitle() {
        // The bridge is exposed to page scripts under the name injectedObject.
        WebJavascriptInterface webJavascriptInterface = new WebJavascriptInterface(this);
        byWebView = ByWebView.with(this).setWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useWebProgress(ContextCompat.getColor(this, R.color.colorPrimary))
                .setOnTitleProgressCallback(onTitleProgressCallback)
                .setOnByWebClientCallback(onByWebClientCallback)
                .addJavascriptInterface("injectedObject", webJavascriptInterface)
                .loadUrl(mUrl);
        webView = byWebView.getWebView();

        // 不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Set after the builder has finished, so this chrome client replaces the web view's
        // current one; it is the object that onActivityResult feeds file-chooser results to.
        myWebChromeClient = new MyWebChromeClient(getActivity(), byWebView);
        webView.setWebChromeClient(myWebChromeClient);
    }




    private void initTitleView() {

        // A missing "state" extra reads as false, so the one-argument-url startActivity overload
        // opens with the title bar hidden.
        isVisableTitle = getIntent().getBooleanExtra("state", false);
        if (isVisableTitle) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }


        // A null or blank title skips setTitle; the short startActivity overload sends no title,
        // so mTitle is null there.
        if (StringUtils.isNotBlank(mTitle)) {
            rlTitle.setTitle(mTitle,R.color.black_txt);
        }
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();//本页面点击返回都是执行销毁
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, with its request code, is passed on to the chrome client.
        myWebChromeClient.handleFileChooser(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 先交给ByWebView处理按键
        if (byWebView.handleKeyEvent(keyCode, event)) {
            return true;
        }
        // A back press that ByWebView did not consume finishes the activity, and the key still
        // goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();//本页面点击返回都是执行销毁
        }
        return super.onKeyDown(keyCode, event);
    }




    @Override
    protected void onPause() {
        super.onPause();
        byWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        byWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before super.onDestroy; unregister then runs only when
        // EventBus reports this activity as registered.
        byWebView.onDestroy();
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 网页加载
     */
    public static void loadUrl(Context context, String url, String title, int isVisableTitle) {
        // For example, loadUrl(ctx, url, null, 1) sends state true and the placeholder title
        // 加载中..., so the title bar shows and displays that text.
        Intent intent = new Intent(context, ByWebViewActivity.class);
        intent.putExtra("url", url);
        // "state"按boolean读取，非0表示显示title
        intent.putExtra("state", isVisableTitle != 0);
        if (null == title) {
            title = "加载中...";
        }
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same as loadUrl but takes the title-bar flag as a boolean; a null title is again replaced by
     * the placeholder.
     */
    public static void startActivity(Context context, String url, boolean isVisableTitle, String title) {
        Intent intent = new Intent(context, ByWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("state", isVisableTitle);//h5页面是否需要显示title，显示则为true，隐藏为false
        if (null == title) {
            title = "加载中...";
        }
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Sends only the url, so the activity opens with the title bar hidden and no title set.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, ByWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

}
