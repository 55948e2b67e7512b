// Stand-in for the Weibo SDK (com.sina.weibo.sdk): this build carries no Weibo SDK, so the API it
// creates shares nothing: shareMessage only records the attempt, and the next doResultIntent reports
// it to the callback's onError.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {

    /** Error code passed to onError for a share that could not be made. */
    public static final int ERROR_WEIBO_NOT_AVAILABLE = -1;

    private static final String TAG = "WBAPI";

    public static IWBAPI createWBAPI(Context context) {
        return new UnavailableWBAPI();
    }

    private static class UnavailableWBAPI implements IWBAPI {
        private boolean loggerEnabled;
        private boolean sharePending;

        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
            if (loggerEnabled) Log.d(TAG, "registerApp " + (authInfo == null ? null : authInfo.getAppKey()));
        }

        @Override
        public void setLoggerEnable(boolean enable) {
            loggerEnabled = enable;
        }

        @Override
        public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
            Log.w(TAG, "Weibo is not available in this build; nothing was shared");
            sharePending = true;
        }

        @Override
        public void doResultIntent(Intent data, WbShareCallback callback) {
            if (!sharePending || callback == null) return;
            sharePending = false;
            callback.onError(new UiError(ERROR_WEIBO_NOT_AVAILABLE, "Weibo is not available",
                    "share to Weibo is not supported by this build"));
        }
    }
}
