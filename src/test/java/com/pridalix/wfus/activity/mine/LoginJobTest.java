package com.pridalix.wfus.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.home.HomeTwo09Activity;
import com.pridalix.wfus.activity.publish.PublishActivity4;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The login gate: a logged-out user who taps publish lands on LoginActivity; a wrong password keeps
 * them out with the server's message, the right one logs them in, and publish then opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginJobTest extends WithBackend {

    private static void typeCredentials(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void publishAsksForLoginAndTheRightPasswordLetsTheUserIn() throws Exception {
        String phone = newPhone();
        String userId = register(phone, "secret-1").getLoginFrontUserVo().getId();
        // logged out, as WfUtil.outUser leaves it
        AppGlobal.delleteAllUser();
        AppGlobal.deleteToken();
        assertFalse(AppGlobal.isLogin());

        // The second-hand goods list, as WfUtil.toPageHome opens it; its publish button needs a login.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), HomeTwo09Activity.class);
        list.putExtra("id", "used_product");
        HomeTwo09Activity home = Robolectric.buildActivity(HomeTwo09Activity.class, list).setup().get();
        AppStart.tap(home.findViewById(R.id.iv_add));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("publish opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();

        // A wrong password: the server's message, still logged out, still on the login screen.
        typeCredentials(login, phone, "secret-2");
        AppStart.tap(login.findViewById(R.id.btn_login));
        await("no message for a wrong password", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppGlobal.isLogin());
        assertFalse(login.isFinishing());

        // The right one: logged in as the registered user with a token the server knows, screen closed.
        typeCredentials(login, phone, "secret-1");
        AppStart.tap(login.findViewById(R.id.btn_login));
        await("the login did not go through", AppGlobal::isLogin);
        assertEquals(userId, AppGlobal.getUser().getId());
        assertEquals(userId, BackendServer.store().tokens.get(AppGlobal.getToken()));
        assertTrue(login.isFinishing());

        // Publish now opens the publish form.
        AppStart.tap(home.findViewById(R.id.iv_add));
        next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PublishActivity4.class.getName(), next.getComponent().getClassName());
    }
}
