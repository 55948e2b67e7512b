package com.pridalix.wfus.app;

import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.chat.IMManager;
import com.pridalix.wfus.server.AppServer;
import com.pridalix.wfus.utils.LogUtil;
import com.telberia.library.app.AcApplication;

/**
 * Sets up what the rest of the app expects to be ready: OkGo, Hawk, the RongCloud IM manager,
 * the activity stack, and the city data sync (AppServer type 1).
 */
public class MyApplication extends AcApplication {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // What the Firebase AAR's init provider does at process start (its manifest is not merged here).
        FirebaseApp.initializeApp(this);
        // Likewise the Facebook AAR's (FacebookInitProvider); the app id is the manifest's placeholder.
        FacebookSdk.sdkInitialize(this);
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        OkGo.getInstance().init(this);
        Hawk.init(this).build();
        IMManager.getInstance().init(this);
        startCitySync();
    }

    private void startCitySync() {
        Intent intent = new Intent(this, AppServer.class);
        intent.putExtra(AppServer.TYPE, 1);
        try {
            startService(intent);
        } catch (IllegalStateException e) {
            // The process was started in the background (e.g. by a push); the sync runs on the
            // next start in the foreground.
            LogUtil.e("AppServer not started: " + e.getMessage());
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
