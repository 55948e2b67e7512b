/*
 * Tests the Community tab, its post detail, comments, likes, collections and notices, plus the
 * home feed's news articles. Static helpers do most of the work: publish and comment post through
 * the backend as whoever signed in last, and body turns alternating arguments into a request map.
 * The root helper lays a screen out 4000 pixels tall so lists bind their rows, popup takes the
 * newest overlay, and type fills that overlay's input and sends it. A typical test creates data
 * through the API as one user, signs in another with signIn or logInApp, drives the screens
 * through AppStart and checks results against BackendServer.store(). The @After method closes
 * screens and resets the static city scope, so tests don't depend on their order.
 */
package com.pridalix.wfus.fragment.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import androidx.viewpager.widget.ViewPager;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.community.CommunityDetailActivity;
import com.pridalix.wfus.activity.community.MycommunityActivity;
import com.pridalix.wfus.activity.community.SendCommunityActivity;
import com.pridalix.wfus.activity.message.CommentListActivity;
import com.pridalix.wfus.activity.news.NewsDetailActivity;
import com.pridalix.wfus.activity.publish.SharePublicActivity;
import com.pridalix.wfus.adapter.CommentPopupListAdapter;
import com.pridalix.wfus.adapter.MessageHomeAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.Msg;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.event.HomeFragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer;

/**
 * The Community tab's posts, their detail, comments, likes, the user's own and replies-to-me; the
 * home feed's news articles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CommunityJobTest extends WithBackend {

    /**
     * Without the reset, a scope picked in one test, such as Los Angeles, would still filter the
     * next test's Community list.
     */
    @After
    public void leave() {
        AppStart.closeAll();
        // The Community tab's scope is kept in a static field; the next test's app starts anew, with the whole US.
        AppGlobal.citiesId = "0";
    }

    /** The signed-in user publishes a text post in Los Angeles to the all-US board; its id. */
    static String publish(String text, String tag) throws Exception {
        // Defaults to city "11", Los Angeles, with isAll true.
        return publish(text, tag, "11", true);
    }

    /**
     * Posts with communityType "6" and comments open, and returns data.id from the response; the
     * tag is sent as tagsCategoryId. A response without data makes getJSONObject throw
     * JSONException.
     */
    static String publish(String text, String tag, String city, boolean allUs) throws Exception {
        Map<String, String> post = body("citiesId", city, "communityType", "6", "description", text,
                "tagsCategoryId", tag, "isAll", String.valueOf(allUs), "openComment", "true");
        return new JSONObject(postResult(ApiConstant.COMMUNITY_ADD, post)).getJSONObject("data").getString("id");
    }

    /**
     * Reads the arguments as key, value pairs: body("a", "1", "b", "2") gives {a=1, b=2}. A
     * repeated key keeps its later value, no arguments give an empty map, and an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    static Map<String, String> body(String... pairs) {
        Map<String, String> body = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            body.put(pairs[i], pairs[i + 1]);
        }
        return body;
    }

    /** The signed-in user comments on the post; the comment's id. */
    static String comment(String post, String text) throws Exception {
        // commentLevel 1 with commentId and stairCommentId "0" posts a top-level comment; replies
        // elsewhere use level 2 with both ids set to the parent. The id is read from the store's
        // last comment, so this relies on the new comment being appended last.
        postResult(ApiConstant.COMMUNITY_COMMENT, body("belongId", post, "commentId", "0", "commentLevel", "1",
                "description", text, "stairCommentId", "0"));
        return String.valueOf(BackendServer.store().comments.get(BackendServer.store().comments.size() - 1).get("id"));
    }

    /** Lets the screens' delayed work run (lists refresh 100-200 ms after they show). */
    static void waitUi() {
        // One second of main-looper time covers the 100 to 200 ms delayed refreshes, and settling
        // runs what they post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.settle();
    }

    /** The screen's views, laid out (4000 pixels tall) so that lists bind their rows. */
    static View root(Activity a) {
        return AppStart.laidOut(a.getWindow().getDecorView(), 4000);
    }

    /** The popup shown last over the screen. */
    static ViewGroup popup(Activity a) {
        // Popups are added as the last child of the content view, so the last child is the newest
        // one; with none shown, this returns the screen's own layout.
        ViewGroup content = root(a).findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    /** Types text into the shown input popup and sends it. */
    static void type(Activity a, String text) {
        ((EditText) popup(a).findViewById(R.id.et_detail)).setText(text);
        AppStart.tap(popup(a).findViewById(R.id.btn_save));
    }

    /** The app's start and the Community tab. */
    static Activity communityTab() {
        // rl_information is the Community tab's button.
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.rl_information));
        waitUi();
        return main;
    }

    /** The post with text tapped in the Community tab: its detail. */
    static Activity openPost(String text) {
        return openPost(communityTab(), text);
    }

    static Activity openPost(Activity main, String text) {
        // The tap must open a detail of CommunityDetailActivity, which is asserted before the
        // screen is returned.
        AppStart.tapText(root(main), text);
        Activity detail = AppStart.openNext();
        assertEquals(CommunityDetailActivity.class, detail.getClass());
        return detail;
    }

    /** Comments on the shown post or article and replies to that comment; the list of comments. */
    static View commentAndReply(Activity screen, String comment, String reply) {
        // Tapping et_content opens the input popup for a top-level comment. Then btn_comment in
        // the list, the first bound row's, opens the reply popup, and the reply must show as that
        // row's tv_text_01.
        AppStart.tap(screen.findViewById(R.id.et_content));
        type(screen, comment);
        View comments = root(screen).findViewById(R.id.recycler_comment);
        assertNotNull(AppStart.findText(comments, comment));
        AppStart.tap(comments.findViewById(R.id.btn_comment));
        type(screen, reply);
        assertEquals(reply, text(root(screen).findViewById(R.id.recycler_comment), R.id.tv_text_01));
        return comments;
    }

    /** Deletes the first comment of the list, the user's own, through its menu. */
    static void deleteFirstComment(Activity screen, View comments) {
        // iv_comment_complaint is the first row's menu button, and deletion still needs the
        // confirm dialog's sure button.
        AppStart.tap(comments.findViewById(R.id.iv_comment_complaint));
        AppStart.tapText(popup(screen), "删除");
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The user started the app and chose Los Angeles (city 11), then a new user signs in: that user's number. */
    private static String signInAfterChoosingLosAngeles() throws InterruptedException {
        // The city is set on a launched app and the screens are closed before the new user signs
        // in, so the later launch starts with Los Angeles.
        AppStart.launch();
        AppGlobal.setCurrentCity(new CityDao(RuntimeEnvironment.getApplication()).queryById("11"));
        AppStart.closeAll();
        String n = newPhone();
        signIn(n, "secret-1");
        return n;
    }

    @Test
    public void theTabListsPostsByTagAndPlace() throws Exception {
        String n = signInAfterChoosingLosAngeles();
        String board = "纽约发到全美的动态 " + n;
        String local = "洛杉矶本地动态 " + n;
        String food = "洛杉矶美食动态 " + n;
        // The three posts differ in a single setting each: board comes from city 21 with isAll
        // true, local from city 111 without it, and food from city 11 under tag 13. The default
        // all-US scope shows board but not local; under 洛杉矶, local shows while board and food
        // don't, so that list filters by tag as well as place.
        publish(board, "11", "21", true);
        publish(local, "11", "111", false);
        publish(food, "13", "11", false);
        // Pictures are laid out by their sizes, which the list reads for each one.
        String pictures = "洛杉矶三张图的动态 " + n;
        postResult(ApiConstant.COMMUNITY_ADD, body("citiesId", "11", "communityType", "2", "description", pictures,
                "pictureUrls", "u/1.jpg,u/2.jpg,u/3.jpg", "tagsCategoryId", "11", "isAll", "false"));

        Activity main = communityTab();
        assertNotNull(AppStart.findText(root(main), board));
        assertNull(AppStart.findText(root(main), local));
        AppStart.tapText(root(main), "洛杉矶");
        waitUi();
        View row = AppStart.findText(root(main), pictures);
        // Climbs from the matching TextView to the row, the view whose parent is the RecyclerView,
        // and reads that row's inner picture list.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The three comma-separated picture URLs give three items in the row's picture list.
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertNotNull(AppStart.findText(root(main), local));
        assertNull(AppStart.findText(root(main), board));
        assertNull(AppStart.findText(root(main), food));
    }

    @Test
    public void aPostWithPicturesAndATagShowsUnderItsTagAndAnEmptyTextOneIsRefused() throws Exception {
        String phone = newPhone();
        signIn(phone, "secret-1");
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.rl_information));
        // The first camera tap shows a popup that is confirmed with btn_ok before the 纯文字 choice
        // is tapped; the later camera tap goes to the choice directly.
        AppStart.tap(main.findViewById(R.id.iv_camera));
        AppStart.tap(popup(main).findViewById(R.id.btn_ok));
        AppStart.tapText(popup(main), "纯文字");
        Activity empty = AppStart.openNext();
        AppStart.tap(empty.findViewById(R.id.btn_save));
        // Saving with no text is refused with a toast, and tv_left leaves the send screen.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        AppStart.tap(empty.findViewById(R.id.tv_left));

        // Two pictures picked from the gallery are uploaded by the send screen.
        AppStart.tap(main.findViewById(R.id.iv_camera));
        AppStart.tapText(popup(main), "从相册选择");
        // The two pictures are 80 wide and 40 wide, so the second stored URL must serve an image
        // 40 wide.
        AppStart.pickPictures(main, 80, 40, 40, 80);
        Activity send = AppStart.openNext();
        assertEquals(SendCommunityActivity.class, send.getClass());
        String text = "周末一起去爬山 " + phone;
        ((EditText) send.findViewById(R.id.et_detail)).setText(text);
        AppStart.tapText(root(send), "#求助");
        // Uploads finish before saving, so the post is sent with the uploaded URLs.
        AppStart.awaitUploads(send);
        AppStart.tap(send.findViewById(R.id.btn_save));

        // Sent: the share page opens; when the user leaves it the list shows the post under its tag.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SharePublicActivity.class.getName(), share.getComponent().getClassName());
        // The share screen is built from the captured intent and taken through pause, stop and
        // destroy, as a user leaving it would. Only after that does the list show the post, the
        // send screen finish and the pager stand on page 1.
        Robolectric.buildActivity(SharePublicActivity.class, share).setup().pause().stop().destroy();
        waitUi();
        assertTrue(send.isFinishing());
        View row = AppStart.findText(root(main), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.moretab_viewPager)).getCurrentItem());
        // The pictures are the uploaded ones, as the image host serves them.
        String[] pictures = String.valueOf(BackendServer.store().community.values().stream()
                .filter(p -> text.equals(p.get("description"))).findFirst().get().get("pictureUrls")).split(",");
        assertEquals(2, pictures.length);
        assertEquals(40, ImageIO.read(new URL(pictures[1])).getWidth());
    }

    @Test
    public void aLikeAndAForwardCountOnThePost() throws Exception {
        // newPhone gives a unique suffix for the text and separate accounts for the writer and the
        // reader.
        String text = "谁知道哪里修手机 " + newPhone();
        signIn(newPhone(), "secret-1");
        String id = publish(text, "11");
        signIn(newPhone(), "secret-1");

        Activity detail = openPost(text);
        assertEquals(text, text(detail.getWindow().getDecorView(), R.id.tv_text));
        // Liking shows 1 at once. The share icon starts an activity, and reopening the detail with
        // the same intent re-reads both counts from the server.
        AppStart.tap(detail.findViewById(R.id.ll_like_select));
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.tv_like_select_num));
        AppStart.tap(detail.findViewById(R.id.iv_comment_share));
        assertNotNull(shadowOf(detail).getNextStartedActivity());

        Activity again = AppStart.open(detail.getIntent());
        assertEquals("1", text(again.getWindow().getDecorView(), R.id.tv_like_select_num));
        assertEquals("1", text(again.getWindow().getDecorView(), R.id.tv_share_num));
        assertEquals(1, BackendServer.store().praises.get(id).size());
        // The share text in the bar shares the post too, and counts the forward.
        AppStart.tap(again.findViewById(R.id.tv_share));
        assertNotNull(shadowOf(again).getNextStartedActivity());
        assertEquals(2, BackendServer.store().community.get(id).get("transmitNum"));
    }

    @Test
    public void aCityPickedWhileTheStateTabIsShownListsItsPosts() throws Exception {
        String n = signInAfterChoosingLosAngeles();
        String newYork = "纽约本地动态 " + n;
        publish(newYork, "11", "21", false);
        Activity main = communityTab();
        AppStart.tapText(root(main), "洛杉矶");
        waitUi();
        // The home tab's city picker picks New York City.
        AppStart.tap(main.findViewById(R.id.rl_page));
        City picked = new CityDao(RuntimeEnvironment.getApplication()).queryById("21");
        AppGlobal.setCurrentCity(picked);
        EventBus.getDefault().post(new HomeFragmentEvent("city", picked));
        AppStart.tap(main.findViewById(R.id.rl_information));
        waitUi();
        // Back on the Community tab, the New York post must show even though 洛杉矶 was the tab
        // chosen before.
        assertNotNull(AppStart.findText(root(main), newYork));
    }

    @Test
    public void commentReplyLikeAndDeleteOnesOwnComment() throws Exception {
        String text = "求推荐牙医 " + newPhone();
        signIn(newPhone(), "secret-1");
        publish(text, "11");
        signIn(newPhone(), "secret-1");
        Activity detail = openPost(text);

        // The like taps the first bound row's button, the new comment's, so its count must read 1.
        View comments = commentAndReply(detail, "法拉盛的王医生不错", "电话多少");
        AppStart.tap(comments.findViewById(R.id.ll_like_select));
        assertEquals("1", text(comments, R.id.tv_like_select_num));

        // All the replies of the comment (CommentAllPopup).
        AppStart.tap(comments.findViewById(R.id.tv_comment_more));
        // (The replies are listed below the comment; a default-sized screen has no room left to show them.)
        CommentPopupListAdapter replies = (CommentPopupListAdapter) ((RecyclerView) popup(detail)
                .findViewById(R.id.recyclerView)).getAdapter();
        assertEquals("电话多少", replies.getData().get(0).getDescription());
        AppStart.tap(popup(detail).findViewById(R.id.tv_temp));
        type(detail, "我也想知道");
        assertEquals("我也想知道", replies.getData().get(1).getDescription());
        AppStart.tap(popup(detail).findViewById(R.id.image_close));

        // After deletion the count reads 评论0, so neither the comment nor its two replies are
        // counted any more.
        deleteFirstComment(detail, comments);
        waitUi();
        assertNull(AppStart.findText(root(detail), "法拉盛的王医生不错"));
        assertEquals("评论0", text(detail.getWindow().getDecorView(), R.id.tv_comment_num));
    }

    @Test
    public void collectUncollectAndReportAPost() throws Exception {
        String text = "出闲置婴儿车 " + newPhone();
        signIn(newPhone(), "secret-1");
        String id = publish(text, "11");
        String reader = signIn(newPhone(), "secret-1");
        Activity main = communityTab();
        Activity detail = openPost(main, text);

        // Each 收藏 tap in the image_edit menu toggles the collection: the first shows 收藏成功, and the
        // second leaves no collect entry of the reader's in the store.
        AppStart.tap(detail.findViewById(R.id.image_edit));
        AppStart.tapText(popup(detail), "收藏");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Collections open from the services tab; tapping one opens a screen whose id extra is the
        // post's id.
        AppStart.tap(main.findViewById(R.id.ll_services));
        AppStart.tap(main.findViewById(R.id.tv_login_collect));
        Activity collections = AppStart.openNext();
        assertNotNull(AppStart.findText(root(collections), text));
        AppStart.tapText(root(collections), text);
        assertEquals(id, AppStart.openNext().getIntent().getStringExtra("id"));

        AppStart.tap(detail.findViewById(R.id.image_edit));
        AppStart.tapText(popup(detail), "收藏");
        assertTrue(BackendServer.store().collects.stream().noneMatch(c -> reader.equals(c.get("userId"))));

        AppStart.tap(detail.findViewById(R.id.image_edit));
        AppStart.tapText(popup(detail), "投诉");
        Intent web = shadowOf(detail).getNextStartedActivity();
        // The report page's URL must start with ApiConstant.WEB_COMPLAIN followed by "?" and carry
        // detail= with the post id.
        assertTrue(web.getStringExtra("url").startsWith(ApiConstant.WEB_COMPLAIN + "?"));
        assertTrue(web.getStringExtra("url").contains("detail=" + id));
    }

    @Test
    public void myPostsListOnlyMineAndIDeleteOne() throws Exception {
        String other = "别人的动态 " + newPhone();
        signIn(newPhone(), "secret-1");
        publish(other, "11");
        String mine = "我的动态 " + newPhone();
        signIn(newPhone(), "secret-1");
        String id = publish(mine, "11");

        Activity main = communityTab();
        // iv_head opens MycommunityActivity, which must list the signed-in user's post and not the
        // other user's.
        AppStart.tap(main.findViewById(R.id.iv_head));
        Activity my = AppStart.openNext();
        assertEquals(MycommunityActivity.class, my.getClass());
        waitUi();
        assertNotNull(AppStart.findText(root(my), mine));
        assertNull(AppStart.findText(root(my), other));

        // Deleting through the first row's menu and the confirm dialog removes the post from the
        // list and from the store.
        AppStart.tap(my.findViewById(R.id.recycler).findViewById(R.id.iv_comment_complaint));
        AppStart.tapText(popup(my), "删除");
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure));
        assertNull(AppStart.findText(root(my), mine));
        assertNull(BackendServer.store().community.get(id));
    }

    @Test
    public void aCommentAndALikeOnMyPostAreUnreadUntilIReadThem() throws Exception {
        String writer = newPhone();
        signIn(writer, "secret-1");
        String id = publish("有人一起拼车吗 " + writer, "11");
        signIn(newPhone(), "secret-1");
        // The reader's nickname is taken while that user is signed in; the comment and the like
        // then give the writer two unread items.
        String reader = AppGlobal.getUser().getNickname();
        comment(id, "我周六去");
        postResult(ApiConstant.COMMUNITY_PRAISE, body("belongId", id, "commentId", "0"));

        // logInApp installs the writer's session in the app. view_community shows while anything
        // is unread, and tv_msg_num counts both items as "2".
        logInApp(writer, "secret-1");
        Activity main = AppStart.launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_community).getVisibility());
        AppStart.tap(main.findViewById(R.id.rl_information));
        waitUi();
        assertEquals("2", text(root(main), R.id.tv_msg_num));
        AppStart.tap(main.findViewById(R.id.view_msg));
        Activity read = AppStart.openNext();
        assertNotNull(AppStart.findText(root(read), "我周六去"));
        assertNotNull(AppStart.findText(root(read), reader));

        // Opening the unread list through view_msg marks the items read, so after a relaunch
        // view_community is GONE; CommentListActivity still lists them.
        AppStart.closeAll();
        main = AppStart.launch();
        assertEquals(View.GONE, main.findViewById(R.id.view_community).getVisibility());
        // The comments list of the Messages tab lists them all, read ones too.
        Activity all = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class));
        waitUi();
        assertNotNull(AppStart.findText(root(all), "我周六去"));
    }

    @Test
    public void aReplyToMyCommentReachesTheMessagesTabsCommentsRows() throws Exception {
        signIn(newPhone(), "secret-1");
        String post = publish("哪里有二手自行车 " + newPhone(), "11");
        String writer = newPhone();
        signIn(writer, "secret-1");
        String writerName = AppGlobal.getUser().getNickname();
        String mine = comment(post, "我也想要一辆");
        signIn(newPhone(), "secret-1");
        String replier = AppGlobal.getUser().getNickname();
        // Level 2 with commentId and stairCommentId both set to the writer's comment makes this a
        // reply to it.
        postResult(ApiConstant.COMMUNITY_COMMENT, body("belongId", post, "commentId", mine, "commentLevel", "2",
                "description", "周日有个集市", "stairCommentId", mine));

        logInApp(writer, "secret-1");
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_messages));
        View tab = AppStart.shownTab(main).getView();
        // The first row of the Messages tab's adapter must be the 评论和@ summary, with an unread
        // count of "1" for the single reply.
        Msg summary = ((MessageHomeAdapter) ((RecyclerView) tab.findViewById(R.id.recycler_msg)).getAdapter())
                .getData().get(0);
        assertEquals("评论和@", summary.getTitle());
        assertEquals("1", summary.getUnread());
        // The comments conversation's sender is the operator's account, not a user the server doesn't know.
        View chats = tab.findViewById(R.id.fl_conversation);
        assertNotNull(AppStart.findText(chats, replier + "回复了你"));
        assertFalse(ShadowToast.showedToast("用户不存在"));
        AppStart.tapText(chats, "评论和@");
        Activity comments = AppStart.openNext();
        assertEquals(CommentListActivity.class, comments.getClass());
        waitUi();
        // The row shows 回复@, then the writer's nickname, a colon and the reply text.
        assertTrue(AppStart.visibleTexts(root(comments)).contains("回复@" + writerName + ":周日有个集市"));
    }

    @Test
    public void onlyTheWriterOrAnAdminGivingAReasonDeletesAComment() throws Exception {
        signIn(newPhone(), "secret-1");
        String post = publish("二手冰箱便宜卖 " + newPhone(), "11");
        String writer = signIn(newPhone(), "secret-1");
        // The comment is the writer's, made while the writer is signed in; the same map is posted
        // three times below under different accounts.
        Map<String, String> delete = body("id", comment(post, "多少钱"));

        signIn(newPhone(), "secret-1");
        // answer returns the server's refusal text. A different user is refused, and an employee
        // of kind "6" is asked for a reason until delReason is added.
        assertTrue(answer(ApiConstant.COMMUNITY_DEL_COMMENT, delete).contains("不能删除他人的评论"));
        logInAsEmployee("6");
        assertTrue(answer(ApiConstant.COMMUNITY_DEL_COMMENT, delete).contains("请选择删除原因"));
        delete.put("delReason", "广告");
        postResult(ApiConstant.COMMUNITY_DEL_COMMENT, delete);
        assertTrue(BackendServer.store().comments.stream().noneMatch(c -> delete.get("id").equals(c.get("id"))));
        // The delete removes the comment from the store and leaves the writer a message containing
        // the reason.
        assertTrue(BackendServer.store().messages.stream().anyMatch(m -> writer.equals(m.get("userId"))
                && String.valueOf(m.get("content")).contains("广告")));
    }

    /** A new user, made an employee of the given kind (ifEmployee) by the operator, logs in in the app. */
    private static void logInAsEmployee(String ifEmployee) throws InterruptedException {
        String admin = newPhone();
        register(admin, "secret-1");
        // The stored user record is changed before the app login, so the session logInApp installs
        // carries the ifEmployee value.
        BackendServer.store().userByName(admin).put("ifEmployee", ifEmployee);
        logInApp(admin, "secret-1");
    }

    @Test
    public void anAdminDeletesACommentForTheReasonTyped() throws Exception {
        String text = "转让二手洗衣机 " + newPhone();
        signIn(newPhone(), "secret-1");
        String post = publish(text, "11");
        String writer = signIn(newPhone(), "secret-1");
        comment(post, "还在吗");
        logInAsEmployee("6");
        Activity detail = openPost(text);

        AppStart.tap(root(detail).findViewById(R.id.recycler_comment).findViewById(R.id.iv_comment_complaint));
        AppStart.tapText(popup(detail), "删除");
        // A listed reason first, then the last entry, the reason typed by hand.
        RecyclerView reasons = popup(detail).findViewById(R.id.recycler_tab);
        AppStart.tap(reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_tab));
        // The discarded popup call lays the screen out again, so the list's last row is bound
        // before its holder is looked up.
        popup(detail);
        int typed = reasons.getAdapter().getItemCount() - 1;
        AppStart.tap(reasons.findViewHolderForAdapterPosition(typed).itemView.findViewById(R.id.btn_tab));
        ((EditText) popup(detail).findViewById(R.id.et_detail)).setText("重复评论");
        AppStart.tap(popup(detail).findViewById(R.id.tv_ok));
        // The message must read exactly 删除原因： followed by the typed text, so the typed reason
        // replaces the listed one tapped before.
        assertTrue(BackendServer.store().messages.stream().anyMatch(m -> writer.equals(m.get("userId"))
                && String.valueOf(m.get("content")).equals("删除原因：重复评论")));
    }

    @Test
    public void ownAndWithdrawnLikesLeaveNoUnreadMark() throws Exception {
        String writer = newPhone();
        signIn(writer, "secret-1");
        String id = publish("周末跳蚤市场 " + writer, "11");
        // The writer likes the post once, then the reader likes it twice, which withdraws that
        // like. Only the writer's own like is left, and the writer sees nothing unread.
        Map<String, String> like = body("belongId", id, "commentId", "0");
        postResult(ApiConstant.COMMUNITY_PRAISE, like);
        signIn(newPhone(), "secret-1");
        postResult(ApiConstant.COMMUNITY_PRAISE, like);
        postResult(ApiConstant.COMMUNITY_PRAISE, like);

        logInApp(writer, "secret-1");
        assertTrue(new JSONObject(postResult(ApiConstant.COMMUNITY_SELECTCOMMUNITYISREAD, body())).getBoolean("data"));
        assertEquals(1, BackendServer.store().praises.get(id).size());
    }

    @Test
    public void anArticleFromTheHomeFeedIsCountedLikedCommentedCollectedAndShared() throws Exception {
        signIn(newPhone(), "secret-1");
        Activity main = AppStart.launch();
        // The title comes from the news data in the store. Opening the article counts one view in
        // the first news entry's viewsNum.
        String title = "洛杉矶华人社区中心周末举办免费健康讲座";
        AppStart.tapText(root(main), title);
        Activity news = AppStart.openNext();
        assertEquals(NewsDetailActivity.class, news.getClass());
        assertEquals(title, text(news.getWindow().getDecorView(), R.id.tv_new_title));
        assertEquals("1", String.valueOf(BackendServer.store().news.get(0).get("viewsNum")));

        AppStart.tap(news.findViewById(R.id.ll_like_select));
        assertEquals("1", text(news.getWindow().getDecorView(), R.id.tv_like_select_num));
        // The article is liked, then commented on, replied to and its first comment deleted, as on
        // a community post.
        deleteFirstComment(news, commentAndReply(news, "周六见", "几点开始"));
        assertNull(AppStart.findText(root(news), "周六见"));

        AppStart.tap(news.findViewById(R.id.image_edit));
        AppStart.tapText(popup(news), "收藏");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        AppStart.tap(news.findViewById(R.id.image_share));
        assertNotNull(shadowOf(news).getNextStartedActivity());
        // Reopening the article with the same intent shows the share counted once.
        assertEquals("1", text(AppStart.open(news.getIntent()).getWindow().getDecorView(), R.id.tv_share_num));
        AppStart.tap(main.findViewById(R.id.ll_services));
        AppStart.tap(main.findViewById(R.id.tv_login_collect));
        assertNotNull(AppStart.findText(root(AppStart.openNext()), title));
    }

    @Test
    public void theVideoArticlePlaysAndAnAdminDeletesAnArticle() throws Exception {
        // An employee of kind "1" opens the video article from the 美国 tab, where the detail must
        // show its rl_video view.
        logInAsEmployee("1");
        Activity main = AppStart.launch();
        AppStart.tapText(root(main), "美国");
        waitUi();
        AppStart.tapText(root(main), "视频：一分钟看懂今年的报税截止日期");
        assertEquals(View.VISIBLE, AppStart.openNext().findViewById(R.id.rl_video).getVisibility());

        String title = "旧金山湾区轻轨下月起调整末班车时间";
        AppStart.tapText(root(main), "本地");
        waitUi();
        AppStart.tapText(root(main), title);
        Activity news = AppStart.openNext();
        AppStart.tap(news.findViewById(R.id.image_edit));
        AppStart.tapText(popup(news), "删除");
        // Deleting the 本地 article through the image_edit menu and the confirm dialog shows 删除成功
        // and removes it from the main screen's list and from the store.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_sure));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(AppStart.findText(root(main), title));
        assertTrue(BackendServer.store().news.stream().noneMatch(n -> title.equals(n.get("title"))));
    }
}
