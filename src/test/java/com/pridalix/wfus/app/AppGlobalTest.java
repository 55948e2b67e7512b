/*
 * Checks that a login survives a simulated process restart and that logging out clears it for
 * good. `restartProcess` uses reflection to null `AppGlobal`'s static in-memory fields and reset
 * `userLoaded`, so every getter called afterwards has to reload from what was persisted. The test
 * stores a token, a refresh token, a user and a city, restarts, and reads them back. It then logs
 * out with the same two calls as `WfUtil.outUser`, restarts again, and expects the login gone.
 */
package com.pridalix.wfus.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The login survives a restart of the app: after it only what was stored is left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AppGlobalTest {

    /** A new process starts with none of AppGlobal's in-memory values. */
    private static void restartProcess() throws Exception {
        // The field names must match `AppGlobal`'s declared fields, or `getDeclaredField` throws
        // `NoSuchFieldException`.
        for (String name : new String[]{"user", "currentCity", "cityList", "version"}) {
            Field f = AppGlobal.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        Field loaded = AppGlobal.class.getDeclaredField("userLoaded");
        loaded.setAccessible(true);
        // Clearing `userLoaded` forces the next user lookup to read from storage instead of
        // trusting the nulled field.
        loaded.setBoolean(null, false);
    }

    private static User user(String id) {
        // Only the id varies; the other arguments are fixed values or null.
        return new User(id, "name", "account", null, null, null, "1", null, "0", "nick", "13800000000",
                null, null, "5", null, null, null, null, null, null);
    }

    @Test
    public void loginIsKeptAcrossARestartUntilLogout() throws Exception {
        // A fresh app starts logged out.
        assertFalse(AppGlobal.isLogin());

        AppGlobal.setToken("token-1");
        AppGlobal.setRefreshToken("refresh-1");
        // Deleting all users first makes "42" the only stored user.
        AppGlobal.delleteAllUser();
        AppGlobal.updateUser(user("42"));
        City city = new City();
        city.setId("7");
        city.setStateCnName("纽约州");
        AppGlobal.setCurrentCity(city);

        restartProcess();

        // After the restart, every value comes back from storage alone.
        assertTrue(AppGlobal.isLogin());
        assertEquals("42", AppGlobal.getUser().getId());
        assertEquals("token-1", AppGlobal.getToken());
        assertEquals("refresh-1", AppGlobal.getRefreshToken());
        assertEquals("7", AppGlobal.getCurrentCity().getId());

        // logout as WfUtil.outUser does it
        AppGlobal.delleteAllUser();
        // Logout needs both calls: one clears the stored user, the other clears the stored token.
        AppGlobal.deleteToken();

        restartProcess();

        assertFalse(AppGlobal.isLogin());
        assertNull(AppGlobal.getUser());
        // A deleted token reads back as an empty string, not null.
        assertEquals("", AppGlobal.getToken());
    }
}
