/*
 * Runs one full chat flow against the backend inside a Robolectric app. It registers a publisher
 * and a visitor, has the publisher post a used-product listing, then installs the visitor's
 * session in the app and connects the IM client. From there it builds the detail screen, the
 * conversation screen and the conversation list in turn, each from the intent or state the
 * previous step left. The recursive findText helper is the test's only way to locate texts in a
 * view tree, and each asynchronous step is polled through await.
 */
package com.pridalix.wfus.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.databeen.UserData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.utils.WfUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imkit.utils.ResIds;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;

/**
 * A visitor opens a second-hand post's detail, taps its chat button and sends a text; the conversation
 * with the publisher then shows in the visitor's conversation list with that text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ChatJobTest extends WithBackend {

    /**
     * Depth-first search, parent before children and children in index order. It returns the first
     * TextView whose text contains the given text (a substring match, not equality), or null when
     * nothing in the tree matches.
     */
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

    @Test
    public void textSentFromAListingsChatButtonShowsInTheConversationList() throws Exception {
        // Taking nanoTime modulo one billion gives at most nine digits, and %09d pads them, so
        // both phones have eleven characters. For example, n = 42 gives 13000000042 and
        // 15000000042; the same n also keeps the title and the message text unique to this run.
        long n = System.nanoTime() % 1_000_000_000L;
        String publisherPhone = "13" + String.format("%09d", n);
        String visitorPhone = "15" + String.format("%09d", n);

        // The publisher puts up a second-hand post that may be chatted about.
        register(publisherPhone, "secret-1");
        UserData publisher = logIn(publisherPhone, "secret-1");
        String title = "二手书桌 " + n;
        Map<String, String> publish = usedProductInLosAngeles(title, "八成新，自提", "40", publisherPhone, "true",
                "user/desk.jpg");
        String postId = new JSONObject(postResult(ApiConstant.PUBLISH_USER_GOODS, publish)).getJSONObject("data").getString("id");

        // The visitor logs in in the app, and the app connects to the chat with the token it got.
        register(visitorPhone, "secret-1");
        UserData visitor = logIn(visitorPhone, "secret-1");
        // A bare Activity serves only as the context that loginUserSuccess takes; it shows nothing
        // of the app.
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        WfUtil.loginUserSuccess(login, visitor);
        // Called only after the app holds the visitor's session, because the assertion below
        // expects the IM client to be connected as the visitor's user id.
        IMManager.getInstance().initRyToken();
        await("the chat is connected", () -> AppGlobal.isConnectRongYun);
        assertEquals(visitor.getLoginFrontUserVo().getId(), RongIMClient.getInstance().getCurrentUserId());

        // The post's detail, opened as the module's list opens it; the chat rules were seen before.
        Hawk.put("isFirstChat", false);
        // The detail class comes from the "used_product" type mapping, the same lookup used to
        // build the controller, so the test opens whatever class TypeConstant maps the module to;
        // the extra key is spelled "modualsId" as it stands.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TypeConstant.getTypePosition("used_product").getClassDetail());
        open.putExtra("id", postId);
        open.putExtra("modualsId", "used_product");
        ActivityController<?> detailController = Robolectric.buildActivity(
                TypeConstant.getTypePosition("used_product").getClassDetail().asSubclass(Activity.class), open).setup();
        Activity detail = detailController.get();
        // The detail loads the post from the backend after setup, so the test polls until the
        // title appears.
        await("the detail is shown", () -> findText(AppStart.laidOut(detail), title) != null);

        View chat = detail.findViewById(R.id.ll_chat);
        assertEquals(View.VISIBLE, chat.getVisibility());
        chat.performClick();
        // The holder lets the lambda keep the intent once it is seen, because
        // getNextStartedActivity hands each started intent out only once and a later poll would
        // get null.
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
        // The conversation's target id must be the publisher's user id; the list screen later
        // shows that conversation under the publisher's nickname.
        assertEquals(publisher.getLoginFrontUserVo().getId(), conversation.getStringExtra(RouteUtils.TARGET_ID));

        // The visitor types and sends a text.
        String text = "书桌还在吗？" + n;
        // Robolectric does not start the captured intent on its own, so the conversation screen is
        // built from it; idling the main looper lets the IM kit inflate its input panel before the
        // views are looked up.
        Activity chatScreen = Robolectric.buildActivity(ConversationActivity.class, conversation).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The input and send views belong to the IM kit, so their ids are resolved by name through
        // ResIds.
        EditText input = chatScreen.findViewById(ResIds.id(chatScreen, "rc_edit_text"));
        assertNotNull(input);
        input.setText(text);
        chatScreen.findViewById(ResIds.id(chatScreen, "input_panel_send_btn")).performClick();
        // A cleared input alone doesn't show that the message rendered, so both conditions are
        // polled together.
        await("the text shows in the conversation", () -> input.getText().length() == 0
                && findText(AppStart.laidOut(chatScreen), text) != null);

        // The conversation list shows the conversation, under the publisher's name, with its text.
        Activity listScreen = Robolectric.buildActivity(MyConversationListActivity.class).setup().get();
        await("the conversation list shows the text", () -> findText(AppStart.laidOut(listScreen), text) != null);
        assertNotNull(findText(listScreen.getWindow().getDecorView(), publisher.getLoginFrontUserVo().getNickname()));
        RecyclerView list = AppStart.findView(listScreen.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(list);
        // The visitor is a fresh account, so exactly one conversation, the one with the publisher,
        // may be listed.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
