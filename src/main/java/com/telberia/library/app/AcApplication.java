/*
 * Keeps a static reference to the running application instance, set in onCreate, so code without a
 * Context can reach it through getApplication.
 */
package com.telberia.library.app;

import android.app.Application;
import android.os.Handler;

public class AcApplication extends Application {

    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";

    private Handler handler;

    private static AcApplication myApp;

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;

    }

    public static synchronized AcApplication getApplication(){
        return myApp;
    }
}
