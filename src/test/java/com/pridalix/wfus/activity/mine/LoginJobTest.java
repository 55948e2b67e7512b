package com.pridalix.wfus.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.home.HomeTwo09Activity;
import com.pridalix.wfus.activity.publish.PublishActivity4;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.databeen.UserData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.ParseUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The login gate: a logged-out user who taps publish lands on LoginActivity; a wrong password keeps
 * them out with the server's message, the right one logs them in, and publish then opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.ensureRunning();
    }

    /** Runs the main looper (where OkGo delivers) until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The app ignores a tap within 500 ms of the one before (ClickUtil); wait as a user would. */
    private static void tap(Activity activity, int id) {
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } while (ClickUtil.isFastDoubleClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T post(String url, Map<String, String> body, TypeToken<ResponseBean<T>> type) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        OkUtil.postRequest(url, "test", null, new Gson().toJson(body), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ResponseBean<T> inner = ParseUtil.parseNet2(response.body().data, type);
                result.set(inner == null ? "error" : inner.data == null ? "empty" : inner.data);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                result.set("error");
            }
        });
        waitFor("no answer from " + url, () -> result.get() != null);
        assertFalse("the backend answered an error for " + url, "error".equals(result.get()));
        @SuppressWarnings("unchecked")
        T data = "empty".equals(result.get()) ? null : (T) result.get();
        return data;
    }

    /** Signs a new user up with the SMS code the stand-in keeps; returns their id. */
    private static String register(String phone, String password) throws InterruptedException {
        Map<String, String> sms = new HashMap<>();
        sms.put("userId", "0");
        sms.put("userPhone", phone);
        sms.put("username", phone);
        post(ApiConstant.REGITE_SMS, sms, new TypeToken<ResponseBean<Object>>() {
        });
        Map<String, String> regist = new HashMap<>();
        regist.put("code", BackendServer.store().smsCodes.get(phone));
        regist.put("password", password);
        regist.put("username", phone);
        UserData user = post(ApiConstant.REGITE, regist, new TypeToken<ResponseBean<UserData>>() {
        });
        return user.getLoginFrontUserVo().getId();
    }

    private static void typeCredentials(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
    }

    @Test
    public void publishAsksForLoginAndTheRightPasswordLetsTheUserIn() throws Exception {
        String phone = "1" + (System.nanoTime() % 10_000_000_000L);
        String userId = register(phone, "secret-1");
        // logged out, as WfUtil.outUser leaves it
        AppGlobal.delleteAllUser();
        AppGlobal.deleteToken();
        assertFalse(AppGlobal.isLogin());

        // The second-hand goods list, as WfUtil.toPageHome opens it; its publish button needs a login.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), HomeTwo09Activity.class);
        list.putExtra("id", "used_product");
        HomeTwo09Activity home = Robolectric.buildActivity(HomeTwo09Activity.class, list).setup().get();
        tap(home, R.id.iv_add);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("publish opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();

        // A wrong password: the server's message, still logged out, still on the login screen.
        typeCredentials(login, phone, "secret-2");
        tap(login, R.id.btn_login);
        waitFor("no message for a wrong password", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppGlobal.isLogin());
        assertFalse(login.isFinishing());

        // The right one: logged in as the registered user with a token the server knows, screen closed.
        typeCredentials(login, phone, "secret-1");
        tap(login, R.id.btn_login);
        waitFor("the login did not go through", AppGlobal::isLogin);
        assertEquals(userId, AppGlobal.getUser().getId());
        assertEquals(userId, BackendServer.store().tokens.get(AppGlobal.getToken()));
        assertTrue(login.isFinishing());

        // Publish now opens the publish form.
        tap(home, R.id.iv_add);
        next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PublishActivity4.class.getName(), next.getComponent().getClassName());
    }
}
