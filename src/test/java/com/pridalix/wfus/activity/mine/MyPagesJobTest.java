/*
 * Robolectric tests of the My tab's dashboard offers, the "my publications" list, the refresh
 * list, and the share, contact, help and rating tools. `userWithOldPost` prepares each
 * paid-feature test: a signed-in user with 20 score and one post whose store record is moved three
 * days into the past and marked as never refreshed. The tests check a refresh's cost by reading
 * the owner's score from the store afterwards: it stays at 20 while free publishes remain, and
 * drops by the price the pay screen shows once they are used up.
 */
package com.pridalix.wfus.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.ByWebViewActivity;
import com.pridalix.wfus.activity.common.RecruitRefreshActivity;
import com.pridalix.wfus.activity.common.ShareAppActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.constant.ApiConstant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.Store;

/** The My dashboard's offers, my publications, the refresh list and the My tools. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesJobTest extends MyAreaTest {
    /**
     * One day in milliseconds, 24 × 3,600,000 = 86,400,000; the `L` keeps `3 * DAY` in `long`
     * arithmetic.
     */
    private static final long DAY = 24 * 3600_000L;

    /** A signed-in user with 20 score and a post published three days ago (never refreshed). */
    private static Store.Post userWithOldPost(String url, Map<String, String> post) throws Exception {
        String userId = signIn(newPhone(), "secret-1");
        // The 20 score is what each assertion below compares against.
        BackendServer.store().gain(userId, 20, "充值");
        String id = new JSONObject(postResult(url, post)).getJSONObject("data").getString("id");
        // The map holds the `Post` object itself, so the edits below change the store's record.
        Store.Post p = BackendServer.store().posts.get(id);
        // Ageing the post by 259,200,000 ms, three days, makes it old enough to be offered a
        // refresh.
        p.created -= 3 * DAY;
        // Setting `refreshed` equal to `created` marks it as never refreshed, so a later refresh
        // shows as `refreshed > created`.
        p.refreshed = p.created;
        return p;
    }

    private static int score(Store.Post p) {
        return BackendServer.store().score(p.userId);
    }

    @Test
    public void theDashboardOffersARefreshThenATop() throws Exception {
        Store.Post post = userWithOldPost(ApiConstant.PUBLISH_USER_GOODS,
                usedProductInLosAngeles("旧沙发", "九成新", "60", "13800000000", "true", ""));
        Activity main = myTab();
        ViewFlipper pages = main.findViewById(R.id.viewFlipper);
        // The dashboard flips between two pages; the second carries the refresh offer.
        assertEquals(2, pages.getChildCount());
        TextView offer = pages.getChildAt(1).findViewById(R.id.tv_refresh);
        assertEquals("一键刷新", offer.getText().toString());

        // Free publishes are left today, so the refresh costs nothing; the post is then offered a top.
        AppStart.tap(offer);
        // The score is still 20, so the refresh was free; it moved `refreshed` past `created`, and
        // the same button now offers a top.
        assertEquals(20, score(post));
        assertTrue(post.refreshed > post.created);
        assertEquals("快速置顶", ((TextView) pages.getChildAt(1).findViewById(R.id.tv_refresh)).getText().toString());
    }

    @Test
    public void aPaidRefreshTakesThePriceItShows() throws Exception {
        Map<String, String> goods = usedProductInLosAngeles("旧衣柜", "实木", "50", "13800000000", "true", "");
        Store.Post post = userWithOldPost(ApiConstant.PUBLISH_USER_GOODS, goods);
        // Three posts today use up the day's free publishes, so a refresh is paid.
        for (int i = 0; i < 3; i++) {
            // These publishes leave the score at 20, since the final check subtracts only the
            // shown price.
            postResult(ApiConstant.PUBLISH_USER_GOODS, goods);
        }
        ViewFlipper pages = myTab().findViewById(R.id.viewFlipper);
        AppStart.tap(pages.getChildAt(1).findViewById(R.id.tv_refresh));
        Activity pay = AppStart.openNext(ScorePayActivity.class);
        // The price is read from the pay screen itself: if it shows 5, the owner must end with 15.
        int shown = Integer.parseInt(AppStart.text(pay, R.id.tv_total_score));
        AppStart.tap(pay.findViewById(R.id.btn_ok));
        assertEquals(20 - shown, score(post));
    }

    @Test
    public void myPublicationsShowTabsAndAnOldPostMayBeRefreshed() throws Exception {
        userWithOldPost(ApiConstant.PUBLISH_USER_GOODS, usedProductInLosAngeles("旧书架", "实木", "30", "13800000000", "true", ""));
        Activity main = myTab();
        // `tv_login_publish` opens the user's publications.
        AppStart.tap(main.findViewById(R.id.tv_login_publish));
        Activity mine = AppStart.openNext();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.linearMain).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.image_banner).getVisibility());
        // `laidOut` lays the screen out so that the list's rows exist before texts are searched.
        View root = AppStart.laidOut(mine);
        assertNotNull(AppStart.findText(root, "旧书架"));
        // An old post is listed with a "刷新" action.
        assertNotNull(AppStart.findText(root, "刷新"));
    }

    @Test
    public void theRefreshListRefreshesAJobPostForFree() throws Exception {
        Map<String, String> job = new HashMap<>();
        job.put("id", "0");
        job.put("modulesCode", "recruit_mjzp");
        job.put("title", "美甲师");
        job.put("citiesId", "11");
        job.put("tel", "13800000000");
        // A job post goes through the same ageing as goods, with its own form and publish URL.
        Store.Post post = userWithOldPost(ApiConstant.PUBLISH_JOB, job);
        Activity main = AppStart.launch();
        // The refresh list is reached through the more button's dialog: its first group opens a
        // popup list, whose second entry opens `RecruitRefreshActivity`.
        AppStart.tap(main.findViewById(R.id.tab_more_iv));
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        AppStart.tap(groups.findViewHolderForAdapterPosition(0).itemView);
        RecyclerView kinds = (RecyclerView) AppStart.popup();
        AppStart.tap(kinds.findViewHolderForAdapterPosition(1).itemView);
        Activity refresh = AppStart.openNext();
        assertEquals(RecruitRefreshActivity.class, refresh.getClass());
        RecyclerView list = refresh.findViewById(R.id.recycler_tab);
        // Layout must run before `findViewHolderForAdapterPosition` can return the first row.
        AppStart.laidOut(refresh);
        View button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_refresh);
        assertEquals(View.VISIBLE, button.getVisibility());

        AppStart.tap(button);
        assertEquals("刷新成功，曝光度增加，信息排序更靠前。", ShadowToast.getTextOfLatestToast());
        // The job refresh is free, leaving the score at 20, and after a fresh layout the row's
        // refresh button is gone.
        assertEquals(20, score(post));
        AppStart.laidOut(refresh);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_refresh).getVisibility());
    }

    @Test
    public void myToolsShareContactHelpAndRate() {
        Activity main = myTab();
        View root = main.getWindow().getDecorView();
        AppStart.tapText(root, "分享APP");
        Activity share = AppStart.openNext();
        assertEquals(ShareAppActivity.class, share.getClass());
        // The share screen lists at least one target.
        assertTrue(((RecyclerView) share.findViewById(R.id.rvShare)).getAdapter().getItemCount() > 0);

        AppStart.tapText(root, "联系我们");
        Activity contact = AppStart.openNext();
        assertNotNull(AppStart.findText(contact.getWindow().getDecorView(), "商务合作"));

        AppStart.tapText(root, "帮助中心");
        // The help link starts the web activity; its intent is read from the application and
        // carries the help-centre URL as `url`.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ByWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ApiConstant.WEB_HELPCENTER, web.getStringExtra("url"));

        // The rating prompt leads to the written rating: empty is refused, text is kept.
        AppStart.tapText(root, "给个好评");
        // `tv_edit` in the rating prompt on the main window opens the written rating.
        AppStart.tap(main.findViewById(R.id.tv_edit));
        Activity comment = AppStart.openNext();
        AppStart.tap(comment.findViewById(R.id.tv_tab_advice));
        // After the advice tab is tapped, the fragment at index 1 holds the advice form.
        View advice = ((FragmentActivity) comment).getSupportFragmentManager().getFragments().get(1).getView();
        AppStart.tap(advice.findViewById(R.id.btn_ok));
        // An empty advice is refused with a toast; once filled in, it is kept as the store's
        // newest evaluation and the screen closes.
        assertEquals("建议不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) advice.findViewById(R.id.et_content)).setText("很好用，希望多些城市");
        AppStart.tap(advice.findViewById(R.id.btn_ok));
        assertTrue(comment.isFinishing());
        List<Map<String, Object>> kept = BackendServer.store().evaluations;
        assertEquals("很好用，希望多些城市", kept.get(kept.size() - 1).get("evaluateContent"));
    }
}
