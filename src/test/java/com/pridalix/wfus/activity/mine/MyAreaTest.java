package com.pridalix.wfus.activity.mine;

import android.app.Activity;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.app.AppGlobal;

import org.junit.Before;

import backend.BackendServer;

/** The base of the tests of the My and account jobs: each starts logged out, and leaves the app when done. */
public abstract class MyAreaTest extends WithBackend {

    @Before
    public void loggedOut() {
        AppGlobal.delleteAllUser();
        AppGlobal.deleteToken();
    }

    static String smsCode(String phone) {
        return BackendServer.store().smsCodes.get(phone);
    }

    /** The My tab of the app as it starts. */
    static Activity myTab() {
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_services));
        return main;
    }
}
