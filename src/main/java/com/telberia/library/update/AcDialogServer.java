/*
 * Started Android service: each start command runs getUpdateData on a new thread. When an
 * AcUpdateApp arrives through onCall, the service passes it to AcUpdateDialogActivity and then
 * stops itself. A null result only stops the service. Binding is refused, so callers reach it only
 * through startService.
 */
package com.telberia.library.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telberia.library.mode.AcUpdateApp;
import com.telberia.library.utils.AcLogUtil;

public class AcDialogServer extends Service implements AcUpdateInterface{
    public AcDialogServer() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        AcLogUtil.i("DialogServer-->onBind");
        // Returning null refuses all binding, so the service runs only in started mode.
        return null;
    }

    @Override
    public void onCreate() {
        AcLogUtil.i("DialogServer-->onCreate");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AcLogUtil.i("DialogServer-->onStartCommand" + flags + "--" +startId);
        // onStartCommand runs on the main thread, so the data fetch runs on its own thread to
        // avoid blocking it.
        new Thread(){
            @Override
            public void run() {
                super.run();
                getUpdateData();
            }
        }.start();
        return super.onStartCommand(intent, flags, startId);
    }

    private void getUpdateData() {

    }

    @Override
    public void onCall(AcUpdateApp app) {
        if (app == null){
            stopSelf();
            return;
        }
        toUpdateDialogActivity(app);
    }

    private void stop() {
        Intent intent = new Intent(getApplicationContext(), AcDialogServer.class);
        stopService(intent);
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    private void toUpdateDialogActivity(AcUpdateApp app){
        Intent intent = new Intent(getApplicationContext(), AcUpdateDialogActivity.class);
        // The key "updateApp" must match the one AcUpdateDialogActivity reads with
        // getSerializableExtra.
        intent.putExtra("updateApp",app);
        // NEW_TASK is needed because the activity is launched from a service Context, not from an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The service ends as soon as the dialog is launched, and the activity also calls
        // stopService on it in its onCreate.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        AcLogUtil.i("DialogServer-->onDestroy");
        super.onDestroy();
    }

}
