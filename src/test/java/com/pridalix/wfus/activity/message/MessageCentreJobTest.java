/*
 * Robolectric tests of the Messages tab's message centre, run against the in-process backend that
 * `WithBackend` provides. Each test signs a fresh user in to chat and seeds server state, either
 * directly through `BackendServer.store()` or by posting to the app's API. It then drives the real
 * screens through `AppStart` and asserts on the texts they show. The tests cover three things:
 * messages left by a top-up, a topped post and a take-down; messages that arrive after the list is
 * open and are shown by a pull-to-refresh; and notification switches that persist and control
 * whether a score change leaves a message.
 */
package com.pridalix.wfus.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.mine.MyPublishNewActivity;
import com.pridalix.wfus.chat.FriendBlackListActivity;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.view.custom.ItemSwitchSetView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The message centre of the Messages tab: the score and system messages that the server's own actions
 * leave, their lists and details; the notification settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreJobTest extends WithBackend {

    @Test
    public void scoreAndSystemMessagesListAndOpen() throws Exception {
        // `n` is the clock modulo 1,000,000,000, so it has at most nine digits; `%09d` pads it to
        // nine, so 4521 gives the phone "16000004521", eleven characters.
        long n = System.nanoTime() % 1_000_000_000L;
        String userId = signInToChat("16" + String.format("%09d", n));
        // Score comes in (a top-up), a post is published on top (score spent, top notice), then taken down.
        BackendServer.store().gain(userId, 100, "积分充值");
        // Putting `n` in the title makes the list check match this run's post rather than any
        // other post with the same words.
        String title = "旧台灯 " + n;
        // The helper's map is the publish form; the top fields added next ask for the post to be
        // topped, which spends score and leaves the top notice.
        Map<String, String> publish = usedProductInLosAngeles(title, "可用", "5", "16" + n, "false", "user/l.jpg");
        publish.put("ifTop", "true");
        publish.put("ifTopId", "1");
        // `postResult` returns the response body as a string, whose `data.id` is the new post's
        // id; the take-down below needs it as `belongId`.
        String postId = new JSONObject(postResult(ApiConstant.PUBLISH_USER_GOODS, publish)).getJSONObject("data").getString("id");
        Map<String, String> down = new HashMap<>();
        down.put("belongId", postId);
        // This update-flag request is what leaves the "信息已下架" message that the list is expected to
        // show.
        down.put("flag", "2");
        down.put("category", "已售出");
        postResult(ApiConstant.PUBLISH_UPDATEFLAG, down);

        // The path to the list runs from the bottom Messages tab, through the "积分变动" row of the
        // shown tab fragment, to the activity that opens next.
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_messages));
        View tab = AppStart.shownTab(main).getView();
        AppStart.tapText(tab, "积分变动");
        Activity list = AppStart.openNext();
        List<String> shown = AppStart.visibleTexts(list.getWindow().getDecorView());
        // One list holds both kinds of message, the score messages (in and out) and the system
        // notices, plus the post's title.
        assertTrue(shown.toString(), shown.contains("积分到账") && shown.contains("积分消耗")
                && shown.contains("置顶成功") && shown.contains("信息已下架") && shown.contains(title));

        // A score message opens its detail: amount and what it was for.
        AppStart.tapText(list.getWindow().getDecorView(), "积分消耗");
        Activity score = AppStart.openNext();
        assertEquals(MsgScoreDetailActivity.class, score.getClass());
        shown = AppStart.visibleTexts(score.getWindow().getDecorView());
        // The spend's detail shows the signed amount and its reason, here a deduction of 10 for
        // publishing second-hand goods.
        assertTrue(shown.toString(), shown.contains("-10") && shown.contains("发布二手物品"));

        // Newest first: the take-down's "查看详情" opens the posts taken down, the top notice's its detail.
        RecyclerView rows = list.findViewById(R.id.recycler_page);
        // Each row's tap target is `tv_date`; because the list is newest first, child 0 is the
        // take-down and child 1 the top notice.
        AppStart.tap(rows.getChildAt(0).findViewById(R.id.tv_date));
        assertEquals(MyPublishNewActivity.class, AppStart.openNext().getClass());
        AppStart.tap(rows.getChildAt(1).findViewById(R.id.tv_date));
        Activity system = AppStart.openNext();
        assertEquals(MsgSystemDetailActivity.class, system.getClass());
        assertNotNull(AppStart.findText(system.getWindow().getDecorView(), "置顶成功"));
    }

    @Test
    public void refreshedSystemMessagesShowTheirOwnRowsInTheRowsOfOthers() throws Exception {
        String userId = signInToChat("15" + String.format("%09d", System.nanoTime() % 1_000_000_000L));
        // `addMessage` returns the stored message map, so `put` adds fields that the row binds,
        // such as whether a detail link shows.
        BackendServer.store().addMessage(userId, "3", "9", "置顶成功", "您的信息已置顶").put("ifDetails", true);
        BackendServer.store().addMessage(userId, "3", "8", "信息违规下架", "二手台灯").put("downReason", "虚假信息");
        // The list is opened straight from an `Intent` while only the two older messages exist.
        Activity list = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), MsgScoreAndSystemListActivity.class));
        // Two newer ones come in; pulled down, they are bound in the rows of the take-down and the top notice.
        BackendServer.store().addMessage(userId, "3", "0", "您的评论已被删除", "删除原因：广告");
        BackendServer.store().addMessage(userId, "3", "1", "信息已删除", "旧台灯").put("deleteTheReasonText", "重复发布");
        ((SpringView) list.findViewById(R.id.m_spring)).callFresh();
        AppStart.settle();
        RecyclerView rows = list.findViewById(R.id.recycler_page);
        // The newest message, the deletion, now sits in the row that held the take-down: it must
        // show its own labels and none of the take-down's reason label.
        List<String> deleted = AppStart.visibleTexts(rows.getChildAt(0));
        assertTrue(deleted.toString(), deleted.contains("信息标题:") && deleted.contains("删除原因:")
                && deleted.contains("操作时间:") && !deleted.contains("下架原因:"));
        // The comment-deletion message sits in the row of the top notice and must not keep that
        // notice's top label or detail link.
        List<String> comment = AppStart.visibleTexts(rows.getChildAt(1));
        assertTrue(comment.toString(), comment.contains("删除原因：广告") && !comment.contains("置顶信息")
                && !comment.contains("查看详情"));
    }

    @Test
    public void notificationSettingsHoldAfterReopeningAndScoreNoticesOffLeaveNoScoreMessage() throws Exception {
        String userId = signInToChat("17" + String.format("%09d", System.nanoTime() % 1_000_000_000L));
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_messages));
        AppStart.tap(main.findViewById(R.id.iv_set));
        Activity settings = AppStart.openNext();
        ItemSwitchSetView comments = settings.findViewById(R.id.comments_view);
        ItemSwitchSetView score = settings.findViewById(R.id.integral_view);
        // Both switches start on for a new user.
        assertTrue(comments.getSwitchStatus() && score.getSwitchStatus());
        comments.setSwitchStatus(false);
        // Settling after each toggle lets its work run before the next switch changes.
        AppStart.settle();
        score.setSwitchStatus(false);
        AppStart.settle();

        AppStart.closeAll();
        // Reopening from the same intent after every screen closes shows that the switch states
        // are read back from what was saved, not from the old views.
        settings = AppStart.open(settings.getIntent());
        assertFalse(((ItemSwitchSetView) settings.findViewById(R.id.comments_view)).getSwitchStatus());
        assertFalse(((ItemSwitchSetView) settings.findViewById(R.id.integral_view)).getSwitchStatus());
        // Its first row opens the blacklist.
        AppStart.tap(settings.findViewById(R.id.cml_notify));
        assertEquals(FriendBlackListActivity.class, AppStart.openNext().getClass());

        // Score notices off, a score change leaves no message; turned on again, the next one does.
        BackendServer.store().gain(userId, 50, "积分充值");
        ((ItemSwitchSetView) settings.findViewById(R.id.integral_view)).setSwitchStatus(true);
        AppStart.settle();
        BackendServer.store().gain(userId, 20, "积分充值");
        AppStart.closeAll();
        main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_messages));
        AppStart.tapText(AppStart.shownTab(main).getView(), "积分变动");
        List<String> shown = AppStart.visibleTexts(AppStart.openNext().getWindow().getDecorView());
        // The list must show "+20" and no "+50".
        assertTrue(shown.toString(), shown.contains("+20") && !shown.contains("+50"));
    }
}
