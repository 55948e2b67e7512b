package com.pridalix.wfus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.been.databeen.UserData;
import com.pridalix.wfus.chat.IMManager;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.ClickUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.WfUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.rong.imlib.RongIMClient;

/**
 * The base of the tests that talk to the backend stand-in: it is started before the test class runs.
 * Its helpers make the app's own OkUtil calls as the screens make them, and wait for their answers.
 */
public abstract class WithBackend {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.ensureRunning();
    }

    /**
     * The taps of an earlier test are forgotten: each test's clock starts anew, and ClickUtil would take
     * a tap soon after an earlier test's last one for a double tap.
     */
    @Before
    public void forgetTaps() throws ReflectiveOperationException {
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MAX_VALUE);
    }

    /** The user leaves the app when a test is done: the screens it opened are closed (AppStart.closeAll). */
    @After
    public void leave() {
        AppStart.closeAll();
    }

    /** Runs the main looper (where OkGo and the IM client deliver) until the condition holds. */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** postRequest as the screens use it: the inner envelope's data, or an error marker. */
    public static <T> T post(String url, Map<String, String> body, TypeToken<ResponseBean<T>> type) throws InterruptedException {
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
        await("no answer from " + url, () -> result.get() != null);
        assertFalse("the backend answered an error for " + url, "error".equals(result.get()));
        @SuppressWarnings("unchecked")
        T data = "empty".equals(result.get()) ? null : (T) result.get();
        return data;
    }

    /** postRequestResult as the screens use it: the whole decrypted inner envelope. */
    public static String postResult(String url, Map<String, String> body) throws InterruptedException {
        return postResult(url, body, null);
    }

    /** The same with a JSON body (a bean, as the resume screens send one) in place of the map's. */
    public static String postResult(String url, Map<String, String> body, String json) throws InterruptedException {
        String value = answer(url, body, json);
        assertFalse("the backend answered an error for " + url + ": " + value, value.startsWith("error"));
        return value;
    }

    /** postRequestResult's answer: the inner envelope, or "error CODE" and the envelope of a refusal. */
    public static String answer(String url, Map<String, String> body) throws InterruptedException {
        return answer(url, body, null);
    }

    public static String answer(String url, Map<String, String> body, String json) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        OkUtil.postRequestResult(url, "test", body, json, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                result.set(response);
            }

            @Override
            public void onError(String msg, String code) {
                result.set("error " + code + " " + msg);
            }

            @Override
            public void onFinish() {
            }
        });
        await("no answer from " + url, () -> result.get() != null);
        return result.get();
    }

    /**
     * Signs a new user up with the SMS code; the code is not sent anywhere: the stand-in logs it and
     * keeps it. Returns the registered user.
     */
    public static UserData register(String phone, String password) throws InterruptedException {
        Map<String, String> sms = new HashMap<>();
        sms.put("userId", "0");
        sms.put("userPhone", phone);
        sms.put("username", phone);
        post(ApiConstant.REGITE_SMS, sms, new TypeToken<ResponseBean<Object>>() {
        });
        String code = BackendServer.store().smsCodes.get(phone);
        assertNotNull(code);

        Map<String, String> regist = new HashMap<>();
        regist.put("code", code);
        regist.put("password", password);
        regist.put("username", phone);
        return post(ApiConstant.REGITE, regist, new TypeToken<ResponseBean<UserData>>() {
        });
    }

    /** A phone number that no user has yet. */
    public static String newPhone() {
        return "1" + String.format("%010d", System.nanoTime() % 10_000_000_000L);
    }

    /** A new user signs up and logs in (password secret-1); their phone number. */
    public static String newUser() throws InterruptedException {
        String phone = newPhone();
        register(phone, "secret-1");
        logIn(phone, "secret-1");
        return phone;
    }

    /** Logs the user in through the app's OkUtil; the token is the app's now. */
    public static UserData logIn(String phone, String password) throws InterruptedException {
        Map<String, String> login = new HashMap<>();
        login.put("username", phone);
        login.put("password", password);
        return post(ApiConstant.LOGIN, login, new TypeToken<ResponseBean<UserData>>() {
        });
    }

    /** Logs the user in in the app, as LoginActivity does with the login's answer. */
    public static UserData logInApp(String phone, String password) throws InterruptedException {
        UserData user = logIn(phone, password);
        WfUtil.loginUserSuccess(Robolectric.buildActivity(Activity.class).setup().get(), user);
        return user;
    }

    /** Registers a user and logs them in in the app, as LoginActivity does; returns the user's id. */
    public static String signIn(String phone, String password) throws InterruptedException {
        register(phone, password);
        return logInApp(phone, password).getLoginFrontUserVo().getId();
    }

    /** signIn (password secret-1), and the app connects to the chat as that user; returns the user's id. */
    public static String signInToChat(String phone) throws InterruptedException {
        String id = signIn(phone, "secret-1");
        IMManager.getInstance().initRyToken();
        await("the chat is connected", () -> id.equals(RongIMClient.getInstance().getCurrentUserId()));
        Hawk.put("isFirstChat", false);
        return id;
    }

    /** The signed-in user applies for restaurant approval (its 480 score given) and the operator passes it. */
    public static void approvedRestaurant(String userId) throws InterruptedException {
        BackendServer.store().gain(userId, 480, "测试奖励");
        Map<String, String> form = new HashMap<>();
        form.put("id", "0");
        form.put("restaurantName", "川味小馆");
        form.put("restaurantTel", "6265550100");
        post(ApiConstant.APPROVE_START, form, new TypeToken<ResponseBean<Object>>() {
        });
        BackendServer.store().reviewApproval(userId, true, null);
    }

    /** The request body of a second-hand goods post (furniture, 211) in Los Angeles (city 11). */
    public static Map<String, String> usedProductInLosAngeles(String title, String description, String money,
            String phone, String isSmallTalk, String pictureUrls) {
        Map<String, String> publish = new HashMap<>();
        publish.put("id", "0");
        publish.put("citiesId", "11");
        publish.put("ifTop", "false");
        publish.put("modulesCode", "used_product");
        publish.put("title", title);
        publish.put("description", description);
        publish.put("money", money);
        publish.put("tel", phone);
        publish.put("isPhone", "true");
        publish.put("isSmallTalk", isSmallTalk);
        publish.put("goodsType", "211");
        publish.put("categoryId", "211");
        publish.put("pictureUrls", pictureUrls);
        return publish;
    }
}
