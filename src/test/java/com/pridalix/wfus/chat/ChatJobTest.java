package com.pridalix.wfus.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.databeen.UserData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.WfUtil;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.rong.imkit.utils.ResIds;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;

/**
 * A visitor opens a second-hand post's detail, taps its chat button and sends a text; the conversation
 * with the publisher then shows in the visitor's conversation list with that text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ChatJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.ensureRunning();
    }

    /** Runs the main looper (where OkGo and the IM client deliver) until the condition holds. */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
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
        await("an answer from " + url, () -> result.get() != null);
        assertTrue("the backend answered an error for " + url, !"error".equals(result.get()));
        @SuppressWarnings("unchecked")
        T data = "empty".equals(result.get()) ? null : (T) result.get();
        return data;
    }

    /** Signs up a new user by SMS code and logs in through the app's OkUtil; the token is the app's now. */
    private static UserData signUpAndLogIn(String phone) throws InterruptedException {
        Map<String, String> sms = new HashMap<>();
        sms.put("userId", "0");
        sms.put("userPhone", phone);
        sms.put("username", phone);
        post(ApiConstant.REGITE_SMS, sms, new TypeToken<ResponseBean<Object>>() {
        });
        Map<String, String> regist = new HashMap<>();
        regist.put("code", BackendServer.store().smsCodes.get(phone));
        regist.put("password", "secret-1");
        regist.put("username", phone);
        post(ApiConstant.REGITE, regist, new TypeToken<ResponseBean<UserData>>() {
        });
        Map<String, String> login = new HashMap<>();
        login.put("username", phone);
        login.put("password", "secret-1");
        return post(ApiConstant.LOGIN, login, new TypeToken<ResponseBean<UserData>>() {
        });
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the screen out so that its lists bind their rows. */
    private static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    @Test
    public void textSentFromAListingsChatButtonShowsInTheConversationList() throws Exception {
        long n = System.nanoTime() % 1_000_000_000L;
        String publisherPhone = "13" + String.format("%09d", n);
        String visitorPhone = "15" + String.format("%09d", n);

        // The publisher puts up a second-hand post that may be chatted about.
        UserData publisher = signUpAndLogIn(publisherPhone);
        String title = "二手书桌 " + n;
        Map<String, String> publish = new HashMap<>();
        publish.put("id", "0");
        publish.put("citiesId", "11");
        publish.put("ifTop", "false");
        publish.put("modulesCode", "used_product");
        publish.put("title", title);
        publish.put("description", "八成新，自提");
        publish.put("money", "40");
        publish.put("tel", publisherPhone);
        publish.put("isPhone", "true");
        publish.put("isSmallTalk", "true");
        publish.put("goodsType", "211");
        publish.put("categoryId", "211");
        publish.put("pictureUrls", "user/desk.jpg");
        AtomicReference<String> published = new AtomicReference<>();
        OkUtil.postRequestResult(ApiConstant.PUBLISH_USER_GOODS, "test", publish, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                published.set(response);
            }

            @Override
            public void onError(String msg, String code) {
                published.set("error " + code);
            }

            @Override
            public void onFinish() {
            }
        });
        await("the post is published", () -> published.get() != null);
        String postId = new JSONObject(published.get()).getJSONObject("data").getString("id");

        // The visitor logs in in the app, and the app connects to the chat with the token it got.
        UserData visitor = signUpAndLogIn(visitorPhone);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        WfUtil.loginUserSuccess(login, visitor);
        IMManager.getInstance().initRyToken();
        await("the chat is connected", () -> AppGlobal.isConnectRongYun);
        assertEquals(visitor.getLoginFrontUserVo().getId(), RongIMClient.getInstance().getCurrentUserId());

        // The post's detail, opened as the module's list opens it; the chat rules were seen before.
        Hawk.put("isFirstChat", false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TypeConstant.getTypePosition("used_product").getClassDetail());
        open.putExtra("id", postId);
        open.putExtra("modualsId", "used_product");
        ActivityController<?> detailController = Robolectric.buildActivity(
                TypeConstant.getTypePosition("used_product").getClassDetail().asSubclass(Activity.class), open).setup();
        Activity detail = detailController.get();
        await("the detail is shown", () -> findText(laidOut(detail), title) != null);

        View chat = detail.findViewById(R.id.ll_chat);
        assertEquals(View.VISIBLE, chat.getVisibility());
        chat.performClick();
        AtomicReference<Intent> started = new AtomicReference<>();
        await("the chat button opens the conversation", () -> {
            Intent next = shadowOf(detail).getNextStartedActivity();
            if (next != null) {
                started.set(next);
            }
            return started.get() != null;
        });
        Intent conversation = started.get();
        assertEquals(ConversationActivity.class.getName(), conversation.getComponent().getClassName());
        assertEquals(publisher.getLoginFrontUserVo().getId(), conversation.getStringExtra(RouteUtils.TARGET_ID));

        // The visitor types and sends a text.
        String text = "书桌还在吗？" + n;
        Activity chatScreen = Robolectric.buildActivity(ConversationActivity.class, conversation).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = chatScreen.findViewById(ResIds.id(chatScreen, "rc_edit_text"));
        assertNotNull(input);
        input.setText(text);
        chatScreen.findViewById(ResIds.id(chatScreen, "input_panel_send_btn")).performClick();
        await("the text shows in the conversation", () -> input.getText().length() == 0
                && findText(laidOut(chatScreen), text) != null);

        // The conversation list shows the conversation, under the publisher's name, with its text.
        Activity listScreen = Robolectric.buildActivity(MyConversationListActivity.class).setup().get();
        await("the conversation list shows the text", () -> findText(laidOut(listScreen), text) != null);
        assertNotNull(findText(listScreen.getWindow().getDecorView(), publisher.getLoginFrontUserVo().getNickname()));
        RecyclerView list = findList(listScreen.getWindow().getDecorView());
        assertNotNull(list);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
