/*
 * Tests the chat side of the app through its screens, with InProcessCloud delivering, recording
 * and blocking messages as the other user's client. The send helper delivers one private message
 * and settles pending UI work, signInToChat returns the app user's id, and AppStart helpers launch
 * screens, tap views and return the next opened activity. Each test derives fresh phone numbers
 * from n() behind its own two-digit prefix, so users from one run don't collide. Assertions read
 * both the screens and the records behind them: InProcessCloud's records and blacklists, backend
 * answers through postResult, and MainActivity's private badge through reflection.
 */
package com.pridalix.wfus.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.been.databeen.UserData;
import com.pridalix.wfus.chat.message.ImageAndVideoMessage;
import com.pridalix.wfus.chat.searchmessage.ChatRecordDetailActivity;
import com.pridalix.wfus.constant.ApiConstant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer;
import io.rong.imkit.utils.ResIds;
import io.rong.imlib.InProcessCloud;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * The chat side of the Messages tab: the conversation list and its unread counts, a chat opened from a
 * listing, blocking, the blacklist, the chat record page, notices pushed over IM and online status. The
 * other user's client is the IM stand-in itself (InProcessCloud.deliver), as a second phone would send.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest extends WithBackend {

    /**
     * Nine digits at most, which %09d pads; distinct prefixes keep numbers made from the same n
     * apart.
     */
    private static long n() {
        return System.nanoTime() % 1_000_000_000L;
    }

    private static String id(UserData user) {
        return user.getLoginFrontUserVo().getId();
    }

    /**
     * The boolean is InProcessCloud's answer on delivery, false for a blocked sender as the block
     * test expects. Settling right after lets the next assertion see the message already rendered.
     */
    private static boolean send(String from, String to, MessageContent content) {
        boolean delivered = InProcessCloud.getInstance().deliver(from, to, Conversation.ConversationType.PRIVATE, content);
        AppStart.settle();
        return delivered;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Reads MainActivity's private field badge, then that object's int field number; renaming
     * either field makes getDeclaredField throw NoSuchFieldException instead of the test reading a
     * wrong count.
     */
    private static int badge(Activity main) throws ReflectiveOperationException {
        Field badge = MainActivity.class.getDeclaredField("badge");
        badge.setAccessible(true);
        Object view = badge.get(main);
        Field number = view.getClass().getDeclaredField("number");
        number.setAccessible(true);
        return number.getInt(view);
    }

    @Test
    public void conversationListShowsUnreadCountsAndOpeningOneClearsIt() throws Exception {
        long n = n();
        String other = id(register("18" + String.format("%09d", n), "secret-1"));
        String me = signInToChat("19" + String.format("%09d", n));
        // Both messages come from one sender, so they make one conversation with an unread count
        // of 2, the value the row and the main badge are checked against.
        send(other, me, TextMessage.obtain("在吗"));
        send(other, me, TextMessage.obtain("明天见面？" + n));

        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_messages));
        View tab = AppStart.shownTab(main).getView();
        View unread = tab.findViewById(ResIds.id(main, "rc_conversation_unread_count"));
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertNotNull(AppStart.findText(tab, "2"));
        assertEquals(2, badge(main));

        // The row is found by its latest text, since the list shows the last message. The unread
        // view was captured before the tap, so GONE is checked on the same view the conversation
        // row holds.
        AppStart.tapText(tab, "明天见面？" + n);
        assertEquals(ConversationActivity.class, AppStart.openNext().getClass());
        assertEquals(View.GONE, unread.getVisibility());
        // After every screen is closed, a fresh launch must show a zero badge, so the read state
        // must have been kept beyond the closed screens.
        AppStart.closeAll();
        assertEquals(0, badge(AppStart.launch()));
    }

    @Test
    public void aListingsCardSendsAndOpensTheListingAndReplies() throws Exception {
        long n = n();
        String phone = "13" + String.format("%09d", n);
        String publisher = id(register(phone, "secret-1"));
        // Logging in as the publisher makes PUBLISH_USER_GOODS post the listing under that
        // account; signInToChat then switches the app to the visitor.
        logIn(phone, "secret-1");
        String title = "二手书架 " + n;
        String postId = new JSONObject(postResult(ApiConstant.PUBLISH_USER_GOODS,
                usedProductInLosAngeles(title, "实木", "30", phone, "true", "user/s.jpg"))).getJSONObject("data").getString("id");
        String me = signInToChat("15" + String.format("%09d", n));

        Activity detail = AppStart.openDetail("used_product", postId);
        AppStart.tap(detail.findViewById(R.id.ll_chat));
        Activity chat = AppStart.openNext();
        assertEquals(ConversationActivity.class, chat.getClass());
        // The listing's card, offered with 关闭/发送; sent, it reaches the publisher, and the sent card offers neither.
        assertNotNull(AppStart.findText(root(chat), title));
        assertNotNull(AppStart.findText(root(chat), "关闭"));
        AppStart.tap(chat.findViewById(R.id.tv_send));
        // The newest record between the two users must be the card just sent, of the custom type
        // App:ModuleMessage; its title stays shown while the 关闭 offer disappears.
        List<InProcessCloud.Record> sent = InProcessCloud.getInstance().recordsBetween(me, publisher);
        assertEquals("App:ModuleMessage", sent.get(sent.size() - 1).objectName);
        assertNotNull(AppStart.findText(root(chat), title));
        assertNull(AppStart.findText(root(chat), "关闭"));

        // The publisher answers with a text and a picture.
        assertTrue(send(publisher, me, TextMessage.obtain("还在，欢迎来看" + n)));
        // The publisher's picture message renders with the iv_video view, which the assertions
        // below look for.
        assertTrue(send(publisher, me, ImageAndVideoMessage.obtain("1", "https://img.example/shelf.jpg", "")));
        assertNotNull(AppStart.findText(root(chat), "还在，欢迎来看" + n));
        assertNotNull(chat.findViewById(R.id.iv_video));

        // The card opens the listing.
        AppStart.tapText(root(chat), title);
        // Tapping the card opens an activity of the same class as the listing's detail.
        assertEquals(detail.getClass(), AppStart.openNext().getClass());

        // A picture picked through the image plugin is uploaded and reaches the publisher, who can load it.
        int before = InProcessCloud.getInstance().recordsBetween(me, publisher).size();
        AppStart.tapText(root(chat), "图片");
        // A 60 by 40 picture is picked, and the downloaded width of 60 shows that the uploaded
        // file itself is what the URL serves.
        AppStart.pickPictures(chat, 60, 40);
        await("the picture is sent", () -> InProcessCloud.getInstance().recordsBetween(me, publisher).size() > before);
        InProcessCloud.Record picture = InProcessCloud.getInstance().recordsBetween(me, publisher).get(before);
        assertEquals("RC:ImageAndVideoMsg", picture.objectName);
        String url = new JSONObject(picture.content).getString("imageUrl");
        // The URL must lie under ApiConstant.IMG, the image host the upload goes to.
        assertTrue(url, url.startsWith(ApiConstant.IMG));
        assertEquals(60, ImageIO.read(new URL(url)).getWidth());
    }

    @Test
    public void theChatMenuBlocksAndUnblocksAndOpensRecordsAndReport() throws Exception {
        long n = n();
        String otherPhone = "14" + String.format("%09d", n);
        String other = id(register(otherPhone, "secret-1"));
        String me = signInToChat("12" + String.format("%09d", n));
        Activity chat = AppStart.openChat(other);
        // 设置 opens the chat menu; btn_tab is its block switch, and its selected state follows
        // whether the user is blocked.
        AppStart.tapText(root(chat), "设置");
        View block = chat.findViewById(R.id.btn_tab);
        AppStart.tap(block);
        assertTrue(block.isSelected());
        // A blocked user's message is not delivered.
        assertFalse(send(other, me, TextMessage.obtain("为什么不回" + n)));
        assertNull(AppStart.findText(root(chat), "为什么不回" + n));
        AppStart.tap(block);
        assertFalse(block.isSelected());
        assertTrue(send(other, me, TextMessage.obtain("好的" + n)));
        assertNotNull(AppStart.findText(root(chat), "好的" + n));

        AppStart.tap(chat.findViewById(R.id.ll_search));
        // The records and report entries open web pages; their extras are compared as strings,
        // since only the page name and the target user id in them matter here.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("chatting-records")
                && String.valueOf(web.getExtras()).contains("targetUserId=" + other));
        AppStart.tapText(root(chat), "设置");
        AppStart.tap(chat.findViewById(R.id.ll_complaint));
        web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("dimfield=" + other));
    }

    @Test
    public void blockedUsersShowInTheBlacklistAndOneIsLetAgain() throws Exception {
        long n = n();
        UserData first = register("11" + String.format("%09d", n), "secret-1");
        String secondPhone = "10" + String.format("%09d", n + 1);
        UserData second = register(secondPhone, "secret-1");
        String me = signInToChat("16" + String.format("%09d", n));
        send(id(first), me, TextMessage.obtain("你好"));
        send(id(second), me, TextMessage.obtain("你好"));
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_messages));
        // Both are blocked through the server, as the chat menu's switch asks it.
        for (UserData u : new UserData[]{first, second}) {
            Map<String, String> block = new HashMap<>();
            block.put("targetUserId", id(u));
            assertTrue(postResult(ApiConstant.RONGYUN_OPERATIONBLOCK, block).contains("\"status\":true"));
        }
        AppStart.tap(main.findViewById(R.id.iv_set));
        Activity settings = AppStart.openNext();
        AppStart.tap(settings.findViewById(R.id.cml_notify));
        Activity blacklist = AppStart.openNext();
        List<String> shown = AppStart.visibleTexts(root(blacklist));
        assertTrue(shown.toString(), shown.contains(first.getLoginFrontUserVo().getNickname())
                && shown.contains(second.getLoginFrontUserVo().getNickname()));

        // The first row is the first user; after 确认 the cloud's blacklist must equal exactly the
        // second user's id.
        AppStart.tap(((RecyclerView) blacklist.findViewById(R.id.recycler_page)).getChildAt(0).findViewById(R.id.tvRemove));
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppStart.tapText(confirm.getWindow().getDecorView(), "确认");
        assertEquals(Collections.singletonList(id(second)), InProcessCloud.getInstance().blacklistOf(me));
        assertFalse(AppStart.visibleTexts(root(blacklist)).contains(first.getLoginFrontUserVo().getNickname()));
        // The one still blocked is told by the server that they can't chat.
        logIn(secondPhone, "secret-1");
        Map<String, String> status = new HashMap<>();
        status.put("targetUserId", me);
        status.put("modulesCode", "used_product");
        assertTrue(postResult(ApiConstant.RONGYUN_GETSTATUS, status).contains("\"status\":false"));
    }

    @Test
    public void chatRecordPageJumpsToTheFoundMessage() throws Exception {
        long n = n();
        String other = id(register("17" + String.format("%09d", n), "secret-1"));
        String me = signInToChat("13" + String.format("%09d", n));
        // Twenty-five messages alternate senders: even i from me, odd i from the other user. The
        // keyword message is i = 5, so it is the other user's, and the search below finds it among
        // them.
        for (int i = 0; i < 25; i++) {
            String text = i == 5 ? "周六搬家 " + n : "消息" + i;
            InProcessCloud.getInstance().deliver(i % 2 == 0 ? me : other, i % 2 == 0 ? other : me,
                    Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        }
        // The record search (a web page of the chat menu) finds the message by a keyword.
        Map<String, String> search = new HashMap<>();
        search.put("sourceUserId", me);
        search.put("targetUserId", other);
        search.put("keyword", "搬家");
        JSONObject found = new JSONObject(postResult(ApiConstant.RYUN_GETCHATTINGRECORDS, search))
                .getJSONObject("data").getJSONArray("records").getJSONObject(0);

        Intent records = new Intent(RuntimeEnvironment.getApplication(), ChatRecordDetailActivity.class);
        records.putExtra("fromUserId", me);
        records.putExtra("targetUserId", other);
        records.putExtra("id", found.getString("id"));
        Activity page = AppStart.open(records);
        RecyclerView list = page.findViewById(R.id.recycler);
        // The record page holds 20 of the 25 messages. The found message at position 5 matches its
        // place i = 5 counted from the first message, and the page is scrolled so it is first
        // visible.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(5, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertNotNull(AppStart.findText(list, "周六搬家 " + n));
        // Pulling the first page down shows it once, not twice.
        ((SpringView) page.findViewById(R.id.m_spring)).callFresh();
        AppStart.settle();
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void noticesPushedOverImShowTheirPopups() throws Exception {
        String me = signInToChat("18" + String.format("%09d", n()));
        Activity main = AppStart.launch();
        // The coupon and other notices are copies of approved with a few keys changed.
        // LinkedHashMap keeps the payload keys in insertion order; the coupon's extra is a JSON
        // array of coupon entries.
        Map<String, Object> approved = new LinkedHashMap<>();
        approved.put("title", "认证通过");
        approved.put("content", "您的实名认证已通过审核");
        approved.put("skipPage", "3");
        approved.put("extra", "");
        Map<String, Object> coupon = new LinkedHashMap<>(approved);
        coupon.put("title", "优惠券到账");
        coupon.put("skipPage", "6");
        coupon.put("extra", "[{\"couponName\":\"置顶八折券\",\"discountQuota\":\"8\",\"discountType\":\"1\"}]");
        Map<String, Object> other = new LinkedHashMap<>(approved);
        other.put("title", "系统维护通知");
        other.put("skipPage", "0");
        for (Map<String, Object> notice : new Map[]{approved, coupon, other}) {
            assertTrue(BackendServer.store().sendNotice(me, "RC:DialogMsg", notice));
            // Two seconds of main-looper time let each notice's delayed popup show before the next
            // notice is sent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppStart.settle();
        }
        List<String> shown = AppStart.visibleTexts(root(main));
        // All three texts must be visible at the end, so a later popup doesn't hide an earlier
        // one's text.
        assertTrue(shown.toString(), shown.contains("认证通过") && shown.contains("置顶八折券") && shown.contains("系统维护通知"));
    }

    @Test
    public void aJobsOnlineStatusFollowsThePublishersChatConnection() throws Exception {
        long n = n();
        String phone = "12" + String.format("%09d", n);
        // The listing body is reused from the used-product helper, with modulesCode replaced so it
        // publishes as a recruit_cyzp job for the approved restaurant.
        approvedRestaurant(signInToChat(phone));
        Map<String, String> job = usedProductInLosAngeles("后厨帮工 " + n, "包吃住", "3000", phone, "true", "");
        job.put("modulesCode", "recruit_cyzp");
        String postId = new JSONObject(postResult(ApiConstant.PUBLISH_JOB, job)).getJSONObject("data").getString("id");
        assertNotNull(AppStart.findText(root(AppStart.openDetail("recruit_cyzp", postId)), "在线中"));

        // Logging the IM client out ends the publisher's chat connection, so a freshly opened
        // detail must no longer show 在线中.
        RongIMClient.getInstance().logout();
        assertNull(AppStart.findText(root(AppStart.openDetail("recruit_cyzp", postId)), "在线中"));
    }
}
